/*
 * Checks that the coin screen shows its full-screen ad once that ad has loaded, and that its back
 * control closes the screen.
 */
package ralnotec.livewallpaper.wallpapers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import infiapp.livewallpaper.wallpapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CoinActivityTest {

    @Test
    public void showsItsInterstitialOnceLoadedAndBackFinishes() {
        CoinActivity activity = Robolectric.buildActivity(CoinActivity.class).setup().get();
        // The ad's load and show callbacks are posted to the main looper, so they run only when it
        // idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("ContentValues").stream()
                .anyMatch(log -> log.msg.equals("Interstitial ad displayed.")));

        activity.findViewById(R.id.ll_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
