package ralnotec.livewallpaper.wallpapers;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.WallpaperBackend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The backend stand-in of stubs/, started once for the tests, and a wait for what it answers. */
final class Backend {
    static HttpServer server;

    static void start() throws IOException {
        // The backend is started once per test JVM and shared by every test class that calls this.
        if (server == null) {
            server = WallpaperBackend.start();
        }
    }

    /** Stops the backend stand-in and answers every request with this body; restart() brings it back. */
    static void answer(String body) throws IOException {
        // The old server is stopped first so that the new one can bind the same PORT.
        server.stop(0);
        server = HttpServer.create(new InetSocketAddress(WallpaperBackend.PORT), 0);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            // The body is fixed, so its length is sent up front instead of chunked.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    static void restart() throws IOException {
        server.stop(0);
        // Cleared so start() builds a fresh backend instead of keeping this stopped one.
        server = null;
        start();
    }

    /** Runs the main looper until the condition holds, as the app's requests are answered. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with 20 ms of real sleep each give the app about 10 s before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // Volley answers on real threads that the looper's fake clock does not drive, so real
            // time must pass.
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
