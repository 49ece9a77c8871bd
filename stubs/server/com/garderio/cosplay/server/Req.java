package com.garderio.cosplay.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request to the stand-in backend: its path, headers, and the fields of its body, read from
 * a form (application/x-www-form-urlencoded), a multipart form (fields and file parts) or a JSON
 * body, whichever the Content-Type names.
 */
final class Req {
    final String method;
    final String path;
    final Headers headers;
    final Map<String, List<String>> fields = new LinkedHashMap<>();
    final List<Part> files = new ArrayList<>();
    JsonObject json;
    /** The caller, from the utoken of a form call or the token header of an activity call. */
    Store.Account user;
    String token;

    static final class Part {
        String field;
        String fileName;
        String contentType;
        byte[] data;
    }

    Req(String method, String path, String query, Headers headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        if (query != null) {
            parseForm(query);
        }
        String type = headers.getFirst("Content-Type");
        type = type == null ? "" : type;
        String lower = type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("multipart/")) {
            parseMultipart(type, body);
        } else if (lower.contains("json")) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                try {
                    JsonElement e = JsonParser.parseString(text);
                    if (e.isJsonObject()) {
                        json = e.getAsJsonObject();
                    }
                } catch (RuntimeException ignored) {
                    // a body that is no JSON object carries no fields
                }
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    private void parseForm(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void add(String k, String v) {
        fields.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private void parseMultipart(String type, byte[] body) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!bm.find()) {
            return;
        }
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the next delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd >= 0 && headEnd < end) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = new byte[Math.max(0, end - (headEnd + 4))];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                String name = headerParam(head, "name");
                String fileName = headerParam(head, "filename");
                if (fileName != null) {
                    Part p = new Part();
                    p.field = name;
                    p.fileName = fileName;
                    Matcher ct = Pattern.compile("(?im)^content-type:\\s*([^\\r\\n;]+)").matcher(head);
                    p.contentType = ct.find() ? ct.group(1).trim() : "";
                    p.data = data;
                    files.add(p);
                } else if (name != null) {
                    add(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** The field's last value, or "" when it is not sent. */
    String str(String key) {
        List<String> v = fields.get(key);
        return v == null || v.isEmpty() ? "" : v.get(v.size() - 1);
    }

    boolean has(String key) {
        return fields.containsKey(key);
    }

    /** The field as a whole number, or def when it is absent or no number. */
    int num(String key, int def) {
        try {
            return Integer.parseInt(str(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The values of every field whose name matches the pattern, in the order sent (img_arr[0], img_arr[] ...). */
    List<String> all(String regex) {
        List<String> out = new ArrayList<>();
        List<String[]> indexed = new ArrayList<>();
        Pattern p = Pattern.compile(regex);
        for (Map.Entry<String, List<String>> e : fields.entrySet()) {
            if (p.matcher(e.getKey()).matches()) {
                for (String v : e.getValue()) {
                    indexed.add(new String[]{e.getKey(), v});
                }
            }
        }
        indexed.sort((a, b) -> Integer.compare(index(a[0]), index(b[0])));
        for (String[] kv : indexed) {
            if (!kv[1].isEmpty()) {
                out.add(kv[1]);
            }
        }
        return out;
    }

    private static int index(String key) {
        Matcher m = Pattern.compile("\\[(\\d+)]").matcher(key);
        return m.find() ? Integer.parseInt(m.group(1)) : Integer.MAX_VALUE;
    }

    /** A member of the JSON body's "param", as a whole number, or def. */
    int param(String key, int def) {
        try {
            JsonElement p = json == null ? null : json.get("param");
            if (p != null && p.isJsonObject() && p.getAsJsonObject().has(key)) {
                return p.getAsJsonObject().get(key).getAsInt();
            }
        } catch (RuntimeException ignored) {
            // not a number
        }
        return def;
    }

    /** The 1-based page (from pageKey) and its size (psize, 10 when it is no number). */
    <T> List<T> page(List<T> all, String pageKey) {
        int page = Math.max(1, num(pageKey, 1));
        int size = num("psize", 10);
        if (size < 1) {
            size = 10;
        }
        long from = (long) (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    <T> List<T> page(List<T> all) {
        return page(all, "page");
    }
}
