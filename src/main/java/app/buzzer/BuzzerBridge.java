/*
 * JavaScript interface through which the TV page drives the BuzzerServer held in
 * MainActivity.buzzerServer and reads and writes string preferences. The page calls buzzerStart to
 * bind the server and get its join URL, pushes state with buzzerState, drains phone events with
 * buzzerPoll and removes players with buzzerKick. All server state is touched under the server's
 * lock, as its worker threads do.
 */
package app.buzzer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Locale;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.solrono.triviakitv.AdActivity;
import org.solrono.triviakitv.MainActivity;

public final class BuzzerBridge {
    public final MainActivity activity;

    public BuzzerBridge(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @JavascriptInterface
    public void buzzerKick(String playerId) {
        BuzzerServer server = this.activity.buzzerServer;
        if (server != null) synchronized (server.lock) {
            server.kickedIds.add(playerId);
            server.joinedIds.remove(playerId);
        }
    }

    @JavascriptInterface
    public String buzzerPoll() {
        BuzzerServer server = this.activity.buzzerServer;
        if (server == null) return "[]";
        // Reading and swapping the array in one locked step means no event is returned twice or
        // lost between the read and the swap.
        synchronized (server.lock) {
            String json = server.events.toString();
            server.events = new JSONArray();
            return json;
        }
    }

    @JavascriptInterface
    public String buzzerStart(String language) {
        // The server is created once and reused, so its path token survives stop and restart. The
        // language is updated on every call.
        if (this.activity.buzzerServer == null)
            this.activity.buzzerServer = new BuzzerServer(this.activity.getAssets());
        this.activity.buzzerServer.language = language;
        BuzzerServer server = this.activity.buzzerServer;
        synchronized (server) {
            // An open socket is left as it is, so repeated calls only recompute the URL.
            if (server.serverSocket == null || server.serverSocket.isClosed()) {
                try {
                    server.serverSocket = new ServerSocket();
                    server.serverSocket.setReuseAddress(true);
                    // Port 8790 is tried first with address reuse. If that fails, port 0 lets the
                    // system choose a free port.
                    server.serverSocket.bind(new InetSocketAddress(8790));
                } catch (Exception e0) {
                    // Close the unbound socket, then fall back to any free port
                    try {
                        if (server.serverSocket != null) server.serverSocket.close();
                        server.serverSocket = new ServerSocket(0);
                    } catch (Exception e1) {
                        server.serverSocket = null;
                        return "";
                    }
                }
                // Eight handler threads are created, and the daemon thread named buzzer is given
                // the server and the socket.
                server.executor = Executors.newFixedThreadPool(8);
                Thread t = new Thread(new BuzzerServerTask(1, server, server.serverSocket), "buzzer");
                t.setDaemon(true);
                t.start();
            }
        }
        // First site-local IPv4 address of an active, non-VPN interface
        String ip = null;
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only site-local IPv4 addresses (10/8, 172.16/12, 192.168/16) on interfaces that
                // are up, not loopback and not named tun or ppp qualify.
                if (!ni.isUp() || ni.isLoopback() || ni.getName().startsWith("tun") || ni.getName().startsWith("ppp")) continue;
                for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                    if (addr instanceof Inet4Address && addr.isSiteLocalAddress()) {
                        ip = addr.getHostAddress();
                        break;
                    }
                }
                if (ip != null) break;
            }
        } catch (Exception e) { ip = null; }
        String url = null;
        if (ip != null && server.serverSocket != null)
            url = "http://" + ip + ":" + server.serverSocket.getLocalPort() + "/" + server.pathToken;
        if (url == null) return "";
        StringBuilder sb = new StringBuilder();
        sb.append("{\"url\":\"").append(url).append("\",\"qr\":\"");
        String qr = "";
        try {
            EnumMap<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 0, 0, hints);
            int w = matrix.getWidth(), h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                // Pixels are stored row by row at y*w+x: cells where get(x, y) is true get
                // 0xFF0B0E22 and the rest get white.
                for (int x = 0; x < w; x++) pixels[y * w + x] = matrix.get(x, y) ? 0xFF0B0E22 : Color.WHITE;
            }
            Bitmap bmp = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // Any failure building the image leaves qr empty while url is still returned.
            qr = "data:image/png;base64," + Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {}
        return sb.append(qr).append("\"}").toString();
    }

    @JavascriptInterface
    public void buzzerState(String gameState, String playerMap) {
        BuzzerServer server = this.activity.buzzerServer;
        if (server != null) synchronized (server.lock) {
            // Null inputs become empty JSON. A playerMap that fails to parse also resets
            // playerState, so /s then returns null for p.
            server.gameState = gameState == null ? "{}" : gameState;
            try { server.playerState = new JSONObject(playerMap == null ? "{}" : playerMap); }
            catch (Exception e0) { server.playerState = new JSONObject(); }
        }
    }

    @JavascriptInterface
    public void buzzerStop() {
        BuzzerServer server = this.activity.buzzerServer;
        // The server stays in buzzerServer after stopping, ready for the next buzzerStart.
        if (server != null) server.stop();
    }

    @JavascriptInterface
    public void exit() {
        this.activity.runOnUiThread(new ShutdownTask(this.activity, 1));
    }

    @JavascriptInterface
    public String get(String key) {
        // Missing keys read as an empty string.
        return this.activity.prefs.getString(key, "");
    }

    @JavascriptInterface
    public String lang() {
        return Locale.getDefault().getLanguage();
    }

    @JavascriptInterface
    public void set(String key, String value) {
        this.activity.prefs.edit().putString(key, value).apply();
    }

    @JavascriptInterface
    public void showAd() {
        this.activity.startActivity(new Intent(this.activity, AdActivity.class));
    }
}
