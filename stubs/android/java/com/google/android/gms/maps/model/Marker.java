// Stand-in for Google Maps, which needs Google Play services (not available here).
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final float hue;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
        hue = options.getIcon() != null ? options.getIcon().getHue() : 0f;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /** The hue of the default marker it was made with (0, red, when no icon was given). */
    public float getHue() {
        return hue;
    }
}
