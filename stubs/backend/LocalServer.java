/*
 * Stand-in for the app's backend, which can't be had here: the remote ad config, the licence,
 * vehicle and challan lookups, fuel cities and prices, bike models and variants. A small HTTP
 * server on the loopback address that answers from the JSON files in stubs/backend/data by
 * lookup. A key that is not there gets {"statusCode":404,...}, the app's not-found answer.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import app.search.ApiConfig;

public class LocalServer {

    /** The data files, relative to the project folder. */
    public static File dataDir = new File("stubs/backend/data");

    private static HttpServer server;

    /**
     * Starts the server on a free loopback port and points the app's base URL and config URL at it.
     */
    public static synchronized void start() throws IOException {
        stop();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        server.createContext("/", LocalServer::handle);
        server.start();
        String base = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/";
        ApiConfig.baseUrl = base;
        ApiConfig.configUrl = base + "adsconfig";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            String method = exchange.getRequestMethod();
            if (path.equals("adsconfig")) {
                String expected = "Basic " + Base64.getEncoder().encodeToString(
                        ApiConfig.configCredentials.getBytes(StandardCharsets.UTF_8));
                if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                    send(exchange, 401, "{\"message\":\"Unauthorized\"}");
                    return;
                }
                send(exchange, 200, read("adsconfig.json").toString());
            } else if (path.equals("searchLicenseDetails") && method.equals("POST")) {
                JsonObject body = JsonParser.parseReader(new InputStreamReader(
                        exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonElement found = null;
                for (JsonElement licence : read("licenses.json").getAsJsonArray()) {
                    JsonObject entry = licence.getAsJsonObject();
                    if (entry.get("licenseNo").equals(body.get("licenseNo")) && entry.get("dob").equals(body.get("dob"))) {
                        found = entry;
                    }
                }
                reply(exchange, "details", found);
            } else if (path.equals("fuelCities")) {
                reply(exchange, "data", read("fuelCities.json"));
            } else if (path.startsWith("fuelPrices/")) {
                reply(exchange, "data", read("fuelPrices.json").getAsJsonObject().get(path.substring("fuelPrices/".length())));
            } else if (path.equals("bike_model")) {
                reply(exchange, "data", read("bikeModels.json").getAsJsonObject().get(query(exchange, "modelId")));
            } else if (path.equals("bike_variant")) {
                reply(exchange, "data", read("bikeVariants.json").getAsJsonObject().get(query(exchange, "variantId")));
            } else if (path.equals("vehicleDetails")) {
                String regNo = query(exchange, "registrationNo");
                JsonElement found = null;
                for (JsonElement vehicle : read("vehicles.json").getAsJsonArray()) {
                    if (vehicle.getAsJsonObject().get("registrationNo").getAsString().equalsIgnoreCase(regNo)) {
                        found = vehicle;
                    }
                }
                reply(exchange, "details", found);
            } else if (path.equals("challanDetails")) {
                String regNo = query(exchange, "registrationNo");
                reply(exchange, "details", read("challans.json").getAsJsonObject().get(regNo == null ? "" : regNo.toUpperCase()));
            } else {
                send(exchange, 404, "{\"message\":\"No such endpoint\"}");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"message\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    private static JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8));
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts[0].equals(name) && parts.length == 2) {
                    return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    /**
     * {statusCode, statusMessage, field: found}, or statusCode 404 when nothing was found.
     */
    private static void reply(HttpExchange exchange, String field, JsonElement found) throws IOException {
        JsonObject reply = new JsonObject();
        boolean ok = found != null && !found.isJsonNull();
        reply.addProperty("statusCode", ok ? 200 : 404);
        reply.addProperty("statusMessage", ok ? "Success" : "Not Found");
        if (ok) {
            reply.add(field, found);
        }
        send(exchange, 200, reply.toString());
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
