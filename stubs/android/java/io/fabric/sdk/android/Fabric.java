// Stand-in for Fabric/Crashlytics, a crash reporting service not available here: reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
    }
}
