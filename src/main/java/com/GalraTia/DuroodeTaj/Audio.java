/*
 * Plays the row of ListActivity.songsList chosen by the songIndex extra and keeps the time labels
 * and progress bar in step with playback. playSong resets the one MediaPlayer and prepares the
 * row's url asynchronously. onPrepared then starts playback and a refresh task that reposts itself
 * on the main-thread handler. onCompletion picks the next row by repeat, shuffle or list order.
 * Switching songs, dragging the bar and onDestroy each remove that task first, so it does not read
 * the player while it is reset, being dragged or released.
 */
package com.GalraTia.DuroodeTaj;

import android.app.Activity;
import android.app.DownloadManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Random;

/**
 * Plays ListActivity.songsList[songIndex] with play/pause, seek, next/previous, repeat, shuffle
 * and download controls.
 */
public class Audio extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    private final int seekStep = 5000;
    private final Utilities utils = new Utilities();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();

    private ImageButton btnPlay, btnRepeat, btnShuffle;
    private SeekBar songProgressBar;
    private TextView songTitleLabel, songCurrentDurationLabel, songTotalDurationLabel;
    /**
     * Package-private so tests can inspect the player; created once in onCreate and reused for
     * every song through reset().
     */
    MediaPlayer mp;
    private int currentSongIndex;
    /**
     * The button handlers keep repeat and shuffle mutually exclusive, so at most one of them is
     * true.
     */
    private boolean isShuffle = false;
    private boolean isRepeat = false;

    /**
     * Reads position and duration from mp, so it must only run while the player is prepared; it
     * posts itself again every 500 ms until removed from mHandler.
     */
    private final Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            long totalDuration = mp.getDuration();
            long currentDuration = mp.getCurrentPosition();
            songTotalDurationLabel.setText(utils.milliSecondsToTimer(totalDuration));
            songCurrentDurationLabel.setText(utils.milliSecondsToTimer(currentDuration));
            songProgressBar.setProgress(utils.getProgressPercentage(currentDuration, totalDuration));
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio);
        btnPlay = findViewById(R.id.btnPlay);
        btnRepeat = findViewById(R.id.btnRepeat);
        btnShuffle = findViewById(R.id.btnShuffle);
        songProgressBar = findViewById(R.id.songProgressBar);
        songTitleLabel = findViewById(R.id.songTitle);
        songCurrentDurationLabel = findViewById(R.id.songCurrentDurationLabel);
        songTotalDurationLabel = findViewById(R.id.songTotalDurationLabel);

        for (int id : new int[]{R.id.btnPlay, R.id.btnForward, R.id.btnBackward, R.id.btnNext, R.id.btnPrevious,
                R.id.btnPlaylist, R.id.btnRepeat, R.id.btnShuffle, R.id.btnDownload}) {
            findViewById(id).setOnClickListener(this);
        }
        songProgressBar.setOnSeekBarChangeListener(this);
        mp = new MediaPlayer();
        mp.setOnPreparedListener(this);
        mp.setOnCompletionListener(this);
        playSong(getIntent().getIntExtra("songIndex", 0));
    }

    /**
     * songIndex must be a valid index into songsList. The button shows pause at once because
     * onPrepared starts playback without further input.
     */
    public void playSong(int songIndex) {
        currentSongIndex = songIndex;
        HashMap<String, String> song = ListActivity.songsList.get(songIndex);
        songTitleLabel.setText(song.get("songTitle"));
        btnPlay.setImageResource(R.drawable.pause);
        // Stop the refresh before reset, so it cannot query a player that is no longer prepared.
        mHandler.removeCallbacks(mUpdateTimeTask);
        // reset returns the player to its idle state, which setDataSource needs after a previous
        // song.
        mp.reset();
        try {
            mp.setDataSource(song.get("url"));
            // Returns at once, and playback begins in onPrepared. On an IOException the player
            // stays idle and the refresh stays stopped.
            mp.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mp.start();
        mHandler.post(mUpdateTimeTask);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // count must be above zero, because % 0 and nextInt(0) both throw.
        int count = ListActivity.songsList.size();
        if (isRepeat) {
            playSong(currentSongIndex);
        } else if (isShuffle) {
            playSong(random.nextInt(count));
        } else {
            // Wraps past the last row: with 3 rows, index 2 gives (2 + 1) % 3 = 0.
            playSong((currentSongIndex + 1) % count);
        }
    }

    @Override
    public void onClick(View v) {
        int count = ListActivity.songsList.size();
        int id = v.getId();
        if (id == R.id.btnPlay) {
            if (mp.isPlaying()) {
                mp.pause();
                btnPlay.setImageResource(R.drawable.play);
            } else {
                mp.start();
                btnPlay.setImageResource(R.drawable.pause);
            }
        } else if (id == R.id.btnForward) {
            // Clamped to the track length: at 122000 of 125000 ms, 122000 + 5000 becomes 125000.
            mp.seekTo(Math.min(mp.getCurrentPosition() + seekStep, mp.getDuration()));
        } else if (id == R.id.btnBackward) {
            mp.seekTo(Math.max(mp.getCurrentPosition() - seekStep, 0));
        } else if (id == R.id.btnNext) {
            playSong((currentSongIndex + 1) % count);
        } else if (id == R.id.btnPrevious) {
            // Adding count keeps the value non-negative, since Java's % keeps the sign: index 0 of
            // 3 gives (0 + 3 - 1) % 3 = 2.
            playSong((currentSongIndex + count - 1) % count);
        } else if (id == R.id.btnRepeat) {
            isRepeat = !isRepeat;
            // Switching either mode on or off clears the other, so completion follows exactly one
            // rule.
            isShuffle = false;
            showModes();
        } else if (id == R.id.btnShuffle) {
            isShuffle = !isShuffle;
            isRepeat = false;
            showModes();
        } else if (id == R.id.btnPlaylist) {
            finish();
        } else if (id == R.id.btnDownload) {
            HashMap<String, String> song = ListActivity.songsList.get(currentSongIndex);
            String link = song.get("download_url");
            // An empty download_url queues nothing. Otherwise the system DownloadManager fetches
            // the file and shows a notification while it runs and after it completes.
            if (!link.isEmpty()) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(link))
                        .setTitle(song.get("songTitle"))
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
            }
        }
    }

    private void showModes() {
        btnRepeat.setImageResource(isRepeat ? R.drawable.btn_repeat_focused : R.drawable.btn_repeat);
        btnShuffle.setImageResource(isShuffle ? R.drawable.btn_shuffle_focused : R.drawable.btn_shuffle);
    }

    /**
     * Left empty: the dragged position is applied only when the touch ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the refresh so it cannot move the bar back under the user's finger.
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Converts the bar's percentage into milliseconds of the current track, then restarts the
        // refresh that onStartTrackingTouch removed.
        mp.seekTo(utils.progressToTimer(seekBar.getProgress(), mp.getDuration()));
        mHandler.post(mUpdateTimeTask);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed before release, so no queued run reads a released player.
        mHandler.removeCallbacks(mUpdateTimeTask);
        mp.release();
    }
}
