/*
 * Integration tests for ListActivity. Rows are seeded once into the Collection table. Each test
 * then opens the list for a type and idles the main looper until the activity's listView is set.
 * Tests read the rows' text and pictures, ListActivity.songsList, the intents started on taps and
 * the latest toast. Some tests change the static ListActivity.table, and restoreTable puts it back
 * after every test.
 */
package com.GalraTia.DuroodeTaj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** Runs against the local Parse server that server/start.sh starts. */
@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
    /**
     * Static so saveRows seeds the server at most once while this class stays loaded.
     */
    private static boolean saved;

    /**
     * Type 1 rows appear in the Audio list and type 2 rows in the Video list; SNo sets their
     * order.
     */
    private static ParseObject row(int type, int sNo, String name, String url) {
        ParseObject row = new ParseObject("Collection");
        row.put("type", type);
        row.put("SNo", sNo);
        row.put("name", name);
        row.put("url", url);
        return row;
    }

    private void saveRows() throws Exception {
        if (saved) {
            return;
        }
        // Deletes every existing row first, so leftovers from earlier runs do not change the
        // counts.
        for (ParseObject old : ParseQuery.getQuery("Collection").find()) {
            old.delete();
        }
        // The spaces around the url check that the list trims it, and the rows are saved out of
        // SNo order to check sorting.
        ParseObject second = row(1, 2, "Second", " http://127.0.0.1/second.mp3 ");
        second.put("download_url", "http://127.0.0.1/second-download.mp3");
        // The path is relative, so tests must run from the module directory; the file is saved
        // before it is attached to the row.
        ParseFile picture = new ParseFile("pause.png", Files.readAllBytes(Paths.get("src/main/res/drawable/pause.png")));
        picture.save();
        second.put("image", picture);
        for (ParseObject row : Arrays.asList(second, row(2, 3, "Clip", "http://127.0.0.1/clip.mp4"),
                row(1, 1, "First", "http://127.0.0.1/first.mp3"))) {
            row.save();
        }
        saved = true;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times at 50 ms, about 15 s, idling the main looper each round so posted
        // callbacks run. It returns quietly on timeout and leaves failure to the caller's
        // assertions.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private ListActivity open(String type) throws Exception {
        saveRows();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListActivity.class).putExtra("type", type);
        ListActivity list = Robolectric.buildActivity(ListActivity.class, intent).setup().get();
        // Waits until the activity has assigned listView, or until the 15 s limit.
        waitFor(() -> list.listView != null);
        return list;
    }

    private String nameAt(ListView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.text)).getText().toString();
    }

    private int centreOfPicture(ListView list, int position) {
        Drawable picture = ((ImageView) list.getChildAt(position).findViewById(R.id.img)).getDrawable();
        // Samples the centre pixel of the row's picture, which must be a bitmap drawable.
        return ((BitmapDrawable) picture).getBitmap().getPixel(32, 32);
    }

    @After
    public void restoreTable() {
        // Tests that point the activity at another table must not carry that into later tests.
        ListActivity.table = "Collection";
    }

    @Test
    public void audioListShowsTypeOneRowsInOrderAndTapsOpenTheirSong() throws Exception {
        ListActivity activity = open("Audio");
        ListView list = activity.listView;
        // Only the two type 1 rows show, with First before Second by SNo even though First was
        // saved last.
        assertEquals(2, list.getChildCount());
        assertEquals("First", nameAt(list, 0));
        assertEquals("Second", nameAt(list, 1));
        String[][] songs = {{"First", "http://127.0.0.1/first.mp3", ""},
                {"Second", "http://127.0.0.1/second.mp3", "http://127.0.0.1/second-download.mp3"}};
        for (int i = 0; i < 2; i++) {
            HashMap<String, String> song = ListActivity.songsList.get(i);
            // First has no download_url and gets "", and Second's url comes back without its
            // spaces.
            assertArrayEquals(songs[i], new String[]{song.get("songTitle"), song.get("url"), song.get("download_url")});
        }
        int orange = Color.rgb(239, 108, 0);
        // The picture downloads on its own thread, so wait until row 1's picture replaces its
        // icon.
        waitFor(() -> centreOfPicture(list, 1) == orange);
        assertEquals(orange, centreOfPicture(list, 1));
        // Row 0 has no image and keeps its icon.
        assertEquals(Color.rgb(46, 125, 50), centreOfPicture(list, 0));

        for (int position : new int[]{1, 0}) {
            // Each tap must open Audio with songIndex equal to the tapped position.
            list.performItemClick(list.getChildAt(position), position, position);
            Intent audio = shadowOf(activity).getNextStartedActivity();
            assertEquals(Audio.class.getName(), audio.getComponent().getClassName());
            assertEquals(position, audio.getIntExtra("songIndex", -1));
        }
    }

    @Test
    public void videoListTapOpensTheRowsUrl() throws Exception {
        ListActivity activity = open("Video");
        assertEquals("Clip", nameAt(activity.listView, 0));
        activity.listView.performItemClick(activity.listView.getChildAt(0), 0, 0);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Video.class.getName(), video.getComponent().getClassName());
        assertEquals("http://127.0.0.1/clip.mp4", video.getStringExtra("url"));
    }

    @Test
    public void noRowsAndServerErrorsShowTheirToasts() throws Exception {
        ListActivity.table = "EmptyCollection";
        open("Audio");
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        // A table whose query fails, which gives the error toast rather than the empty one.
        ListActivity.table = "_JobStatus";
        open("Audio");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Can not get data"));
    }

    @Test
    public void backOpensHome() throws Exception {
        ListActivity activity = open("Audio");
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }
}
