/*
 * Exercises GlideEngine under Robolectric against real files. Before each test a 40x40 PNG and a
 * small GIF are written to the cache directory. The tests then load them into views and decode a
 * scaled bitmap, which must fail on the main thread.
 */
package com.drarono.lrwc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.concurrent.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideEngineTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final GlideEngine engine = GlideEngine.getInstance();
    private final String png = context.getCacheDir() + "/a.png", gif = context.getCacheDir() + "/a.gif";

    @Before
    public void writeImages() throws Exception {
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect. The 40x40 size lets the later
            // 20x20 request show real downscaling.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(Paths.get(gif), Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw=="));
    }

    @Test
    public void loadsImagesIntoViews() throws Exception {
        ImageView[] views = {new ImageView(context), new ImageView(context), new ImageView(context)};
        // A fixed 10x10 size lets Glide pick a target size without waiting for a layout pass,
        // which never runs on these unattached views.
        for (ImageView view : views) view.setLayoutParams(new LayoutParams(10, 10));
        engine.loadPhoto(context, png, views[0]);
        engine.loadGif(context, gif, views[1]);
        engine.loadGifAsBitmap(context, gif, views[2]);
        for (ImageView view : views) {
            // Polls up to 100 times at 50 ms, so each view gets about 5 seconds. Idling the main
            // looper runs the callbacks Glide posts to deliver the drawable.
            for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(view.getDrawable());
        }
    }

    @Test
    public void getCacheBitmapDecodesOffMainThreadOnly() throws Exception {
        // The test body runs on the main looper's thread, so here the call throws instead of
        // blocking.
        assertThrows(IllegalArgumentException.class, () -> engine.getCacheBitmap(context, png, 20, 20));
        ExecutorService background = Executors.newSingleThreadExecutor();
        Bitmap bitmap = background.submit(() -> engine.getCacheBitmap(context, png, 20, 20)).get(10, TimeUnit.SECONDS);
        assertEquals(20, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
        // The path a.pngx does not exist, so the decode fails and Future.get wraps the error in an
        // ExecutionException.
        assertThrows(ExecutionException.class, () -> background.submit(
                () -> engine.getCacheBitmap(context, png + "x", 20, 20)).get(10, TimeUnit.SECONDS));
    }
}
