// Stand-in for the AMap SDK class Marker (a device/renderer SDK not runnable on the host), written from the app's calls.
package com.amap.api.maps.model;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

public final class Marker {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final String id = "Marker" + NEXT_ID.incrementAndGet();
    private final MarkerOptions options;
    private final Collection<Marker> owner;

    // Created by AMap.addMarker; owner is the map's marker list that remove() takes it out of.
    public Marker(MarkerOptions options, Collection<Marker> owner) {
        this.options = options;
        this.owner = owner;
    }

    public String getId() { return id; }
    public String getTitle() { return options.title; }
    public String getSnippet() { return options.snippet; }
    public void hideInfoWindow() { }
    public void remove() { owner.remove(this); }
}
