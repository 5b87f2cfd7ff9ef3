/*
 * Runs a JDK HttpServer on localhost so the app's ads fetch gets answers a test controls. A test
 * sets status and body before starting an activity, then reads requests to see which paths were
 * fetched. The handler runs on the server's thread while tests read requests on theirs, which a
 * copy-on-write list tolerates. idleUntil keeps the main looper running while the server thread
 * answers.
 */
package com.example;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.utils.AdKeys;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The ads server for tests, on AdKeys.ADS_URL's port: the ads path answers with the test's own
 * status and body, any other path with the file of that name in stubs/ads.
 */
public class AdsServer {

    /**
     * Its logo URL points back at this server, so loading the house-ad logo shows up as a request
     * for /logo.png.
     */
    public static final String JSON = "{\"showFacebookFullscreenAds\":true,\"showFacebookNativeAds\":true,"
            + "\"showPrivateAds\":true,\"priority\":1,\"privatePpriority\":3,\"name\":\"Test app\","
            + "\"description\":\"A test house ad\",\"logo\":\"http://localhost:18765/logo.png\","
            + "\"url\":\"https://example.com/test-app\"}";

    public final List<String> requests = new CopyOnWriteArrayList<>();
    public int status = 200;
    public String body = JSON;
    private final HttpServer server;

    public AdsServer() throws IOException {
        URI ads = URI.create(AdKeys.ADS_URL);
        // Binds the port taken from ADS_URL, so a second instance fails to bind until stop() runs;
        // tests that create one stop it in tearDown.
        server = HttpServer.create(new InetSocketAddress("localhost", ads.getPort()), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            boolean isAds = path.equals(ads.getPath());
            // Only the exact ads path gets the test's body; a request for /logo.png, for example,
            // is read from stubs/ads/logo.png relative to the working directory.
            byte[] bytes = isAds ? body.getBytes() : Files.readAllBytes(Paths.get("stubs/ads", path));
            // The test's status applies only to the ads path; files always answer 200.
            exchange.sendResponseHeaders(isAds ? status : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 400 rounds of idling plus a 25 ms sleep make the ten seconds; the sleep gives the server
        // and background threads time to post results to the looper.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Rechecks after the loop so that a timeout fails the test instead of returning quietly.
        assertTrue(condition.getAsBoolean());
    }
}
