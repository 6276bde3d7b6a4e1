package com.ixmeto.expertvideoplayer.CrystalActivitys;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's ad-settings server and install counter, served on this machine: src/test/hosts maps
 * appdata.example and installs.example to 127.0.0.1.
 */
public class LocalServer implements AutoCloseable {
    /**
     * Filled on the server's handler thread and read by the test thread, which
     * CopyOnWriteArrayList allows without locks.
     */
    public final List<String> installPosts = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    /** Answers getappdetails with the given status and body. */
    public LocalServer(int detailsStatus, String detailsBody) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/appdetails", exchange -> reply(exchange, detailsStatus, detailsBody));
        server.createContext("/reward_data/appinstall_count.php", exchange -> {
            installPosts.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply(exchange, 200, "counted");
        });
        server.start();
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The length is the byte count, and closing the stream completes the exchange.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The server's answer: "data" holds the settings as JSON text. */
    public static String details(String adStatus) {
        // data is JSON text placed into the answer as a string, so it arrives escaped inside the
        // outer JSON; only Ad_Status varies between calls.
        String data = "{\"StartApp\":\"sa1\",\"App_id\":\"app1\",\"Ad_Native_id\":\"native1\",\"Ad_Banner_id\":\"banner1\","
                + "\"Ad_Inter_id\":\"inter1\",\"FB_Nattve_id\":\"\",\"FB_Inter_id\":\"\",\"FB_Banner_id\":\"\","
                + "\"Ad_Img\":\"http://appdata.example/ad.png\",\"PrivacyPolicy\":\"http://appdata.example/privacy\","
                + "\"Ad_Link\":\"http://appdata.example/offer\",\"Ad_Status\":\"" + adStatus + "\"}";
        com.google.gson.JsonObject answer = new com.google.gson.JsonObject();
        answer.addProperty("data", data);
        return answer.toString();
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once, without waiting for exchanges still in progress.
        server.stop(0);
    }
}
