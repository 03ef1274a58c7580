/*
 * Binds each SingleItem to a row view and recycles convertView when one is given. The title and
 * icon are set at once. A non-empty picture url is fetched and decoded on a new background thread,
 * and the bitmap is handed back to the main thread. The url stored as the ImageView's tag lets
 * that posted result check whether the row still shows the same item.
 */
package com.GalraTia.DuroodeTaj;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Shows each SingleItem as a row; a picture url is loaded off the main thread, the icon is shown
 * until it arrives or when there is none.
 */
public class CustomAdapter extends ArrayAdapter<SingleItem> {
    private final int resource;
    private final Handler main = new Handler(Looper.getMainLooper());

    public CustomAdapter(Context context, int resource, List<SingleItem> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        SingleItem item = getItem(position);
        ((TextView) row.findViewById(R.id.text)).setText(item.title);
        ImageView img = row.findViewById(R.id.img);
        // Set before any loading, so a recycled row never keeps the previous item's picture; it
        // also stays if the download fails or decodes to null.
        img.setImageResource(item.icon);
        img.setTag(item.image);
        // image must not be null, and "" means no picture. Each call starts its own download, and
        // nothing is cached.
        if (!item.image.isEmpty()) {
            new Thread(() -> {
                try (InputStream in = new URL(item.image).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    main.post(() -> {
                        // The row may have been reused for another item meanwhile.
                        if (bitmap != null && item.image.equals(img.getTag())) {
                            img.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
        return row;
    }
}
