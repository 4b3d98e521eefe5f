/*
 * Shows one category's items in a three-column grid and loads more pages from a server as the user
 * scrolls. The category id and the title come from the launching intent's "type" and "name"
 * extras. setupRecyclerView binds the adapter to movieList, adds a scroll listener and loads page
 * 1. loadMovies posts the page and category, appends each returned entry to movieList and notifies
 * the adapter. The loading flag, together with lastPage from the previous response, decides when
 * the scroll listener may increase page and ask for the next one. A banner and a native ads
 * manager asking for five ads are also created, and the manager is handed to the adapter.
 */
package ralnotec.livewallpaper.wallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ralnotec.livewallpaper.wallpapers.adapter.MovieAdapter;
import ralnotec.livewallpaper.wallpapers.models.Movie;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdsManager;
import com.tuyenmonkey.mkloader.MKLoader;

import infiapp.livewallpaper.wallpapers.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenImageActivity extends AppCompatActivity implements NativeAdsManager.Listener {
    MKLoader loader;
    /**
     * Holds the status text of the most recent response. It picks which loader views are hidden.
     */
    private String status;
    ArrayList<Movie> movieList = new ArrayList<>();
    MovieAdapter adapter;
    String categoryType, categoryName;
    /**
     * Holds the last page number as text, taken from the latest response. It stays null until a
     * response arrives, and the scroll listener will not page while it is empty.
     */
    private String lastPage;
    /**
     * These fields hold the values of the entry being parsed and are overwritten for each entry of
     * a response.
     */
    private String movieId, movieVideo, thumbnail;
    LinearLayout loaderLayout;
    RecyclerView recyclerView;
    TextView titleText;
    LinearLayout backButton;
    /**
     * The page number sent to the server, starting at 1. Only the scroll listener increases it.
     */
    int page = 1;
    /** True while a page request is on its way, so scrolling to the end again asks for no other page. */
    boolean loading;
    RequestQueue requestQueue;
    private NativeAdsManager nativeAdsManager;
    AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_openiamge);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        AudienceNetworkAds.initialize(this);
        bannerAd = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();


        // Requests five native ads. The listener's callbacks are empty, so the ads are used only
        // through the adapter that receives the manager.
        nativeAdsManager = new NativeAdsManager(getApplicationContext(), getString(R.string.fb_native), 5);
        nativeAdsManager.loadAds();
        nativeAdsManager.setListener(this);

        Intent intent = getIntent();
        categoryType = intent.getStringExtra("type");
        categoryName = intent.getStringExtra("name");

        recyclerView = findViewById(R.id.recyclerview);
        loader = findViewById(R.id.mkLoader);
        titleText = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.ll_back);
        loaderLayout = findViewById(R.id.ll_loader);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText.setText(categoryName);
        // One request queue serves the whole activity and is stopped in onDestroy.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        // Must run after the views, the queue and the ads manager are assigned, because it builds
        // the adapter and starts the first load.
        setupRecyclerView();

    }

    private void loadMovies() {
        // Set before the request is queued and cleared in both the success and the error
        // listeners, so exactly one page request is open at a time.
        loading = true;

        final String baseUrl = this.getString(R.string.htp);
        final String colon = this.getString(R.string.eps);
        final String slash = this.getString(R.string.slesh);
        final String company = this.getString(R.string.company);
        final String wall = this.getString(R.string.wall);
        final String api = this.getString(R.string.api);
        final String service = this.getString(R.string.service);

        // The address is joined from string-resource parts with slashes between them. The api part
        // appears twice before the service part and the fixed "/list_movies" endpoint.
        final String url = baseUrl + colon + slash + company + slash + wall + slash + api + slash + api + slash + service + "/list_movies";

        // The request is a POST, so the map returned by getParams is sent as a form-encoded body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Cleared first, so even a response that fails to parse lets the next
                        // scroll ask again.
                        loading = false;

                        JSONObject jsonObject = null;
                        try {
                            Log.e("hhh", "onResponse: hhhhh");
                            jsonObject = new JSONObject(response);

                            JSONObject resultObject = jsonObject.getJSONObject("data");

                            // optString gives "" when the key is absent, which stops further
                            // paging because the scroll listener needs a non-empty value.
                            lastPage = resultObject.optString("last_page");

                            JSONArray jsonArray = resultObject.getJSONArray("data");

                            Log.e("RecentLogin", "onResponse: " + jsonArray);
                            // Entries are appended and never replaced, so each page adds to the
                            // grid. Entries parsed before a JSON error stay in the list.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                movieId = object.optString("movie_id");
                                movieVideo = object.optString("movie_video");
                                thumbnail = object.optString("thumbnail");

                                Movie movie = new Movie(false);
                                movie.setMovieId(movieId);
                                movie.setVideoUrl(movieVideo);
                                movie.setThumbnail(thumbnail);

                                movieList.add(movie);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // the response was not valid JSON
                        if (jsonObject == null) {
                            return;
                        }

                        // jsonObject is null only when the body itself is not JSON. If only the
                        // inner "data" is missing, the method carries on here with whatever was
                        // appended.
                        status = jsonObject.optString("status");
                        Log.e("statustag", status);

                        adapter.notifyDataSetChanged();
                        // The status is matched with contains. "1" hides both the spinner and the
                        // overlay, "0" hides only the overlay, and any other status leaves both
                        // visible. A value containing both digits takes the first branch.
                        if (status.contains("1")) {


                            try {

                                loader.setVisibility(View.GONE);
                                loaderLayout.setVisibility(View.GONE);


                                Log.e("login list", "onResponse: " + jsonObject.getString("message"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (status.contains("0")) {

                            loaderLayout.setVisibility(View.GONE);


                        }
                        // The message is logged again on every path. A missing "message" key
                        // throws, and the exception is caught and printed.
                        try {
                            Log.e("login list", "onResponse: " + jsonObject.getString("message"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or server error, loading is cleared, both loaders are
                        // hidden and the error text is shown in a long toast.
                        loading = false;
                        loader.setVisibility(View.GONE);
                        loaderLayout.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();

                        Log.e("error", error.toString());
                    }
                }) {


            @Override
            public Map<String, String> getHeaders() {
                // Builds HTTP Basic auth by joining user and password with a colon and
                // Base64-encoding the bytes. NO_WRAP keeps a line break out of the header value.
                String credentials = "YOUR_API_USER" + ":" + "YOUR_API_PASSWORD";
                byte[] authBytes = credentials.getBytes();
                String base64Credential = Base64.encodeToString(authBytes, Base64.NO_WRAP);
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Basic " + base64Credential);
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Volley calls this when it builds the body, so the value of page at send time is
                // used. Both values are sent as strings.
                params.put("page", String.valueOf(page));
                params.put("category_id", categoryType);

                return params;
            }

        };
        requestQueue.add(stringRequest);

    }

    private void setupRecyclerView() {
        // The full-screen overlay is made visible only when page is 0.
        if (page == 0) {
            loaderLayout.setVisibility(View.VISIBLE);
        }
        // The grid has three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new MovieAdapter(getApplicationContext(), movieList, nativeAdsManager);

        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot move further down,
                // including when the content is shorter than the screen.
                if (!recyclerView.canScrollVertically(1)) {
                    Log.e("pagepage", "onScrolled: " + page);
                    // no page is asked for while one loads, nor when the server gave no last page
                    if (movieList != null && !loading && !TextUtils.isEmpty(lastPage)) {
                        // Example: with page 1 and lastPage "3", reaching the bottom loads page 2,
                        // then page 3, and after that page equals last and nothing more is asked
                        // for. A non-numeric lastPage makes parseInt throw.
                        int last = Integer.parseInt(lastPage);
                        if (page != last) {
                            // page is increased before loadMovies because getParams reads the
                            // field when the request is sent.
                            page = page + 1;

                            loader.setVisibility(View.VISIBLE);
                            loadMovies();
                        }

                    }
                }
            }

        });

        // Starts the first request, with page still 1.
        loadMovies();


    }

    @Override
    protected void onDestroy() {
        // Destroys the banner and stops the request queue's dispatchers, so no further queued
        // requests are sent once the activity is gone.
        bannerAd.destroy();
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Both native-ad callbacks are empty. A failed ad load changes nothing on this screen.
     */
    @Override
    public void onAdError(AdError error) {

    }

    @Override
    public void onAdsLoaded() {

    }
}
