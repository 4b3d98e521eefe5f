/*
 * Shows a paged two-column grid of video entries fetched by POST requests through a Volley queue.
 * onCreateView must create the ads manager and the queue before setUpRecyclerView. That method
 * wraps the shared movies list in the adapter, installs a scroll listener and requests page 0.
 * Each response appends the parsed entries to movies and refreshes the adapter. Reaching the
 * bottom of the grid raises page and requests the next one while no request is pending, stopping
 * once page equals maxPage.
 */
package ralnotec.livewallpaper.wallpapers.tabs;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ralnotec.livewallpaper.wallpapers.adapters.WallpaperAdapter;
import ralnotec.livewallpaper.wallpapers.models.Movie;
import infiapp.livewallpaper.wallpapers.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;
import com.tuyenmonkey.mkloader.MKLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoviesFragment  extends Fragment implements NativeAdsManager.Listener {
    RecyclerView recyclerView;
    MKLoader loader;
    WallpaperAdapter adapter;
    LinearLayout loaderLayout;
    /**
     * The adapter gets this same list instance. Responses only append to it and nothing clears it,
     * so entries from every page build up in order.
     */
    ArrayList<Movie> movies = new ArrayList<>();

    /**
     * These are scratch values overwritten for each array element. status keeps the status of the
     * last response.
     */
    private String movieId,movieVideo,thumbnail,status;
    /**
     * page stops rising once it equals this value, so pages 0 through 1186 can be asked for: 1187
     * requests at most.
     */
    private int maxPage = 1186;

    int page = 0;
    /** True while a page request is on its way, so scrolling to the end again asks for no other page. */
    boolean loading;
    RequestQueue requestQueue;
    private NativeAdsManager adsManager;


    private void loadMovies() {
        loading = true;
        // Only the first page shows the full-screen loader layout. Later pages show only the small
        // loader, which the scroll listener turns on.
        if (page == 0) {
            loaderLayout.setVisibility(View.VISIBLE);
        }
        StringRequest request = new StringRequest(Request.Method.POST,
                (getString(R.string.htp)+getString(R.string.eps)+getString(R.string.slesh)+getString(R.string.company)+getString(R.string.slesh)+getString(R.string.wall)+getString(R.string.slesh)+getString(R.string.api)+getString(R.string.slesh)+
                        getString(R.string.api)+getString(R.string.slesh)+getString(R.string.service)+"/list_moviess"),new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // loading is cleared before parsing, so a malformed reply still lets the next
                // scroll request a page.
                loading = false;
                JSONObject object = null;
                try {
                    Log.e("hhh", "onResponse: hhhhh");
                    // The reply is expected to look like {"status":…, "message":…,
                    // "data":{"data":[…]}}. optString gives "" for any missing entry field.
                    object = new JSONObject(response);

                    JSONObject jObj = object.getJSONObject("data");
                    JSONArray jsonArray = jObj.getJSONArray("data");

                    Log.e("RecentLogin", "onResponse: " + jsonArray);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject movieJson = jsonArray.getJSONObject(i);

                        movieId = movieJson.optString("movie_id");
                        movieVideo = movieJson.optString("movie_video");
                        thumbnail = movieJson.optString("thumbnail");

                        Movie movie = new Movie(false);

                        movie.setMovieId(movieId);
                        movie.setVideoUrl(movieVideo);
                        movie.setThumbnail(thumbnail);

                        movies.add(movie);



                    }
                } catch (JSONException e) {
                    // Entries parsed before a failure stay in movies. If only the nested "data"
                    // lookup failed, object is non-null and the status handling below still runs.
                    e.printStackTrace();

                }
                // the response was not valid JSON
                if (object == null) {
                    return;
                }
                // optString gives "" when status is missing, so neither branch runs. Because
                // contains is used, "10" counts as success.
                status=object.optString("status");
                Log.e("statuscheck",status);
                // The whole data set is refreshed rather than only the inserted range.
                adapter.notifyDataSetChanged();
                if (status.contains("1")) {
                    try {
                        loader.setVisibility(View.GONE);
                        loaderLayout.setVisibility(View.GONE);
                        Log.e("login list", "onResponse: " + object.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (status.contains("0")) {
                    loaderLayout.setVisibility(View.GONE);
                }
                try {
                    // getString throws when "message" is missing. The catch only logs it.
                    Log.e("login list", "onResponse: " + object.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
               // page is not rolled back, so the next scroll to the bottom asks for the page after
               // the one that failed.
               loading = false;
               loader.setVisibility(View.GONE);
               loaderLayout.setVisibility(View.GONE);
               Toast.makeText(getContext(),error.toString(),Toast.LENGTH_LONG).show();
                Log.e("error",error.toString());

            }
        }
        ) {

            @Override
            public Map<String, String> getHeaders() {
                String userName = "YOUR_API_USER";
                String password = "YOUR_API_PASSWORD";
                String credentials = userName + ":" + password;

                // NO_WRAP keeps Base64 from adding a line break, which would corrupt the header
                // value.
                String base64 = Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Basic " + base64);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("page",String.valueOf( page));
                map.put("category_id","0");

                return map;
            }
        };
        requestQueue.add(request);
    }
    private void setUpRecyclerView() {
        int gridNum = 2;
        // Two columns: each row holds two entries.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), gridNum));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        adapter = new WallpaperAdapter(getActivity(), movies,adsManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) false means the list cannot move further down, i.e. the
                // last row is visible; this can fire on several scroll events in a row, so no page
                // is asked for while one loads.
                if (!recyclerView.canScrollVertically(1)) {
                    Log.e("pagepage", "onScrolled: " + page);
                    // Example: at page 1185 a scroll raises page to 1186 and loads it. At 1186 no
                    // further request is made.
                    if (movies != null && page != maxPage && !loading) {
                        page++;
                        loader.setVisibility(View.VISIBLE);
                        loadMovies();
                    }
                }
            }
        });
        // This first call sends page 0.
        loadMovies();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab2,container,false);
        recyclerView = view.findViewById(R.id.recyclerview);
        loader = view.findViewById(R.id.mkLoader);
        loaderLayout = view.findViewById(R.id.ll_loader);

        // Asks the ads manager for five native ads. It is handed to the adapter, so it must exist
        // before setUpRecyclerView runs.
        adsManager = new NativeAdsManager(getActivity(),getString(R.string.fb_native),5);
        adsManager.loadAds();
        adsManager.setListener(this);
        // A new queue is created each time the view is created.
        requestQueue = Volley.newRequestQueue(getContext());
        setUpRecyclerView();
        return view;
    }

    @Override
    public void onAdsLoaded() {

    }

    @Override
    public void onAdError(AdError adError) {

    }
}
