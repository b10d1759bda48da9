// Stand-in for the payment SDK (com.garrovo.pgw.sdk.android), which is not rebuilt here.
package com.garrovo.pgw.sdk.android.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
