package ralnotec.livewallpaper.wallpapers.adapter;

import android.content.Context;

import com.facebook.ads.NativeAdsManager;

import ralnotec.livewallpaper.wallpapers.adapters.WallpaperAdapter;
import ralnotec.livewallpaper.wallpapers.models.Movie;

import java.util.ArrayList;

/**
 * The category screen's name for the wallpaper grid of {@link WallpaperAdapter}.
 */
public class MovieAdapter extends WallpaperAdapter {

    /**
     * Adds nothing to WallpaperAdapter: the list and the ads manager pass straight through.
     */
    public MovieAdapter(Context context, ArrayList<Movie> movies, NativeAdsManager adsManager) {
        super(context, movies, adsManager);
    }
}
