// Stand-in for the Facebook Audience Network SDK (an ad service that cannot run here): native ads,
// of which it serves none.
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {
    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void loadAds() {
    }

    public void setListener(Listener listener) {
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }
}
