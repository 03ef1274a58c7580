/*
 * Robolectric tests for the launch screen, the video player, the Network screen and two helpers.
 * Most tests start a fresh activity and act on it through clicks or key events. They then inspect
 * the next intent recorded by the activity's shadow, so nothing is really launched.
 */
package com.GalraTia.DuroodeTaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.VideoView;

import kotlinx.coroutines.time.ExternalSyntheticApiModelOutline3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Builds a new MainActivity on each call, so successive calls share no state; the result is
     * null if the click started nothing.
     */
    private Intent clickOnHome(int id) {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void startsFromTheLauncher() {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest's application class must be DuroodApplication, which sets up Parse.
        assertTrue(app instanceof DuroodApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity home = (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The four buttons and the ad banner must all be visible after startup.
        for (int id : new int[]{R.id.audio, R.id.video, R.id.mainrate, R.id.moreapp, R.id.adView}) {
            assertTrue(home.findViewById(id).isShown());
        }
    }

    @Test
    public void audioAndVideoOpenTheListWithTheirType() {
        Intent audio = clickOnHome(R.id.audio);
        assertEquals(ListActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("Audio", audio.getStringExtra("type"));
        assertEquals("Video", clickOnHome(R.id.video).getStringExtra("type"));
    }

    @Test
    public void rateAndMoreAppsOpenTheStore() {
        Intent rate = clickOnHome(R.id.mainrate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.GalraTia.DuroodeTaj", rate.getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                clickOnHome(R.id.moreapp).getDataString());
    }

    @Test
    public void backOnHomeGoesToTheLauncher() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
        // Back must leave the activity running rather than finish it.
        assertFalse(home.isFinishing());
    }

    @Test
    public void videoPlaysTheUrlOncePrepared() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Video.class).putExtra("url", "http://127.0.0.1/v.mp4");
        Video video = Robolectric.buildActivity(Video.class, intent).setup().get();
        ShadowVideoView view = shadowOf((VideoView) video.findViewById(R.id.surface_view));
        assertEquals("http://127.0.0.1/v.mp4", view.getVideoPath());
        // The video must not start until the prepared callback runs; calling that callback by
        // hand, even with null, must start it.
        assertNotEquals(ShadowVideoView.START, view.getCurrentVideoState());
        view.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
    }

    @Test
    public void networkBackOpensHomeOnlyWhenPressed() {
        Network network = Robolectric.setupActivity(Network.class);
        Button back = network.findViewById(R.id.back);
        back.performClick();
        // A click while the button is not in the pressed state must start nothing.
        assertNull(shadowOf(network).getNextStartedActivity());
        back.setPressed(true);
        back.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(network).getNextStartedActivity().getComponent().getClassName());
        assertTrue(network.isFinishing());
    }

    @Test
    public void newStringJoinerJoinsWithPrefixAndSuffix() {
        // Joins with a separator, prefix and suffix: "a" and "b" give "[a, b]".
        assertEquals("[a, b]", ExternalSyntheticApiModelOutline3.newStringJoiner(", ", "[", "]").add("a").add("b").toString());
    }

    @Test
    public void utilitiesTimeMath() {
        Utilities utils = new Utilities();
        // 3725000 ms is 1 h 2 min 5 s, shown as 1:2:05 with only the seconds padded.
        assertEquals("1:2:05", utils.milliSecondsToTimer(3725000));
        // The extra 999 ms are dropped: 630 s shows as 10:30.
        assertEquals("10:30", utils.milliSecondsToTimer(630999));
        assertEquals(25, utils.getProgressPercentage(50999, 200000));
        assertEquals(0, utils.getProgressPercentage(0, 999));
        // 200999 ms counts as 200 whole seconds, so half is 100000 ms, not 100499.
        assertEquals(100000, utils.progressToTimer(50, 200999));
    }
}
