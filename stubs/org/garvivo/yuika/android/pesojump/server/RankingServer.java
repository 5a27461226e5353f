// Stand-in for the game's ranking server (a plain rebuild of what the game expects, not the real
// server), on the JDK's com.sun.net.httpserver, bound to 127.0.0.1. It answers /select2.php as
// GameScene.submitScore sends it and RankingCallback reads it:
//   request (POST form or GET query, UTF-8): uid, name, stage (world 10/20/30/40), time (summed
//   clear time in ms, 0 when the world is not cleared), app_ver;
//   a time above 0 stores (replaces) that uid's name and time for that stage; 0 stores nothing;
//   reply (text/plain, UTF-8): first line "total,myRank" (myRank is "-" while the uid has no
//   time there), then one "name,timeMs" row per entry of the stage, fastest first.
// Entries live in memory only. Run: java ... RankingServer [port]   (0 or none = a free port);
// it prints the URL to give the game as the system property ranking.url.
package org.garvivo.yuika.android.pesojump.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RankingServer {
    /** One stored result: the uid's latest name and time for a stage. */
    private static final class Entry {
        final String uid;
        final String name;
        final long time;

        Entry(String uid, String name, long time) {
            this.uid = uid;
            this.name = name;
            this.time = time;
        }
    }

    private final int requestedPort;
    /** stage -> (uid -> entry), in order of first submission */
    private final Map<Integer, Map<String, Entry>> stages = new HashMap<Integer, Map<String, Entry>>();
    private HttpServer server;

    public RankingServer(int port) {
        this.requestedPort = port;
    }

    public synchronized RankingServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        server.createContext("/select2.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                select(exchange);
            }
        });
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public synchronized int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/select2.php";
    }

    private void select(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        String reply;
        int status = 200;
        try {
            reply = submit(params.get("uid"), params.get("name"),
                    Integer.parseInt(params.get("stage")), Long.parseLong(params.get("time")));
        } catch (RuntimeException e) {
            status = 400;
            reply = "bad request";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    /** Stores the uid's result (when time > 0) and returns the stage's ranking text. */
    synchronized String submit(String uid, String name, int stage, long time) {
        Map<String, Entry> entries = stages.get(stage);
        if (entries == null) {
            entries = new LinkedHashMap<String, Entry>();
            stages.put(stage, entries);
        }
        if (uid != null && time > 0) {
            entries.remove(uid);
            entries.put(uid, new Entry(uid, name == null ? "" : name, time));
        }
        List<Entry> sorted = new ArrayList<Entry>(entries.values());
        sorted.sort((x, y) -> Long.compare(x.time, y.time));
        String myRank = "-";
        Entry mine = uid == null ? null : entries.get(uid);
        if (mine != null) {
            int rank = 1;
            for (Entry e : sorted) {
                if (e.time < mine.time) rank++;
            }
            myRank = String.valueOf(rank);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(sorted.size()).append(',').append(myRank);
        for (Entry e : sorted) {
            sb.append('\n').append(e.name).append(',').append(e.time);
        }
        return sb.toString();
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new HashMap<String, String>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(key, value);
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) != -1) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        RankingServer server = new RankingServer(port).start();
        System.out.println("Ranking server listening; run the game with -Dranking.url=" + server.url());
    }
}
