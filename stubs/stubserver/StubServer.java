/*
 * Stand-in for the hospital's servers, which can't be had here: the JDK's own HTTP server on
 * 127.0.0.1, answering the routes that the screens call from the data files beside this one
 * (bills.json, doctors.json and the doctors' photos). Tests and the start run it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {

    private final File dataDir;
    private final HttpServer server;

    /** Starts on a free port of 127.0.0.1, answering from the data files in dataDir. */
    public StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/Service1.svc/GetMobIPBilling", this::bills);
        server.createContext("/api/EMR/GetMobIPBilling", this::bills);
        server.createContext("/api/EMR/DoctorProfile", this::doctorProfile);
        server.createContext("/DoctorImg/", this::photo);
        server.start();
    }

    /** The address for the server setting, such as http://127.0.0.1:40123/. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The bill lines whose request values all match the query's, sent without those values. */
    private void bills(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        JsonArray found = new JsonArray();
        for (JsonElement element : read("bills.json").getAsJsonArray()) {
            JsonObject line = element.getAsJsonObject();
            boolean matches = true;
            for (Map.Entry<String, String> value : query.entrySet()) {
                matches &= line.has(value.getKey()) && line.get(value.getKey()).getAsString().equals(value.getValue());
            }
            if (matches) {
                query.keySet().forEach(line::remove);
                found.add(line);
            }
        }
        send(exchange, "application/json", found.toString().getBytes(UTF_8));
    }

    /**
     * A one-element array with the profile of the doctorWebId asked for, or an empty array. The
     * profile's image, a file name in the data folder, is sent as its address on this server; an
     * empty one stays empty.
     */
    private void doctorProfile(HttpExchange exchange) throws IOException {
        JsonArray found = new JsonArray();
        JsonElement profile = read("doctors.json").getAsJsonObject().get(query(exchange).getOrDefault("doctorWebId", ""));
        if (profile != null) {
            JsonObject doctor = profile.getAsJsonObject();
            if (!doctor.get("image").getAsString().isEmpty())
                doctor.addProperty("image", address() + "DoctorImg/" + doctor.get("image").getAsString());
            found.add(doctor);
        }
        send(exchange, "application/json", found.toString().getBytes(UTF_8));
    }

    private void photo(HttpExchange exchange) throws IOException {
        File file = new File(dataDir, new File(exchange.getRequestURI().getPath()).getName());
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, "image/png", Files.readAllBytes(file.toPath()));
    }

    private JsonElement read(String name) throws IOException {
        try (Reader reader = new FileReader(new File(dataDir, name), UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] nameAndValue = pair.split("=", 2);
                values.put(URLDecoder.decode(nameAndValue[0], UTF_8),
                        nameAndValue.length > 1 ? URLDecoder.decode(nameAndValue[1], UTF_8) : "");
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
