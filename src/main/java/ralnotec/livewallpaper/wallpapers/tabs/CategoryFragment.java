/*
 * Inflates the tab1 layout, binds its eleven image tiles and gives each a click action. Ten tiles
 * call openCategory, which starts OpenImageActivity with a category id and a display name as
 * string extras. The HD tile instead opens a store listing, first through the market: scheme and
 * then through a web address. The view fields are only set inside onCreateView, so the listeners
 * and openCategory depend on that method having run.
 */
package ralnotec.livewallpaper.wallpapers.tabs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import ralnotec.livewallpaper.wallpapers.OpenImageActivity;
import infiapp.livewallpaper.wallpapers.R;

public class CategoryFragment extends Fragment {
    /**
     * Each field is looked up by id in tab1. If the layout lacks one of these ids, findViewById
     * returns null and the setOnClickListener call on it throws.
     */
    private ImageView natureView,spaceView,hdWallView,animalView,bokehView,
            abstractView,peopleView,snowView,minimalView,miscView,rainView;

    /**
     * Both extras are strings, stored under the keys "type" and "name". The id stays a string, for
     * example "6" rather than 6, so renaming a key or changing the type changes what the started
     * activity receives.
     */
    private void openCategory(String typeId, String name){
        Intent i = new Intent(getContext(), OpenImageActivity.class);
        i.putExtra("type", typeId);
        i.putExtra("name", name);
        startActivity(i);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.tab1,container,false);

        natureView = view.findViewById(R.id.iv_nature);
        spaceView = view.findViewById(R.id.iv_space);
        hdWallView = view.findViewById(R.id.iv_hdwall);
        animalView = view.findViewById(R.id.iv_animal);
        bokehView = view.findViewById(R.id.iv_bokeh);
        abstractView = view.findViewById(R.id.iv_abstract);
        peopleView = view.findViewById(R.id.iv_people);
        snowView = view.findViewById(R.id.iv_snow);
        minimalView = view.findViewById(R.id.iv_minimal);
        miscView = view.findViewById(R.id.iv_misc);
        rainView = view.findViewById(R.id.iv_rain);


        // Each tile sends a fixed id with its label. Across the ten category tiles the ids 1 to 10
        // are each used once, for example Nature sends "6" and Abstract sends "1".
        natureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("6","Nature");
            }
        });

        spaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("10","Space");
            }
        });
        hdWallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: URI needs an installed store app. With none, startActivity throws
                // ActivityNotFoundException and the catch opens the same package id as a web page.
                // That second call is not guarded, so it throws if nothing can view the address.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.hdwallpaper.wallpaperapp")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.hdwallpaper.wallpaperapp")));
                }
            }
        });
        animalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("2","Animal");
            }
        });
        bokehView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("3","Bokeh");
            }
        });
        abstractView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("1","Abstract");
            }
        });
        peopleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("7","People");
            }
        });
        snowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("9","Snow");
            }
        });
        minimalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("4","Minimal");
            }
        });
        miscView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("5","Misc");
            }
        });
        rainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory("8","Rain");
            }
        });
        return view;
    }
}
