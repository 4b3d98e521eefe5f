// Stand-in for Fabric (crash reporting that cannot be had here): starts the kits handed to it.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /**
     * Void here; Fabric's version returns a Fabric.
     */
    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            kit.onStart();
        }
    }
}
