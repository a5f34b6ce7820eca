package translate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the translation endpoint, which can't be reached here: an HTTP server on a free port
 * of 127.0.0.1. A GET with tl and q in its query is answered with [[[piece, sentence], ...]]: one
 * piece a sentence of q, that sentence marked with "[tl] ".
 */
public class TranslateServer {
    private final HttpServer server;

    public TranslateServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/translate_a/single", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> query = new HashMap<>();
                for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                    String[] keyValue = pair.split("=", 2);
                    query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
                }
                byte[] body = translate(query.get("q"), query.get("tl")).getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }

    private static String translate(String text, String language) {
        JSONArray pieces = new JSONArray();
        String[] sentences = text.trim().split("(?<=[.!?])\\s+");
        for (int i = 0; i < sentences.length; i++) {
            String piece = "[" + language + "] " + sentences[i] + (i < sentences.length - 1 ? " " : "");
            pieces.put(new JSONArray().put(piece).put(sentences[i]));
        }
        return new JSONArray().put(pieces).toString();
    }

    /** The address to put in Translator.endpoint. */
    public String getEndpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/translate_a/single";
    }

    public void stop() {
        server.stop(0);
    }
}
