/*
 * Waits on the local backend until the Wallpapers grid has rows and its first thumbnail is drawn.
 * It then prints a short text summary to standard output and saves the laid-out window as a PNG.
 */
package ralnotec.livewallpaper.wallpapers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import infiapp.livewallpaper.wallpapers.R;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, with Robolectric as its host: `mvn test -Dtest=ShowMainScreen` starts the
 * backend stand-in and MainActivity, prints what the main screen shows and draws it to
 * target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowMainScreen {

    @Test
    public void show() throws Exception {
        Backend.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // The grid is waited on before its tab is selected, and its first cell is waited on after.
        Backend.await(() -> grid.getAdapter().getItemCount() > 0);
        tabs.getTabAt(1).select();
        // NetworkImageView is an ImageView, so this cast reads the drawable that Volley set.
        Backend.await(() -> grid.getChildCount() > 0 && ((ImageView) grid.getChildAt(0)).getDrawable() != null);

        System.out.println("Tabs: " + tabs.getTabAt(0).getText() + " | " + tabs.getTabAt(1).getText());
        System.out.println("Coins: " + ((TextView) activity.findViewById(R.id.tv_coin)).getText());
        System.out.println("Wallpapers in the grid: " + grid.getAdapter().getItemCount());

        View screen = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since createBitmap throws on a width or height
        // of 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn to target/main-screen.png");
    }
}
