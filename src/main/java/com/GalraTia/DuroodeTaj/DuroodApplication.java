/*
 * Sets up the Parse client once per process, before any activity starts, from the application id,
 * client key and server url held as string resources.
 */
package com.GalraTia.DuroodeTaj;

import android.app.Application;

import com.parse.Parse;

/**
 * Points the Parse client at the server named in strings.xml.
 */
public class DuroodApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.back4app_app_id))
                .clientKey(getString(R.string.back4app_client_key))
                .server(getString(R.string.back4app_server_url))
                .build());
    }
}
