// Stand-in for the app's REST backend: post feeds, post detail, posting, uploads, comments, reactions, polls and stats.
package backend;

import static backend.Routes.listResponse;
import static backend.Routes.page;
import static backend.Routes.strings;
import static backend.Routes.user;
import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Feeds {

    private final Routes rt;
    private final Store s;

    private Feeds(Routes rt, Store s) {
        this.rt = rt;
        this.s = s;
    }

    static void register(Routes rt, Store s) {
        new Feeds(rt, s).register();
    }

    private boolean isVideo(JsonObject p) {
        return "videos".equals(str(p, "group")) || p.has("videos") || "VIDEO".equalsIgnoreCase(str(p, "cardType"));
    }

    private boolean isPoll(JsonObject p) {
        return p.has("options") && p.get("options").isJsonArray() && p.getAsJsonArray("options").size() > 0;
    }

    /** A test series' questions: the polls of its tag that the user sees. */
    private List<JsonObject> questions(String uid, String tag) {
        return rt.visiblePosts(uid, p -> isPoll(p) && strings(p.get("tagIds")).contains(tag));
    }

    /** Whether the poll's option of that id is flagged as the answer. */
    private boolean isAnswer(JsonObject p, String optionId) {
        for (JsonElement e : p.getAsJsonArray("options")) {
            JsonObject o = e.getAsJsonObject();
            if (optionId.equals(str(o, "id")) && o.has("answer") && o.get("answer").getAsBoolean()) return true;
        }
        return false;
    }

    private boolean isJob(JsonObject p) {
        return "jobs".equals(str(p, "group")) || "6".equals(str(p, "genreId"));
    }

    /** Jobs and classified ads have their own lists and stay out of the news feeds; the shortcut cards are the home feed's only. */
    private boolean isListing(JsonObject p) {
        return isJob(p) || "classifieds".equals(str(p, "group")) || isShortcut(p);
    }

    private static boolean isShortcut(JsonObject p) {
        return "shortcuts".equals(str(p, "group"));
    }

    private void register() {
        // the home feed of the recommendation gateway: POST with the feed properties and the page in "batch"
        rt.on(this::recoFeed, "gw/reco/home", "gw/reco", "gw/reco/offline-feed", "gw/reco/trending-posts-feed",
                "gw/reco/tag-feed", "gw/reco/spaces-feed", "gw/reco/spaces-polls", "gw/reco/party-feed", "gw/reco/leader-feed");

        // local feeds by location
        rt.on(r -> rt.postsResponse(rt.visiblePosts(user(r), rt.localTo(rt.requestLocations(r)).and(p -> !isListing(p))), r),
                "vposts/latest", "vposts/localtoppicks", "vposts/toppicks", "vposts/mostviewed", "vposts/nearby", "vposts/unifiedlocation",
                "vposts/localtrendingfeed", "vposts/personalizedfeed", "vposts/il1", "vposts/il2",
                "vposts/interleaveslider", "vposts/tickers", "vposts/company", "vposts/product",
                "stories/newsfeed", "stories/mainfeed", "vposts/readandearn");
        // a community's feed (the group page), by its places and optionally by the genre chip picked
        rt.on(r -> rt.postsResponse(rt.visiblePosts(user(r), rt.localTo(rt.requestLocations(r)).and(byGenre(r)).and(p -> !isListing(p))), r),
                "vposts/circularlocation/latest", "vposts/circularlocation", "vposts/nearbycommunity");
        // a space's posts: a place's, else the space is a category (spaces/list) and its posts are that genre's; "polls" its polls
        rt.on(r -> {
            String space = r.p("spaceid", "spaceId", "space");
            boolean polls = r.key.contains("/polls");
            Predicate<JsonObject> inSpace = space == null || s.locations.containsKey(space) ? rt.localTo(rt.requestLocations(r))
                    : p -> space.equals(str(p, "genreId")) || space.equals(str(p, "categoryId"));
            return rt.postsResponse(rt.visiblePosts(user(r), inSpace.and(p -> !isListing(p) && (!polls || isPoll(p)))), r);
        }, "vposts/space");
        // a member's own posts (profile tabs)
        rt.on(r -> {
            String member = r.id(0) != null ? r.id(0) : r.p("memberid", "memberId");
            return rt.postsResponse(rt.visiblePosts(user(r), p -> member != null && member.equals(str(p, "authorId"))), r);
        }, "vposts/latest/user");
        // what the user follows: members, topics and places
        rt.on(r -> rt.postsResponse(rt.visiblePosts(user(r), followedBy(s, r.id(0) != null ? r.id(0) : user(r))), r),
                "vposts/latest/following", "vposts/latest/followingtopics");
        // news lists, optionally by genre / level-2 genre / location
        rt.on(r -> rt.postsResponse(rt.visiblePosts(user(r), byGenre(r).and(rt.localTo(rt.requestLocations(r))).and(p -> !isListing(p))), r),
                "posts/latest", "posts/trending", "posts/level2", "posts/live", "posts/magazine", "posts/persistent",
                "posts/lol", "vposts/topcurrentaffairs", "locationfeed/city", "locationfeed/country", "locationfeed/district", "locationfeed/mandal", "locationfeed/state");
        rt.on(r -> rt.postsResponse(rt.visiblePosts(user(r), p -> p.has("imageUrlLarge") && p.getAsJsonArray("imageUrlLarge").size() > 1), r),
                "posts/photos");
        // videos; the one being played (postid) is left out of the list below it. These lists draw a video by its
        // newsTypeId and videoTypeId (the swipe list plays only those), so the reco feed's card kinds stay out
        rt.on(r -> {
            JsonObject o = rt.postsResponse(rt.visiblePosts(user(r), p -> isVideo(p) && !str(p, "postId").equals(r.p("postid", "postId"))), r);
            for (JsonElement e : o.getAsJsonArray("posts")) {
                e.getAsJsonObject().remove("cardType");
                e.getAsJsonObject().remove("cardSubType");
            }
            return o;
        }, "vposts/videos", "vposts/pvtopics", "vposts/trendingpvtopics", "posts/trailers", "posts/latest/videos", "vposts/livechannels");
        // jobs: "jobs/latest" every kind, "jobs/latest/state|district/<id>" of that place, "jobs/<type>" of that kind (govt, bank, ...)
        rt.on(r -> {
            String[] seg = r.key.split("/");
            String type = seg.length > 1 && !"latest".equals(seg[1]) ? seg[1] : null;
            Set<String> places = r.id(0) != null ? Set.of(r.id(0)) : rt.requestLocations(r);
            return rt.postsResponse(rt.visiblePosts(user(r), p -> isJob(p) && (type == null || type.equals(str(p, "jobType")))
                    && (places.isEmpty() || rt.localTo(places).test(p))), r);
        }, "jobs/latest", "jobs");
        // classified ads, of the user's places
        rt.on(r -> rt.postsResponse(rt.visiblePosts(user(r), p -> "classifieds".equals(str(p, "group"))
                && rt.localTo(rt.requestLocations(r)).test(p)), r), "ads/classifieds");
        rt.on(r -> rt.postsResponse(rt.visiblePosts(user(r), p -> isPoll(p) && rt.localTo(rt.requestLocations(r)).test(p)), r),
                "polls/latest", "polls/nearby", "polls/unifiedlocation");
        rt.on(r -> {
            String tag = r.idOr("tagid", "tagId", "id");
            return rt.postsResponse(rt.visiblePosts(user(r), p -> tag == null || strings(p.get("tagIds")).contains(tag)), r);
        }, "vposts/tagged", "tags/item");
        // a test series' summary (TestSeriesStats): the tag's questions, split by the user's answers
        rt.on(r -> {
            String tag = r.p("tagid", "tagId");
            String uid = user(r);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"total", "correct", "wrong", "pending"}) o.add(k, new JsonArray());
            for (JsonObject p : questions(uid, tag)) {
                String id = str(p, "postId");
                String vote = Store.sub(s.pollAnswers, id).get(uid);
                o.getAsJsonArray("total").add(id);
                o.getAsJsonArray(vote == null ? "pending" : isAnswer(p, vote) ? "correct" : "wrong").add(id);
            }
            return o;
        }, "vposts/testseriessummary");
        // a retest: the user's answers to the tag's questions are taken back; "count" is how many were
        rt.on(r -> {
            String tag = r.p("tagid", "tagId");
            int cleared = 0;
            for (JsonObject p : questions(user(r), tag)) {
                if (Store.sub(s.pollAnswers, str(p, "postId")).remove(user(r)) != null) cleared++;
            }
            return Routes.ack(cleared);
        }, "vposts/cleartestseries");
        Routes.Handler search = r -> {
            String white = r.p("whitelist");
            if (white != null) {
                // a collection picked by id (a notification's, a test series' correct, wrong or pending questions), less the black list
                Set<String> ids = new LinkedHashSet<>(strings(new JsonPrimitive(white)));
                String black = r.p("blackList", "blacklist");
                if (black != null) ids.removeAll(strings(new JsonPrimitive(black)));
                return rt.postsResponse(rt.visiblePosts(user(r), p -> ids.contains(str(p, "postId"))), r);
            }
            String q = r.p("q", "keyword", "query", "search", "searchtext", "text", "tag");
            if (q == null && r.ids.isEmpty() && r.key.contains("/")) q = lastSegment(r.path);
            String query = q;
            return rt.postsResponse(rt.visiblePosts(user(r), p -> !isShortcut(p) && rt.matches(p, query)), r);
        };
        rt.on(search, "posts/search", "posts/advancedsearch", "posts/notificationsearch", "posts/searchhighlights", "search/posts");
        // the topic timeline (TimelineActivity) reads publishedDate in the server's text form (Utils.getUTC2IST)
        rt.on(r -> utcDates((JsonObject) search.handle(r)), "posts/searchtopic");

        // one post
        rt.on(this::postDetail, "vposts", "posts", "gw/posts/get");

        // posting
        rt.on(this::upsertPost, "vposts/upsert", "vposts/upsertimages", "vposts/upsertvideo", "vposts/upsertaudio", "newsfeed/updatepost");
        rt.on(this::upload, "upload/files/list", "upload/files");
        rt.on(r -> {
            JsonObject o = new JsonObject();
            o.addProperty("url", r.p("url"));
            return o;
        }, "upload/url");
        rt.on(r -> {
            String id = r.idOr("postId", "postid");
            JsonObject raw = s.posts.get(id);
            if (raw == null) {
                // a post the upload never created: Volley reads a body, so the answer has one
                JsonObject o = new JsonObject();
                o.addProperty("success", false);
                o.addProperty("message", "post not found");
                return o;
            }
            // the app's status for a video that failed to upload
            raw.addProperty("status", 7);
            raw.addProperty("failedReason", r.p("reason"));
            return Routes.ack(1);
        }, "vposts/failed");
        rt.on(r -> {
            // deleting (toggling) one's own post
            String id = r.idOr("postId", "postid");
            JsonObject raw = s.posts.get(id);
            if (raw == null) return new Routes.Status(404);
            boolean deleted = raw.has("deleted") && raw.get("deleted").getAsBoolean();
            raw.addProperty("deleted", !deleted);
            return Routes.ack(1);
        }, "vposts/togglepost");
        rt.on(r -> {
            String id = r.idOr("postId", "postid");
            s.hidden.computeIfAbsent(user(r), k -> Collections.synchronizedSet(new LinkedHashSet<>())).add(id);
            return Routes.ack(1);
        }, "posts/hide");
        rt.on(r -> {
            JsonObject report = r.obj().deepCopy();
            report.addProperty("reportedBy", user(r));
            synchronized (s) {
                s.reports.add(report);
            }
            return Routes.ack(s.reports.size());
        }, "companyinfo/reportbug", "companyinfo/feedback/add", "companyinfo/feedback");
        rt.on(r -> {
            // a blood donor reported: kept as a report; the dialog reads "id" 1 as done
            JsonObject report = r.obj().deepCopy();
            report.addProperty("reportedBy", user(r));
            synchronized (s) {
                s.reports.add(report);
            }
            JsonObject o = Routes.ack(1);
            o.addProperty("id", "1");
            return o;
        }, "community/reportdonor");

        // reactions, polls, ratings
        rt.on(this::react, "vposts/react", "answers/react");
        rt.on(this::answerPoll, "answers/answerpoll");

        // comments
        rt.on(r -> {
            String postId = r.idOr("postid", "postId");
            List<JsonObject> list = new ArrayList<>(s.comments.getOrDefault(postId, List.of()));
            Collections.reverse(list);
            List<JsonObject> out = new ArrayList<>();
            Routes.Page<JsonObject> pg = page(list, r);
            for (JsonObject c : pg.items) out.add(comment(c, user(r)));
            return listResponse("answers", new Routes.Page<>(out, pg.next, pg.index), String.valueOf(list.size()));
        }, "answers/latest/post", "answers/latest");
        rt.on(r -> {
            // a member's comments, newest first, each with the post it answers ("question"); anonymous ones only to the member
            String member = r.idOr("memberid", "memberId");
            boolean self = member != null && member.equals(user(r));
            List<JsonObject> mine = new ArrayList<>();
            for (List<JsonObject> list : s.comments.values()) {
                for (JsonObject c : list) {
                    boolean anonymous = c.has("anonymous") && c.get("anonymous").getAsBoolean();
                    if (member != null && member.equals(str(c, "userId")) && (self || !anonymous)) mine.add(c);
                }
            }
            mine.sort((a, b) -> Long.compare(b.get("createdAt").getAsLong(), a.get("createdAt").getAsLong()));
            Routes.Page<JsonObject> pg = page(mine, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : pg.items) {
                JsonObject o = comment(c, user(r));
                JsonObject post = s.posts.get(str(c, "postId"));
                o.addProperty("question", str(post, "title"));
                o.addProperty("newsTypeId", str(post, "newsTypeId"));
                out.add(o);
            }
            return listResponse("answers", new Routes.Page<>(out, pg.next, pg.index), String.valueOf(mine.size()));
        }, "answers/latest/member");
        rt.on(this::upsertAnswer, "answers/upsertanswer");
        rt.on(r -> {
            String answerId = r.idOr("answerId", "answerid");
            synchronized (s) {
                for (List<JsonObject> list : s.comments.values()) list.removeIf(c -> answerId != null && answerId.equals(str(c, "answerId")));
            }
            return Routes.ack(1);
        }, "answers/toggleanswer");

        // stats the feeds append to their posts
        rt.on(r -> {
            JsonArray out = new JsonArray();
            for (String id : strings(r.obj().get("items"))) {
                JsonObject one = new JsonObject();
                one.addProperty("postId", id);
                one.add("stats", rt.stats(id, memberOf(r)));
                out.add(one);
            }
            JsonObject o = new JsonObject();
            o.add("posts", out);
            return o;
        }, "vposts/stats");
        rt.on(r -> {
            JsonArray out = new JsonArray();
            for (String id : strings(r.obj().get("items"))) {
                JsonObject one = new JsonObject();
                one.addProperty("answerId", id);
                one.add("stats", commentStats(id, memberOf(r)));
                out.add(one);
            }
            JsonObject o = new JsonObject();
            o.add("answers", out);
            return o;
        }, "answers/stats");
        rt.on(r -> {
            // posts share a bucket when they are about the same thing; every stand-in post stands alone
            JsonArray out = new JsonArray();
            for (String b : strings(r.obj().get("bucketNumbers"))) {
                JsonObject one = new JsonObject();
                one.addProperty("bucketNum", b);
                one.add("bucketItems", new JsonArray());
                out.add(one);
            }
            JsonObject o = new JsonObject();
            o.add("bucketsResponse", out);
            return o;
        }, "vposts/dupitems");
        rt.on(r -> {
            // the posts of one bucket (a post without "bucketNum" is its own bucket), one BucketModel a post, as BucketResponse
            String bucket = r.idOr("bucketnum", "bucketNum");
            List<JsonObject> raws = rt.visiblePosts(user(r), p -> bucket != null
                    && bucket.equals(str(p, "bucketNum") != null ? str(p, "bucketNum") : str(p, "postId")));
            Routes.Page<JsonObject> pg = page(raws, r);
            JsonArray buckets = new JsonArray();
            for (JsonObject p : pg.items) {
                JsonObject b = new JsonObject();
                b.addProperty("mUID", str(p, "postId"));
                b.addProperty("bucketNum", bucket);
                b.addProperty("postCount", 1);
                JsonArray posts = new JsonArray();
                posts.add(rt.post(p, user(r)));
                b.add("posts", posts);
                buckets.add(b);
            }
            JsonObject o = new JsonObject();
            o.addProperty("etag", String.valueOf(raws.size()));
            if (pg.next != null) o.addProperty("nextBatchId", pg.next);
            o.addProperty("latestBatchId", "0");
            o.add("buckets", buckets);
            return o;
        }, "vposts/bucket");
        rt.on(r -> {
            JsonObject o = new JsonObject();
            o.addProperty("postId", r.idOr("postId", "postid"));
            o.addProperty("points", "0");
            return o;
        }, "vposts/postpoints");
    }

    /** Posts by the members, of the places and with the topics that the user follows. */
    static Predicate<JsonObject> followedBy(Store s, String uid) {
        Set<String> ids = new LinkedHashSet<>(s.follows.getOrDefault(uid, Map.of()).keySet());
        return p -> ids.contains(str(p, "authorId")) || ids.contains(str(p, "locationId"))
                || strings(p.get("tagIds")).stream().anyMatch(ids::contains);
    }

    /** The posts' publishedDate (epoch ms) as "yyyy-MM-dd HH:mm:ss" in UTC, the server's text form. */
    static JsonObject utcDates(JsonObject answer) {
        java.time.format.DateTimeFormatter utc = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(java.time.ZoneOffset.UTC);
        for (JsonElement e : answer.getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("publishedDate", utc.format(java.time.Instant.ofEpochMilli(Long.parseLong(str(p, "publishedDate")))));
        }
        return answer;
    }

    static String lastSegment(String path) {
        String p = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return BackendServer.decode(p.substring(p.lastIndexOf('/') + 1));
    }

    private String memberOf(BackendServer.Request r) {
        String m = r.p("memberId", "memberid");
        return m != null ? m : user(r);
    }

    private Predicate<JsonObject> byGenre(BackendServer.Request r) {
        String genre = r.p("genreid", "genreId", "genre", "categoryid", "l2genreid");
        return p -> genre == null || genre.equals(str(p, "genreId")) || genre.equals(str(p, "categoryId"));
    }

    /** PostResponseV2: {success, message, response: {posts, nextBatch: {pgNo, time, markers}, ab, pbReq, pbGlobal}}; 204 after the last page. */
    private Object recoFeed(BackendServer.Request r) {
        JsonObject body = r.obj();
        Set<String> locs = new LinkedHashSet<>(rt.requestLocations(r));
        // the path id is the tag of the tag feed, else a place
        boolean tagFeed = r.key.endsWith("tag-feed");
        Set<String> named = new java.util.TreeSet<>();
        if (!tagFeed && r.id(0) != null && !"0".equals(r.id(0))) named.add(r.id(0));
        // whatever names the feed properties use, the known location ids in them are the feed's places
        collect(body.get("feedProperties"), (k, v) -> s.locations.containsKey(v), named);
        // a place named beside one inside it (that one's state or district) is its parent, not a place of the feed's own
        Set<String> given = new java.util.TreeSet<>(named);
        named.removeIf(id -> given.stream().anyMatch(o -> !o.equals(id) && s.withParents(o).contains(id)));
        locs.addAll(named);
        String uid = payloadUser(r);
        String tag = tagFeed ? r.idOr("tagid", "tagId") : null;
        Predicate<JsonObject> filter = rt.localTo(locs).and(p -> !isListing(p) || (isShortcut(p) && r.key.equals("gw/reco/home")));
        if (tagFeed) filter = p -> tag != null && strings(p.get("tagIds")).contains(tag);
        // the shorts feeds are the places' short videos; a topic tab's (feedProperties.topicId) those of its topic
        List<String> topic = new ArrayList<>();
        collect(body.get("feedProperties"), (k, v) -> "topicId".equals(k), topic);
        if (r.key.contains("/shorts-")) filter = rt.localTo(locs).and(p -> isVideo(p) && "SHORTS".equals(str(p, "viewType"))
                && (topic.isEmpty() || strings(p.get("tagIds")).contains(topic.get(0))));
        if (r.key.endsWith("spaces-polls")) filter = this::isPoll;
        // the offline feed is the places' videos that have a file to download
        if (r.key.endsWith("offline-feed")) filter = rt.localTo(locs).and(p -> p.has("videos"));
        List<JsonObject> all = rt.visiblePosts(uid, filter);
        // the home feed's screen cards come on its first page, after the first post, besides the page's posts
        List<JsonObject> shortcuts = new ArrayList<>();
        all.removeIf(p -> isShortcut(p) && shortcuts.add(p));
        // a batch goes on from its page for the places it was handed out for (its markers); for other places, and on a
        // pull to refresh, the feed starts at the newest posts
        String places = String.join(",", named.isEmpty() ? new java.util.TreeSet<>(locs) : named);
        int pg = 0;
        JsonObject batch = body.has("batch") && body.get("batch").isJsonObject() ? body.getAsJsonObject("batch") : new JsonObject();
        JsonObject markers = batch.has("markers") && batch.get("markers").isJsonObject() ? batch.getAsJsonObject("markers") : new JsonObject();
        boolean refresh = body.has("pulledToRefresh") && body.get("pulledToRefresh").getAsBoolean();
        if (batch.has("pgNo") && !refresh && (!markers.has("places") || places.equals(str(markers, "places")))) {
            pg = Routes.parseInt(str(batch, "pgNo"), 0);
        }
        int start = pg * Routes.PAGE;
        if (start >= all.size() && (pg > 0 || shortcuts.isEmpty())) return new Routes.Status(204);
        List<JsonObject> slice = new ArrayList<>(all.subList(Math.min(all.size(), start), Math.min(all.size(), start + Routes.PAGE)));
        if (pg == 0) slice.addAll(Math.min(1, slice.size()), shortcuts);
        JsonArray posts = new JsonArray();
        for (JsonObject p : slice) {
            JsonObject post = rt.post(p, uid);
            // the reco service names each card's kind; the app keeps only the kinds it draws
            if (!post.has("cardType")) {
                post.addProperty("cardType", isPoll(p) ? "POLL" : "NEWS");
                if (isPoll(p)) post.addProperty("cardSubType", p.getAsJsonArray("options").size() == 2 ? "BINARY" : "MULTI");
            }
            posts.add(post);
        }
        JsonObject next = new JsonObject();
        next.addProperty("pgNo", pg + 1);
        next.addProperty("time", System.currentTimeMillis());
        JsonObject nextMarkers = new JsonObject();
        nextMarkers.addProperty("places", places);
        next.add("markers", nextMarkers);
        JsonObject resp = new JsonObject();
        resp.add("posts", posts);
        resp.add("nextBatch", next);
        resp.add("ab", new JsonObject());
        resp.add("pbReq", new JsonObject());
        resp.add("pbGlobal", new JsonObject());
        JsonObject taken = new JsonObject();
        taken.addProperty("posts", 0);
        taken.addProperty("reco", 0);
        resp.add("timeTakenMS", taken);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", "success");
        o.add("response", resp);
        return o;
    }

    /** The member or user id inside the payload's "user" object, else the request's user. */
    private String payloadUser(BackendServer.Request r) {
        List<String> uids = new ArrayList<>();
        collect(r.obj().get("user"), (k, v) -> k.toLowerCase().matches("(member|user)_?id") && !v.isEmpty(), uids);
        return uids.isEmpty() ? user(r) : uids.get(0);
    }

    /** Adds the string values of e (at any depth) whose key and value pass the test. */
    static void collect(JsonElement e, java.util.function.BiPredicate<String, String> test, java.util.Collection<String> into) {
        collect(e, "", test, into);
    }

    private static void collect(JsonElement e, String key, java.util.function.BiPredicate<String, String> test, java.util.Collection<String> into) {
        if (e == null || e.isJsonNull()) return;
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) collect(x.getValue(), x.getKey(), test, into);
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collect(x, key, test, into);
        } else {
            for (String v : e.getAsString().split(",")) {
                if (test.test(key, v.trim()) && !into.contains(v.trim())) into.add(v.trim());
            }
        }
    }

    /** One post; counts a view. The gateway form wraps it as {success, message, response}. */
    private Object postDetail(BackendServer.Request r) {
        String id = r.idOr("postid", "postId", "id");
        JsonObject raw = id == null ? null : s.posts.get(id);
        if (raw == null) return new Routes.Status(404);
        synchronized (s) {
            s.views.merge(id, 1, Integer::sum);
        }
        JsonObject p = rt.post(raw, payloadUser(r));
        if (r.key.startsWith("gw/") || "POST".equals(r.method)) {
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("message", "success");
            o.add("response", p);
            return o;
        }
        return p;
    }

    /** Creates a post (or updates one by postId) from the composer's CommunityPost JSON; answers the post as the feeds show it. */
    private Object upsertPost(BackendServer.Request r) {
        JsonObject body = r.obj();
        String id = str(body, "postId");
        JsonObject raw;
        synchronized (s) {
            raw = id != null && s.posts.containsKey(id) ? s.posts.get(id) : null;
            if (raw == null) {
                raw = new JsonObject();
                id = id != null && !id.isEmpty() && !"0".equals(id) ? id : s.newId();
                raw.addProperty("postId", id);
                raw.addProperty("createdAt", System.currentTimeMillis());
                raw.addProperty("group", "posts");
                raw.addProperty("newsTypeId", "95");
                raw.addProperty("postTypeId", "1");
            }
            // published, under review until a moderator looks (the app's status 2)
            raw.addProperty("status", 2);
            for (String k : new String[]{"title", "description", "simpleDescription", "newsTypeId", "postTypeId", "languageId",
                    "genreId", "genreName", "categoryId", "link", "keywords", "videoCode", "videoTypeId", "cardType",
                    "cardSubType", "viewType", "imageUrl", "imageUrlSmall", "imageUrlMedium", "imageUrlLarge", "videos",
                    "audios", "commentsDisabled", "endTs", "quizState"}) {
                if (body.has(k) && !body.get(k).isJsonNull()) raw.add(k, body.get(k));
            }
            String author = str(body, "userId") != null ? str(body, "userId") : str(body, "originalMemberId");
            if (author == null && body.has("who") && body.get("who").isJsonObject()) author = str(body.getAsJsonObject("who"), "id");
            if (author == null) author = user(r);
            String sender = author;
            // an author known by its device id (no member id on the device yet) is that device's member
            if (!s.members.containsKey(author)) author = str(rt.memberForDevice(author, rt.device(author)), "id");
            if (!raw.has("authorId")) raw.addProperty("authorId", author);
            if (body.has("images") && body.get("images").isJsonArray()) {
                JsonArray images = body.getAsJsonArray("images");
                raw.add("imageUrlSmall", images);
                raw.add("imageUrlMedium", images);
                raw.add("imageUrlLarge", images);
                if (images.size() > 0) raw.addProperty("imageUrl", images.get(0).getAsString());
            }
            if (body.has("location") && body.get("location").isJsonObject()) {
                JsonObject l = body.getAsJsonObject("location");
                raw.addProperty("locationId", str(l, "locationId") != null ? str(l, "locationId") : str(l, "id"));
            } else if (str(body, "locationId") != null) {
                raw.addProperty("locationId", str(body, "locationId"));
            } else if (!raw.has("locationId")) {
                List<String> mine = s.memberLocations.getOrDefault(author, s.memberLocations.get(sender));
                if (mine != null && !mine.isEmpty()) raw.addProperty("locationId", mine.get(0));
            }
            if (body.has("tags")) raw.add("tagIds", toArray(strings(body.get("tags"))));
            if (body.has("options") && body.get("options").isJsonArray()) {
                JsonArray opts = new JsonArray();
                int n = 1;
                for (JsonElement e : body.getAsJsonArray("options")) {
                    JsonObject o = new JsonObject();
                    if (e.isJsonObject()) {
                        o = e.getAsJsonObject().deepCopy();
                        if (!o.has("id")) o.addProperty("id", String.valueOf(n));
                    } else {
                        o.addProperty("id", String.valueOf(n));
                        o.addProperty("name", e.getAsString());
                    }
                    opts.add(o);
                    n++;
                }
                raw.add("options", opts);
                if (!body.has("newsTypeId")) raw.addProperty("newsTypeId", "93");
            }
            if ("audio".equals(str(body, "postType"))) raw.addProperty("newsTypeId", "89");
            if (r.key.endsWith("upsertvideo")) {
                // the video link travels under "audios"
                JsonArray videos = new JsonArray();
                for (String link : strings(body.get("audios"))) {
                    JsonObject v = new JsonObject();
                    for (String q : new String[]{"original", "low", "medium", "high", "downloadUrl"}) v.addProperty(q, link);
                    videos.add(v);
                }
                raw.remove("audios");
                if (videos.size() > 0) raw.add("videos", videos);
                raw.addProperty("cardType", "VIDEO");
                raw.addProperty("cardSubType", "MP4");
                raw.addProperty("videoTypeId", "98");
            }
            s.addPost(raw);
        }
        s.event(r.key, body);
        return rt.post(raw, user(r));
    }

    static JsonArray toArray(List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    /** Keeps the uploaded files and answers their addresses joined by ";", as the upload callers split them. */
    private Object upload(BackendServer.Request r) {
        List<String> urls = new ArrayList<>();
        synchronized (s) {
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                String id = s.newId();
                String type = r.fileTypes.getOrDefault(f.getKey(), "application/octet-stream");
                s.files.put(id, f.getValue());
                s.fileTypes.put(id, type);
                String ext = type.startsWith("image/") ? ".jpg" : type.startsWith("video/") ? ".mp4" : type.startsWith("audio/") ? ".mp3" : "";
                urls.add("https://media.example/uploads/" + id + ext);
            }
        }
        return new Routes.Bytes("text/plain; charset=utf-8", String.join(";", urls).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Reaction {postId, type, reactedUserId}: a null type takes the user's reaction back. */
    private Object react(BackendServer.Request r) {
        JsonObject body = r.obj();
        String postId = str(body, "postId") != null ? str(body, "postId") : r.p("postid");
        String uid = str(body, "reactedUserId") != null ? str(body, "reactedUserId") : user(r);
        String type = str(body, "type");
        boolean onComment = r.key.startsWith("answers/") || str(body, "answerId") != null;
        String target = onComment && str(body, "answerId") != null ? str(body, "answerId") : postId;
        Map<String, String> map = Store.sub(onComment ? s.commentReactions : s.reactions, target);
        if (type == null || type.isEmpty() || "0".equals(type)) map.remove(uid);
        else map.put(uid, type);
        JsonObject o = Routes.ack(map.size());
        o.add("reactions", Routes.reactionCounts(map.values()));
        return o;
    }

    /** Poll vote {postId, options: optionId, userId} or rating {postId, rating}: PollResponse {success, options, rating}. */
    private Object answerPoll(BackendServer.Request r) {
        JsonObject body = r.obj();
        String postId = str(body, "postId");
        String uid = str(body, "userId") != null ? str(body, "userId") : user(r);
        JsonObject raw = postId == null ? null : s.posts.get(postId);
        JsonObject o = new JsonObject();
        if (raw == null && s.members.containsKey(postId) && str(body, "rating") != null) {
            // a rating of a member (its postId is the member's id), kept beside the member's profile views
            Map<String, String> rates = Store.sub(s.ratings, "member:" + postId);
            rates.put(uid, str(body, "rating"));
            o.addProperty("success", "success");
            o.add("options", new JsonArray());
            o.add("rating", Routes.overallRating(rates.values()));
            return o;
        }
        if (raw == null) {
            o.addProperty("success", "failed");
            return o;
        }
        String option = str(body, "options") != null ? str(body, "options") : str(body, "optionId");
        if (option != null) Store.sub(s.pollAnswers, postId).put(uid, option);
        String rating = str(body, "rating");
        if (rating != null) Store.sub(s.ratings, postId).put(uid, rating);
        JsonObject st = rt.stats(postId, uid);
        o.addProperty("success", "success");
        o.add("options", st.has("options") ? st.get("options") : new JsonArray());
        if (st.has("rating")) o.add("rating", st.get("rating"));
        return o;
    }

    private Object upsertAnswer(BackendServer.Request r) {
        JsonObject body = r.obj();
        String postId = str(body, "postId");
        // a review (type 97) answers a member: its postId is the member's id
        boolean review = "97".equals(str(body, "answerTypeId")) && s.members.containsKey(postId);
        if (postId == null || !s.posts.containsKey(postId) && !review) {
            JsonObject o = new JsonObject();
            o.addProperty("message", "post not found");
            return o;
        }
        JsonObject c;
        synchronized (s) {
            List<JsonObject> list = s.comments.computeIfAbsent(postId, k -> new ArrayList<>());
            String answerId = str(body, "answerId");
            c = null;
            for (JsonObject x : list) if (answerId != null && answerId.equals(str(x, "answerId"))) c = x;
            if (c == null) {
                c = new JsonObject();
                c.addProperty("answerId", s.newId());
                c.addProperty("postId", postId);
                c.addProperty("createdAt", System.currentTimeMillis());
                list.add(c);
            }
            for (String k : new String[]{"comment", "answerTypeId", "userId", "languageId", "anonymous"}) {
                if (body.has(k)) c.add(k, body.get(k));
            }
            if ("98".equals(str(body, "answerTypeId"))) s.posts.get(postId).addProperty("resolved", true);
        }
        JsonObject o = new JsonObject();
        o.addProperty("message", "success");
        o.add("answer", comment(c, user(r)));
        return o;
    }

    /** Comment: {answerId, postId, comment, who, you, reactions, answerTypeId, languageId, publishedDate, stats}. */
    JsonObject comment(JsonObject c, String userId) {
        JsonObject o = c.deepCopy();
        o.remove("createdAt");
        o.addProperty("publishedDate", String.valueOf(c.get("createdAt").getAsLong()));
        // Comment.answerTypeId is an int: a number, or left out
        int type = Routes.parseInt(str(c, "answerTypeId"), Integer.MIN_VALUE);
        if (type == Integer.MIN_VALUE) o.remove("answerTypeId");
        else o.addProperty("answerTypeId", type);
        JsonObject author = s.members.get(str(c, "userId"));
        boolean anonymous = c.has("anonymous") && c.get("anonymous").getAsBoolean();
        JsonObject who = author != null ? rt.who(author) : new JsonObject();
        if (author == null) who.addProperty("id", str(c, "userId"));
        if (anonymous) {
            who.addProperty("anonymous", true);
            who.addProperty("name", "Anonymous");
        }
        o.add("who", who);
        JsonObject st = commentStats(str(c, "answerId"), userId);
        o.add("you", st.get("you"));
        o.add("reactions", st.get("reactions"));
        o.add("stats", st);
        return o;
    }

    JsonObject commentStats(String answerId, String userId) {
        Map<String, String> reacts = Store.sub(s.commentReactions, answerId);
        JsonObject st = new JsonObject();
        st.addProperty("answerId", answerId);
        st.addProperty("views", "0");
        st.addProperty("answers", "0");
        st.addProperty("shares", "0");
        st.add("reactions", Routes.reactionCounts(reacts.values()));
        JsonObject you = new JsonObject();
        if (reacts.containsKey(userId)) you.addProperty("reaction", reacts.get(userId));
        st.add("you", you);
        return st;
    }

}
