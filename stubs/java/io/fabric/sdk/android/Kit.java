// Stand-in for Fabric (crash reporting that cannot be had here): a part that Fabric starts.
package io.fabric.sdk.android;

public abstract class Kit {
    protected abstract void onStart();
}
