/*
 * Part of the stand-in for the clinic's web API (see ClinicServer): its store. Tables are JSON
 * arrays of rows; the seeded content (branches, services, insurers, albums, advice, offers,
 * countries, cities, terms, doctors) comes from clinic-data.json, and what the app sends
 * (accounts, appointments, messages, ...) is added at run time. Nothing is written back.
 */
package clinicapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class Store {

    final ClinicServer server;
    private final JsonObject tables;
    private final SecureRandom random = new SecureRandom();

    Store(ClinicServer server, File dataFile) throws IOException {
        this.server = server;
        this.tables = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The rows of a table; an empty table when nothing is stored yet. */
    public JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    /** The seeded object under a name (e.g. terms). */
    JsonObject object(String name) {
        return tables.getAsJsonObject(name);
    }

    /** The rows of a table that match. */
    public List<JsonObject> rows(String table, Predicate<JsonObject> match) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : table(table)) {
            if (match.test(row.getAsJsonObject())) {
                found.add(row.getAsJsonObject());
            }
        }
        return found;
    }

    /** The first row of a table that matches, or null. */
    public JsonObject first(String table, Predicate<JsonObject> match) {
        List<JsonObject> found = rows(table, match);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The row with this id, or null. */
    public JsonObject byId(String table, int id) {
        return first(table, row -> row.has("id") && row.get("id").getAsInt() == id);
    }

    /** Adds a row under the next free id and returns it. */
    JsonObject insert(String table, JsonObject row) {
        int id = 0;
        for (JsonElement existing : table(table)) {
            id = Math.max(id, existing.getAsJsonObject().get("id").getAsInt());
        }
        row.addProperty("id", id + 1);
        table(table).add(row);
        return row;
    }

    void remove(String table, JsonObject row) {
        table(table).remove(row);
    }

    /** A fresh four-digit code. */
    String newCode() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    static String text(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : null;
    }

    static int number(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsInt() : 0;
    }

    /** {"status":"success","msg":msg} with data when given. */
    static JsonObject success(String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        reply.addProperty("msg", msg);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    /** {"status":status,"msg":msg}: a refusal the app shows. */
    static JsonObject refusal(String status, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("msg", msg);
        return reply;
    }
}
