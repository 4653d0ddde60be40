// Stand-in for the app's REST backend: the in-memory state (seeded from seed.json) that the routes read and change.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

final class Store {

    final JsonObject seed;
    final long startedAt = System.currentTimeMillis();
    private final AtomicLong ids = new AtomicLong(20000);

    final Map<String, JsonObject> locations = new LinkedHashMap<>();
    final Map<String, JsonObject> members = new LinkedHashMap<>();
    final Map<String, JsonObject> topics = new LinkedHashMap<>();
    /** Every post the app can see (seed posts, videos, jobs, classifieds, shortcut cards and what the app sends), by id; the newest first when listed. */
    final Map<String, JsonObject> posts = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> comments = new HashMap<>();
    final Map<String, Map<String, String>> reactions = new HashMap<>();
    final Map<String, Map<String, String>> commentReactions = new HashMap<>();
    final Map<String, Map<String, String>> pollAnswers = new HashMap<>();
    final Map<String, Map<String, String>> ratings = new HashMap<>();
    final Map<String, Integer> views = new HashMap<>();
    final Map<String, Integer> shares = new HashMap<>();
    final Map<String, Map<String, JsonObject>> follows = new HashMap<>();
    /** Who opened a member's profile (viewer id to when), by member id. */
    final Map<String, Map<String, String>> viewers = new HashMap<>();
    final Map<String, Set<String>> hidden = new HashMap<>();
    final Map<String, Set<String>> blocked = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    final Map<String, List<String>> memberLocations = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Map<String, String> verifiedPhones = new HashMap<>();
    final List<JsonObject> events = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();

    private Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : arr("locations")) locations.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : arr("members")) members.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : arr("topics")) topics.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        List<JsonObject> all = new ArrayList<>();
        for (String group : new String[]{"posts", "videos", "jobs", "classifieds", "shortcuts"}) {
            for (JsonElement e : arr(group)) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("group", group);
                if ("shortcuts".equals(group)) {
                    // a card that opens a screen of the app (its Navigator route) for everyone
                    if (!p.has("locationId")) p.addProperty("locationId", "100");
                    if (!p.has("newsTypeId")) p.addProperty("newsTypeId", "95");
                }
                long hoursAgo = p.has("hoursAgo") ? p.get("hoursAgo").getAsLong() : 0;
                p.addProperty("createdAt", startedAt - hoursAgo * 3_600_000L);
                p.remove("hoursAgo");
                all.add(p);
            }
        }
        all.sort((a, b) -> Long.compare(b.get("createdAt").getAsLong(), a.get("createdAt").getAsLong()));
        for (JsonObject p : all) posts.put(str(p, "postId"), p);
    }

    /** The seed file: backend.seed, else stubs/backend/seed.json (its data files, such as clip.mp4, stand beside it). */
    static Path seedPath() {
        return Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"));
    }

    static Store load() throws Exception {
        Path p = seedPath();
        if (Files.isRegularFile(p)) {
            return new Store(JsonParser.parseString(Files.readString(p, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("seed data not found: " + p);
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    JsonArray arr(String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String name) {
        if (o == null) return null;
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Posts newest first, as a snapshot. */
    synchronized List<JsonObject> postList() {
        List<JsonObject> list = new ArrayList<>(posts.values());
        list.sort((a, b) -> Long.compare(b.get("createdAt").getAsLong(), a.get("createdAt").getAsLong()));
        return list;
    }

    synchronized void addPost(JsonObject p) {
        posts.put(str(p, "postId"), p);
    }

    /** The location and its parents (district, state, country) by id. */
    Set<String> withParents(String locationId) {
        Set<String> out = new LinkedHashSet<>();
        JsonObject l = locations.get(locationId);
        if (l == null) {
            if (locationId != null) out.add(locationId);
            return out;
        }
        out.add(locationId);
        for (String k : new String[]{"mandalId", "districtId", "stateId"}) {
            String v = str(l, k);
            if (v != null) out.add(v);
        }
        for (JsonObject c : locations.values()) {
            if ("1".equals(str(c, "communityTypeId"))) out.add(str(c, "id"));
        }
        return out;
    }

    /** The location and every location below it. */
    Set<String> withChildren(String locationId) {
        Set<String> out = new LinkedHashSet<>();
        out.add(locationId);
        JsonObject l = locations.get(locationId);
        if (l != null && "1".equals(str(l, "communityTypeId"))) {
            out.addAll(locations.keySet());
            return out;
        }
        for (JsonObject c : locations.values()) {
            if (locationId.equals(str(c, "stateId")) || locationId.equals(str(c, "districtId"))) out.add(str(c, "id"));
        }
        return out;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Seed locations of the given community type, nearest to the point first. */
    List<JsonObject> nearest(double lat, double lon, String typeId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : locations.values()) {
            if (typeId == null || typeId.equals(str(l, "communityTypeId"))) list.add(l);
        }
        list.sort((a, b) -> Double.compare(dist(a, lat, lon), dist(b, lat, lon)));
        return list;
    }

    static double dist(JsonObject l, double lat, double lon) {
        try {
            return distanceKm(lat, lon, Double.parseDouble(str(l, "latitude")), Double.parseDouble(str(l, "longitude")));
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }

    synchronized void event(String kind, JsonElement data) {
        JsonObject e = new JsonObject();
        e.addProperty("kind", kind);
        e.addProperty("ts", System.currentTimeMillis());
        e.add("data", data);
        events.add(e);
        if (events.size() > 5000) events.remove(0);
    }

    static <K, V> Map<K, V> sub(Map<String, Map<K, V>> m, String key) {
        return m.computeIfAbsent(key, k -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }
}
