// Stand-in for the app's REST backend: the endpoints by path, answering from Store in the JSON names the app's models read.
package backend;

import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

final class Routes {

    /** A bare status with no body (204 ends the reco feed's paging). */
    static final class Status {
        final int code;

        Status(int code) {
            this.code = code;
        }
    }

    static final class Bytes {
        final String type;
        final byte[] data;

        Bytes(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    interface Handler {
        Object handle(BackendServer.Request r) throws Exception;
    }

    static final int PAGE = 10;
    private static final boolean LOG = Boolean.getBoolean("backend.log");
    /**
     * Every live channel's HLS playlist: the one segment of live.ts, whole (end tag). A moving live window would not
     * move: the app's player reads the playlist again through its video cache, keyed by the URL, not from here.
     */
    private static final String LIVE_PLAYLIST = "#EXTM3U\n#EXT-X-TARGETDURATION:1\n#EXTINF:1.0,\nlive.ts\n#EXT-X-ENDLIST\n";

    private final Store s;
    private final Map<String, Handler> exact = new HashMap<>();
    private final Random random = new Random();
    private byte[] placeholderPng;
    private final Map<String, byte[]> dataFiles = new HashMap<>();

    Routes(Store store) {
        this.s = store;
        Feeds.register(this, store);
        registerStart();
        registerCommunity();
        registerMember();
        Extra.register(this, store);
        Cricket.register(this, store);
        Ads.register(this, store);
    }

    void on(Handler h, String... keys) {
        for (String k : keys) exact.put(k, h);
    }

    Object dispatch(BackendServer.Request r) throws Exception {
        Object out;
        if (("GET".equals(r.method) || "HEAD".equals(r.method)) && isMedia(r.path)) {
            out = media(r);
        } else {
            Handler h = find(r.key);
            if (h == null && r.key.startsWith("v3/")) h = find(r.key.substring(3));
            out = h == null ? null : h.handle(r);
        }
        if (LOG || out == null) {
            System.out.println("backend: " + r.method + " " + r.host + r.path + " -> " + (out == null ? "404 (no route " + r.key + ")" : "ok"));
        }
        if (out == null) s.event("unrouted", new JsonPrimitive(r.method + " " + r.path));
        return out;
    }

    /** The handler of the key, else of its longest registered prefix (trailing words such as "/list" or a search text dropped). */
    private Handler find(String key) {
        String k = key;
        while (true) {
            Handler h = exact.get(k);
            if (h != null) return h;
            int slash = k.lastIndexOf('/');
            if (slash < 0) return null;
            k = k.substring(0, slash);
        }
    }

    // ---------------------------------------------------------------- helpers shared by the routes

    /** A plain web page with that title and text. */
    static Bytes page(String title, String text) {
        return new Bytes("text/html; charset=utf-8", ("<html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static String user(BackendServer.Request r) {
        String u = r.p("userid", "userId", "memberid", "memberId", "reactedUserId");
        return u == null ? "0" : u;
    }

    static String language(BackendServer.Request r) {
        return r.p("languageid", "languageId", "language", "lang");
    }

    static JsonObject ack(int count) {
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(count));
        o.addProperty("success", true);
        o.addProperty("message", "success");
        return o;
    }

    /** One page of a list: the cursor is the start index (path "batch/<n>", else "nextbatchid"); nextBatchId is null on the last page. */
    static final class Page<T> {
        final List<T> items;
        final String next;
        final int index;

        Page(List<T> items, String next, int index) {
            this.items = items;
            this.next = next;
            this.index = index;
        }
    }

    static <T> Page<T> page(List<T> all, BackendServer.Request r) {
        String cur = r.batch != null ? r.batch : r.p("nextbatchid", "nextBatchId", "batchid");
        int start = 0;
        try {
            if (cur != null) start = Math.max(0, Integer.parseInt(cur.trim()));
        } catch (NumberFormatException ignored) {
            // a cursor the stand-in did not hand out starts from the top
        }
        int size = PAGE;
        try {
            String l = r.p("limit", "count", "size", "pagesize");
            if (l != null) size = Math.max(1, Math.min(50, Integer.parseInt(l)));
        } catch (NumberFormatException ignored) {
            // default page size
        }
        int end = Math.min(all.size(), start + size);
        List<T> items = start < all.size() ? new ArrayList<>(all.subList(start, end)) : new ArrayList<>();
        return new Page<>(items, end < all.size() ? String.valueOf(end) : null, start);
    }

    static JsonObject listResponse(String field, Page<JsonObject> p, String etag) {
        JsonObject o = new JsonObject();
        o.addProperty("etag", etag);
        if (p.next != null) o.addProperty("nextBatchId", p.next);
        JsonArray a = new JsonArray();
        p.items.forEach(a::add);
        o.add(field, a);
        return o;
    }

    static JsonArray array(Collection<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive()) out.add(x.getAsString());
                else if (x.isJsonObject() && x.getAsJsonObject().has("id")) out.add(str(x.getAsJsonObject(), "id"));
            }
        } else if (e.isJsonPrimitive()) {
            for (String v : e.getAsString().split(",")) if (!v.trim().isEmpty()) out.add(v.trim());
        }
        return out;
    }

    boolean matches(JsonObject p, String q) {
        if (q == null || q.isEmpty()) return true;
        String needle = q.toLowerCase(Locale.ROOT);
        for (String f : new String[]{"title", "description", "keywords", "genreName", "name", "labelName"}) {
            String v = str(p, f);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(needle)) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- posts as the app reads them

    /** A post in CommunityPost's JSON names, with the asking user's own state ("you") and live counts. */
    JsonObject post(JsonObject raw, String userId) {
        JsonObject p = raw.deepCopy();
        String id = str(p, "postId");
        p.remove("group");
        long created = raw.get("createdAt").getAsLong();
        p.remove("createdAt");
        p.addProperty("publishedDate", String.valueOf(created));
        if (!p.has("status")) p.addProperty("status", 0);
        // a post without video says so: its cards read videoTypeId "0" as no video (98 a file, 99 YouTube)
        if (!p.has("videoTypeId")) p.addProperty("videoTypeId", "0");
        // CommunityPost's int fields: a number, or left out when the value is no number (Gson fails on "")
        for (String k : new String[]{"status", "languageId", "actualLanguageId", "genreId", "categoryId", "position", "ttlMinutes"}) {
            if (!p.has(k)) continue;
            int v = parseInt(str(p, k), Integer.MIN_VALUE);
            if (v == Integer.MIN_VALUE) p.remove(k);
            else p.addProperty(k, v);
        }
        JsonObject author = s.members.get(str(raw, "authorId"));
        if (author != null) p.add("who", who(author));
        JsonObject loc = s.locations.get(str(raw, "locationId"));
        if (loc != null) p.add("location", location(loc));
        JsonArray tags = new JsonArray();
        for (String t : strings(raw.get("tagIds"))) {
            JsonObject topic = s.topics.get(t);
            if (topic != null) {
                JsonObject tag = new JsonObject();
                tag.addProperty("id", t);
                tag.addProperty("labelName", str(topic, "name"));
                tag.addProperty("imageUrl", str(topic, "imageUrl"));
                tags.add(tag);
            }
        }
        p.add("tags", tags);
        JsonObject stats = stats(id, userId);
        for (String k : new String[]{"views", "answers", "shares", "you", "reactions"}) p.add(k, stats.get(k));
        if (stats.has("options")) p.add("options", stats.get("options"));
        if (stats.has("rating")) p.add("rating", stats.get("rating"));
        p.add("stats", stats);
        return p;
    }

    /** A post's place as community.model.Location: {name, locationId, locationTypeId, state/district/mandal ids, latitude, longitude}. */
    static JsonObject location(JsonObject l) {
        JsonObject o = new JsonObject();
        o.addProperty("name", str(l, "name"));
        o.addProperty("locationId", str(l, "id"));
        o.addProperty("locationTypeId", str(l, "communityTypeId"));
        for (String k : new String[]{"stateId", "districtId", "mandalId", "constituencyId"}) {
            if (l.has(k)) o.addProperty(k, str(l, k));
        }
        o.addProperty("latitude", parse(str(l, "latitude")));
        o.addProperty("longitude", parse(str(l, "longitude")));
        return o;
    }

    JsonObject who(JsonObject member) {
        JsonObject w = new JsonObject();
        for (String k : new String[]{"id", "name", "imageUrl", "anonymous", "status", "role", "verified", "roleId", "locationId", "locationTypeId"}) {
            if (member.has(k)) w.add(k, member.get(k));
        }
        w.addProperty("type", "member");
        // a named member's profile opens from the author line; an anonymous one's does not
        w.addProperty("redirection", !(member.has("anonymous") && member.get("anonymous").getAsBoolean()));
        JsonObject loc = s.locations.get(str(member, "locationId"));
        if (loc != null) w.addProperty("location", str(loc, "name"));
        return w;
    }

    /** A member as Member and PeopleModel read it: the place's name as "location", expertLevel a number or left out. */
    JsonObject member(JsonObject m) {
        JsonObject o = m.deepCopy();
        o.addProperty("userId", str(m, "id"));
        if (!o.has("typeId")) o.addProperty("typeId", "member");
        JsonObject loc = s.locations.get(str(m, "locationId"));
        if (loc != null && !o.has("location")) o.addProperty("location", str(loc, "name"));
        if (m.has("role")) o.addProperty("functionName", str(m, "role"));
        if (o.has("expertLevel")) {
            int level = parseInt(str(o, "expertLevel"), Integer.MIN_VALUE);
            if (level == Integer.MIN_VALUE) o.remove("expertLevel");
            else o.addProperty("expertLevel", level);
        }
        return o;
    }

    /** PostStats: counts, reactions by type, poll option results and the user's own reaction, vote and save. */
    synchronized JsonObject stats(String postId, String userId) {
        JsonObject st = new JsonObject();
        st.addProperty("postId", postId);
        st.addProperty("views", String.valueOf(s.views.getOrDefault(postId, 0)));
        st.addProperty("answers", String.valueOf(s.comments.getOrDefault(postId, List.of()).size()));
        st.addProperty("shares", String.valueOf(s.shares.getOrDefault(postId, 0)));
        Map<String, String> reacts = Store.sub(s.reactions, postId);
        st.add("reactions", reactionCounts(reacts.values()));
        JsonObject you = new JsonObject();
        String mine = reacts.get(userId);
        if (mine != null) you.addProperty("reaction", mine);
        Map<String, String> votes = Store.sub(s.pollAnswers, postId);
        if (votes.containsKey(userId)) {
            you.addProperty("options", votes.get(userId));
            you.addProperty("vote", votes.get(userId));
        }
        Map<String, String> rates = Store.sub(s.ratings, postId);
        if (rates.containsKey(userId)) you.addProperty("rating", rates.get(userId));
        st.add("you", you);
        JsonObject raw = s.posts.get(postId);
        if (raw != null && raw.has("options")) st.add("options", options(raw, votes));
        if (!rates.isEmpty()) st.add("rating", overallRating(rates.values()));
        st.addProperty("resolved", raw != null && raw.has("resolved") && raw.get("resolved").getAsBoolean());
        return st;
    }

    /** OverallRating: the mean of the ratings, to one decimal. */
    static JsonObject overallRating(Collection<String> ratings) {
        double sum = 0;
        for (String v : ratings) sum += parse(v);
        JsonObject rating = new JsonObject();
        rating.addProperty("overallRating", Math.round(sum * 10 / ratings.size()) / 10.0);
        return rating;
    }

    static double parse(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static JsonArray reactionCounts(Collection<String> reacted) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        counts.put("1", 0);
        counts.put("2", 0);
        for (String t : reacted) counts.merge(t, 1, Integer::sum);
        JsonArray a = new JsonArray();
        counts.forEach((t, c) -> {
            JsonObject o = new JsonObject();
            o.addProperty("type", parseInt(t, 1));
            o.addProperty("count", c);
            a.add(o);
        });
        return a;
    }

    static int parseInt(String v, int dflt) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static JsonArray options(JsonObject raw, Map<String, String> votes) {
        JsonArray out = new JsonArray();
        int total = votes.size();
        for (JsonElement e : raw.getAsJsonArray("options")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            String oid = str(o, "id");
            int count = 0;
            for (String v : votes.values()) if (oid.equals(v)) count++;
            o.addProperty("count", count);
            o.addProperty("totalCount", total);
            o.addProperty("result", total == 0 ? 0 : Math.round(count * 100.0 / total));
            out.add(o);
        }
        return out;
    }

    List<JsonObject> visiblePosts(String userId, Predicate<JsonObject> filter) {
        Set<String> hidden = s.hidden.getOrDefault(userId, Set.of());
        Set<String> blocked = s.blocked.getOrDefault(userId, Set.of());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.postList()) {
            if (hidden.contains(str(p, "postId")) || (p.has("authorId") && blocked.contains(str(p, "authorId")))) continue;
            if (p.has("deleted") && p.get("deleted").getAsBoolean()) continue;
            if (filter.test(p)) out.add(p);
        }
        return out;
    }

    JsonObject postsResponse(List<JsonObject> raws, BackendServer.Request r) {
        Page<JsonObject> pg = page(raws, r);
        List<JsonObject> out = new ArrayList<>();
        String u = user(r);
        for (JsonObject p : pg.items) out.add(post(p, u));
        return listResponse("posts", new Page<>(out, pg.next, pg.index), String.valueOf(s.posts.size()));
    }

    /** Location ids named by the request (path id, "locations", "locationid", "communityid"), else the user's chosen ones. */
    Set<String> requestLocations(BackendServer.Request r) {
        Set<String> ids = new LinkedHashSet<>();
        ids.addAll(strings(r.params.containsKey("locations") ? new JsonPrimitive(r.params.get("locations")) : null));
        for (String k : new String[]{"locationid", "locationId", "communityid", "communityId", "districtid", "stateid", "spaceid"}) {
            String v = r.p(k);
            if (v != null) ids.add(v);
        }
        if (ids.isEmpty()) {
            List<String> mine = s.memberLocations.get(user(r));
            if (mine != null) ids.addAll(mine);
        }
        return ids;
    }

    /** Posts of these locations, of the places in them and of the places above them (district, state, country). */
    Predicate<JsonObject> localTo(Collection<String> locationIds) {
        if (locationIds.isEmpty()) return p -> true;
        Set<String> all = new LinkedHashSet<>();
        for (String id : locationIds) {
            all.addAll(s.withParents(id));
            all.addAll(s.withChildren(id));
        }
        return p -> all.contains(str(p, "locationId"));
    }

    // ---------------------------------------------------------------- start path: config, labels, device

    private void registerStart() {
        on(r -> {
            JsonObject o = new JsonObject();
            o.addProperty("etag", "1");
            JsonArray configs = new JsonArray();
            for (JsonElement e : s.arr("configs")) {
                JsonObject c = new JsonObject();
                // the app keys its config map as "language~~key" (RemoteConfigHelper)
                String lang = language(r) == null || language(r).isEmpty() ? "0" : language(r);
                c.addProperty("key", lang + "~~" + str(e.getAsJsonObject(), "key"));
                c.addProperty("language", language(r));
                JsonObject v = new JsonObject();
                v.addProperty("value", str(e.getAsJsonObject(), "value"));
                v.addProperty("defaultValue", str(e.getAsJsonObject(), "value"));
                c.add("value", v);
                configs.add(c);
            }
            o.add("configs", configs);
            return o;
        }, "configs");
        // the pages the configs name (about.us.url, how.to.earn.url): plain pages of the stand-in's own
        on(r -> page("About us", "This is the backend stand-in's about page."), "about");
        on(r -> page("How to earn", "This is the backend stand-in's earn help page."), "earn/help");
        on(r -> s.seed.has("networkConfig") ? s.seed.get("networkConfig") : new JsonObject(), "utils/networkconfigs");
        on(r -> {
            // offline videos on: one download config, the newest kept video shown first
            JsonObject o = new JsonObject();
            o.addProperty("enabled", true);
            o.addProperty("surfacingMode", "latest");
            o.addProperty("maxDownloadsPerWakeup", 1);
            o.addProperty("offline_feed_refresh_time_in_minutes", 60);
            JsonObject config = new JsonObject();
            config.addProperty("configId", "offline-1");
            config.addProperty("minLengthSeconds", 5);
            config.addProperty("ttlMinutes", 1440);
            config.addProperty("recommendedVideoQuality", "low");
            JsonArray configs = new JsonArray();
            configs.add(config);
            o.add("videoDownloadConfig", configs);
            return o;
        }, "gw/offlinevideos/handshake");
        on(r -> {
            JsonObject o = new JsonObject();
            o.addProperty("etag", "1");
            JsonArray items = new JsonArray();
            for (JsonElement e : s.arr("categories")) items.add(e);
            o.add("items", items);
            return o;
        }, "dimlabels/genres", "dimlabels/categories");
        on(r -> {
            // a channel's (member's) genres: those of its posts, as ChannelSpecifiedGenreList {etag, items: [{id, label, altLabel, imageUri}]}
            String channel = r.p("channel", "memberid", "memberId");
            Set<String> genres = new LinkedHashSet<>();
            for (JsonObject p : s.postList()) {
                if (channel == null || channel.equals(str(p, "authorId"))) genres.add(str(p, "genreId"));
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : s.arr("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (!genres.contains(str(c, "id"))) continue;
                JsonObject g = new JsonObject();
                g.addProperty("id", str(c, "id"));
                g.addProperty("label", str(c, "name"));
                g.addProperty("altLabel", str(c, "name"));
                g.addProperty("imageUri", str(c, "imageUrl"));
                items.add(g);
            }
            JsonObject o = new JsonObject();
            o.addProperty("etag", String.valueOf(items.size()));
            o.add("items", items);
            return o;
        }, "dimlabels/genre");
        on(r -> {
            // the members' functions (roles) as key/value pairs
            JsonArray list = new JsonArray();
            roles().forEach((k, v) -> {
                JsonObject kv = new JsonObject();
                kv.addProperty("key", k);
                kv.addProperty("value", v);
                list.add(kv);
            });
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        }, "labels/functions");
        on(r -> {
            // the roles the members hold, as a bare array of {id, name}
            JsonArray list = new JsonArray();
            roles().forEach((k, v) -> {
                JsonObject role = new JsonObject();
                role.addProperty("id", k);
                role.addProperty("name", v);
                list.add(role);
            });
            return list;
        }, "labels/memberroles");
        on(r -> {
            JsonObject o = new JsonObject();
            o.addProperty("etag", "1");
            JsonArray items = new JsonArray();
            for (JsonElement e : s.arr("communityTypes")) items.add(e);
            o.add("items", items);
            return o;
        }, "dimlabels/communitytypes");
        on(r -> {
            JsonObject o = new JsonObject();
            o.addProperty("etag", "1");
            o.add("items", s.arr("languages"));
            o.add("list", s.arr("languages"));
            return o;
        }, "labels/languages", "dimlabels/languages");

        // device registration and its updates
        on(this::registerDevice, "device/register/android/p2", "device/register/android", "device/register");
        on(r -> {
            JsonObject d = device(r.p("id", "deviceId", "deviceid"));
            r.obj().entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
            s.event("device/" + r.key.substring(r.key.indexOf('/') + 1), r.obj());
            return ack(1);
        }, "device/updateregistration", "device/updatelocation", "device/saveapps", "device/notificationsettings");
        on(r -> {
            String deviceId = r.p("id", "deviceId", "deviceid", "userid");
            JsonObject d = device(deviceId);
            String lang = r.p("languageId", "languageid", "language", "lang");
            if (lang == null && r.json != null && r.json.isJsonArray() && r.json.getAsJsonArray().size() > 0) lang = r.json.getAsJsonArray().get(0).getAsString();
            if (lang != null) d.addProperty("languageId", lang);
            s.event("device/updatelanguage", r.obj());
            return ack(1);
        }, "device/updatelanguage");
        on(r -> {
            JsonObject o = new JsonObject();
            o.addProperty("updatedTs", String.valueOf(s.startedAt));
            o.addProperty("text", "Be kind to your neighbours. Post only what you saw or know to be true.");
            return o;
        }, "member/termsandconditions");
        on(r -> new JsonObject(), "wakeup/info");

        // deep links
        on(r -> redirection(r.p("url", "link", "deeplink")), "utils/activity", "utils/activitydetails");
        on(r -> {
            String link = shareLink(r);
            JsonObject o = new JsonObject();
            o.addProperty("url", link);
            o.addProperty("link", link);
            o.addProperty("shortLink", link);
            o.addProperty("deeplink", link);
            o.addProperty("success", true);
            return o;
        }, "utils/deeplink", "utils/sharelink");

        // analytics, tracking and the ad handshake
        on(r -> {
            s.event(r.key, r.json != null ? r.json : new JsonPrimitive(r.body));
            return ack(r.json != null && r.json.isJsonArray() ? r.json.getAsJsonArray().size() : 1);
        }, "tracking/appevents", "tracking/ad", "analytics/events", "events", "tracking");
        // (the router reads "tracking/batch/appevents" and "tracking/batch/ad" as key "tracking" with the cursor "appevents"/"ad")
        on(r -> {
            // an install's referrer: kept once per device
            JsonObject body = r.obj();
            String device = str(body, "childId") != null ? str(body, "childId") : str(body, "deviceId");
            boolean known = false;
            for (JsonObject e : s.events) {
                if ("promos/refer".equals(str(e, "kind")) && e.get("data").isJsonObject() && device != null
                        && device.equals(str(e.getAsJsonObject("data"), "childId"))) known = true;
            }
            if (!known) s.event("promos/refer", body);
            return ack(known ? 0 : 1);
        }, "promos/refer");
    }

    private Object registerDevice(BackendServer.Request r) {
        JsonObject body = r.obj();
        String id = str(body, "id");
        if (id == null || id.isEmpty() || "0".equals(id) || !s.devices.containsKey(id)) {
            // a device that comes back with the same uid keeps its id
            for (JsonObject d : s.devices.values()) {
                if (str(body, "uid") != null && str(body, "uid").equals(str(d, "uid"))) id = str(d, "id");
            }
        }
        if (id == null || id.isEmpty() || "0".equals(id)) id = s.newId();
        JsonObject d = device(id);
        body.entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
        d.addProperty("id", id);
        if (!d.has("installDate")) d.addProperty("installDate", String.valueOf(System.currentTimeMillis()));
        for (String flag : new String[]{"allUpdates", "breakingNews", "localNews", "magazineNews"}) {
            if (!d.has(flag)) d.addProperty(flag, true);
        }
        JsonObject member = memberForDevice(id, d);
        d.add("member", member(member));
        return d;
    }

    synchronized JsonObject device(String id) {
        String key = id == null ? "0" : id;
        return s.devices.computeIfAbsent(key, k -> {
            JsonObject d = new JsonObject();
            d.addProperty("id", k);
            return d;
        });
    }

    /** Each device gets an anonymous member the first time; that member is its user id from then on. */
    synchronized JsonObject memberForDevice(String deviceId, JsonObject device) {
        for (JsonObject m : s.members.values()) {
            if (deviceId.equals(str(m, "deviceId"))) return m;
        }
        JsonObject m = new JsonObject();
        String id = s.newId();
        m.addProperty("id", id);
        m.addProperty("deviceId", deviceId);
        m.addProperty("name", "Guest " + id);
        m.addProperty("anonymous", true);
        m.addProperty("status", "active");
        m.addProperty("languageId", str(device, "languageId"));
        m.addProperty("installDate", str(device, "installDate"));
        s.members.put(id, m);
        return m;
    }

    private Map<String, String> roles() {
        Map<String, String> roles = new LinkedHashMap<>();
        for (JsonObject m : s.members.values()) {
            if (str(m, "roleId") != null && str(m, "role") != null) roles.put(str(m, "roleId"), str(m, "role"));
        }
        return roles;
    }

    JsonObject redirection(String link) {
        JsonObject o = new JsonObject();
        if (link == null) return o;
        o.addProperty("webUrl", (String) null);
        try {
            String path = URI.create(link.trim()).getPath();
            String[] seg = path == null ? new String[0] : path.replaceAll("^/+", "").split("/");
            if (seg.length >= 2) {
                String kind = seg[0];
                String id = seg[seg.length - 1];
                String name = Map.of("post", "post", "member", "member", "tag", "tag", "location", "location",
                        "co", "company", "pr", "product", "in", "space").getOrDefault(kind, null);
                if (name != null) {
                    o.addProperty("activityName", name);
                    o.addProperty("activityParams", "id=" + id);
                    String title = null;
                    if ("post".equals(name) && s.posts.containsKey(id)) title = str(s.posts.get(id), "title");
                    if ("member".equals(name) && s.members.containsKey(id)) title = str(s.members.get(id), "name");
                    if ("location".equals(name) && s.locations.containsKey(id)) {
                        title = str(s.locations.get(id), "name");
                        o.addProperty("onboardingParams", "locationid=" + id);
                    }
                    if ("tag".equals(name) && s.topics.containsKey(id)) title = str(s.topics.get(id), "name");
                    o.addProperty("activityTitle", title);
                    return o;
                }
            }
        } catch (IllegalArgumentException ignored) {
            // not a link the stand-in knows: plain web page below
        }
        o.addProperty("webUrl", link);
        return o;
    }

    String shareLink(BackendServer.Request r) {
        // the link the app sends (a space's, a company's, an invite) is the one shared
        String sent = r.p("url", "link");
        if (sent != null) return sent;
        String postId = r.p("postId", "postid");
        if (postId != null) return "https://www.feedhub.example/post/" + postId;
        String memberId = r.p("memberId", "memberid");
        if (memberId != null) return "https://www.feedhub.example/member/" + memberId;
        String loc = r.p("locationId", "locationid");
        if (loc != null) return "https://www.feedhub.example/location/" + loc;
        return "https://www.feedhub.example/";
    }

    // ---------------------------------------------------------------- locations and communities

    private void registerCommunity() {
        on(this::communityLocation, "community/location", "community/nearbylocation");
        on(r -> {
            JsonObject o = new JsonObject();
            o.addProperty("etag", "1");
            o.add("list", array(s.locations.values()));
            return o;
        }, "community/applocations", "community/locations");
        on(r -> {
            // the location's own children, e.g. the places of a district
            String id = r.idOr("id", "districtid", "locationid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : s.locations.values()) {
                if (id != null && !id.equals(str(l, "id")) && s.withParents(str(l, "id")).contains(id)) out.add(l);
            }
            JsonObject o = new JsonObject();
            o.addProperty("etag", "1");
            o.add("list", array(out));
            return o;
        }, "community/district", "community/reporter");
        on(r -> {
            String q = r.id(0) != null ? r.id(0) : r.p("q", "keyword", "query", "search");
            if (q == null && r.key.startsWith("locationfeed/search/")) q = r.key.substring("locationfeed/search/".length());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : s.locations.values()) {
                if (q == null || matches(l, q) || String.valueOf(str(l, "englishName")).toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) out.add(l);
            }
            JsonObject o = new JsonObject();
            o.add("locations", array(out));
            o.addProperty("languageId", language(r));
            return o;
        }, "locationfeed/search");
        on(r -> {
            JsonObject body = r.obj();
            List<String> ids = strings(body.get("list"));
            String uid = user(r);
            if (!ids.isEmpty()) s.memberLocations.put(uid, ids);
            s.event("community/upsertmemberlocations", body);
            return ack(ids.size());
        }, "community/upsertmemberlocations");
        on(this::communities, "community/recommendedlocations", "community/nearbycommunities", "community/latlong");
        on(r -> {
            // the communities list of the user: the chosen locations and what the user follows
            List<JsonObject> out = new ArrayList<>();
            List<String> mine = s.memberLocations.getOrDefault(r.idOr("userid"), List.of());
            for (String id : mine) if (s.locations.containsKey(id)) out.add(community(s.locations.get(id)));
            for (JsonObject f : s.follows.getOrDefault(r.idOr("userid"), Map.of()).values()) out.add(f);
            JsonObject o = new JsonObject();
            o.addProperty("etag", String.valueOf(out.size()));
            o.add("list", array(out));
            return o;
        }, "community/list");
    }

    /** GET with an id: that location. Else (nearbylocation's current point too): the nearest "location" (type 11) to the sent point, else the user's chosen one. */
    private Object communityLocation(BackendServer.Request r) {
        String id = r.id(0);
        if (id != null && s.locations.containsKey(id)) return s.locations.get(id);
        if (id != null) return new Status(404);
        JsonObject body = r.obj();
        JsonObject point = null;
        for (String k : new String[]{"currentLocation", "memberLocation", "previousLocation"}) {
            if (body.has(k) && body.get(k).isJsonObject()) {
                point = body.getAsJsonObject(k);
                break;
            }
        }
        String lat = point != null ? str(point, "latitude") : r.p("latitude", "lat", "currentlatitude");
        String lon = point != null ? str(point, "longitude") : r.p("longitude", "lon", "lng", "currentlongitude");
        if (lat == null && point != null) lat = str(point, "lattitude");
        JsonObject found;
        if (lat != null && lon != null) {
            found = s.nearest(parse(lat), parse(lon), "11").get(0);
        } else {
            List<String> mine = s.memberLocations.get(user(r));
            found = mine != null && !mine.isEmpty() && s.locations.containsKey(mine.get(0))
                    ? s.locations.get(mine.get(0)) : s.nearest(17.385, 78.4867, "11").get(0);
        }
        return found;
    }

    JsonObject community(JsonObject location) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"id", "name", "communityTypeId", "imageUrl", "latitude", "longitude", "radius"}) {
            if (location.has(k)) c.add(k, location.get(k));
        }
        c.addProperty("backgroundImageUrl", str(location, "imageUrl"));
        return c;
    }

    /** CommunityList: places near the given ones (or the sent point), the given ones left out. */
    private Object communities(BackendServer.Request r) {
        JsonObject body = r.obj();
        Set<String> given = new LinkedHashSet<>(strings(body.get("list")));
        given.addAll(requestLocations(r));
        double lat = parse(r.p("latitude", "lat"));
        double lon = parse(r.p("longitude", "lon"));
        if (lat == 0 && lon == 0 && !given.isEmpty() && s.locations.containsKey(given.iterator().next())) {
            JsonObject g = s.locations.get(given.iterator().next());
            lat = parse(str(g, "latitude"));
            lon = parse(str(g, "longitude"));
        }
        if (lat == 0 && lon == 0) {
            lat = 17.385;
            lon = 78.4867;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : s.nearest(lat, lon, "11")) {
            if (!given.contains(str(l, "id"))) out.add(l);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("list", array(out));
        return o;
    }

    // ---------------------------------------------------------------- members, follows, profile, phone

    private void registerMember() {
        on(r -> {
            String id = r.id(0);
            if (id == null) id = r.p("memberid", "memberId", "id");
            JsonObject m = s.members.get(id);
            return m != null ? member(m) : new Status(404);
        }, "member", "user");
        on(r -> {
            // MemberStats, counted from the state: followers, following, views and videos of the member's posts, and the
            // reviews and ratings given to the member (the asking user's own rating as "you")
            String id = r.id(0) != null ? r.id(0) : user(r);
            int followers = 0;
            for (Map<String, JsonObject> f : s.follows.values()) if (f.containsKey(id)) followers++;
            int views = s.views.getOrDefault("member:" + id, 0);
            int videos = 0;
            for (JsonObject p : s.postList()) {
                if (!id.equals(str(p, "authorId"))) continue;
                views += s.views.getOrDefault(str(p, "postId"), 0);
                if ("videos".equals(str(p, "group")) || p.has("videos")) videos++;
            }
            Map<String, String> ratings = s.ratings.getOrDefault("member:" + id, Map.of());
            JsonObject o = new JsonObject();
            o.addProperty("followersCount", String.valueOf(followers));
            o.addProperty("followingCount", String.valueOf(s.follows.getOrDefault(id, Map.of()).size()));
            o.addProperty("viewsCount", String.valueOf(views));
            o.addProperty("reviewsCount", String.valueOf(s.comments.getOrDefault(id, List.of()).size()));
            o.addProperty("videoCount", String.valueOf(videos));
            JsonObject you = new JsonObject();
            String viewer = r.p("userid", "userId");
            if (viewer != null && ratings.containsKey(viewer)) you.addProperty("rating", ratings.get(viewer));
            o.add("you", you);
            if (!ratings.isEmpty()) o.add("rating", overallRating(ratings.values()));
            return o;
        }, "member/stats");
        on(r -> {
            // a profile view by another member
            String id = r.id(0);
            String viewer = r.p("memberid", "memberId");
            if (id != null && !id.equals(viewer)) {
                s.views.merge("member:" + id, 1, Integer::sum);
                if (viewer != null) Store.sub(s.viewers, id).put(viewer, String.valueOf(System.currentTimeMillis()));
            }
            return ack(1);
        }, "member/view");
        on(r -> {
            JsonObject body = r.obj();
            String id = str(body, "id");
            if (id == null) id = r.p("memberId", "memberid", "userid");
            JsonObject m;
            synchronized (s) {
                m = s.members.computeIfAbsent(id == null ? s.newId() : id, k -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("id", k);
                    return n;
                });
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    if (!"id".equals(e.getKey()) && !e.getValue().isJsonNull()) m.add(e.getKey(), e.getValue());
                }
                if (body.has("name") || body.has("handleName")) m.addProperty("anonymous", false);
            }
            s.event("member/update", body);
            return ack(1);
        }, "member/update");
        on(r -> {
            // a handle name is free ("1") unless another member holds it ("0")
            String name = r.p("keyword");
            boolean taken = name != null && s.members.values().stream()
                    .anyMatch(m -> !str(m, "id").equals(r.id(0)) && name.equalsIgnoreCase(str(m, "handleName")));
            JsonObject o = new JsonObject();
            o.addProperty("status", taken ? "0" : "1");
            return o;
        }, "member/verifyhandlename");
        on(r -> {
            String memberId = r.id(0) != null ? r.id(0) : user(r);
            JsonObject body = r.obj();
            JsonObject f = new JsonObject();
            String target = body.has("refIds") ? strings(body.get("refIds")).stream().findFirst().orElse(null) : r.p("id", "refId");
            f.addProperty("id", target);
            f.addProperty("refIds", target);
            for (String k : new String[]{"communityTypeId", "name", "imageUrl", "anonymous", "notificationEnabled", "followTypeId", "keywords"}) {
                if (body.has(k)) f.add(k, body.get(k));
            }
            f.addProperty("memberId", memberId);
            f.addProperty("status", "1");
            Store.sub(s.follows, memberId).put(String.valueOf(target), f);
            return f;
        }, "member/follow");
        on(r -> {
            String memberId = r.id(0);
            String target = r.id(1);
            Store.sub(s.follows, memberId).remove(target);
            return ack(1);
        }, "member/id/unfollow");
        on(r -> {
            String memberId = r.id(0) != null ? r.id(0) : user(r);
            Page<JsonObject> pg = page(new ArrayList<>(s.follows.getOrDefault(memberId, Map.of()).values()), r);
            return listResponse("follows", pg, String.valueOf(pg.items.size()));
        }, "member/follow/list", "user/devicetype/follows");
        on(r -> {
            // followers of a member: those whose follows name it; following: what it follows; viewers: who opened its
            // profile (FollowersResponse reads "followers", ViewersResponse "viewers")
            String memberId = r.id(0);
            List<JsonObject> out = new ArrayList<>();
            if (r.key.endsWith("viewers/list")) {
                for (String v : Store.sub(s.viewers, memberId).keySet()) {
                    if (s.members.containsKey(v)) out.add(member(s.members.get(v)));
                }
            } else if (r.key.endsWith("followers/list")) {
                s.follows.forEach((who, map) -> {
                    if (map.containsKey(memberId) && s.members.containsKey(who)) out.add(member(s.members.get(who)));
                });
            } else {
                for (String t : s.follows.getOrDefault(memberId, Map.of()).keySet()) {
                    if (s.members.containsKey(t)) out.add(member(s.members.get(t)));
                }
            }
            return listResponse(r.key.endsWith("viewers/list") ? "viewers" : "followers", page(out, r), String.valueOf(out.size()));
        }, "member/followers/list", "member/following/list", "member/viewers/list");
        on(r -> {
            String memberId = r.id(0) != null ? r.id(0) : user(r);
            JsonObject body = r.obj();
            String target = r.id(1) != null ? r.id(1) : r.p("blockedMemberId", "memberId", "id");
            boolean block = !body.has("blocked") || body.get("blocked").getAsBoolean();
            Set<String> set = s.blocked.computeIfAbsent(memberId, k -> java.util.Collections.synchronizedSet(new LinkedHashSet<>()));
            if (block) set.add(target);
            else set.remove(target);
            return ack(1);
        }, "member/block");
        on(r -> {
            String q = r.p("q", "keyword", "query", "search", "name");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : s.members.values()) {
                if (m.has("anonymous") && m.get("anonymous").getAsBoolean()) continue;
                if (q == null || matches(m, q) || String.valueOf(str(m, "handleName")).contains(q)) out.add(member(m));
            }
            JsonObject o = listResponse("members", page(out, r), String.valueOf(out.size()));
            o.addProperty("title", "People");
            return o;
        }, "member/search", "dimlabels/localprofiles", "experts/search", "experts/unifiedlocation");

        // phone number: an OTP per number, checked against the pin the app sends back
        on(r -> {
            String phone = r.p("mobileNumber", "phone", "mobile");
            JsonObject o = new JsonObject();
            if (phone == null) {
                o.addProperty("status", 400);
                o.addProperty("message", "mobile number missing");
                return o;
            }
            String pin = String.format("%06d", random.nextInt(1000000));
            String token = Long.toHexString(random.nextLong());
            synchronized (s) {
                s.otps.put(token, phone + ":" + pin);
                s.otps.put(phone, pin);
            }
            System.out.println("backend: OTP for " + phone + " is " + pin);
            o.addProperty("status", 200);
            o.addProperty("message", "OTP sent");
            o.addProperty("token", token);
            return o;
        }, "user/requestotp", "member/requestotp");
        on(r -> {
            String phone = r.p("mobileNumber", "phone", "mobile");
            JsonObject o = new JsonObject();
            o.addProperty("phoneNumber", phone);
            if (otpMatches(r, phone)) {
                verifyPhone(r, phone);
                o.addProperty("status", 101);
                o.addProperty("message", "verified");
            } else {
                o.addProperty("status", 102);
                o.addProperty("message", "wrong OTP");
            }
            return o;
        }, "user/validateotp");
        on(r -> {
            // mobile login (MobileLoginActivity reads the answer as its Member): the member with the number on the right
            // pin, an HTTP error on a wrong one
            String phone = r.p("mobileNumber", "phone", "mobile");
            if (!otpMatches(r, phone)) return new Status(401);
            verifyPhone(r, phone);
            JsonObject m = s.members.get(user(r));
            return m != null ? member(m) : new Status(404);
        }, "member/phoneauth");
        on(r -> {
            String phone = r.p("mobileNumber", "phone", "mobile");
            JsonObject o = new JsonObject();
            o.addProperty("phoneNumber", phone);
            if (phone == null) {
                o.addProperty("status", 102);
                o.addProperty("message", "mobile number missing");
            } else {
                verifyPhone(r, phone);
                o.addProperty("status", 101);
                o.addProperty("message", "updated");
            }
            return o;
        }, "user/contact/update", "user/contact");
    }

    /** Whether the pin sent is the OTP last sent for the token (else for the number). */
    private boolean otpMatches(BackendServer.Request r, String phone) {
        String pin = r.p("pin", "otp");
        String token = r.p("token");
        String expected = token != null && s.otps.containsKey(token) ? s.otps.get(token) : phone + ":" + s.otps.get(phone);
        return phone != null && pin != null && expected.equals(phone + ":" + pin);
    }

    private void verifyPhone(BackendServer.Request r, String phone) {
        String memberId = r.p("memberId", "memberid", "userid");
        synchronized (s) {
            s.verifiedPhones.put(phone, memberId);
            JsonObject m = memberId == null ? null : s.members.get(memberId);
            if (m != null) m.addProperty("mobileNumber", phone);
        }
    }

    // ---------------------------------------------------------------- media: uploads and placeholder images

    static boolean isMedia(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.matches("/(pvrest-2|rest-2|ndadrest|restapi|rest|gateway|api)/.*")) return false;
        return p.startsWith("/community/") || p.startsWith("/uploads/") || p.matches(".*\\.(png|jpe?g|gif|webp|mp4|mp3|pdf)$");
    }

    private Object media(BackendServer.Request r) throws Exception {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        String id = name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
        if (r.path.startsWith("/uploads/") && s.files.containsKey(id)) {
            return new Bytes(s.fileTypes.getOrDefault(id, "application/octet-stream"), s.files.get(id));
        }
        if (r.path.matches("(?i).*\\.mp4$")) return new Bytes("video/mp4", dataFile("clip.mp4"));
        if (r.path.matches("(?i).*\\.m3u8$")) return new Bytes("application/vnd.apple.mpegurl", LIVE_PLAYLIST.getBytes(StandardCharsets.UTF_8));
        if (r.path.matches("(?i).*\\.ts$")) return new Bytes("video/mp2t", dataFile("live.ts"));
        if (r.path.matches("(?i).*\\.(mp3|pdf)$")) return null;
        return new Bytes("image/png", placeholder());
    }

    /**
     * A data file beside seed.json, read once. clip.mp4, the one clip for every video the seed names, is a whole MP4
     * (ftyp, moov, mdat: one second of a solid 64x64 H.264 picture, from ffmpeg -f lavfi -i
     * color=c=0x5B7DB1:s=64x64:r=5:d=1 -c:v libx264 -profile:v baseline -preset veryslow -tune stillimage -pix_fmt
     * yuv420p -movflags +faststart); live.ts, the live channels' one segment, an MPEG-TS of one 64x64 H.264 picture
     * lasting a second (ffmpeg -f lavfi -i color=c=0x5B7DB1:s=64x64:r=1:d=1, then as clip.mp4 with -f mpegts).
     */
    synchronized byte[] dataFile(String name) throws java.io.IOException {
        byte[] bytes = dataFiles.get(name);
        if (bytes == null) dataFiles.put(name, bytes = java.nio.file.Files.readAllBytes(Store.seedPath().resolveSibling(name)));
        return bytes;
    }

    /** One small solid image for every picture the seed names. */
    synchronized byte[] placeholder() throws Exception {
        if (placeholderPng == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, 0x5B7DB1);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bos);
            placeholderPng = bos.toByteArray();
        }
        return placeholderPng;
    }
}
