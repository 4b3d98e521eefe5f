package ralnotec.livewallpaper.wallpapers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ralnotec.livewallpaper.wallpapers.tabs.CategoryFragment;
import ralnotec.livewallpaper.wallpapers.tabs.MoviesFragment;

/**
 * The main screen's two tabs: the category tiles and the grid of all wallpapers. Titles are plain
 * text, since the adapter is made from a FragmentManager alone and has no Context to read resources.
 */
public class WallpaperTabsAdapter extends FragmentPagerAdapter {
    private final String[] titles = {"Categories", "Wallpapers"};

    public WallpaperTabsAdapter(FragmentManager fragmentManager) {
        // Only the tab on screen is resumed; the other stops at STARTED, so work done in onResume
        // runs for the visible tab alone.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is Categories; every other position gives the wallpaper grid.
        if (position == 0) {
            return new CategoryFragment();
        }
        return new MoviesFragment();
    }

    @Override
    public int getCount() {
        // The tab count follows titles, so a third title also needs its own branch in getItem.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
