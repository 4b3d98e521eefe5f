/*
 * Shows a list of Movie items as a grid of thumbnails. onCreateViewHolder inflates one image view
 * per cell, and onBindViewHolder gives that view its item's thumbnail URL and the adapter's
 * ImageLoader. The loader fetches through its request queue and keeps decoded bitmaps in a memory
 * cache. The list is held by reference, so rows the owner appends appear once the adapter is
 * notified.
 */
package ralnotec.livewallpaper.wallpapers.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.NativeAdsManager;

import infiapp.livewallpaper.wallpapers.R;
import ralnotec.livewallpaper.wallpapers.models.Movie;

import java.util.ArrayList;

/**
 * Grid of wallpaper thumbnails, one item a Movie of the list the screen keeps appending to; each
 * thumbnail is loaded from its URL with Volley.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.ViewHolder> {
    /**
     * The caller's own list, not a copy; its size and order are what the grid shows.
     */
    private final ArrayList<Movie> movies;
    private final NativeAdsManager adsManager;
    private final ImageLoader imageLoader;

    public WallpaperAdapter(Context context, ArrayList<Movie> movies, NativeAdsManager adsManager) {
        this.movies = movies;
        this.adsManager = adsManager;
        // Every adapter makes a new request queue and cache, so two adapters share neither. The 50
        // counts entries, since LruCache's default size of an entry is 1: the 51st bitmap evicts
        // the least recently used one.
        imageLoader = new ImageLoader(Volley.newRequestQueue(context), new ImageLoader.ImageCache() {
            private final LruCache<String, Bitmap> cache = new LruCache<>(50);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout's root must be a NetworkImageView, or this cast throws.
        return new ViewHolder((NetworkImageView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.thumbnailView.setImageUrl(movies.get(position).getThumbnail(), imageLoader);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final NetworkImageView thumbnailView;

        ViewHolder(NetworkImageView thumbnailView) {
            super(thumbnailView);
            this.thumbnailView = thumbnailView;
        }
    }
}
