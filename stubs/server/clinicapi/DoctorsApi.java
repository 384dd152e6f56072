/*
 * Part of the stand-in for the clinic's web API (see ClinicServer): the doctors, what a patient
 * does with them (follow, favourite, rate, book) and what a doctor keeps (bookings, weekly hours,
 * shots, advice).
 */
package clinicapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

class DoctorsApi {

    /** The week as the schedule screens list it. */
    private static final List<String> DAYS = Arrays.asList(
            "saturday", "sunday", "monday", "tuesday", "wednesday", "thursday", "friday");

    static void register(ClinicServer server) {
        Store store = server.store;
        server.route("doctor_list", request -> doctorList(server, request));
        server.route("get_profile", request -> settings(server, request));
        server.route("profile_doctor", request -> profile(server, request));
        server.route("get_profile_appointment_doctor", request -> info(server, request));
        server.route("follow", request -> follow(store, request));
        server.route("favorite", request -> favorite(store, request));
        server.route("get_favorite", request -> favorites(server, request));
        server.route("user_rate", request -> rate(store, request));
        server.route("store_appointment", request -> book(store, request, true));
        server.route("store_appointment_cham", request -> book(store, request, false));
        server.route("get_appointment", request -> appointments(server, request));
        server.route("cancelappointment", request -> cancel(store, request));
        server.route("get_appointments", request -> bookings(server, request));
        server.route("action_appointment", request -> answerBooking(store, request));
        server.route("get_schedule", request -> schedule(server, request));
        server.route("add_schedule", request -> addSchedule(store, request));
        server.route("add_shot_gallery", request -> addShot(server, request));
        server.route("add_advice", request -> addAdvice(server, request));
    }

    private static JsonObject doctorList(ClinicServer server, ApiRequest request) {
        String type = request.text("type");
        JsonArray list = new JsonArray();
        for (JsonObject doctor : server.store.rows("doctors", row -> type == null || type.equals(Store.text(row, "type")))) {
            list.add(doctorItem(server, doctor, request.number("user_id")));
        }
        return Store.success("doctors", list);
    }

    /** The doctor's own setting screen: counters and the advice list. */
    private static JsonObject settings(ClinicServer server, ApiRequest request) {
        JsonObject doctor = doctor(server.store, request);
        if (doctor == null) {
            return Store.refusal("failed", "unknown doctor");
        }
        JsonObject data = new JsonObject();
        addCounters(server.store, doctor, data, "shot_gallery");
        data.addProperty("name", Store.text(doctor, "name"));
        data.addProperty("image", server.url(Store.text(doctor, "image")));
        JsonArray advice = new JsonArray();
        for (JsonObject row : server.store.rows("advices", row -> belongs(row, doctor))) {
            JsonObject item = new JsonObject();
            item.addProperty("title", Store.text(row, "title"));
            item.addProperty("description", Store.text(row, "description"));
            item.addProperty("image", server.url(Store.text(row, "image")));
            advice.add(item);
        }
        data.add("advice", advice);
        return Store.success("profile", data);
    }

    /** The public profile: counters and shots. */
    private static JsonObject profile(ClinicServer server, ApiRequest request) {
        JsonObject doctor = doctor(server.store, request);
        if (doctor == null) {
            return Store.refusal("failed", "unknown doctor");
        }
        JsonObject data = new JsonObject();
        addCounters(server.store, doctor, data, "shot_gallery");
        data.addProperty("name", Store.text(doctor, "name"));
        data.addProperty("type", Store.text(doctor, "type"));
        data.addProperty("description", Store.text(doctor, "description"));
        data.addProperty("image", server.url(Store.text(doctor, "image")));
        JsonArray shots = new JsonArray();
        for (JsonObject row : server.store.rows("shots", row -> belongs(row, doctor))) {
            JsonObject shot = new JsonObject();
            shot.addProperty("id", Store.number(row, "id"));
            shot.addProperty("image", server.url(Store.text(row, "image")));
            shots.add(shot);
        }
        data.add("shots_image", shots);
        return Store.success("profile", data);
    }

    /** The doctor's details for patients: counters, description and the week's hours. */
    private static JsonObject info(ClinicServer server, ApiRequest request) {
        JsonObject doctor = doctor(server.store, request);
        if (doctor == null) {
            return Store.refusal("failed", "unknown doctor");
        }
        JsonObject data = doctorItem(server, doctor, 0);
        addCounters(server.store, doctor, data, "shots");
        data.addProperty("description", Store.text(doctor, "description"));
        data.add("available", week(server.store, doctor));
        return Store.success("doctor", data);
    }

    private static JsonObject follow(Store store, ApiRequest request) {
        JsonObject refusal = unknownUserOrDoctor(store, request);
        if (refusal != null) {
            return refusal;
        }
        if (link(store, "follows", request) == null) {
            store.insert("follows", pair(request));
        }
        // Parsed by the app as a doctor list.
        return Store.success("doctor followed", new JsonArray());
    }

    /** Adds the doctor to the user's favourites, or takes it out when it is there. */
    private static JsonObject favorite(Store store, ApiRequest request) {
        JsonObject refusal = unknownUserOrDoctor(store, request);
        if (refusal != null) {
            return refusal;
        }
        JsonObject link = link(store, "favorites", request);
        if (link != null) {
            store.remove("favorites", link);
            return Store.success("removed from favourites", null);
        }
        store.insert("favorites", pair(request));
        return Store.success("added to favourites", null);
    }

    private static JsonObject favorites(ClinicServer server, ApiRequest request) {
        int userId = request.number("user_id");
        if (server.store.byId("users", userId) == null) {
            return Store.refusal("failed", "unknown account");
        }
        JsonArray list = new JsonArray();
        for (JsonObject doctor : server.store.rows("doctors", row -> isFavorite(server.store, userId, Store.number(row, "id")))) {
            list.add(doctorItem(server, doctor, userId));
        }
        return Store.success("favourites", list);
    }

    /** Keeps the user's one rating of the doctor, replacing an earlier one. */
    private static JsonObject rate(Store store, ApiRequest request) {
        JsonObject refusal = unknownUserOrDoctor(store, request);
        if (refusal != null) {
            return refusal;
        }
        float rate;
        try {
            rate = Float.parseFloat(request.text("rate"));
        } catch (NullPointerException | NumberFormatException e) {
            rate = -1;
        }
        if (rate < 0 || rate > 5) {
            return Store.refusal("failed", "a rating is 0 to 5");
        }
        JsonObject row = link(store, "rates", request);
        if (row == null) {
            row = store.insert("rates", pair(request));
        }
        row.addProperty("rate", rate);
        return Store.success("rating saved", null);
    }

    /** A booking with the requested doctor, or with the clinic (doctor_id 0). */
    private static JsonObject book(Store store, ApiRequest request, boolean withDoctor) {
        int doctorId = withDoctor ? request.number("doctor_id") : 0;
        if (store.byId("users", request.number("user_id")) == null) {
            return Store.refusal("failed", "unknown account");
        }
        if (withDoctor && store.byId("doctors", doctorId) == null) {
            return Store.refusal("failed", "unknown doctor");
        }
        int hour = request.number("time");
        if (!DAYS.contains(request.text("day")) || !request.has("time") || hour < 0 || hour > 23) {
            return Store.refusal("failed", "choose a day and an hour");
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", request.number("user_id"));
        row.addProperty("doctor_id", doctorId);
        row.addProperty("name", request.text("name"));
        row.addProperty("phone", request.text("phone"));
        row.addProperty("age", request.number("age"));
        row.addProperty("information", request.text("information"));
        row.addProperty("type", request.text("type"));
        row.addProperty("day", request.text("day"));
        row.addProperty("time", hour + ":00");
        row.addProperty("action", "pending");
        store.insert("appointments", row);
        return Store.success("appointment booked", null);
    }

    /** The patient's appointments. */
    private static JsonObject appointments(ClinicServer server, ApiRequest request) {
        int userId = request.number("user_id");
        if (server.store.byId("users", userId) == null) {
            return Store.refusal("failed", "unknown account");
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : server.store.rows("appointments", row -> Store.number(row, "user_id") == userId)) {
            list.add(appointmentItem(server, row));
        }
        return Store.success("appointments", list);
    }

    private static JsonObject cancel(Store store, ApiRequest request) {
        JsonObject row = store.byId("appointments", request.number("appointment_id"));
        if (row == null) {
            return Store.refusal("failed", "no such appointment");
        }
        store.remove("appointments", row);
        return Store.success("appointment cancelled", null);
    }

    /** The doctor's incoming bookings; rejected ones are no longer listed. */
    private static JsonObject bookings(ClinicServer server, ApiRequest request) {
        JsonObject doctor = doctor(server.store, request);
        if (doctor == null) {
            return Store.refusal("failed", "unknown doctor");
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : server.store.rows("appointments",
                row -> belongs(row, doctor) && !"reject".equals(Store.text(row, "action")))) {
            list.add(appointmentItem(server, row));
        }
        return Store.success("bookings", list);
    }

    private static JsonObject answerBooking(Store store, ApiRequest request) {
        JsonObject row = store.byId("appointments", request.number("appointment_id"));
        String action = request.text("action");
        if (row == null) {
            return Store.refusal("failed", "no such appointment");
        }
        if (!"accept".equals(action) && !"reject".equals(action)) {
            return Store.refusal("failed", "the action is accept or reject");
        }
        row.addProperty("action", action);
        return Store.success("appointment " + action + "ed", null);
    }

    private static JsonObject schedule(ClinicServer server, ApiRequest request) {
        JsonObject doctor = doctor(server.store, request);
        if (doctor == null) {
            return Store.refusal("failed", "unknown doctor");
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"name", "description", "type", "phone", "lat", "lng"}) {
            data.addProperty(key, Store.text(doctor, key));
        }
        data.addProperty("image", server.url(Store.text(doctor, "image")));
        data.add("availability", week(server.store, doctor));
        return Store.success("schedule", data);
    }

    /** Sets one day's hours of the doctor. */
    private static JsonObject addSchedule(Store store, ApiRequest request) {
        JsonObject doctor = doctor(store, request);
        String day = request.text("day");
        if (doctor == null) {
            return Store.refusal("failed", "unknown doctor");
        }
        if (!DAYS.contains(day) || !request.has("from") || !request.has("to")) {
            return Store.refusal("failed", "choose a day and its hours");
        }
        JsonObject row = store.first("schedules", r -> belongs(r, doctor) && day.equals(Store.text(r, "day")));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("doctor_id", Store.number(doctor, "id"));
            row.addProperty("day", day);
            store.insert("schedules", row);
        }
        row.addProperty("from", request.text("from"));
        row.addProperty("to", request.text("to"));
        return Store.success("schedule saved", null);
    }

    private static JsonObject addShot(ClinicServer server, ApiRequest request) {
        JsonObject doctor = doctor(server.store, request);
        ApiRequest.FilePart image = request.files.get("image[0]");
        if (doctor == null) {
            return Store.refusal("failed", "unknown doctor");
        }
        if (image == null) {
            return Store.refusal("failed", "choose an image");
        }
        JsonObject row = new JsonObject();
        row.addProperty("doctor_id", Store.number(doctor, "id"));
        row.addProperty("album_id", request.number("album_id"));
        row.addProperty("image", server.keep(image));
        server.store.insert("shots", row);
        return Store.success("shot added", null);
    }

    private static JsonObject addAdvice(ClinicServer server, ApiRequest request) {
        JsonObject doctor = doctor(server.store, request);
        ApiRequest.FilePart image = request.files.get("image");
        if (doctor == null) {
            return Store.refusal("failed", "unknown doctor");
        }
        if (!request.has("title") || !request.has("description") || image == null) {
            return Store.refusal("failed", "an advice needs a title, a text and an image");
        }
        JsonObject row = new JsonObject();
        row.addProperty("doctor_id", Store.number(doctor, "id"));
        row.addProperty("title", request.text("title"));
        row.addProperty("description", request.text("description"));
        row.addProperty("image", server.keep(image));
        server.store.insert("advices", row);
        return Store.success("advice added", null);
    }

    /** A doctor as the lists show it; is_favorite is for the given user (0: none). */
    private static JsonObject doctorItem(ClinicServer server, JsonObject doctor, int userId) {
        int id = Store.number(doctor, "id");
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", Store.text(doctor, "name"));
        item.addProperty("type", Store.text(doctor, "type"));
        item.addProperty("image", server.url(Store.text(doctor, "image")));
        item.addProperty("phone", Store.text(doctor, "phone"));
        item.addProperty("total_rate", totalRate(server.store, id));
        item.addProperty("is_favorite", userId > 0 && isFavorite(server.store, userId, id) ? 1 : 0);
        return item;
    }

    /** An appointment with its doctor's name, image, type and rating (the clinic's when none). */
    private static JsonObject appointmentItem(ClinicServer server, JsonObject row) {
        JsonObject doctor = server.store.byId("doctors", Store.number(row, "doctor_id"));
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "action", "day", "time"}) {
            item.add(key, row.get(key));
        }
        item.addProperty("doctor_name", doctor == null ? "Clinic" : Store.text(doctor, "name"));
        item.addProperty("doctor_image", doctor == null ? "" : server.url(Store.text(doctor, "image")));
        item.addProperty("doctor_type", Store.text(doctor == null ? row : doctor, "type"));
        item.addProperty("total_rate", doctor == null ? 0 : totalRate(server.store, Store.number(doctor, "id")));
        return item;
    }

    /** Adds the follow and favourite counts, and the shot count under shotsKey. */
    private static void addCounters(Store store, JsonObject doctor, JsonObject data, String shotsKey) {
        data.addProperty("follow", store.rows("follows", row -> belongs(row, doctor)).size());
        data.addProperty("favorite", store.rows("favorites", row -> belongs(row, doctor)).size());
        data.addProperty(shotsKey, store.rows("shots", row -> belongs(row, doctor)).size());
    }

    /** All seven days with the doctor's hours; from/to null on a day without hours. */
    private static JsonArray week(Store store, JsonObject doctor) {
        JsonArray week = new JsonArray();
        for (String day : DAYS) {
            JsonObject hours = store.first("schedules", row -> belongs(row, doctor) && day.equals(Store.text(row, "day")));
            JsonObject item = new JsonObject();
            item.addProperty("day", day);
            item.addProperty("from", hours == null ? null : Store.text(hours, "from"));
            item.addProperty("to", hours == null ? null : Store.text(hours, "to"));
            week.add(item);
        }
        return week;
    }

    private static float totalRate(Store store, int doctorId) {
        List<JsonObject> rates = store.rows("rates", row -> Store.number(row, "doctor_id") == doctorId);
        float sum = 0;
        for (JsonObject row : rates) {
            sum += row.get("rate").getAsFloat();
        }
        return rates.isEmpty() ? 0 : sum / rates.size();
    }

    private static boolean isFavorite(Store store, int userId, int doctorId) {
        return store.first("favorites", row -> Store.number(row, "user_id") == userId
                && Store.number(row, "doctor_id") == doctorId) != null;
    }

    private static JsonObject doctor(Store store, ApiRequest request) {
        return store.byId("doctors", request.number("doctor_id"));
    }

    private static boolean belongs(JsonObject row, JsonObject doctor) {
        return Store.number(row, "doctor_id") == Store.number(doctor, "id");
    }

    private static JsonObject unknownUserOrDoctor(Store store, ApiRequest request) {
        if (store.byId("users", request.number("user_id")) == null) {
            return Store.refusal("failed", "unknown account");
        }
        return doctor(store, request) == null ? Store.refusal("failed", "unknown doctor") : null;
    }

    /** The user's row in a user-doctor table (follows, favorites, rates), or null. */
    private static JsonObject link(Store store, String table, ApiRequest request) {
        return store.first(table, row -> Store.number(row, "user_id") == request.number("user_id")
                && Store.number(row, "doctor_id") == request.number("doctor_id"));
    }

    private static JsonObject pair(ApiRequest request) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", request.number("user_id"));
        row.addProperty("doctor_id", request.number("doctor_id"));
        return row;
    }
}
