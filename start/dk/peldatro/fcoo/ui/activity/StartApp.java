/*
 * Runs the whole app once as a launch would, against a local WMS server with 24 times, and prints
 * what the screen holds instead of asserting. It waits up to five seconds for the metadata load,
 * prints the visible texts, the step and its time, the last-update label, spinner state, each
 * layer's visibility, the added forecast overlay ids and every map overlay with its tiles, then
 * draws the window at 1080 by 1920 into target/screen.png. Native graphics mode is needed so that
 * drawing yields real pixels.
 */
package dk.peldatro.fcoo.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.weather.LayerSpec;

import com.google.android.gms.maps.internal.MapRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import util.TimeFormat;

import wms.WmsServer;

/**
 * The app's start: launches it as the launcher does against the forecast server's stand-in, prints what the screen
 * shows, saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        WmsServer server = new WmsServer(24);
        // Set before the activity starts, so the metadata load begun in onResume goes to this
        // server.
        System.setProperty("wms.url", server.url());
        Context context = RuntimeEnvironment.getApplication();
        // The same intent the launcher sends, so the activity starts with the launcher's action
        // and category.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Waits for the metadata task that onResume started, then for the tiles that the map asks for.
        for (long end = System.currentTimeMillis() + 5000; activity.selectionInfo.metaProvider.getMaxStep() == 0
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            // Each turn runs the work posted to the main thread, then sleeps 50 ms so the
            // background load can finish; the loop stops when a maximum step exists or five
            // seconds have passed.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last idle runs what the finished load posted, such as the map's tile requests.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("== Screen of " + launch.getComponent().getClassName());
        printTexts(activity.getWindow().getDecorView());
        int step = activity.selectionInfo.step;
        System.out.println("step " + step + " of " + activity.selectionInfo.metaProvider.getMaxStep() + ", time "
                + TimeFormat.format(activity, activity.selectionInfo.metaProvider.getTimestampForStep(step)));
        System.out.println("last update: " + activity.lastUpdateView.getText());
        System.out.println("spinner shown: " + (activity.findViewById(dk.peldatro.frv.R.id.state_spinner).getVisibility() == View.VISIBLE));
        for (LayerSpec layer : LayerSpec.values()) {
            System.out.println("layer " + layer + (layer.isVisible() ? " shown" : " hidden"));
        }
        System.out.println("forecast overlays added (id = ordinal*200+200+step): " + activity.tileOverlays.keySet());
        for (MapRenderer.OverlayBinder overlay : ((MapRenderer.MapBinder) activity.map.delegate.asBinder()).overlays) {
            System.out.println("map overlay z " + overlay.zIndex + (overlay.visible ? " shown" : " hidden"));
            for (Map.Entry<String, byte[]> tile : overlay.tiles.entrySet()) {
                // A null value is a tile that was requested but came back with no data.
                System.out.println("  tile " + tile.getKey() + ": " + (tile.getValue() == null ? "none" : tile.getValue().length + " bytes"));
            }
        }

        View root = activity.getWindow().getDecorView();
        // Measured and laid out by hand at exact sizes, since no real screen lays this window out.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved as " + png.getAbsolutePath());
        server.stop();
    }

    private static void printTexts(View view) {
        // Views that are invisible or gone are skipped together with their children, so only what
        // could be seen is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
