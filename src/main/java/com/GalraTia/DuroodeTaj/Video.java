/*
 * Plays the video at the url extra in a VideoView with standard media controls.
 */
package com.GalraTia.DuroodeTaj;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class Video extends Activity {
	private String url = "";
	private VideoView mVideoView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videos);
		mVideoView = findViewById(R.id.surface_view);
		Bundle b = getIntent().getExtras();
		// ListActivity fills this extra from the tapped row's songsList url.
		url = b.getString("url");
		mVideoView.setVideoPath(url);
		MediaController mediaController = new MediaController(this);
		mVideoView.setMediaController(mediaController);
		mVideoView.requestFocus();
		// Starting in onPrepared begins playback as soon as the source is ready, with no tap
		// needed.
		mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			public void onPrepared(MediaPlayer mediaPlayer) {
				mVideoView.start();
			}
		});
	}
}
