// Stand-in for Google Maps' GoogleMap: renders nothing, it records the camera, markers and my-location layer it is given.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), 0f);
    private final List<Marker> markers = new ArrayList<>();
    private boolean myLocationEnabled;

    GoogleMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    /** Moves at once: the stand-in has nothing to animate. */
    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** The markers added so far, in order. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }
}
