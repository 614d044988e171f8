/*
 * Robolectric tests that drive the bridge MainActivity's WebView exposes as "TV", and the phone
 * server it starts, which they reach over real HTTP on loopback. Each test gets a freshly launched
 * MainActivity and takes the bridge object from the WebView, so the calls are the ones page script
 * makes. After each test the server is stopped, freeing its socket for the next test. Phone
 * requests put the server's path token first in the path; any other path gets 404.
 */
package app.buzzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.solrono.triviakitv.AdActivity;
import org.solrono.triviakitv.MainActivity;

/** Needs a site-local IPv4 address: the README's test command gives it one. */
@RunWith(RobolectricTestRunner.class)
public class BuzzerBridgeTest {
    /**
     * Kept so a test can drive the activity on to pause, stop and destroy.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;
    BuzzerBridge tv;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        tv = (BuzzerBridge) shadowOf(main.webView).getJavascriptInterface("TV");
    }

    @After
    public void close() {
        // This runs after every test, including tests that never started the server and the one
        // that already destroyed the activity.
        tv.buzzerStop();
    }

    /** Status and body of a request to the server that buzzerStart bound, over loopback. */
    String[] http(String method, String path, String body) throws Exception {
        // The port comes from the bound socket, not a constant, because start may fall back from a
        // busy port; buzzerStart must have run first.
        URL url = new URL("http://127.0.0.1:" + main.buzzerServer.serverSocket.getLocalPort() + path);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) { out.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        int status = c.getResponseCode();
        // HttpURLConnection throws from getInputStream on a 4xx or 5xx status, so those bodies are
        // read from the error stream instead.
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String[] {String.valueOf(status), new String(in.readAllBytes(), StandardCharsets.UTF_8)};
        }
    }

    JSONObject json(String method, String path, String body) throws Exception {
        return new JSONObject(http(method, path, body)[1]);
    }

    @Test
    public void startAnswersTheJoinUrlAndItsQrCode() throws Exception {
        JSONObject r = new JSONObject(tv.buzzerStart("en"));
        String url = r.getString("url");
        BuzzerServer server = main.buzzerServer;
        // The join url must be a private IPv4 address starting 10, 172 or 192, then the bound
        // port, then the path token.
        assertTrue(url, url.matches("http://(10|172|192)\\.[0-9.]+:" + server.serverSocket.getLocalPort() + "/" + server.pathToken));
        String qr = r.getString("qr");
        assertTrue(qr.startsWith("data:image/png;base64,"));
        // Skips the 22 characters of the "data:image/png;base64," prefix before decoding the PNG.
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(Base64.decode(qr.substring(22), Base64.DEFAULT)));
        int w = img.getWidth(), h = img.getHeight();
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, img.getRGB(0, 0, w, h, null, 0, w))));
        // PURE_BARCODE is set because the image holds only the code, and the decoded text must
        // equal the url exactly.
        assertEquals(url, new QRCodeReader().decode(bits, Map.of(DecodeHintType.PURE_BARCODE, true)).getText());
        // A second start while running returns the same url, so it neither rebinds nor makes a new
        // token.
        assertEquals(url, new JSONObject(tv.buzzerStart("en")).getString("url"));
    }

    @Test
    public void aBusyPortFallsBackToAFreeOneWithoutLeakingTheUnboundSocket() throws Exception {
        // Holding 8790 forces start to use another port.
        try (ServerSocket busy = new ServerSocket(8790)) {
            int fds = new File("/proc/self/fd").list().length;
            tv.buzzerStart("en");
            assertTrue(main.buzzerServer.serverSocket.getLocalPort() != 8790);
            // Counts this process's open descriptors (Linux /proc); exactly one more means the
            // attempt on the busy port closed its socket.
            assertEquals(fds + 1, new File("/proc/self/fd").list().length);
        }
    }

    @Test
    public void aPhoneJoinsAnswersReadsStateAndIsKicked() throws Exception {
        tv.buzzerStart("pt-BR");
        String t = "/" + main.buzzerServer.pathToken;
        assertEquals("404", http("GET", "/other", null)[0]);
        // The page's lang takes only the language part: "pt-BR" gives "pt".
        assertTrue(http("GET", t, null)[1].contains("<html lang=\"pt\">"));
        // "+" decodes to a space, so a blank name is rejected with 400.
        assertEquals("400", http("POST", t + "/join", "name=+")[0]);
        String id = json("POST", t + "/join", "name=Al%20Bertholdsson-Schmidt").getString("id");
        // Joining again with a known id keeps that id.
        assertEquals(id, json("POST", t + "/join", "name=Al&id=" + id).getString("id"));
        assertTrue(json("POST", t + "/a", "id=" + id + "&c=2&q=q1").getBoolean("ok"));
        JSONArray events = new JSONArray(tv.buzzerPoll());
        // Two joins and one answer give three events, in arrival order.
        assertEquals(3, events.length());
        // The name is cut to 16 characters: "Al Bertholdsson-" is 16, the space counting as
        // decoded from %20.
        assertEquals("Al Bertholdsson-", events.getJSONObject(0).getString("name"));
        assertEquals(id, events.getJSONObject(1).getString("id"));
        JSONObject ans = events.getJSONObject(2);
        assertEquals("ans 2 q1", ans.getString("t") + " " + ans.getString("c") + " " + ans.getString("q"));
        // A poll drains the queue, so the next one is empty.
        assertEquals("[]", tv.buzzerPoll());

        // Game state goes to every phone as "g"; the player map is keyed by id and each phone gets
        // only its own entry as "p".
        tv.buzzerState("{\"phase\":\"q\"}", "{\"" + id + "\":{\"score\":3}}");
        JSONObject s = json("GET", t + "/s?id=" + id, null);
        assertEquals("q", s.getJSONObject("g").getString("phase"));
        assertEquals(3, s.getJSONObject("p").getInt("score"));

        tv.buzzerKick(id);
        assertTrue(json("POST", t + "/a", "id=" + id + "&c=1&q=q1").getBoolean("kicked"));
        assertTrue(json("GET", t + "/s?id=" + id, null).getBoolean("kicked"));
        // The answer sent after the kick made no event.
        assertEquals("[]", tv.buzzerPoll());
    }

    @Test
    public void badPlayerMapResetsStateAndStopClearsAllButTheToken() throws Exception {
        tv.buzzerStart("en");
        BuzzerServer server = main.buzzerServer;
        String token = server.pathToken;
        String id = json("POST", "/" + token + "/join", "name=Al").getString("id");
        tv.buzzerState("{\"phase\":\"lobby\"}", "{\"" + id + "\":{\"score\":1}}");
        // A player map that is not JSON drops all player state, so "p" comes back null.
        tv.buzzerState("{\"phase\":\"lobby\"}", "not json");
        assertTrue(json("GET", "/" + token + "/s?id=" + id, null).isNull("p"));

        tv.buzzerStop();
        assertNull(server.serverSocket);
        assertEquals("[]", tv.buzzerPoll());
        assertEquals("{}", server.gameState);
        assertEquals(0, server.playerState.length());
        assertTrue(server.joinedIds.isEmpty());
        tv.buzzerStart("en");
        // Only the token survives a stop, so the url stays the same after a restart.
        assertEquals(token, main.buzzerServer.pathToken);
    }

    @Test
    public void preferencesAndLanguage() {
        // An unset key reads as an empty string.
        assertEquals("", tv.get("best"));
        tv.set("best", "7");
        assertEquals("7", tv.get("best"));
        assertEquals(Locale.getDefault().getLanguage(), tv.lang());
    }

    @Test
    public void showAdExitAndDestroy() {
        tv.showAd();
        assertEquals(AdActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tv.exit();
        assertTrue(main.isFinishing());
        tv.buzzerStart("en");
        BuzzerServer server = main.buzzerServer;
        // Destroying the activity stops the server too.
        controller.pause().stop().destroy();
        assertNull(server.serverSocket);
    }
}
