/*
 * Drives MainActivity through Robolectric against the local backend that Backend starts. It checks
 * the tabs, saved coins, the storage permission, the category tiles, the Wallpapers tab's paging
 * and error path, the two ways to earn coins, and the drawer. Helpers click views, run drawer
 * items, and read coins from the screen and from preferences. The paging test reads the tab's
 * private fields by reflection and compares the ids they hold with rows of the backend's CSV.
 */
package ralnotec.livewallpaper.wallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import infiapp.livewallpaper.wallpapers.R;
import ralnotec.livewallpaper.wallpapers.models.Movie;
import ralnotec.livewallpaper.wallpapers.tabs.MoviesFragment;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void startBackend() throws Exception {
        // Backend.start does nothing when a server is already up, so one backend serves every test
        // unless a test stops it.
        Backend.start();
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper, so the assertions that follow
        // see the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void selectInDrawer(int id) {
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        menu.performIdentifierAction(id, 0);
    }

    private String coins() {
        return ((TextView) activity.findViewById(R.id.tv_coin)).getText().toString();
    }

    private int savedCoins() {
        // -1 comes back when the key was never saved, which tells an absent value apart from a
        // saved 0.
        return activity.getSharedPreferences("coin", Context.MODE_PRIVATE).getInt("idName", -1);
    }

    @Test
    public void startShowsBothTabsAndTheSavedCoins() {
        // Written before start so the activity reads 7 when it builds the screen; commit() writes
        // at once, unlike apply().
        RuntimeEnvironment.getApplication().getSharedPreferences("coin", Context.MODE_PRIVATE)
                .edit().putInt("idName", 7).commit();
        start();

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Categories", tabs.getTabAt(0).getText());
        assertEquals("Wallpapers", tabs.getTabAt(1).getText());
        assertEquals("7", coins());
    }

    @Test
    public void startAsksForStorageOnlyWhenNotGranted() {
        start();
        // On a fresh application the permission is not granted, so the first start asks for it
        // with request code 102.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        // Once the permission is granted, a second activity must not ask at all, so its last
        // request is null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start();
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void categoryTilesOpenTheirCategoryOrTheStore() {
        start();
        click(R.id.iv_nature);
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenImageActivity.class.getName(), category.getComponent().getClassName());
        // The tile passes its category as the "type" and "name" extras, the same pair
        // OpenImageActivityTest sends.
        assertEquals("6", category.getStringExtra("type"));
        assertEquals("Nature", category.getStringExtra("name"));

        click(R.id.iv_hdwall);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.hdwallpaper.wallpaperapp", store.getDataString());
    }

    /** A field of the Wallpapers tab: its page, or its list of wallpapers, which each page that arrives extends. */
    private Object wallpapersTab(String name) throws Exception {
        // Reflection reads the private field by name, so renaming it in MoviesFragment breaks this
        // helper at run time, not at compile time. An AssertionError means no MoviesFragment is
        // attached to the activity's fragment manager.
        Field field = MoviesFragment.class.getDeclaredField(name);
        field.setAccessible(true);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MoviesFragment) {
                return field.get(fragment);
            }
        }
        throw new AssertionError("no Wallpapers tab");
    }

    /** The backend's ids of the wallpapers, read from their video URLs. */
    private static List<String> ids(List<Movie> movies) {
        List<String> ids = new ArrayList<>();
        for (Movie movie : movies) {
            // The regex keeps only the digits between /video/ and .mp4, so ".../video/42.mp4"
            // gives "42". A URL without that shape is kept whole, since replaceAll then changes
            // nothing.
            ids.add(movie.getVideoUrl().replaceAll(".*/video/(\\d+)\\.mp4", "$1"));
        }
        return ids;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void wallpapersTabFillsItsGridFromTheBackend() throws Exception {
        start();
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // The loader sits beside the grid in the same parent, so the lookup starts from there.
        View loaderLayout = ((View) grid.getParent()).findViewById(R.id.ll_loader);

        // each item draws its thumbnail, fetched from the backend
        Backend.await(() -> loaderLayout.getVisibility() == View.GONE && grid.getChildCount() > 0
                && ((NetworkImageView) grid.getChildAt(0)).getDrawable() != null);
        // Read once: the tab keeps extending this very list, so its later sizes come from the same
        // object.
        List<Movie> wallpapers = (List<Movie>) wallpapersTab("movies");
        List<String> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/server/backend/wallpapers.csv"))) {
            // Only rows whose last column is 0 are expected in this tab. The id is the first
            // column, and the file's order is the expected order.
            if (line.endsWith(",0")) {
                rows.add(line.split(",")[0]);
            }
        }
        assertEquals(rows.subList(0, 10), ids(wallpapers));

        // each scroll to the end brings the category's next rows, none repeated; scrolled to the
        // end again while they load, the tab asks for them once
        for (int page = 1; wallpapers.size() < rows.size(); page++) {
            int shown = wallpapers.size();
            // Scrolls to the end, back 10 pixels, and to the end again before the page arrives.
            // The counter must still equal the loop's page, so the second reach of the end asks
            // for nothing.
            grid.scrollBy(0, 100000);
            grid.scrollBy(0, -10);
            grid.scrollBy(0, 100000);
            assertEquals(page, wallpapersTab("page"));
            // Each page must add rows; if one never does, await fails at its timeout instead of
            // the loop spinning forever.
            Backend.await(() -> wallpapers.size() > shown);
            // The ids must stay a prefix of the CSV ids in order, so no row is skipped or
            // repeated.
            assertEquals(rows.subList(0, wallpapers.size()), ids(wallpapers));
        }
        assertEquals(rows.size(), grid.getAdapter().getItemCount());
    }

    @Test
    public void wallpapersTabShowsAnUnreachableBackendsError() throws Exception {
        // Setting the server to null, not only stopping it, lets Backend.start in the finally
        // block build a new one for later tests.
        Backend.server.stop(0);
        Backend.server = null;
        try {
            start();
            View loaderLayout = ((View) activity.findViewById(R.id.recyclerview).getParent()).findViewById(R.id.ll_loader);
            // The failed request is logged under the tag "error"; by then the loader must be
            // hidden and a toast shown.
            Backend.await(() -> !ShadowLog.getLogsForTag("error").isEmpty());
            assertEquals(View.GONE, loaderLayout.getVisibility());
            assertNotNull(ShadowToast.getLatestToast());
        } finally {
            Backend.start();
        }
    }

    @Test
    public void watchingTheAdEarnsTwoSavedCoins() {
        start();
        View dialog = activity.findViewById(R.id.ll_shodialog);
        // Adding coins opens a dialog first; cancel only hides it and earns nothing.
        click(R.id.ll_addcoin);
        assertEquals(View.VISIBLE, dialog.getVisibility());
        click(R.id.d_cancel);
        assertEquals(View.GONE, dialog.getVisibility());

        click(R.id.ll_addcoin);
        click(R.id.d_watchnow);
        assertEquals(View.GONE, dialog.getVisibility());
        // Each test starts with a new application and empty preferences, so 0 plus the reward
        // gives 2, both on screen and saved.
        assertEquals("2", coins());
        assertEquals(2, savedCoins());
    }

    @Test
    public void sharingTheAppEarnsTwoCoinsWhenTheShareSucceeds() {
        start();
        View dialog = activity.findViewById(R.id.ll_showsharedialog);
        selectInDrawer(R.id.nav_shareapp);
        assertEquals(View.VISIBLE, dialog.getVisibility());
        click(R.id.s_cancel);
        assertEquals(View.GONE, dialog.getVisibility());

        selectInDrawer(R.id.nav_shareapp);
        click(R.id.s_share);
        // The share is started for a result with request code 0, and no coins are given before
        // that result arrives.
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SEND, share.intent.getAction());
        assertEquals("text/plain", share.intent.getType());
        assertEquals(0, share.requestCode);
        assertEquals("0", coins());

        // Delivering RESULT_OK for the share intent is what adds the 2 coins.
        shadowOf(activity).receiveResult(share.intent, Activity.RESULT_OK, null);
        assertEquals("2", coins());
        assertEquals(2, savedCoins());
    }

    @Test
    public void drawerOpensAndItsItemsLeadOn() {
        start();
        click(R.id.ll_drawer);
        // the drawer slides open as frames are drawn
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // 50 frames of 20 ms give the opening animation one second of looper time. Each frame is
        // drawn onto a 480 by 800 canvas so the slide advances.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));

        selectInDrawer(R.id.nav_coin);
        assertEquals(CoinActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        selectInDrawer(R.id.nav_wallpaper);
        assertEquals("market://details?id=com.hdwallpaper.wallpaperapp", shadowOf(activity).getNextStartedActivity().getDataString());

        // with no store app, the market: link fails and Rate opens the web listing
        String listing = "http://play.google.com/store/apps/details?id=infiapp.livewallpaper.wallpapers";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(listing)), browser);
        // With activity checks on, starting an intent that nothing resolves throws. Only the web
        // listing was made to resolve, so the market: link fails and Rate must fall back to the
        // listing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        selectInDrawer(R.id.nav_rate);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(listing, rate.getDataString());
    }
}
