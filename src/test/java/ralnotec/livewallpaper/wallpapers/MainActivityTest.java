package ralnotec.livewallpaper.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import infiapp.livewallpaper.wallpapers.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void startShowsBothTabsAndTheSavedCoins() {
        RuntimeEnvironment.getApplication().getSharedPreferences("coin", Context.MODE_PRIVATE)
                .edit().putInt("idName", 7).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Categories", tabs.getTabAt(0).getText());
        assertEquals("Wallpapers", tabs.getTabAt(1).getText());
        assertEquals("7", ((TextView) activity.findViewById(R.id.tv_coin)).getText().toString());
    }

    @Test
    public void wallpapersTabFillsItsGridFromTheBackend() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerview);

        Backend.await(() -> grid.getAdapter().getItemCount() >= 10);
        System.out.println(grid.getAdapter().getItemCount() + " " + grid.getHeight() + " " + grid.getChildCount());
    }
}
