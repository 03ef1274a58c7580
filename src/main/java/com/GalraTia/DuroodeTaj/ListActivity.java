/*
 * Lists audio or video entries from the Parse class Collection and opens the matching player when
 * one is tapped, showing an interstitial ad first if one has loaded. onCreate reads the type
 * extra, starts banner and interstitial loading, then runs RemoteDataTask. That task queries on a
 * background thread and, back on the UI thread, fills both the adapter items and the static
 * songsList with one entry per row, so a list position indexes both. A tap stores songIndex, and
 * the player is launched either directly or from the ad's dismissal callback, which reads the same
 * field.
 */
package com.GalraTia.DuroodeTaj;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListActivity extends Activity {
    /**
     * Parse class and column names used by the query and when reading each row.
     */
    public static String table = "Collection";
    public static String name = "name";
    public static String url = "url";

    String type = "";
    String image = "";

    /**
     * Query result, set by doInBackground and read in onPostExecute; it is null when the query
     * threw.
     */
    private List<ParseObject> rows;
    private Dialog progressDialog;

    List<SingleItem> singleItems;
    ListView listView;
    private InterstitialAd interstitial;

    /**
     * Static and cleared on every load, so it mirrors the most recently built list; Audio is
     * passed an index into it.
     */
    public static ArrayList<HashMap<String, String>> songsList = new ArrayList<>();

    /**
     * Position of the last tapped row, kept in a field so the ad dismissal callback can open the
     * right item after the ad closes.
     */
    int songIndex;
    int Artist_Id = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview);

        Bundle extras = getIntent().getExtras();
        // If the intent has no extras, getExtras returns null, this call throws, and type keeps
        // its empty default, which the query treats like audio.
        try {
            type = extras.getString("type");
        } catch (Exception e) {
        }

        MobileAds.initialize(ListActivity.this, initializationStatus -> {
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The same request object serves both the banner and the interstitial.
        loadInterstitialAd(adRequest);

        TextView empty = findViewById(R.id.empty);
        empty.setVisibility(View.INVISIBLE);

        new RemoteDataTask().execute();
    }

    private void loadInterstitialAd(AdRequest adRequest) {
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitial = ad;
                        // Navigation is deferred to the dismiss callback so the player opens only
                        // after the user closes the ad.
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // An empty or Audio type opens Audio with just the index; a Video
                                // type opens Video with that row's url, read from songsList.
                                if (type == "" || (type.contains("Audio"))) {
                                    Intent in = new Intent(getApplicationContext(), Audio.class);
                                    in.putExtra("songIndex", songIndex);
                                    startActivity(in);
                                } else if (type.contains("Video")) {
                                    Intent in = new Intent(getApplicationContext(), Video.class);
                                    HashMap<String, String> song = songsList.get(songIndex);
                                    in.putExtra("url", song.get("url"));
                                    startActivity(in);
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitial = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the field makes later taps open the player directly;
                                // loadInterstitialAd runs only from onCreate, so at most one
                                // interstitial is shown per list screen.
                                interstitial = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // With no ad loaded, onItemClick falls through to opening the player
                        // itself.
                        interstitial = null;
                    }
                });
    }

    public void displayInterstitial() {
        if (interstitial != null) {
            interstitial.show(ListActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        Intent in = new Intent(getApplicationContext(), MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings back the MainActivity already in the stack rather than
        // adding a new one, and finish removes this list.
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(in);
        finish();
    }

    /**
     * Also acts as the list's click listener, reading and writing the outer activity's fields.
     */
    private class RemoteDataTask extends AsyncTask<Void, Void, Void> implements AdapterView.OnItemClickListener {
        @Override
        protected Void doInBackground(Void... params) {
            ParseQuery<ParseObject> query = new ParseQuery<>(table);
            // NETWORK_ELSE_CACHE tries the server first and falls back to Parse's local cache for
            // this query.
            query.setCachePolicy(ParseQuery.CachePolicy.NETWORK_ELSE_CACHE);
            // At most 400 rows, ordered by SNo; a type of exactly "Video" asks for type 2, and
            // anything else asks for type 1.
            query.setLimit(400);
            query.orderByAscending("SNo");
            if (type.contentEquals("Video")) {
                query.whereEqualTo("type", 2);
            } else {
                query.whereEqualTo("type", 1);
            }
            try {
                // On failure rows stays null, which onPostExecute reports as a connection
                // problem.
                rows = query.find();
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(ListActivity.this, "", "Loading List", true);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            // Both collections are rebuilt in one loop so their indexes match; adding to one
            // without the other would send taps to the wrong entry.
            singleItems = new ArrayList<>();
            songsList.clear();
            int i = 0;
            if (rows != null) {
                for (ParseObject row : rows) {
                    i++;
                    try {
                        // The image column holds a ParseFile; if it is missing or reading it
                        // fails, that row gets an empty image url.
                        if (row.get("image") != null) {
                            ParseFile img = (ParseFile) row.get("image");
                            image = img.getUrl();
                        } else {
                            image = "";
                        }
                    } catch (Exception e) {
                        image = "";
                    }
                    // The adapter item gets the raw name, while songsList gets an empty string
                    // when the name is null.
                    SingleItem item = new SingleItem(R.drawable.ic_launcher, (String) row.get(name), image);
                    singleItems.add(item);

                    HashMap<String, String> map = new HashMap<>();
                    String songTitle = row.get(name) != null ? (String) row.get(name) : "";
                    String songUrl = row.get(url) != null ? row.get(url).toString().trim() : "";
                    String downloadUrl = row.get("download_url") != null ? (String) row.get("download_url") : "";
                    map.put("songTitle", songTitle);
                    map.put("url", songUrl);
                    map.put("download_url", downloadUrl);
                    songsList.add(map);
                }
                // i counts rows, so zero means the query succeeded with no matches, unlike the
                // null case below.
                if (i == 0) {
                    Toast.makeText(getApplicationContext(), Variables.not_found,
                            Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getApplicationContext(),
                        "Can not get data, make sure your internet is connected", Toast.LENGTH_LONG)
                        .show();
            }

            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The adapter is set even when rows is null, which gives an empty list.
            listView = findViewById(R.id.list);
            CustomAdapter adapter = new CustomAdapter(getApplicationContext(), R.layout.row, singleItems);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Stored before the ad is shown because the dismissal callback launches from this
            // field.
            songIndex = position;
            if (interstitial != null) {
                interstitial.show(ListActivity.this);
            } else {
                if (type == "" || (type.contains("Audio"))) {
                    Intent in = new Intent(getApplicationContext(), Audio.class);
                    in.putExtra("songIndex", songIndex);
                    startActivity(in);
                } else if (type.contains("Video")) {
                    Intent in = new Intent(getApplicationContext(), Video.class);
                    // position indexes songsList because both lists were built in the same loop.
                    HashMap<String, String> song = songsList.get(songIndex);
                    in.putExtra("url", song.get("url"));
                    startActivity(in);
                }
            }
        }
    }
}
