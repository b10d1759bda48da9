// Stand-in for Play services' FusedLocationProviderClient: there is no location service, so no fix is ever known.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.tasks.Task;

public final class FusedLocationProviderClient {
    FusedLocationProviderClient() {
    }

    /** Succeeds with null, as the real client does when it has no cached fix. */
    public Task<Location> getLastLocation() {
        return new Task<>(null);
    }
}
