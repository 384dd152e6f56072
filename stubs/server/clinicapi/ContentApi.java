/*
 * Part of the stand-in for the clinic's web API (see ClinicServer): the content an administrator
 * enters (offers, countries, insurers, services, branches, albums, dental advice), offer bookings
 * and the contact form.
 */
package clinicapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.function.Predicate;

class ContentApi {

    static void register(ClinicServer server) {
        Store store = server.store;
        server.route("show_offers", request -> offers(server, request));
        server.route("countries", request -> Store.success("countries", list(server, "countries", row -> true)));
        server.route("book_offer", request -> bookOffer(store, request));
        server.route("insurance", request -> Store.success("insurers", list(server, "insurers", row -> true)));
        server.route("services", request -> Store.success("services", list(server, "services", ofType(request))));
        server.route("get_contact_sections", request -> Store.success("branches", list(server, "branches", row -> true)));
        server.route("contact", request -> contact(store, request));
        server.route("albums", request -> albums(server, request));
        server.route("dental_advice", request -> Store.success("advice", list(server, "dental_advices", ofType(request))));
    }

    /** The offers of the clinic type and country, with the time left and whether the user booked. */
    private static JsonObject offers(ClinicServer server, ApiRequest request) {
        int countryId = request.number("country_id");
        int userId = request.number("user_id");
        JsonArray offers = list(server, "offers", ofType(request).and(row -> Store.number(row, "country_id") == countryId));
        for (JsonElement element : offers) {
            JsonObject offer = element.getAsJsonObject();
            Duration left = Duration.between(LocalDateTime.now(), LocalDateTime.parse(Store.text(offer, "time")));
            left = left.isNegative() ? Duration.ZERO : left;
            offer.addProperty("day", left.toDays());
            offer.addProperty("hour", left.toHoursPart());
            offer.addProperty("minute", left.toMinutesPart());
            offer.addProperty("is_booked", booking(server.store, userId, Store.number(offer, "id")) == null ? 0 : 1);
        }
        return Store.success("offers", offers);
    }

    private static JsonObject bookOffer(Store store, ApiRequest request) {
        int userId = request.number("user_id");
        int offerId = request.number("offer_id");
        if (store.byId("users", userId) == null) {
            return Store.refusal("failed", "unknown account");
        }
        if (store.byId("offers", offerId) == null) {
            return Store.refusal("failed", "no such offer");
        }
        if (booking(store, userId, offerId) != null) {
            return Store.refusal("failed", "offer already booked");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("offer_id", offerId);
        row.addProperty("payment_type", request.number("payment_type"));
        store.insert("offer_bookings", row);
        return Store.success("offer booked", null);
    }

    /** The contact form, addressed to a branch (section_id). */
    private static JsonObject contact(Store store, ApiRequest request) {
        if (store.byId("branches", request.number("section_id")) == null) {
            return Store.refusal("failed", "no such branch");
        }
        if (!request.has("name") || !request.has("comment")) {
            return Store.refusal("failed", "write your name and message");
        }
        JsonObject row = new JsonObject();
        for (String key : new String[]{"name", "email", "phone", "comment"}) {
            row.addProperty(key, request.text(key));
        }
        row.addProperty("user_id", request.number("user_id"));
        row.addProperty("section_id", request.number("section_id"));
        store.insert("contacts", row);
        return Store.success("message sent", null);
    }

    /** The albums of the clinic type, each with its pictures as URLs and their count. */
    private static JsonObject albums(ClinicServer server, ApiRequest request) {
        JsonArray albums = list(server, "albums", ofType(request));
        for (JsonElement element : albums) {
            JsonObject album = element.getAsJsonObject();
            JsonArray pictures = new JsonArray();
            for (JsonElement name : album.getAsJsonArray("galary_image")) {
                pictures.add(server.url(name.getAsString()));
            }
            album.add("galary_image", pictures);
            album.addProperty("count", pictures.size());
        }
        return Store.success("albums", albums);
    }

    /** Copies of the matching rows, their seeded image names turned into URLs. */
    private static JsonArray list(ClinicServer server, String table, Predicate<JsonObject> match) {
        JsonArray list = new JsonArray();
        for (JsonObject row : server.store.rows(table, match)) {
            JsonObject item = row.deepCopy();
            if (item.has("image")) {
                item.addProperty("image", server.url(Store.text(row, "image")));
            }
            list.add(item);
        }
        return list;
    }

    /** Rows of the requested clinic type; all rows when the request names none. */
    private static Predicate<JsonObject> ofType(ApiRequest request) {
        String type = request.text("type");
        return row -> type == null || type.equals(Store.text(row, "type"));
    }

    private static JsonObject booking(Store store, int userId, int offerId) {
        return store.first("offer_bookings", row -> Store.number(row, "user_id") == userId
                && Store.number(row, "offer_id") == offerId);
    }
}
