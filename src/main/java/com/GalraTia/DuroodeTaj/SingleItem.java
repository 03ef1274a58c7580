package com.GalraTia.DuroodeTaj;

/**
 * One list row: its title, and its picture's url, or "" to show the icon.
 */
public class SingleItem {
    final int icon;
    final String title;
    /**
     * Must not be null: the adapter calls isEmpty on it.
     */
    final String image;

    public SingleItem(int icon, String title, String image) {
        this.icon = icon;
        this.title = title;
        this.image = image;
    }
}
