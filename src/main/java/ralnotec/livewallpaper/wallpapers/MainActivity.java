/*
 * Runs the home screen: a tabbed wallpaper pager, a side drawer, a banner ad and a coin balance
 * that grows when the user watches an interstitial or shares the app. The balance is stored in the
 * "coin" preferences under "idName" and mirrored in coinCount and coinText. Each earning path adds
 * 2, writes the value back and refreshes the text. The two dialog buttons write "home" or "share"
 * into the "ads" preferences before calling showInterstitialAd, and the dismiss callback reads
 * that value to pick the reward. A share only pays once the share screen returns RESULT_OK for
 * request code 0 in onActivityResult.
 */
package ralnotec.livewallpaper.wallpapers;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import infiapp.livewallpaper.wallpapers.R;

import io.fabric.sdk.android.Fabric;

public class MainActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener, NavigationView.OnNavigationItemSelectedListener {

    AdView bannerAd;
    InterstitialAd interstitialAd;
    TextView coinText;
    /**
     * These are the buttons of the coin dialog and the share dialog. Each dialog is a layout whose
     * visibility is toggled rather than a real dialog window.
     */
    LinearLayout addCoinButton, dialogWatchNow, dialogCancel;
    RelativeLayout coinDialog;
    LinearLayout shareWatchNow, shareCancel, shareButton;
    RelativeLayout shareDialog;
    /**
     * In-memory copy of the stored balance. It is loaded in onCreate and written back to
     * preferences after every reward.
     */
    int coinCount;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout drawerButton;
    DrawerLayout drawerLayout;

    // attached to each ad as it loads, since a shown ad reports to the listener it was loaded with
    private final InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

        // Closes both dialogs whichever one started the ad, then pays out according to the stored
        // reward kind, then saves the balance.
        @Override
        public void onInterstitialDismissed(Ad ad) {
            // Interstitial dismissed callback
            coinDialog.setVisibility(View.GONE);
            shareDialog.setVisibility(View.GONE);

            // The reward kind comes from the "ads" preferences written by the button that opened
            // the ad. A missing value defaults to empty, so anything other than "share" takes the
            // coin branch.
            SharedPreferences sharedPreferences = getSharedPreferences("ads", Context.MODE_PRIVATE);
            String id = sharedPreferences.getString("idName", "");
            if (id.equals("share")) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Your subject here");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "If you like to set 4k & HD Live wallpaper then install this application https://play.google.com/store/apps/details?id=infiapp.livewallpaper.wallpapers");
                // Request code 0 links this share to onActivityResult, where the share reward is
                // granted. Nothing is added for the share here.
                startActivityForResult(shareIntent, 0);

            } else {
                // Watching from the coin dialog pays at once. For example, a balance of 5 becomes
                // 7.
                coinCount += 2;
            }
            // The text and the preference are updated on both branches, so after a share the
            // unchanged balance is simply written again.
            coinText.setText(Integer.toString(coinCount));
            SharedPreferences preferences = getSharedPreferences("coin", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // This is the same file and key that onCreate and onResume read, so the balance
            // survives restarts. apply writes in the background.
            editor.putInt("idName", coinCount);

            editor.apply();
        }

        // Errors and the remaining callbacks are ignored. A failed load just leaves isAdLoaded
        // false, and later taps show nothing.
        @Override
        public void onError(Ad ad, AdError adError) {

        }

        @Override
        public void onAdLoaded(Ad ad) {

        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }
    };

    /**
     * Does nothing until an ad has finished loading, so a tap made earlier leaves the dialog open
     * and grants nothing.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();

            // Right after showing, the same object starts loading the next ad with the shared
            // listener, so a later tap can show an ad again.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }
    }

    /**
     * The three tab callbacks are empty. Switching pages comes from the link between the tabs and
     * the pager made in onCreate.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Every branch ends by closing the drawer and returning true, which marks the item as
     * selected. The home item needs no action.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.nav_home) {
            // already on the home screen
        } else if (id == R.id.nav_coin) {
            Intent intent = new Intent(MainActivity.this, CoinActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_wallpaper) {
            // The store app is tried first through the market scheme. If no app can handle that
            // scheme, ActivityNotFoundException falls back to the web store page for the same
            // package.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.hdwallpaper.wallpaperapp")));

            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.hdwallpaper.wallpaperapp")));
            }

        } else if (id == R.id.nav_rate) {
            // Uses this app's own package name, so the rating link always points at the installed
            // app.
            String appId = getPackageName();
            Log.e("package:", appId);
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appId)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + appId)));
            }

        } else if (id == R.id.nav_shareapp) {
            // Sharing does not start directly here. It opens the share dialog, whose share button
            // runs the interstitial first.
            shareDialog.setVisibility(View.VISIBLE);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    public void requestStoragePermission() {
        // Runtime permissions exist only from API 23 (M); on older versions the permission is
        // granted at install, so no request is made. Request code 102 identifies this request.
        if (androidx.core.content.ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
        }
    }

    private void subscribeToNews() {
        // Subscribes this device to the "news" messaging topic so that messages sent to that topic
        // reach it.
        FirebaseMessaging.getInstance().subscribeToTopic("news");
        Log.d("AndroidBash", "Subscribed");
        Toast.makeText(MainActivity.this, "Subscribed", Toast.LENGTH_SHORT).cancel();
        String token = FirebaseInstanceId.getInstance().getToken();
        Toast.makeText(this, token, Toast.LENGTH_SHORT).cancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 0, the share started from the dismiss callback, is handled. RESULT_OK
        // pays 2 coins the same way a watched ad does, while a cancelled share is only logged.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                Log.e("hhh", "onActivityResult: ok");
                coinCount += 2;
                coinText.setText(Integer.toString(coinCount));
                SharedPreferences preferences = getSharedPreferences("coin", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("idName", coinCount);
                editor.apply();

            }
            if (resultCode == Activity.RESULT_CANCELED) {
                Log.e("hhh", "onActivityResult: canlcle");
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appbar_main);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The balance is read before any view shows it. It defaults to 0 on first run.
        SharedPreferences sharedPreferences = getSharedPreferences("coin", Context.MODE_PRIVATE);
        coinCount = sharedPreferences.getInt("idName", 0);

        AudienceNetworkAds.initialize(this);

        // The interstitial is loaded with the shared listener now, so an ad can be ready by the
        // time either dialog is used.
        interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.fb_interstitial));
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        bannerAd = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        subscribeToNews();

        // Crashlytics is explicitly enabled and registered through Fabric. The log line that
        // follows records that onCreate ran.
        CrashlyticsCore core = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();

        Fabric.with(MainActivity.this, new Crashlytics.Builder().core(core).build());

        Crashlytics.log(Log.VERBOSE, "Trans_MainActivity", "onCreate");

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.pager);

        addCoinButton = findViewById(R.id.ll_addcoin);
        coinDialog = findViewById(R.id.ll_shodialog);
        dialogWatchNow = findViewById(R.id.d_watchnow);
        dialogCancel = findViewById(R.id.d_cancel);
        coinText = findViewById(R.id.tv_coin);

        shareCancel = findViewById(R.id.s_cancel);
        shareWatchNow = findViewById(R.id.s_watchnow);
        shareButton = findViewById(R.id.s_share);
        shareDialog = findViewById(R.id.ll_showsharedialog);
        // Stores "share" before showing the ad, so dismissing the ad opens the share sheet instead
        // of paying coins.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = getSharedPreferences("ads", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("idName", "share");
                editor.apply();
                showInterstitialAd();
            }
        });

        // The handler is empty, so tapping watch-now in the share dialog has no effect.
        shareWatchNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        shareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.setVisibility(View.GONE);
            }
        });

        // Only reveals the coin dialog. Coins are earned later, when the ad opened from its
        // watch-now button is dismissed.
        addCoinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coinDialog.setVisibility(View.VISIBLE);
            }
        });
        // Stores "home"; any value other than "share" makes the dismiss callback add coins
        // directly.
        dialogWatchNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences preferences = getSharedPreferences("ads", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("idName", "home");
                editor.apply();
                showInterstitialAd();
            }
        });

        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coinDialog.setVisibility(View.GONE);
            }
        });

        // The balance is shown only after coinText has been looked up. onResume refreshes it again
        // each time the screen returns.
        coinText.setText(Integer.toString(coinCount));

        // A zero indicator height hides the underline. Unselected tab text is black at half alpha
        // (0x80) and the selected tab is fully black.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setTabTextColors(Color.parseColor("#80000000"), Color.parseColor("#000000"));
        WallpaperTabsAdapter wallpaperTabsAdapter = new WallpaperTabsAdapter(getSupportFragmentManager());
        viewPager.setAdapter(wallpaperTabsAdapter);
        // Linking the tabs to the pager fills them from the adapter's pages, so the tab count and
        // titles follow WallpaperTabsAdapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(this);


        drawerLayout = findViewById(R.id.drawer_layout);

        drawerButton = findViewById(R.id.ll_drawer);

        drawerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button toggles the drawer on the start edge, the same edge the navigation
                // handler closes.
                if (!drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.openDrawer(Gravity.START);
                } else {
                    drawerLayout.closeDrawer(Gravity.START);
                }
            }
        });


        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // if the storage permission has not been granted, request it now
        requestStoragePermission();

    }


    @Override
    protected void onDestroy() {
        // Both ads are null-checked before destroy, and super.onDestroy runs last.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume builds a fresh interstitial and starts loading it, replacing the reference
        // that showInterstitialAd checks. On first start this load follows the one made in
        // onCreate.
        interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.fb_interstitial));
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        // Reads the stored balance again so the text matches the preferences when the user returns
        // to this screen.
        SharedPreferences sharedPreferences = getSharedPreferences("coin", Context.MODE_PRIVATE);
        int coinCount = sharedPreferences.getInt("idName", 0);
        coinText.setText(Integer.toString(coinCount));
    }
}
