// Stand-in for the Facebook Audience Network SDK (an ad service that cannot run here): a full-screen
// ad that fills as soon as it is loaded and, once shown, is closed at once, as a person would close it;
// a shown ad reports to the listener that it was loaded with.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        loadAd();
    }

    public LoadAdConfigBuilder buildLoadAdConfig() {
        return new LoadAdConfigBuilder();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Here the ad reports displayed and dismissed at once; the SDK opens a full-screen ad that a
     * person closes.
     */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        final InterstitialAdListener shownListener = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (shownListener != null) {
                    shownListener.onInterstitialDisplayed(InterstitialAd.this);
                    shownListener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
        return true;
    }

    public void destroy() {
        loaded = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    public static class LoadAdConfig {
        final InterstitialAdListener listener;

        LoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class LoadAdConfigBuilder {
        private InterstitialAdListener listener;

        public LoadAdConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }
}
