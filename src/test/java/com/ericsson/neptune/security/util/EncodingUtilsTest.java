/*
 * Tests EncodingUtils.findResponseEncoding by having a local HTTP server answer a single request
 * with a chosen Content-Type. The tests expect the charset name back in upper case, and an empty
 * string when the header or its charset is absent.
 */
package com.ericsson.neptune.security.util;

import static org.junit.Assert.assertEquals;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class EncodingUtilsTest {

    /**
     * Answers one request with the given Content-Type (none if null) and returns its encoding
     */
    private static String encodingOf(String contentType) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            if (contentType != null) {
                exchange.getResponseHeaders().set("Content-Type", contentType);
            }
            // A length of -1 sends headers with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            URL url = new URL("http://localhost:" + server.getAddress().getPort() + "/");
            return EncodingUtils.findResponseEncoding((HttpURLConnection) url.openConnection());
        } finally {
            // Stopping in finally frees the port even when the lookup throws.
            server.stop(0);
        }
    }

    @Test
    public void findsCharset() throws Exception {
        assertEquals("UTF-8", encodingOf("text/html; charset=utf-8"));
        // Expects the charset parameter to be found after another parameter and despite its
        // capitalised name.
        assertEquals("ISO-8859-1", encodingOf("text/plain;format=flowed; Charset=iso-8859-1"));
    }

    @Test
    public void emptyWithoutCharset() throws Exception {
        assertEquals("", encodingOf(null));
        assertEquals("", encodingOf("application/json"));
    }
}
