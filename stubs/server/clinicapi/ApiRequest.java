/*
 * Part of the stand-in for the clinic's web API (see ClinicServer): one request as the app sends
 * it, a JSON body, a multipart form or a query string, read through one set of accessors.
 */
package clinicapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ApiRequest {

    /** A file part of a multipart form. */
    public static class FilePart {
        public final String fileName;
        public final byte[] data;

        FilePart(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    public final String path;
    public final String language;
    private final JsonObject json;
    private final Map<String, String> fields = new HashMap<>();
    public final Map<String, FilePart> files = new HashMap<>();

    ApiRequest(String path, String query, String contentType, String language, byte[] body) {
        this.path = path;
        this.language = language;
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        JsonObject parsed = null;
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            readMultipart(contentType.substring(contentType.indexOf("boundary=") + 9), body);
        } else if (body.length > 0) {
            JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            parsed = element.isJsonObject() ? element.getAsJsonObject() : null;
        }
        json = parsed;
    }

    /** The value under key as text, from the JSON body, the form or the query; null when absent. */
    public String text(String key) {
        if (json != null && json.has(key) && !json.get(key).isJsonNull()) {
            JsonElement value = json.get(key);
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        return fields.get(key);
    }

    /** The value under key as a number; 0 when absent or not a number. */
    public int number(String key) {
        String value = text(key);
        try {
            return value == null ? 0 : (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean has(String key) {
        String value = text(key);
        return value != null && !value.isEmpty();
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    private void readMultipart(String boundary, byte[] body) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(body, headersEnd + 4, next - 2 - (headersEnd + 4));
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    files.put(name, new FilePart(fileName, content.toByteArray()));
                } else {
                    fields.put(name, content.toString(StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        String marker = " " + name + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) {
            marker = ";" + name + "=\"";
            at = headers.indexOf(marker);
        }
        if (at < 0) {
            return null;
        }
        int from = at + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
