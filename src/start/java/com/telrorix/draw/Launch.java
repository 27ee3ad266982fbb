/*
 * Runs as a single Robolectric test with native graphics, so drawing the decor view yields real
 * pixels. The server is started first, on the port in R.string.base_url, and the app is launched
 * only after that.
 */
package com.telrorix.draw;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.telrorix.draw.backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start command of the README: starts the backend stand-in, launches MainActivity under
 * Robolectric (the app's host here) and writes a screenshot of the first screen to
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        // The port must match base_url so the app's requests reach this server; Uri.getPort gives
        // -1 when the URL names none.
        BackendServer server = BackendServer.start(Uri.parse(url).getPort());
        try {
            // Host part: lets MediaPlayer.create find the app's short sounds.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs the main looper's queued tasks so posted work settles before the capture.
            shadowOf(Looper.getMainLooper()).idle();
            View decor = activity.getWindow().getDecorView();
            // Sized from the decor's laid-out size; createBitmap throws if either side is zero.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            // The path is relative to the working directory; target/ is created when missing.
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot " + png.getAbsolutePath());
        } finally {
            // Runs even when launching or writing fails, so the port is freed.
            server.stop();
        }
    }
}
