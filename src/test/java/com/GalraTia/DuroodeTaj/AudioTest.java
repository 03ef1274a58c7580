/*
 * Robolectric tests that drive Audio over three fake 125-second songs registered with
 * ShadowMediaPlayer, each titled with its index. Work posted to the main looper runs only when a
 * test idles it. So every step that prepares or completes a track is followed by idle or idleFor
 * before the player is checked. Results are read from the player, the labels, drawable resource
 * ids and the DownloadManager shadow.
 */
package com.GalraTia.DuroodeTaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    private Audio audio;

    private void play(int songIndex) {
        ListActivity.songsList.clear();
        for (int i = 0; i < 3; i++) {
            HashMap<String, String> song = new HashMap<>();
            song.put("songTitle", "Song " + i);
            song.put("url", "http://127.0.0.1/" + i + ".mp3");
            // Row 0 has an empty download url, so the download test can check that nothing gets
            // queued.
            song.put("download_url", i == 0 ? "" : "http://127.0.0.1/download" + i + ".mp3");
            ListActivity.songsList.add(song);
            // 125000 ms duration with no preparation delay, so prepareAsync finishes on the next
            // idle.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.get("url")), new ShadowMediaPlayer.MediaInfo(125000, 0));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Audio.class).putExtra("songIndex", songIndex);
        audio = Robolectric.buildActivity(Audio.class, intent).setup().get();
        // Runs onPrepared, which starts playback and the refresh task.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String playing() {
        assertTrue(audio.mp.isPlaying());
        // charAt(5) is the index digit in "Song N", so the data source must be that row's url.
        assertEquals(DataSource.toDataSource("http://127.0.0.1/" + title().charAt(5) + ".mp3"), shadowOf(audio.mp).getDataSource());
        return title();
    }

    private String title() {
        return ((TextView) audio.findViewById(R.id.songTitle)).getText().toString();
    }

    private int picture(int id) {
        return shadowOf(((ImageButton) audio.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String finishTrack() {
        // 126 s of looper time runs past the 125 s track, so onCompletion fires and the next song
        // is prepared and started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(126));
        return playing();
    }

    @Test
    public void playsTheChosenRowWithItsTitleAndTime() {
        play(1);
        assertEquals("Song 1", playing());
        // 125000 ms formats as 2:05.
        assertEquals("2:05", ((TextView) audio.findViewById(R.id.songTotalDurationLabel)).getText().toString());
    }

    @Test
    public void playPausesAndResumes() {
        play(0);
        audio.findViewById(R.id.btnPlay).performClick();
        assertFalse(audio.mp.isPlaying());
        assertEquals(R.drawable.play, picture(R.id.btnPlay));
        audio.findViewById(R.id.btnPlay).performClick();
        assertTrue(audio.mp.isPlaying());
        assertEquals(R.drawable.pause, picture(R.id.btnPlay));
    }

    @Test
    public void nextAtTheLastRowWrapsToTheFirst() {
        play(2);
        audio.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Song 0", playing());
    }

    @Test
    public void completionRepeatsShufflesOrPlaysTheNextRow() {
        play(1);
        audio.findViewById(R.id.btnRepeat).performClick();
        assertEquals(R.drawable.btn_repeat_focused, picture(R.id.btnRepeat));
        assertEquals("Song 1", finishTrack());

        audio.findViewById(R.id.btnShuffle).performClick();
        // Turning shuffle on must have cleared repeat.
        assertEquals(R.drawable.btn_repeat, picture(R.id.btnRepeat));
        assertEquals(R.drawable.btn_shuffle_focused, picture(R.id.btnShuffle));
        boolean outOfOrder = false;
        for (int i = 0; i < 30; i++) {
            int before = title().charAt(5) - '0';
            // With shuffle, each completion follows list order with chance 1/3, so all 30 in order
            // (about 5e-15) would fail the test.
            outOfOrder |= finishTrack().charAt(5) - '0' != (before + 1) % 3;
        }
        assertTrue(outOfOrder);

        audio.findViewById(R.id.btnShuffle).performClick();
        assertEquals(R.drawable.btn_shuffle, picture(R.id.btnShuffle));
        int before = title().charAt(5) - '0';
        // With both modes off, completion plays (before + 1) % 3; for example, Song 2 is followed
        // by Song 0.
        assertEquals("Song " + (before + 1) % 3, finishTrack());
    }

    @Test
    public void movingTheBarSeeks() {
        play(0);
        SeekBar bar = audio.findViewById(R.id.songProgressBar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(50);
        listener.onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        // 50% of 125 s is 62.5 s, checked in whole seconds.
        assertEquals(62, audio.mp.getCurrentPosition() / 1000);
    }

    @Test
    public void downloadQueuesTheUrlAndAnEmptyOneNothing() {
        play(0);
        audio.findViewById(R.id.btnDownload).performClick();
        DownloadManager downloads = (DownloadManager) audio.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(downloads).getRequestCount());
        // Moves to row 1, whose download url is non-empty.
        audio.findViewById(R.id.btnNext).performClick();
        audio.findViewById(R.id.btnDownload).performClick();
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("http://127.0.0.1/download1.mp3", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }
}
