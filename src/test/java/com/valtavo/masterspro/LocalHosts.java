package com.valtavo.masterspro;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves the hosts that the app's code names (src/test/resources/hosts points them here) on port
 * 80 of this machine: ip-api's JSON, and a 1 MB file to download and a place to upload to for the
 * speed test.
 */
public final class LocalHosts implements AutoCloseable {

    public static final String IP_JSON = "{\"status\":\"success\",\"country\":\"France\",\"countryCode\":\"FR\","
            + "\"regionName\":\"Ile-de-France\",\"city\":\"Paris\",\"lat\":48.8566,\"lon\":2.3522,"
            + "\"isp\":\"Example ISP\",\"query\":\"203.0.113.7\"}";

    /**
     * The handler runs on the server's own thread while the test thread reads this count, hence an
     * atomic counter.
     */
    public final AtomicInteger ipRequests = new AtomicInteger();
    private final HttpServer server;

    public LocalHosts() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/json/", exchange -> {
            ipRequests.incrementAndGet();
            answer(exchange, IP_JSON.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/1M.iso", exchange -> answer(exchange, new byte[1_000_000]));
        // The root context takes every path that no longer context matches, because HttpServer
        // picks the longest matching prefix.
        server.createContext("/", exchange -> {
            try (InputStream upload = exchange.getRequestBody()) {
                // The whole upload is drained before answering, so the client's upload finishes
                // before it reads a reply.
                upload.transferTo(OutputStream.nullOutputStream());
            }
            answer(exchange, new byte[0]);
        });
        server.start();
    }

    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        // A length of -1 tells HttpServer that no body follows, which the empty answer needs; 0
        // would mean a chunked body.
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once, freeing port 80 for the next test.
        server.stop(0);
    }
}
