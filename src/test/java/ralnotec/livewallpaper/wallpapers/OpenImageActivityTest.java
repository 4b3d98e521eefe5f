/*
 * Drives OpenImageActivity, the screen for one category, through Robolectric. It checks that the
 * grid pages as it is scrolled, that a page is asked for only once while it loads, that the screen
 * stays up on malformed or failed answers, and how an empty category looks. Tests read the
 * activity's fields for its list, grid, loader and page counter. Some replace the backend's
 * answers or stop it, and restore it in a finally block.
 */
package ralnotec.livewallpaper.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;

import infiapp.livewallpaper.wallpapers.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenImageActivityTest {

    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    private OpenImageActivity open(String type, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenImageActivity.class)
                .putExtra("type", type).putExtra("name", name);
        return Robolectric.buildActivity(OpenImageActivity.class, intent).setup().get();
    }

    @Test
    public void categoryLoadsPageByPageAsItsGridIsScrolledToTheEnd() throws Exception {
        OpenImageActivity activity = open("6", "Nature");
        assertEquals("Nature", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // Category 6 gives a first page of 10 and a second page of 4, 14 in all.
        Backend.await(() -> activity.movieList.size() == 10 && activity.recyclerView.getChildCount() > 0);
        assertEquals(View.GONE, activity.loaderLayout.getVisibility());
        assertEquals(10, activity.recyclerView.getAdapter().getItemCount());

        activity.recyclerView.scrollBy(0, 10000);
        Backend.await(() -> activity.movieList.size() == 14);
        assertEquals(14, activity.recyclerView.getAdapter().getItemCount());

        // page 2 is the last page: scrolling to the end again asks for nothing more
        activity.recyclerView.scrollBy(0, 10000);
        // The counter stays at 2 because no page after the last is asked for.
        assertEquals(2, activity.page);

        activity.findViewById(R.id.ll_back).performClick();
        assertTrue(activity.isFinishing());
    }

    private static long requestThreads() {
        // Counts live Volley dispatcher threads. A new request queue would start more of them, so
        // an unchanged count shows that none was made.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void scrollingToTheEndAgainWhileAPageLoadsAsksForItOnce() throws Exception {
        OpenImageActivity activity = open("0", "All");
        Backend.await(() -> activity.movieList.size() == 10 && activity.recyclerView.getChildCount() > 0);
        long threads = requestThreads();

        activity.recyclerView.scrollBy(0, 10000);
        activity.recyclerView.scrollBy(0, -10);
        activity.recyclerView.scrollBy(0, 10000);
        // Reaching the end twice while page 2 loads leaves the counter at 2, not 3.
        assertEquals(2, activity.page);
        Backend.await(() -> activity.movieList.size() == 20);
        // the next page goes through the screen's own request queue
        assertEquals(threads, requestThreads());
    }

    @Test
    public void malformedAnswersLeaveTheScreenUp() throws Exception {
        // Every request now gets this HTML body, which is not JSON. Parsing fails and is logged
        // under "hhh", and the test waits for that log.
        Backend.answer("<html>Server error</html>");
        try {
            OpenImageActivity errorPage = open("6", "Nature");
            Backend.await(() -> !ShadowLog.getLogsForTag("hhh").isEmpty());
            assertFalse(errorPage.isFinishing());

            // rows without a last page: scrolling to their end asks for no further page
            Backend.answer("{\"status\":\"1\",\"message\":\"\",\"data\":{\"data\":[{},{},{},{},{},{},{},{},{},{}]}}");
            OpenImageActivity rows = open("6", "Nature");
            Backend.await(() -> rows.movieList.size() == 10 && rows.recyclerView.getChildCount() > 0);
            rows.recyclerView.scrollBy(0, 10000);
            assertEquals(1, rows.page);
        } finally {
            // restart() brings back the regular backend for the tests that follow.
            Backend.restart();
        }
    }

    @Test
    public void categoryWithoutWallpapersHidesTheLoaderAndAddsNothing() throws Exception {
        OpenImageActivity activity = open("8", "Rain");

        Backend.await(() -> activity.loaderLayout.getVisibility() == View.GONE);
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void unreachableBackendShowsItsErrorAndHidesTheLoader() throws Exception {
        Backend.server.stop(0);
        // As in MainActivityTest, null lets Backend.start create a fresh server afterwards.
        Backend.server = null;
        try {
            OpenImageActivity activity = open("6", "Nature");

            Backend.await(() -> !ShadowLog.getLogsForTag("error").isEmpty());
            assertFalse(activity.isFinishing());
            assertEquals(View.GONE, activity.loaderLayout.getVisibility());
            assertNotNull(ShadowToast.getLatestToast());
            // The failed request adds no rows to the list.
            assertEquals(0, activity.movieList.size());
        } finally {
            Backend.start();
        }
    }
}
