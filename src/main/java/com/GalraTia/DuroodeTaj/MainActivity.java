/*
 * Home screen with four buttons: two open ListActivity with a type extra of Audio or Video, one
 * opens this app's store page, and one opens a developer page on the Play Store. The back key is
 * intercepted so that it goes to the launcher instead of finishing the activity. onCreate also
 * starts the ad SDK and loads the banner.
 */
package com.GalraTia.DuroodeTaj;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends Activity implements View.OnClickListener {
    private Button Audio, Video, Rate, MoreIslApps;
    /**
     * Static copy of the package name, set in onCreate and used to build the rating link.
     */
    public static String PACKAGE_NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PACKAGE_NAME = getApplicationContext().getPackageName();
        MobileAds.initialize(MainActivity.this, initializationStatus -> {});

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Audio = findViewById(R.id.audio);
        Video = findViewById(R.id.video);
        Rate = findViewById(R.id.mainrate);
        MoreIslApps = findViewById(R.id.moreapp);
        Audio.setOnClickListener(this);
        Video.setOnClickListener(this);
        Rate.setOnClickListener(this);
        MoreIslApps.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so this activity stays in its task behind the home
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v == Audio) {
            Intent list = new Intent(this, ListActivity.class);
            // ListActivity matches on this text: "Video" selects video rows, and "Audio" opens the
            // audio player.
            list.putExtra("type", "Audio");
            startActivity(list);
        } else if (v == Video) {
            Intent list = new Intent(this, ListActivity.class);
            list.putExtra("type", "Video");
            startActivity(list);
        } else if (v == Rate) {
            // The market scheme opens the store app directly and relies on PACKAGE_NAME having
            // been set in onCreate.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME)));
        } else if (v == MoreIslApps) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
        }
    }
}
