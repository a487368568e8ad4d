/*
 * Stand-in for the app's backend, which is not to be had here: answers CategoryService's GET from a JSON file
 * of category id to items, sorted by the order field, newest first, PAGE_SIZE a page; 404 for an unknown category.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    static final int PAGE_SIZE = 8;

    /** Serves the data file at apiUrl's host, port and path; prints each request and its status. */
    public static HttpServer start(URI apiUrl, Path data) throws IOException {
        JsonObject categories;
        try (Reader reader = Files.newBufferedReader(data)) {
            categories = new Gson().fromJson(reader, JsonObject.class);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(apiUrl.getHost(), apiUrl.getPort()), 0);
        server.createContext(apiUrl.getPath() + "items", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getQuery().split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], keyValue[1]);
            }
            JsonArray items = categories.getAsJsonArray(query.get("category"));
            byte[] body = new byte[0];
            if (items != null) {
                List<JsonElement> sorted = new ArrayList<>();
                items.forEach(sorted::add);
                sorted.sort(Comparator.comparing(
                        (JsonElement item) -> item.getAsJsonObject().get(query.get("order")).getAsString()).reversed());
                int from = Math.min(Integer.parseInt(query.get("page")) * PAGE_SIZE, sorted.size());
                List<JsonElement> page = sorted.subList(from, Math.min(from + PAGE_SIZE, sorted.size()));
                body = new Gson().toJson(page).getBytes(StandardCharsets.UTF_8);
            }
            int status = items != null ? 200 : 404;
            System.out.println("backend: GET " + exchange.getRequestURI() + " -> " + status);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
