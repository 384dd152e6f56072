/*
 * Part of the stand-in for the clinic's web API (see ClinicServer): patient and doctor accounts,
 * codes and passwords, profiles, and the city list and terms the doctor sign-up shows. Patients
 * live in table "users", doctors in "doctors"; a registered account is inactive until its code is
 * checked.
 */
package clinicapi;

import com.google.gson.JsonObject;

import java.util.Objects;

class AccountsApi {

    /** The patient keys the sign-up form sends. */
    private static final String[] USER_FIELDS = {"name", "email", "phone", "password"};
    /** The doctor keys the sign-up and profile forms send, stored as they come. */
    private static final String[] DOCTOR_FIELDS = {"first_name", "last_name", "name", "phone", "email",
            "password", "city", "area", "type", "booking_type", "lat", "lng"};
    /** The doctor keys the app reads (login.DoctorItem), besides id and image. */
    private static final String[] DOCTOR_ITEM = {"first_name", "last_name", "name", "phone", "email",
            "city", "area", "type", "booking_type"};

    static void register(ClinicServer server) {
        Store store = server.store;
        server.route("login", request -> login(server, "users", request));
        server.route("login_doctor", request -> login(server, "doctors", request));
        server.route("register", request -> register(server, "users", request));
        server.route("register_doctor", request -> register(server, "doctors", request));
        server.route("socialMedia", request -> socialMedia(server, request));
        server.route("code_send", request -> sendCode(server, request));
        server.route("code_check", request -> checkCode(store, request));
        server.route("password_change", request ->
                resetPassword(store.byId("users", request.number("user_id")), request));
        server.route("password_change_doctor", request ->
                resetPassword(store.byId("doctors", request.number("doctor_id")), request));
        server.route("get_profile_user", request -> getProfile(server, request));
        server.route("set_profile_user", request -> setProfile(server, request));
        server.route("update_password", request -> updatePassword(store, request));
        server.route("settings_doctor", request -> updateDoctor(server, request));
        server.route("city", request -> Store.success("Cities", store.table("cities")));
        server.route("terms", request -> Store.success("Terms and conditions", store.object("terms")));
    }

    /** The app sends the user name or email under "email". */
    private static JsonObject login(ClinicServer server, String table, ApiRequest request) {
        String name = request.text("email");
        String password = request.text("password");
        JsonObject account = server.store.first(table, row -> (same(name, row, "email") || same(name, row, "name"))
                && !value(row, "password").isEmpty() && value(row, "password").equals(password));
        if (account == null) {
            return Store.refusal("failed", "Wrong user name or password");
        }
        return loggedIn(server, table, account);
    }

    private static JsonObject loggedIn(ClinicServer server, String table, JsonObject account) {
        if (!account.has("active") || !account.get("active").getAsBoolean()) {
            return Store.refusal("not_active", "Enter the code we sent you to activate your account");
        }
        return Store.success("Welcome", table.equals("users") ? userItem(server, account) : doctorItem(server, account));
    }

    private static JsonObject register(ClinicServer server, String table, ApiRequest request) {
        if (!request.has("name") || !request.has("email") || !request.has("password")) {
            return Store.refusal("failed", "Name, email and password are needed");
        }
        if (taken(server.store, table, request, null)) {
            return Store.refusal("failed", "This email or phone is already registered");
        }
        JsonObject account = server.store.insert(table, newAccount(table, request, false));
        if (table.equals("doctors")) {
            keepFiles(server, request, account);
        }
        giveCode(server, table, account, request.text("email"));
        return Store.success("Registered: enter the code we sent you",
                table.equals("doctors") ? doctorItem(server, account) : null);
    }

    /** Finds the account by social id or email, or makes an active one, and answers as a login. */
    private static JsonObject socialMedia(ClinicServer server, ApiRequest request) {
        String table = table(request.text("role"));
        String socialId = request.text("social_id");
        if (socialId == null || socialId.isEmpty()) {
            return Store.refusal("failed", "The social account is not known");
        }
        JsonObject account = server.store.first(table,
                row -> same(socialId, row, "social_id") || same(request.text("email"), row, "email"));
        if (account == null) {
            account = server.store.insert(table, newAccount(table, request, true));
            account.addProperty("image", Objects.toString(request.text("image"), ""));
            if (table.equals("doctors")) {
                account.addProperty("first_name", value(account, "name"));
            }
        }
        account.addProperty("social_id", socialId);
        return loggedIn(server, table, account);
    }

    /** A new account row: the form's fields as sent ("" when not) and empty extras. */
    private static JsonObject newAccount(String table, ApiRequest request, boolean active) {
        JsonObject account = new JsonObject();
        for (String key : table.equals("users") ? USER_FIELDS : DOCTOR_FIELDS) {
            account.addProperty(key, Objects.toString(request.text(key), ""));
        }
        account.addProperty("image", "");
        if (table.equals("users")) {
            account.addProperty("about", "");
            account.addProperty("notification", 1);
        } else {
            account.addProperty("description", "");
            account.addProperty("licence", "");
        }
        account.addProperty("active", active);
        account.addProperty("social_id", "");
        return account;
    }

    private static JsonObject sendCode(ClinicServer server, ApiRequest request) {
        String table = table(request.text("role"));
        String phoneOrEmail = request.text("phone_or_email");
        JsonObject account = server.store.first(table,
                row -> same(phoneOrEmail, row, "email") || same(phoneOrEmail, row, "phone"));
        if (account == null) {
            return Store.refusal("failed", "No account has this phone or email");
        }
        giveCode(server, table, account, phoneOrEmail);
        return Store.success("We sent you a code", null);
    }

    /** The app sends only the code and the role: the code finds the account. */
    private static JsonObject checkCode(Store store, ApiRequest request) {
        String code = request.text("code");
        JsonObject account = store.first(table(request.text("role")), row -> same(code, row, "code"));
        if (account == null) {
            return Store.refusal("failed", "Wrong code");
        }
        account.addProperty("code", "");
        account.addProperty("active", true);
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.number(account, "id"));
        return Store.success("Code accepted", data);
    }

    private static JsonObject resetPassword(JsonObject account, ApiRequest request) {
        if (account == null) {
            return Store.refusal("failed", "Unknown account");
        }
        if (!request.has("password")) {
            return Store.refusal("failed", "Enter a new password");
        }
        account.addProperty("password", request.text("password"));
        return Store.success("Password changed", null);
    }

    /** The profile fields sit at the top level of this reply. */
    private static JsonObject getProfile(ClinicServer server, ApiRequest request) {
        JsonObject user = server.store.byId("users", request.number("user_id"));
        if (user == null) {
            return Store.refusal("failed", "Unknown account");
        }
        return profile(server, user, Store.success("Profile", null));
    }

    private static JsonObject setProfile(ClinicServer server, ApiRequest request) {
        JsonObject user = server.store.byId("users", request.number("user_id"));
        if (user == null) {
            return Store.refusal("failed", "Unknown account");
        }
        if (request.has("email")) {
            if (taken(server.store, "users", request, user)) {
                return Store.refusal("failed", "This email is already registered");
            }
            user.addProperty("email", request.text("email"));
        }
        if (request.has("about")) {
            user.addProperty("about", request.text("about"));
        }
        if (request.has("notification")) {
            user.addProperty("notification", request.number("notification"));
        }
        if (request.files.containsKey("image")) {
            user.addProperty("image", server.keep(request.files.get("image")));
        }
        return Store.success("Profile saved", profile(server, user, new JsonObject()));
    }

    private static JsonObject updatePassword(Store store, ApiRequest request) {
        JsonObject user = store.byId("users", request.number("user_id"));
        if (user == null || !value(user, "password").equals(request.text("old_password"))) {
            return Store.refusal("failed", "The old password is wrong");
        }
        if (!request.has("new_password")) {
            return Store.refusal("failed", "Enter a new password");
        }
        user.addProperty("password", request.text("new_password"));
        return Store.success("Password changed", null);
    }

    /** The same form as the sign-up plus doctor_id; what is sent replaces what is stored. */
    private static JsonObject updateDoctor(ClinicServer server, ApiRequest request) {
        JsonObject doctor = server.store.byId("doctors", request.number("doctor_id"));
        if (doctor == null) {
            return Store.refusal("failed", "Unknown account");
        }
        if (taken(server.store, "doctors", request, doctor)) {
            return Store.refusal("failed", "This email or phone is already registered");
        }
        for (String key : DOCTOR_FIELDS) {
            if (request.has(key)) {
                doctor.addProperty(key, request.text(key));
            }
        }
        keepFiles(server, request, doctor);
        return Store.success("Profile saved", doctorItem(server, doctor));
    }

    private static void keepFiles(ClinicServer server, ApiRequest request, JsonObject doctor) {
        if (request.files.containsKey("image")) {
            doctor.addProperty("image", server.keep(request.files.get("image")));
        }
        if (request.files.containsKey("proffesional_licence")) {
            doctor.addProperty("licence", server.keep(request.files.get("proffesional_licence")));
        }
    }

    /** Keeps a fresh code on the account, unique in its table, and tells it. */
    private static void giveCode(ClinicServer server, String table, JsonObject account, String who) {
        String code;
        do {
            code = server.store.newCode();
        } while (hasCode(server.store, table, code));
        account.addProperty("code", code);
        server.tell("code for " + who + ": " + code);
    }

    private static boolean hasCode(Store store, String table, String code) {
        return store.first(table, row -> same(code, row, "code")) != null;
    }

    /** Whether another account of the table has the email or phone the request sends. */
    private static boolean taken(Store store, String table, ApiRequest request, JsonObject except) {
        return store.first(table, row -> row != except
                && (same(request.text("email"), row, "email") || same(request.text("phone"), row, "phone"))) != null;
    }

    private static String table(String role) {
        return "doctor".equals(role) ? "doctors" : "users";
    }

    private static boolean same(String given, JsonObject row, String key) {
        return given != null && !given.isEmpty() && given.equalsIgnoreCase(value(row, key));
    }

    private static String value(JsonObject row, String key) {
        return Objects.toString(Store.text(row, key), "");
    }

    /** The patient as the app reads it (user.UserItem). */
    private static JsonObject userItem(ClinicServer server, JsonObject user) {
        JsonObject item = new JsonObject();
        item.addProperty("id", Store.number(user, "id"));
        item.addProperty("name", value(user, "name"));
        item.addProperty("email", value(user, "email"));
        item.addProperty("image", server.url(value(user, "image")));
        return item;
    }

    /** The doctor as the app reads it (login.DoctorItem). */
    private static JsonObject doctorItem(ClinicServer server, JsonObject doctor) {
        JsonObject item = new JsonObject();
        item.addProperty("id", Store.number(doctor, "id"));
        for (String key : DOCTOR_ITEM) {
            item.addProperty(key, value(doctor, key));
        }
        item.addProperty("image", server.url(value(doctor, "image")));
        return item;
    }

    /** The profile keys the app reads (user.UserGetProfileResponse), added to a reply. */
    private static JsonObject profile(ClinicServer server, JsonObject user, JsonObject into) {
        into.addProperty("image", server.url(value(user, "image")));
        into.addProperty("name", value(user, "name"));
        into.addProperty("email", value(user, "email"));
        into.addProperty("notification", Store.number(user, "notification"));
        into.addProperty("about", value(user, "about"));
        return into;
    }
}
