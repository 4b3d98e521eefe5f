/*
 * Shows the coin screen with a banner ad in the bottom container and a full-screen interstitial.
 * The interstitial is loaded when the screen is created and is shown the moment it finishes
 * loading, so the user sees it without tapping anything. The back row simply finishes the
 * activity, and onDestroy releases both ad objects.
 */
package ralnotec.livewallpaper.wallpapers;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import infiapp.livewallpaper.wallpapers.R;

public class CoinActivity extends AppCompatActivity {
    AdView bannerAd;
    LinearLayout backLayout;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appbar_coin);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The SDK is initialized before the banner and the interstitial are built, so it is set up
        // before either ad makes its first request.
        AudienceNetworkAds.initialize(this);
        // The banner takes its placement id from string resources and has a fixed 50dp height. It
        // is only shown after it has been added to the container and asked to load.
        bannerAd = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        // The interstitial is only built here. loadInterstitialAd attaches the listener and starts
        // the request, and showing waits for the load callback.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));

        loadInterstitialAd();

        backLayout=findViewById(R.id.ll_back);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadInterstitialAd() {
        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e("ContentValues", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("ContentValues", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // Ad error callback
                Log.e("ContentValues", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("ContentValues", "Interstitial ad is loaded and ready to be displayed!");
                // Because the ad is shown from the load callback, it appears as soon as the
                // network answers, even if the user is already reading the screen.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

                Log.d("ContentValues", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("ContentValues", "Interstitial ad impression logged!");
            }
        };

        // The listener is passed in through the load config, so the callbacks for this load go to
        // it.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed without a check because onCreate always assigns it. The
        // interstitial is null-checked first, and super.onDestroy runs last.
        bannerAd.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
