/*
 * Part of the stand-in for the clinic's web API (see ClinicServer): chat between a patient and a
 * doctor. Messages live in table "messages" as {user_id, doctor_id, body, send}, send naming the
 * side that wrote it ("user" or "doctor").
 */
package clinicapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

class ChatApi {

    static void register(ClinicServer server) {
        server.route("list_chat_users", request -> partners(server, request));
        server.route("list_chat_messages", request -> conversation(server.store, request));
        server.route("send_message", request -> send(server.store, request));
    }

    /** A doctor (doctor_id) gets the patients they talked with, a patient (user_id) the doctors. */
    private static JsonObject partners(ClinicServer server, ApiRequest request) {
        boolean doctor = request.has("doctor_id");
        String own = doctor ? "doctor_id" : "user_id";
        String other = doctor ? "user_id" : "doctor_id";
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject message : server.store.rows("messages", row -> Store.number(row, own) == request.number(own))) {
            ids.add(Store.number(message, other));
        }
        JsonArray partners = new JsonArray();
        for (int id : ids) {
            JsonObject partner = server.store.byId(doctor ? "users" : "doctors", id);
            if (partner != null) {
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("image", server.url(Store.text(partner, "image")));
                partners.add(item);
            }
        }
        return Store.success("Chats", partners);
    }

    /** The messages between user_id and doctor_id, oldest first. */
    private static JsonObject conversation(Store store, ApiRequest request) {
        JsonArray messages = new JsonArray();
        for (JsonObject message : store.rows("messages", row -> Store.number(row, "user_id") == request.number("user_id")
                && Store.number(row, "doctor_id") == request.number("doctor_id"))) {
            JsonObject item = new JsonObject();
            item.addProperty("body", Store.text(message, "body"));
            item.addProperty("send", Store.text(message, "send"));
            messages.add(item);
        }
        return Store.success("Messages", messages);
    }

    private static JsonObject send(Store store, ApiRequest request) {
        String side = request.text("send");
        if (store.byId("users", request.number("user_id")) == null
                || store.byId("doctors", request.number("doctor_id")) == null) {
            return Store.refusal("failed", "Unknown patient or doctor");
        }
        if (!request.has("body") || !("user".equals(side) || "doctor".equals(side))) {
            return Store.refusal("failed", "Write a message");
        }
        JsonObject message = new JsonObject();
        message.addProperty("user_id", request.number("user_id"));
        message.addProperty("doctor_id", request.number("doctor_id"));
        message.addProperty("body", request.text("body"));
        message.addProperty("send", side);
        store.insert("messages", message);
        return Store.success("Message sent", null);
    }
}
