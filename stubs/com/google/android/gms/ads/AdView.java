// Stand-in for Google's ad SDK (not served here).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** A plain coloured banner in place of an ad. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(255, 202, 40));
    }

    /**
     * Does nothing here; the SDK fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
