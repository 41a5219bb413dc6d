// Stand-in for the two food web services the app searches (the Edamam food database and Open Food
// Facts with its search service): one small HTTP server on 127.0.0.1 that answers the three requests
// the app's Retrofit interfaces make (EdamamApi.search, OpenFoodFactsApi.getProduct,
// OpenFoodFactsSearchApi.search) from the small food table it ships (foods.json beside it), searched
// by the query's words. Start: java ... foodserver.FoodServer PORT; README tells how the app is
// pointed at it (the settings EDAMAM_BASE_URL, OFF_BASE_URL and OFF_SEARCH_BASE_URL).
package foodserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FoodServer {
    /** Food database foods, each a search hint: {"food": {...}, "measures": [...]}. */
    private final JsonArray edamamFoods;
    /** Open Food Facts products, as its product answer gives them (brands one string). */
    private final JsonArray offProducts;

    public FoodServer() throws IOException {
        try (Reader reader = new InputStreamReader(FoodServer.class.getResourceAsStream("foods.json"), StandardCharsets.UTF_8)) {
            JsonObject table = new Gson().fromJson(reader, JsonObject.class);
            edamamFoods = table.getAsJsonArray("edamam");
            offProducts = table.getAsJsonArray("openFoodFacts");
        }
    }

    /** Starts a server on 127.0.0.1 and the given port (0: any free port); stop it with stop(0). */
    public static HttpServer start(int port) throws IOException {
        FoodServer foods = new FoodServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/food-database/v2/parser", exchange -> foods.edamamSearch(exchange));
        server.createContext("/api/v2/product/", exchange -> foods.offProduct(exchange));
        server.createContext("/search", exchange -> foods.offSearch(exchange));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.out.println("Food server on " + base + " (EDAMAM_BASE_URL, OFF_BASE_URL and OFF_SEARCH_BASE_URL)");
    }

    /** GET api/food-database/v2/parser?ingr=...: the foods whose label holds every word of ingr. */
    void edamamSearch(HttpExchange exchange) throws IOException {
        // No app_id or app_key is read or checked here, while the Edamam food database turns away
        // requests that lack them.
        String query = queryParameters(exchange).getOrDefault("ingr", "");
        JsonArray hints = new JsonArray();
        for (JsonElement hint : edamamFoods) {
            if (matches(hint.getAsJsonObject().getAsJsonObject("food").get("label").getAsString(), query)) {
                hints.add(hint);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("text", query);
        // parsed is always empty here, while the Edamam parser fills it with the food it reads
        // from ingr; this server fills only hints.
        answer.add("parsed", new JsonArray());
        answer.add("hints", hints);
        send(exchange, 200, answer);
    }

    /** GET api/v2/product/{code}.json: the product with that code (status 1), or 404 with status 0. */
    void offProduct(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String code = path.substring("/api/v2/product/".length()).replaceFirst("\\.json$", "");
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        for (JsonElement product : offProducts) {
            if (code.equals(product.getAsJsonObject().get("code").getAsString())) {
                answer.addProperty("status", 1);
                answer.add("product", product);
                send(exchange, 200, answer);
                return;
            }
        }
        answer.addProperty("status", 0);
        answer.addProperty("status_verbose", "product not found");
        send(exchange, 404, answer);
    }

    /**
     * GET search?q=...&page_size=...&page=...: one page of the products whose name or brands hold
     * every word of q, brands as a list.
     */
    void offSearch(HttpExchange exchange) throws IOException {
        Map<String, String> parameters = queryParameters(exchange);
        String query = parameters.getOrDefault("q", "");
        int pageSize = Integer.parseInt(parameters.getOrDefault("page_size", "20"));
        int page = Integer.parseInt(parameters.getOrDefault("page", "1"));
        JsonArray found = new JsonArray();
        for (JsonElement element : offProducts) {
            JsonObject product = element.getAsJsonObject();
            String brands = product.get("brands").getAsString();
            if (matches(product.get("product_name").getAsString() + " " + brands, query)) {
                JsonObject hit = product.deepCopy();
                JsonArray brandList = new JsonArray();
                for (String brand : brands.split(",")) {
                    brandList.add(brand.trim());
                }
                hit.add("brands", brandList);
                found.add(hit);
            }
        }
        JsonArray hits = new JsonArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < found.size() && i < page * pageSize; i++) {
            hits.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("hits", hits);
        answer.addProperty("count", found.size());
        answer.addProperty("page", page);
        answer.addProperty("page_size", pageSize);
        send(exchange, 200, answer);
    }

    /** True when every word of the query starts a word of the text (case ignored); never for no words. */
    static boolean matches(String text, String query) {
        String[] textWords = text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+");
        boolean any = false;
        for (String word : query.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (word.isEmpty()) {
                continue;
            }
            any = true;
            boolean found = false;
            for (String textWord : textWords) {
                found |= textWord.startsWith(word);
            }
            if (!found) {
                return false;
            }
        }
        return any;
    }

    static Map<String, String> queryParameters(HttpExchange exchange) {
        Map<String, String> parameters = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) {
            return parameters;
        }
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                parameters.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return parameters;
    }

    static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
