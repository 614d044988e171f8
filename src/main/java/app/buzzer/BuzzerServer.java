/*
 * Serves phones on the local network over minimal HTTP so they can join a game, send answers and
 * poll state. handleClient parses one request per socket and rejects paths without the random
 * token. It then dispatches /join, /a and /s, and serves the phone page for anything else. Joins
 * and answers append events to a shared array that the TV page drains, while the TV page pushes
 * gameState and playerState for /s to return. That state and both id sets are guarded by lock,
 * while stop is synchronized on the instance itself.
 */
package app.buzzer;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BuzzerServer {
    public final AssetManager assets;
    /**
     * Volatile because the JavaScript bridge writes it and worker threads read it when serving the
     * page.
     */
    public volatile String language = "en";
    public ServerSocket serverSocket;
    public ExecutorService executor;
    /**
     * Generated once per instance, so it stays the same across stop and restart. Every URL a phone
     * uses must begin with it.
     */
    public final String pathToken;
    public final SecureRandom random = new SecureRandom();
    public final Object lock = new Object();
    /**
     * Replaced by a fresh array on each poll and on stop, so read it under lock rather than
     * caching the reference.
     */
    public JSONArray events = new JSONArray();
    /**
     * Raw JSON text spliced verbatim into /s replies, so it must be valid JSON.
     */
    public String gameState = "{}";
    public JSONObject playerState = new JSONObject();
    public final HashSet kickedIds = new HashSet();
    public final HashSet joinedIds = new HashSet();

    public BuzzerServer(AssetManager assetManager) {
        this.assets = assetManager;
        this.pathToken = randomCode(6);
    }

    /**
     * Splits form-style pairs on '&' and returns the decoded value of the first matching key.
     * Example: body "name=Al%20B&id=x" with key "name" gives "Al B". A missing key, a segment
     * without '=' or a decode failure yields an empty string.
     */
    public static String queryParam(String body, String key) {
        for (String seg : body.split("&")) {
            int eq = seg.indexOf('=');
            if (eq >= 0 && seg.substring(0, eq).equals(key)) {
                try {
                    return URLDecoder.decode(seg.substring(eq + 1), "UTF-8");
                } catch (Exception e0) { return ""; }
            }
        }
        return "";
    }

    public static void writeResponse(OutputStream out, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        // Any status other than 200 gets the reason phrase Error. Content-Length counts UTF-8
        // bytes rather than chars, so non-ASCII bodies still match.
        sb.append("HTTP/1.1 ").append(status).append(status == 200 ? " OK" : " Error")
                .append("\r\nContent-Type: ").append(type)
                .append("\r\nContent-Length: ").append(bytes.length)
                .append("\r\nCache-Control: no-store\r\nConnection: close\r\n\r\n");
        out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }

    /**
     * Draws n characters uniformly from a 31-character alphabet with SecureRandom, so 6 characters
     * give 31^6, about 887 million, tokens.
     */
    public final String randomCode(int n) {
        String chars = "abcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < n; i++) {
            result.append(chars.charAt(random.nextInt(chars.length())));
        }
        return result.toString();
    }

    public final void handleClient(Socket socket) throws IOException, JSONException {
        BufferedReader br = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String requestLine = br.readLine();
        if (requestLine == null) return;
        String[] parts = requestLine.split(" ");
        if (parts.length < 2) return;
        String method = parts[0], uri = parts[1];
        int contentLength = 0;
        String h;
        while ((h = br.readLine()) != null && !h.isEmpty()) {
            if (h.toLowerCase().startsWith("content-length:")) {
                // 15 is the length of "content-length:". A non-numeric value throws
                // NumberFormatException out of handleClient.
                contentLength = Integer.parseInt(h.substring(15).trim());
            }
        }
        OutputStream out = socket.getOutputStream();
        // Every request path must start with the random token
        String prefix = "/" + pathToken;
        // This is only a prefix check: the bare token and any longer path starting with it pass,
        // and the remainder becomes the route.
        if (!uri.startsWith(prefix)) {
            writeResponse(out, 404, "text/plain", "Not found");
            return;
        }
        String route = uri.substring(prefix.length());
        String query = "";
        int q = route.indexOf('?');
        if (q >= 0) { query = route.substring(q + 1); route = route.substring(0, q); }
        String body = "";
        if (method.equals("POST")) {
            // The body is counted in chars and capped at 4000 whatever Content-Length says. A
            // stream that ends early stops the loop, so the body may be shorter than declared.
            int len = Math.min(contentLength, 4000);
            char[] buf = new char[len];
            int off = 0;
            while (off < len) {
                int read = br.read(buf, off, len - off);
                if (read <= 0) break;
                off += read;
            }
            body = new String(buf, 0, off);
        }
        switch (route) {
            case "/join" -> {
                String name = queryParam(body, "name").trim();
                if (name.isEmpty()) {
                    writeResponse(out, 400, "application/json", "{\"ok\":false}");
                    return;
                }
                if (name.length() > 16) name = name.substring(0, 16);
                String reqId = queryParam(body, "id");
                String id;
                synchronized (lock) {
                    // A client-supplied id is kept only if it joined before and was not kicked.
                    // Otherwise a new 8-character id is issued.
                    id = (reqId.isEmpty() || kickedIds.contains(reqId) || !joinedIds.contains(reqId))
                            ? randomCode(8) : reqId;
                    joinedIds.add(id);
                }
                JSONObject event = new JSONObject().put("t", "join").put("id", id).put("name", name);
                synchronized (lock) { events.put(event); }
                JSONObject reply = new JSONObject().put("ok", true).put("id", id);
                writeResponse(out, 200, "application/json", reply.toString());
            }
            case "/a" -> {
                String id = queryParam(body, "id");
                String choice = queryParam(body, "c");
                synchronized (lock) {
                    // Unknown or kicked ids get status 200 with kicked true, and no event is
                    // queued.
                    if (!joinedIds.contains(id)) {
                        writeResponse(out, 200, "application/json", "{\"ok\":false,\"kicked\":true}");
                        return;
                    }
                }
                String questionId = queryParam(body, "q");
                JSONObject event = new JSONObject().put("t", "ans").put("id", id).put("c", choice)
                        .put("q", questionId).put("ts", System.currentTimeMillis());
                synchronized (lock) { events.put(event); }
                writeResponse(out, 200, "application/json", "{\"ok\":true}");
            }
            case "/s" -> {
                String pid = queryParam(query, "id");
                String json;
                synchronized (lock) {
                    // An empty id skips the membership check and still gets game state. A
                    // non-empty id that is kicked or never joined gets only kicked true.
                    if (!pid.isEmpty() && (kickedIds.contains(pid) || !joinedIds.contains(pid))) {
                        json = "{\"kicked\":true}";
                    } else {
                        JSONObject p = playerState.optJSONObject(pid);
                        // p is this player's entry in playerState, or null when there is none.
                        json = "{\"g\":" + gameState + ",\"p\":" + (p == null ? "null" : p.toString()) + "}";
                    }
                }
                writeResponse(out, 200, "application/json", json);
            }
            default -> {
                String html;
                try {
                    try (InputStream is = assets.open("phone.html")) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        byte[] tmp = new byte[8192];
                        int len;
                        while ((len = is.read(tmp)) > 0) baos.write(tmp, 0, len);
                        // Reduces the language to lowercase ASCII letters: "pt-BR" becomes "pt",
                        // while "EN" becomes empty and falls back to "en".
                        String langTag = this.language.replaceAll("[^a-z]", "");
                        html = baos.toString("UTF-8").replace("__LANG__", langTag.isEmpty() ? "en" : langTag);
                    }
                } catch (Exception e) { html = "TriviaKi TV"; }
                writeResponse(out, 200, "text/html; charset=utf-8", html);
            }
        }
    }

    /**
     * Shares its monitor with the synchronized block in buzzerStart, so stopping cannot interleave
     * with socket creation. Closing the socket makes a blocked accept on it throw, and shutdownNow
     * interrupts running handlers. All shared state is reset, but pathToken is kept.
     */
    public final synchronized void stop() {
        try { if (serverSocket != null) serverSocket.close(); } catch (Exception e) {}
        serverSocket = null;
        if (executor != null) executor.shutdownNow();
        executor = null;
        synchronized (lock) {
            events = new JSONArray();
            playerState = new JSONObject();
            gameState = "{}";
            joinedIds.clear();
            kickedIds.clear();
        }
    }
}
