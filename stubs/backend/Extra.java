// Stand-in for the app's REST backend: topics, trending tags, headlines, daily dose, live scores and cricket, spaces, local issues, e-papers, horoscope, notifications, and explore tabs (the ad engine's routes are in Ads).
package backend;

import static backend.Routes.array;
import static backend.Routes.listResponse;
import static backend.Routes.page;
import static backend.Routes.user;
import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Extra {

    private final Routes rt;
    private final Store s;

    private Extra(Routes rt, Store s) {
        this.rt = rt;
        this.s = s;
    }

    static void register(Routes rt, Store s) {
        new Extra(rt, s).register();
    }

    /** The seed's list of that name, whole, as {etag, list}. */
    private Routes.Handler seedList(String name) {
        return r -> {
            JsonObject o = new JsonObject();
            o.addProperty("etag", String.valueOf(s.arr(name).size()));
            o.add("list", s.arr(name));
            return o;
        };
    }

    private void register() {
        // read & earn (NewsPayUActivity): the earning promotions as PromoList {etag, list}, and a member's totals as
        // PromoHeaderResponse, the seed's totals with the member's id, name, number and picture
        rt.on(seedList("payuPromos"), "payu/list");
        rt.on(r -> {
            // payu/member/<id>/overallstats; an id that is no number (a UUID) stays in the key
            String[] seg = r.key.split("/");
            if (!"overallstats".equals(seg[seg.length - 1])) return null;
            String id = r.id(0) != null ? r.id(0) : seg.length == 4 ? seg[2] : user(r);
            JsonObject o = s.seed.getAsJsonObject("payuStats").deepCopy();
            o.addProperty("id", id);
            JsonObject m = s.members.get(id);
            for (String k : new String[]{"name", "mobileNumber", "imageUrl"}) {
                if (m != null && m.has(k)) o.add(k, m.get(k));
            }
            return o;
        }, "payu/member/overallstats", "payu/member");
        // the labels of a language (CommunityLabelInfoResponse {etag, list}: id, communityTypeId, name, imageUrl,
        // languageId), as ChannelActivity asks them: the channels (type 4), the genres and the topics
        rt.on(r -> {
            if (!"labels".equals(r.key)) return null; // labels/<name> routes of their own, or none
            JsonArray list = new JsonArray();
            for (String group : new String[]{"channels", "categories", "topics"}) {
                for (JsonElement e : s.arr(group)) {
                    JsonObject l = e.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"id", "communityTypeId", "name", "imageUrl"}) o.addProperty(k, str(l, k));
                    o.addProperty("languageId", l.has("languageId") ? str(l, "languageId") : "1");
                    list.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("etag", String.valueOf(list.size()));
            o.add("list", list);
            return o;
        }, "labels");
        // topics: by the request's locations, searched by text, with live post counts
        rt.on(r -> {
            List<JsonObject> out = topics(r);
            JsonObject o = listResponse("topics", page(out, r), String.valueOf(s.topics.size()));
            o.addProperty("title", "Topics");
            o.addProperty("name", "Topics");
            return o;
        }, "dimlabels/localtopics", "dimlabels/trendingtopics", "dimlabels/mastertopic",
                "dimlabels/mastertopics", "dimlabels/suggestedtopics", "trendingtopics/profiles");
        rt.on(r -> listResponse("list", page(topics(r), r), String.valueOf(s.topics.size())),
                "tags", "tags/search", "tags/news", "tags/issues", "search/tags");
        // test series (CurrentAffairsTestSeriesPost): the topics that have questions, with their description and question count
        rt.on(r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : s.topics.values()) {
                int questions = 0;
                for (JsonObject p : s.postList()) {
                    if (p.has("options") && Routes.strings(p.get("tagIds")).contains(str(t, "id"))) questions++;
                }
                if (questions == 0) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "name", "description", "imageUrl"}) o.addProperty(k, str(t, k));
                o.addProperty("count", questions);
                out.add(o);
            }
            return listResponse("list", page(out, r), String.valueOf(out.size()));
        }, "tags/testseries");
        // all topics (TopicsResponse): sections of items that open their screen, the topics as tag feeds and the categories as genre feeds
        rt.on(r -> {
            JsonArray topics = new JsonArray();
            for (JsonObject t : topics(r)) topics.add(topicItem(str(t, "name"), str(t, "imageUrl"), "tag", str(t, "id")));
            JsonArray genres = new JsonArray();
            for (JsonElement e : s.arr("categories")) {
                JsonObject c = e.getAsJsonObject();
                genres.add(topicItem(str(c, "name"), str(c, "imageUrl"), "genre", str(c, "id")));
            }
            JsonArray sections = new JsonArray();
            sections.add(topicSection("Topics", topics));
            sections.add(topicSection("Categories", genres));
            JsonObject o = new JsonObject();
            o.addProperty("etag", "0");
            o.add("topics", sections);
            return o;
        }, "dimlabels/topics");
        rt.on(r -> {
            // search suggestions as SearchListResponse: the companies, products and topics whose names hold the text
            String q = r.p("q", "keyword", "query");
            JsonArray out = new JsonArray();
            // the collection is the community type (dimlabels/communitytypes) that the app opens the item as
            for (JsonObject c : companies()) if (named(c, q)) out.add(suggestion(str(c, "id"), str(c, "labelName"), str(c, "imageUrl"), "17", "Company"));
            for (JsonObject p : products()) if (named(p, q)) out.add(suggestion(str(p, "id"), str(p, "labelName"), str(p, "imageUrl"), "18", "Product"));
            for (JsonObject t : s.topics.values()) {
                if (q != null && rt.matches(t, q)) out.add(suggestion(str(t, "id"), str(t, "name"), str(t, "imageUrl"), str(t, "communityTypeId"), "Topic"));
            }
            // and the states and districts, which the app opens as their space pages
            for (JsonObject l : s.locations.values()) {
                String type = str(l, "communityTypeId");
                if (q != null && ("2".equals(type) || "10".equals(type)) && (rt.matches(l, q) || String.valueOf(str(l, "englishName")).toLowerCase().contains(q.toLowerCase()))) {
                    out.add(suggestion(str(l, "id"), str(l, "name"), str(l, "imageUrl"), type, "2".equals(type) ? "State" : "District"));
                }
            }
            JsonObject o = new JsonObject();
            o.add("response", out);
            return o;
        }, "search/autocomplete");

        // companies and products (CompanyListResponse / ProductListResponse {etag, nextBatchId, list}) of the asked place,
        // company or product; one of them as CompanyMetadata / ProductMetadata
        rt.on(r -> {
            String q = path(r).startsWith("search/") ? r.p("q", "keyword", "query") : null;
            List<JsonObject> out = new ArrayList<>();
            int rank = 1;
            for (JsonObject c : companies()) {
                if (!inPlace(c, r) || (path(r).startsWith("search/") && !named(c, q))) continue;
                JsonObject o = company(c);
                o.add("stats", spaceStats("companyId", str(c, "id")));
                o.addProperty("rank", rank++);
                out.add(o);
            }
            return listResponse("list", page(out, r), String.valueOf(out.size()));
        }, "spaces/companies/list", "search/companies");
        rt.on(r -> {
            String q = path(r).startsWith("search/") ? r.p("q", "keyword", "query") : null;
            String companyId = r.p("company");
            String productId = r.p("product");
            JsonObject of = productId == null ? null : find(products(), productId);
            boolean competitors = path(r).startsWith("spaces/competitors");
            List<JsonObject> out = new ArrayList<>();
            int rank = 1;
            for (JsonObject p : products()) {
                if (competitors) {
                    // the other products that do the same thing
                    if (of == null || productId.equals(str(p, "id")) || !str(of, "function").equals(str(p, "function"))) continue;
                } else if (path(r).startsWith("search/")) {
                    if (!named(p, q)) continue;
                } else if (companyId != null ? !companyId.equals(str(p, "companyId")) : !inPlace(p, r)) {
                    continue;
                }
                JsonObject o = product(p);
                o.add("stats", spaceStats("productId", str(p, "id")));
                o.addProperty("rank", rank++);
                out.add(o);
            }
            return listResponse("list", page(out, r), String.valueOf(out.size()));
        }, "spaces/products/list", "spaces/competitors/list", "search/products");
        rt.on(r -> {
            JsonObject c = find(companies(), r.idOr("id", "companyid"));
            if (c == null) return new Routes.Status(404);
            JsonObject o = company(c);
            for (String k : new String[]{"coverImageUrl", "description", "websiteUrl"}) o.addProperty(k, str(c, k));
            o.add("stats", spaceStats("companyId", str(c, "id")));
            o.add("trends", trends("companyId", str(c, "id")));
            return o;
        }, "spaces/company");
        rt.on(r -> {
            JsonObject p = find(products(), r.idOr("id", "productid"));
            if (p == null) return new Routes.Status(404);
            JsonObject o = product(p);
            for (String k : new String[]{"coverImageUrl", "description", "websiteUrl", "gender"}) o.addProperty(k, str(p, k));
            o.add("properties", p.has("properties") ? p.get("properties") : new JsonArray());
            o.add("stats", spaceStats("productId", str(p, "id")));
            o.add("trends", trends("productId", str(p, "id")));
            return o;
        }, "spaces/product");

        // blood groups (BloodGroupsResponse / CommunityIssuesList {labels}) and the donors near a point (MembersResponse {posts})
        rt.on(r -> {
            JsonArray labels = new JsonArray();
            for (JsonElement e : s.arr("bloodGroups")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", str(g, "id"));
                o.addProperty("label", str(g, "label"));
                o.addProperty("altLabel", str(g, "label"));
                labels.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("etag", String.valueOf(labels.size()));
            o.add("labels", labels);
            return o;
        }, "labels/bloodgroups");
        // the organisations a member can name in the profile (OrganizationResponse {etag, nextBatchId, list})
        rt.on(seedList("organizations"), "labels/organizations");
        rt.on(this::bloodDonors, "blooddonors/nearby", "blooddonors");

        // a match's contests (ContestSuperParent): open while now is between a contest's start and end
        rt.on(r -> {
            String matchId = r.id(0);
            JsonObject match = null;
            for (JsonObject m : matches(-1)) if (str(m, "matchId").equals(matchId)) match = m;
            JsonArray groups = new JsonArray();
            long now = System.currentTimeMillis();
            for (JsonElement e : s.arr("contests")) {
                JsonObject g = e.getAsJsonObject();
                if (!str(g, "matchId").equals(matchId)) continue;
                JsonObject og = new JsonObject();
                for (String k : new String[]{"id", "name", "type"}) og.addProperty(k, str(g, k));
                JsonArray children = new JsonArray();
                for (JsonElement ce : g.getAsJsonArray("contests")) {
                    JsonObject c = ce.getAsJsonObject().deepCopy();
                    long start = now - c.remove("startHoursAgo").getAsLong() * 3_600_000L;
                    long end = now + c.remove("endHoursAhead").getAsLong() * 3_600_000L;
                    c.addProperty("promoStartTs", dateTime(start));
                    c.addProperty("promoEndTs", dateTime(end));
                    c.addProperty("open", String.valueOf(start <= now && now < end));
                    children.add(c);
                }
                og.add("contests", children);
                groups.add(og);
            }
            JsonObject o = new JsonObject();
            o.addProperty("etag", String.valueOf(groups.size()));
            o.addProperty("matchName", match == null ? null : str(match, "team1") + " vs " + str(match, "team2"));
            o.addProperty("caption", match == null ? null : str(match, "competition") + " contests");
            o.add("contests", groups);
            return o;
        }, "cricket/contests/user", "cricket/contests");
        rt.on(r -> {
            // a new tag from the composer or the moderator
            JsonObject body = r.obj();
            String name = str(body, "name") != null ? str(body, "name") : str(body, "labelName");
            JsonObject t = new JsonObject();
            t.addProperty("id", s.newId());
            t.addProperty("name", name);
            t.addProperty("labelName", name);
            t.addProperty("keyword", name);
            t.addProperty("communityTypeId", "14");
            synchronized (s) {
                s.topics.put(str(t, "id"), t);
            }
            return t;
        }, "tags/upsert");

        // trending topics of a state and a district: the topics of those places with the most posts first
        rt.on(r -> {
            String state = r.p("stateId", "stateid");
            String district = r.p("districtId", "districtid");
            JsonObject topics = new JsonObject();
            topics.add("stateTrendingTopics", trending(state));
            topics.add("districtTrendingTopics", trending(district));
            JsonObject resp = new JsonObject();
            resp.add("topics", topics);
            if (state != null) resp.add("state", place(state));
            if (district != null) resp.add("district", place(district));
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("message", "success");
            o.add("response", resp);
            return o;
        }, "gw/trendingtopiclist");
        rt.on(r -> {
            JsonObject show = new JsonObject();
            show.addProperty("hide", s.topics.isEmpty());
            show.addProperty("position", "3");
            JsonObject pos = new JsonObject();
            pos.addProperty("globalPosition", 3);
            JsonObject o = new JsonObject();
            o.add("stateTrendingTopics", show);
            o.add("districtTrendingTopics", show.deepCopy());
            o.add("postionConfig", pos);
            return o;
        }, "gw/trendingtopiclist/handshake");

        // spaces: a state, district or constituency page from the seed places; the categories as spaces; the topics
        rt.on(r -> {
            String id = r.idOr("id", "spaceid");
            JsonObject l = id == null ? null : s.locations.get(id);
            if (l == null) return new Routes.Status(404);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("labelName", str(l, "name"));
            o.addProperty("englishLabelName", str(l, "englishName"));
            o.addProperty("imageUrl", str(l, "imageUrl"));
            o.addProperty("coverImageUrl", str(l, "imageUrl"));
            for (String k : new String[]{"stateId", "stateName", "districtId", "districtName"}) o.addProperty(k, str(l, k));
            Set<String> places = s.withChildren(id);
            int posts = 0;
            // classified ads are not the space's posts
            for (JsonObject p : s.postList()) if (places.contains(str(p, "locationId")) && !"classifieds".equals(str(p, "group"))) posts++;
            int followers = 0;
            for (Map<String, JsonObject> f : s.follows.values()) if (f.containsKey(id)) followers++;
            JsonObject stats = new JsonObject();
            stats.addProperty("posts", posts);
            stats.addProperty("followers", followers);
            o.add("stats", stats);
            return o;
        }, "spaces/state", "spaces/district", "spaces/constituency");
        rt.on(r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : s.arr("categories")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", str(c, "id"));
                o.addProperty("labelName", str(c, "name"));
                o.addProperty("englishLabelName", str(c, "name"));
                o.addProperty("imageUrl", str(c, "imageUrl"));
                o.addProperty("backgroundImageUrl", str(c, "imageUrl"));
                out.add(o);
            }
            return listResponse("list", page(out, r), String.valueOf(out.size()));
        }, "spaces/list");
        rt.on(r -> {
            // the feed's space cards: the seed states and districts, as SpaceListResponse
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : s.locations.values()) {
                String type = str(l, "communityTypeId");
                if (!"2".equals(type) && !"10".equals(type)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", str(l, "id"));
                o.addProperty("labelName", str(l, "name"));
                o.addProperty("englishLabelName", str(l, "englishName"));
                o.addProperty("subtitle", "2".equals(type) ? "State" : str(l, "stateName"));
                o.addProperty("imageUrl", "https://media.example/community/locations/" + str(l, "id") + ".png");
                out.add(o);
            }
            JsonObject o = listResponse("list", page(out, r), String.valueOf(out.size()));
            o.addProperty("startPosition", 4);
            o.addProperty("cardInterval", 8);
            return o;
        }, "spaces/interleaving");
        rt.on(r -> {
            List<JsonObject> out = new ArrayList<>();
            int rank = 1;
            for (JsonObject t : topics(r)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(t, "id"));
                o.addProperty("communityTypeId", str(t, "communityTypeId"));
                o.addProperty("labelName", str(t, "name"));
                o.addProperty("englishLabelName", str(t, "name"));
                o.addProperty("imageUrl", str(t, "imageUrl"));
                o.addProperty("type", "topic");
                o.addProperty("rank", rank++);
                out.add(o);
            }
            return listResponse("list", page(out, r), String.valueOf(out.size()));
        }, "spaces/topics");

        // daily dose: small HTML cards built from the district's latest posts, the live match and the horoscope
        rt.on(r -> {
            String district = r.id(0);
            JsonArray depts = new JsonArray();
            StringBuilder news = new StringBuilder("<ul>");
            int n = 0;
            for (JsonObject p : rt.visiblePosts(user(r), rt.localTo(district == null ? List.of() : List.of(district)))) {
                if (n++ == 3) break;
                news.append("<li>").append(html(str(p, "title"))).append("</li>");
            }
            depts.add(dept("1", "Around you", news.append("</ul>").toString(), district));
            for (JsonObject m : matches(1)) {
                depts.add(dept("2", "Live cricket", "<p><b>" + html(str(m, "team1") + " vs " + str(m, "team2")) + "</b></p><p>"
                        + html(str(m, "statusMessage")) + "</p>", district));
                break;
            }
            for (JsonElement e : s.arr("horoscope")) {
                JsonObject z = e.getAsJsonObject();
                depts.add(dept("3", "Horoscope", "<p><b>" + html(str(z, "name")) + "</b> " + html(str(z, "text")) + "</p>", district));
                break;
            }
            JsonObject o = new JsonObject();
            o.add("departments", depts);
            o.addProperty("refreshEnabled", "true");
            o.addProperty("refreshInterval", "1440");
            return o;
        }, "vposts/dailydosefeed");

        // local issues: per district, the posts by tag with their comments (a row opens its tag's feed, TagActivity);
        // impact: the posts a comment resolved
        rt.on(r -> {
            String state = r.p("stateid", "stateId");
            Set<String> mine = new java.util.LinkedHashSet<>();
            for (String l : s.memberLocations.getOrDefault(user(r), List.of())) mine.addAll(s.withParents(l));
            JsonArray list = new JsonArray();
            for (JsonObject d : s.locations.values()) {
                if (!"10".equals(str(d, "communityTypeId")) || (state != null && !state.equals(str(d, "stateId")))) continue;
                Set<String> places = s.withChildren(str(d, "id"));
                Map<String, int[]> byTag = new java.util.LinkedHashMap<>();
                for (JsonObject p : s.postList()) {
                    if (!places.contains(str(p, "locationId"))) continue;
                    for (String tag : Routes.strings(p.get("tagIds"))) {
                        int[] c = byTag.computeIfAbsent(tag, k -> new int[2]);
                        c[0]++;
                        c[1] += s.comments.getOrDefault(str(p, "postId"), List.of()).size();
                    }
                }
                JsonObject di = new JsonObject();
                for (String k : new String[]{"stateId", "stateName", "districtId", "districtName"}) di.addProperty(k, str(d, k));
                JsonArray issues = new JsonArray();
                int tickets = 0;
                int responses = 0;
                for (JsonObject t : s.topics.values()) {
                    int[] c = byTag.get(str(t, "id"));
                    if (c == null) continue;
                    JsonObject is = new JsonObject();
                    is.addProperty("id", str(t, "id"));
                    is.addProperty("name", str(t, "name"));
                    is.addProperty("imageUrl", str(t, "imageUrl"));
                    is.addProperty("count", c[0]);
                    is.addProperty("tickets", c[0]);
                    is.addProperty("responses", c[1]);
                    issues.add(is);
                    tickets += c[0];
                    responses += c[1];
                }
                di.addProperty("count", issues.size());
                di.addProperty("tickets", tickets);
                di.addProperty("responses", responses);
                di.addProperty("local", mine.contains(str(d, "id")));
                di.add("list", issues);
                list.add(di);
            }
            JsonObject o = new JsonObject();
            o.addProperty("etag", "1");
            o.add("list", list);
            return o;
        }, "issues/dashboard");
        rt.on(r -> {
            // the impact genre's posts (the request's genre) and the posts a comment resolved, of the state
            String state = r.id(0);
            String genre = r.p("genre", "genreid");
            return rt.postsResponse(rt.visiblePosts(user(r), p -> (p.has("resolved") && p.get("resolved").getAsBoolean()
                    || genre != null && genre.equals(str(p, "genreId"))) && (state == null || rt.localTo(List.of(state)).test(p))), r);
        }, "impact/latest/state", "impact/latest");
        // issue feeds: the posts with a category of the state or everywhere, in the
        // startdt..enddt range; latest newest first, trending by views, comments, reactions and shares
        rt.on(r -> {
            String state = r.id(0);
            Set<String> places = state == null ? null : s.withChildren(state);
            long from = epochOf(r.p("startdt"), Long.MIN_VALUE);
            long to = epochOf(r.p("enddt"), Long.MAX_VALUE);
            List<JsonObject> list = rt.visiblePosts(user(r), p -> str(p, "genreId") != null
                    && (places == null || places.contains(str(p, "locationId")))
                    && p.get("createdAt").getAsLong() >= from && p.get("createdAt").getAsLong() <= to);
            if (r.key.startsWith("issues/trending")) list.sort((a, b) -> engagement(b) - engagement(a));
            return rt.postsResponse(list, r);
        }, "issues/latest/state", "issues/latest", "issues/trending");

        // out-of-home ad properties (OOHResponse), nearest first to the sent point, else to the user's place
        rt.on(r -> {
            double lat = Routes.parse(r.p("latitude", "lat"));
            double lon = Routes.parse(r.p("longitude", "lon", "lng"));
            if (lat == 0 && lon == 0) {
                List<String> mine = s.memberLocations.getOrDefault(user(r), List.of());
                JsonObject l = mine.isEmpty() ? null : s.locations.get(mine.get(0));
                lat = l != null ? Routes.parse(str(l, "latitude")) : 17.385;
                lon = l != null ? Routes.parse(str(l, "longitude")) : 78.4867;
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : s.arr("oohProperties")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                long hours = o.has("hoursAgo") ? o.get("hoursAgo").getAsLong() : 0;
                o.remove("hoursAgo");
                o.addProperty("publishedDate", dateTime(s.startedAt - hours * 3_600_000L));
                out.add(o);
            }
            double atLat = lat;
            double atLon = lon;
            out.sort((a, b) -> Double.compare(Store.dist(a, atLat, atLon), Store.dist(b, atLat, atLon)));
            return listResponse("list", page(out, r), String.valueOf(out.size()));
        }, "locad/nearby");
        // whether a property's photo may be taken now: "available", else the reason the app shows
        rt.on(r -> {
            for (JsonElement e : s.arr("oohProperties")) {
                JsonObject p = e.getAsJsonObject();
                if (!String.valueOf(r.id(0)).equals(str(p, "id"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("status", p.has("status") ? str(p, "status") : "available");
                return o;
            }
            return new Routes.Status(404);
        }, "locad/verifyproperty");

        // trending profiles, as TopicResponse (the app lists them as topics): members with the most posts and views first
        rt.on(r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : s.members.values()) {
                if (m.has("anonymous") && m.get("anonymous").getAsBoolean()) continue;
                String id = str(m, "id");
                int posts = 0;
                int views = s.views.getOrDefault("member:" + id, 0);
                for (JsonObject p : s.postList()) {
                    if (!id.equals(str(p, "authorId"))) continue;
                    posts++;
                    views += s.views.getOrDefault(str(p, "postId"), 0);
                }
                JsonObject t = new JsonObject();
                t.addProperty("id", id);
                t.addProperty("communityTypeId", "9");
                t.addProperty("name", str(m, "name"));
                t.addProperty("labelName", str(m, "name"));
                t.addProperty("englishLabelName", str(m, "name"));
                t.addProperty("imageUrl", str(m, "imageUrl"));
                t.addProperty("type1", str(m, "role"));
                JsonObject loc = s.locations.get(str(m, "locationId"));
                t.addProperty("type2", loc == null ? null : str(loc, "name"));
                t.addProperty("posts", posts);
                t.addProperty("views", views);
                out.add(t);
            }
            out.sort((a, b) -> a.get("posts").getAsInt() != b.get("posts").getAsInt() ? b.get("posts").getAsInt() - a.get("posts").getAsInt()
                    : b.get("views").getAsInt() - a.get("views").getAsInt());
            JsonObject o = listResponse("topics", page(out, r), String.valueOf(out.size()));
            o.addProperty("title", "Creators");
            o.addProperty("name", "Creators");
            return o;
        }, "dimlabels/trendingprofiles");

        // headlines: the seed headlines, and the titles of the latest posts that no seed headline names, newest first;
        // the batch id is the newest one's time, and "after" answers only what is newer than the batch id it is given
        rt.on(r -> {
            List<JsonObject> items = new ArrayList<>();
            Set<String> named = new java.util.HashSet<>();
            for (JsonElement e : s.arr("headlines")) {
                JsonObject h = e.getAsJsonObject().deepCopy();
                named.add(str(h, "postId"));
                long hours = h.has("hoursAgo") ? h.get("hoursAgo").getAsLong() : 0;
                h.remove("hoursAgo");
                h.addProperty("at", s.startedAt - hours * 3_600_000L);
                h.addProperty("activityName", "post");
                h.addProperty("activityParams", "id=" + str(h, "postId"));
                items.add(h);
            }
            for (JsonObject p : rt.visiblePosts(user(r), p -> "posts".equals(str(p, "group")) && !named.contains(str(p, "postId")))) {
                JsonObject h = new JsonObject();
                h.addProperty("postId", str(p, "postId"));
                h.addProperty("title", str(p, "title"));
                h.addProperty("typeId", "2");
                h.addProperty("label", str(p, "genreName"));
                h.addProperty("languageId", str(p, "languageId"));
                h.addProperty("at", p.get("createdAt").getAsLong());
                h.addProperty("activityName", "post");
                h.addProperty("activityParams", "id=" + str(p, "postId"));
                items.add(h);
            }
            long after = r.key.endsWith("/after") && r.batch != null && r.batch.matches("[0-9]+") ? Long.parseLong(r.batch) : -1;
            items.removeIf(h -> h.get("at").getAsLong() <= after);
            items.sort((a, b) -> Long.compare(b.get("at").getAsLong(), a.get("at").getAsLong()));
            String latest = items.isEmpty() ? String.valueOf(Math.max(after, 0)) : String.valueOf(items.get(0).get("at").getAsLong());
            for (JsonObject h : items) h.addProperty("publishedDate", dateTime(h.remove("at").getAsLong()));
            JsonObject o = listResponse("posts", page(items, r), String.valueOf(items.size()));
            o.addProperty("latestBatchId", latest);
            return o;
        }, "headlines/top", "headlines/latest", "headlines/after");

        // live scores and cricket, from the seed matches
        rt.on(r -> {
            JsonArray response = new JsonArray();
            int order = 0;
            for (JsonObject m : matches(1)) response.add(scoreDetails(m, order++));
            JsonObject o = new JsonObject();
            o.addProperty("refreshInterval", 60);
            o.addProperty("etag", "1");
            o.addProperty("index", 0);
            o.add("response", response);
            return o;
        }, "liveupdates/list");
        rt.on(r -> cricketCards(matches(1)), "cricket/livematches");
        rt.on(r -> cricketCards(matches(2)), "cricket/previousmatches");
        rt.on(r -> {
            String id = r.idOr("matchid", "matchId", "id");
            for (JsonObject m : matches(-1)) {
                if (m.get("matchId").getAsString().equals(id) || (id == null)) return cricketCard(m);
            }
            return new Routes.Status(404);
        }, "cricket/overstats");

        // e-papers: the channels, then one channel's editions by kind
        rt.on(r -> {
            String state = r.p("stateid", "stateId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : s.arr("epapers")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.remove("editions");
                if (state == null || state.equals(str(p, "stateId"))) out.add(p);
            }
            JsonObject o = new JsonObject();
            o.addProperty("etag", "1");
            o.add("epapers", array(out));
            return o;
        }, "labels/epaperchannels");
        rt.on(r -> {
            String channel = r.p("channel", "channelid", "channelId");
            JsonObject o = new JsonObject();
            o.addProperty("etag", "1");
            Map<String, String> kinds = Map.of("main", "mainEditions", "district", "districtEditions", "city", "cityEditions", "magazine", "magazines");
            kinds.values().forEach(k -> o.add(k, new JsonArray()));
            for (JsonElement e : s.arr("epapers")) {
                JsonObject p = e.getAsJsonObject();
                if (channel != null && !channel.equals(str(p, "id"))) continue;
                for (JsonElement ed : p.getAsJsonArray("editions")) {
                    JsonObject x = ed.getAsJsonObject().deepCopy();
                    x.addProperty("channelId", str(p, "id"));
                    x.addProperty("channelName", str(p, "label"));
                    x.addProperty("channelLogo", str(p, "imageUri"));
                    o.getAsJsonArray(kinds.getOrDefault(str(x, "epaperType"), "mainEditions")).add(x);
                }
            }
            return o;
        }, "labels/epapers");

        // live TV channels of the reader's language (all when the reader has chosen none: no language or "0")
        rt.on(r -> {
            String lang = Routes.language(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : s.arr("liveChannels")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                String of = str(c, "languageId");
                c.remove("languageId");
                if (lang == null || "0".equals(lang) || lang.equals(of)) out.add(c);
            }
            JsonObject o = new JsonObject();
            o.addProperty("etag", "1");
            o.add("items", array(out));
            return o;
        }, "dimlabels/livechannels");

        // horoscope
        rt.on(r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : s.arr("horoscope")) {
                JsonObject z = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("sign", str(z, "name"));
                o.addProperty("daterange", str(z, "dates"));
                o.addProperty("description", str(z, "text"));
                o.addProperty("imageUrl", "https://media.example/community/horoscope/" + str(z, "id") + ".png");
                items.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("etag", "1");
            o.add("items", items);
            o.addProperty("successMsg", "success");
            return o;
        }, "posts/horoscope");

        // notifications (PushNotification items): the newest posts of the member's places
        rt.on(r -> {
            String member = r.id(0) != null ? r.id(0) : user(r);
            Set<String> locs = new java.util.LinkedHashSet<>(s.memberLocations.getOrDefault(member, List.of()));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : rt.visiblePosts(member, rt.localTo(locs))) {
                if (member.equals(str(p, "authorId"))) continue;
                String text = str(p, "simpleDescription") != null ? str(p, "simpleDescription") : str(p, "description");
                out.add(notification(p, str(p, "postId"), text, p.get("createdAt").getAsLong()));
            }
            // the background pull asks only for what is newer than the newest notification it has stored
            String watermark = r.p("watermark");
            if (watermark != null) out.removeIf(n -> str(n, "createdTs").compareTo(watermark) <= 0);
            return listResponse("notifications", page(out, r), String.valueOf(out.size()));
        }, "notifications/news/member", "notifications/nearby/member", "notifications/vibe/member", "notifications/news", "notifications/nearby");
        rt.on(r -> {
            // the member's updates: others' comments on the member's posts and new posts of what the member follows, newest first
            String member = r.id(0) != null ? r.id(0) : user(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : rt.visiblePosts(member, x -> member.equals(str(x, "authorId")))) {
                for (JsonObject c : s.comments.getOrDefault(str(p, "postId"), List.of())) {
                    if (member.equals(str(c, "userId"))) continue;
                    boolean anonymous = c.has("anonymous") && c.get("anonymous").getAsBoolean();
                    JsonObject by = anonymous ? null : s.members.get(str(c, "userId"));
                    String who = by != null && str(by, "name") != null ? str(by, "name") : "Someone";
                    JsonObject n = notification(p, str(c, "answerId"), who + " commented: " + str(c, "comment"), c.get("createdAt").getAsLong());
                    n.addProperty("answerId", str(c, "answerId"));
                    out.add(n);
                }
            }
            for (JsonObject p : rt.visiblePosts(member, Feeds.followedBy(s, member))) {
                if (member.equals(str(p, "authorId"))) continue;
                JsonObject author = s.members.get(str(p, "authorId"));
                String text = (author != null ? str(author, "name") + " posted: " : "") + str(p, "title");
                out.add(notification(p, str(p, "postId"), text, p.get("createdAt").getAsLong()));
            }
            out.sort((a, b) -> str(b, "createdTs").compareTo(str(a, "createdTs")));
            return listResponse("notifications", page(out, r), String.valueOf(out.size()));
        }, "notifications/updates/member", "notifications/updates");

        // explore tabs: the categories (position 2) and the topics (position 3, the shorts tabs)
        rt.on(r -> {
            List<JsonObject> items = new ArrayList<>();
            int rank = 1;
            for (JsonElement e : s.arr("categories")) {
                JsonObject c = e.getAsJsonObject();
                items.add(exploreItem("2", str(c, "id"), str(c, "name"), "3", str(c, "imageUrl"), "genre", rank++));
            }
            for (JsonObject t : s.topics.values()) {
                items.add(exploreItem("3", str(t, "id"), str(t, "name"), str(t, "communityTypeId"), str(t, "imageUrl"), "tag", rank++));
            }
            JsonObject o = new JsonObject();
            o.addProperty("etag", String.valueOf(items.size()));
            o.add("list", array(items));
            return o;
        }, "explore/tabs", "explore/dynamictabs");
        rt.on(r -> {
            // explore cards in the feed: one a category (CardExploreList)
            JsonArray list = new JsonArray();
            for (JsonElement e : s.arr("categories")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("title", str(c, "name"));
                o.addProperty("imageUrl", str(c, "imageUrl"));
                o.addProperty("activity", "genre");
                o.addProperty("activityParams", "id=" + str(c, "id") + "&name=" + str(c, "name"));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("etag", String.valueOf(list.size()));
            o.addProperty("startPosition", 5);
            o.addProperty("interval", 10);
            o.add("list", list);
            return o;
        }, "explore/cardexplorelist");
        rt.on(r -> {
            // the stand-in has no snackbar campaigns: an empty SnackbarList
            JsonObject o = new JsonObject();
            o.addProperty("etag", "0");
            o.add("list", new JsonArray());
            return o;
        }, "explore/snackbarlist");
        rt.on(r -> {
            // the discover carousel: one card a category
            JsonArray list = new JsonArray();
            for (JsonElement e : s.arr("categories")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", str(c, "id"));
                o.addProperty("englishName", str(c, "name"));
                o.addProperty("labelName", str(c, "name"));
                for (String k : new String[]{"imageUrlSmall", "imageUrlMedium", "imageUrlLarge"}) o.addProperty(k, str(c, "imageUrl"));
                o.addProperty("activity", "genre");
                o.addProperty("activityParams", "id=" + str(c, "id") + "&name=" + str(c, "name"));
                o.addProperty("eventKey", "discover_" + str(c, "id"));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("displayName", "Discover");
            o.add("list", list);
            return o;
        }, "discover/cards");
        rt.on(r -> {
            s.event(r.key, r.json != null ? r.json : new com.google.gson.JsonPrimitive(r.body));
            return Routes.ack(1);
        }, "companyinfo/popup/action", "companyinfo/android/popup/action", "member/device", "user/location");
    }

    /** The route key without the "v3/" version prefix. */
    private static String path(BackendServer.Request r) {
        return r.key.startsWith("v3/") ? r.key.substring(3) : r.key;
    }

    private List<JsonObject> companies() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.arr("companies")) out.add(e.getAsJsonObject());
        return out;
    }

    private List<JsonObject> products() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.arr("products")) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject o : list) if (str(o, "id").equals(id)) return o;
        return null;
    }

    private static boolean named(JsonObject o, String q) {
        return q != null && !q.isEmpty() && String.valueOf(str(o, "labelName")).toLowerCase().contains(q.toLowerCase());
    }

    /** The place the request names (state, district or constituency), with the places in it; no place: everywhere. */
    private boolean inPlace(JsonObject o, BackendServer.Request r) {
        String place = r.p("constituency", "district", "state");
        return place == null || s.withChildren(place).contains(str(o, "locationId"));
    }

    /** CompanyBasic: {id, labelName, englishLabelName, imageUrl, iconUrl, abbreviation}. */
    private static JsonObject company(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "labelName", "englishLabelName", "imageUrl", "iconUrl", "abbreviation"}) o.addProperty(k, str(c, k));
        return o;
    }

    /** ProductBasic: {id, labelName, englishLabelName, imageUrl, company, function: {labelName}, location: ProductLocation}. */
    private JsonObject product(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "labelName", "englishLabelName", "imageUrl"}) o.addProperty(k, str(p, k));
        JsonObject c = find(companies(), str(p, "companyId"));
        if (c != null) o.add("company", company(c));
        JsonObject f = new JsonObject();
        f.addProperty("labelName", str(p, "function"));
        o.add("function", f);
        JsonObject l = s.locations.get(str(p, "locationId"));
        if (l != null) {
            JsonObject loc = new JsonObject();
            for (String k : new String[]{"stateId", "stateName", "districtId", "districtName"}) loc.addProperty(k, str(l, k));
            o.add("location", loc);
        }
        return o;
    }

    /** Stats {posts, followers}: the posts naming the company or product, the members following it. */
    private JsonObject spaceStats(String field, String id) {
        int posts = 0;
        for (JsonObject p : s.postList()) if (id.equals(str(p, field))) posts++;
        int followers = 0;
        for (Map<String, JsonObject> f : s.follows.values()) if (f.containsKey(id)) followers++;
        JsonObject st = new JsonObject();
        st.addProperty("posts", posts);
        st.addProperty("followers", followers);
        return st;
    }

    /** Trends: the topics of the posts naming the company or product, the most used first. */
    private JsonArray trends(String field, String id) {
        Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JsonObject p : s.postList()) {
            if (id.equals(str(p, field))) for (String t : Routes.strings(p.get("tagIds"))) counts.merge(t, 1, Integer::sum);
        }
        List<String> ids = new ArrayList<>(counts.keySet());
        ids.sort((a, b) -> counts.get(b) - counts.get(a));
        JsonArray out = new JsonArray();
        int rank = 1;
        for (String t : ids) {
            JsonObject topic = s.topics.get(t);
            if (topic == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", t);
            o.addProperty("granularity", "week");
            o.addProperty("labelName", str(topic, "name"));
            o.addProperty("rank", rank++);
            out.add(o);
        }
        return out;
    }

    private static JsonObject suggestion(String id, String name, String imageUrl, String collectionId, String collectionName) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("imageUrl", imageUrl);
        o.addProperty("collectionId", collectionId);
        o.addProperty("collectionName", collectionName);
        return o;
    }

    /**
     * BloodDonor items {id, name, mobileNumber, bloodGroupId, bloodGroupName, recentDonationDt, location, latitude, longitude,
     * member}: the seed donors and the members who gave a blood group, of the asked groups, within the radius (km) of the
     * point (else of the user's place), nearest first.
     */
    private Object bloodDonors(BackendServer.Request r) {
        Map<String, String> groups = new java.util.HashMap<>();
        for (JsonElement e : s.arr("bloodGroups")) groups.put(str(e.getAsJsonObject(), "id"), str(e.getAsJsonObject(), "label"));
        List<String> wanted = Routes.strings(r.params.containsKey("bloodgroup") ? new com.google.gson.JsonPrimitive(r.params.get("bloodgroup")) : null);
        double lat = Routes.parse(r.p("latitude", "lat"));
        double lon = Routes.parse(r.p("longitude", "lon"));
        if (lat == 0 && lon == 0) {
            List<String> mine = s.memberLocations.getOrDefault(user(r), List.of());
            JsonObject l = mine.isEmpty() ? null : s.locations.get(mine.get(0));
            lat = l != null ? Routes.parse(str(l, "latitude")) : 17.385;
            lon = l != null ? Routes.parse(str(l, "longitude")) : 78.4867;
        }
        double radius = r.p("radius") != null ? Routes.parse(r.p("radius")) : 0;
        List<JsonObject> donors = new ArrayList<>();
        for (JsonElement e : s.arr("bloodDonors")) donors.add(donor(e.getAsJsonObject(), groups, false));
        for (JsonObject m : s.members.values()) if (str(m, "bloodGroup") != null) donors.add(donor(m, groups, true));
        List<JsonObject> out = new ArrayList<>();
        double atLat = lat;
        double atLon = lon;
        for (JsonObject d : donors) {
            if (!wanted.isEmpty() && !wanted.contains(str(d, "bloodGroupId"))) continue;
            if (radius > 0 && Store.dist(d, atLat, atLon) > radius) continue;
            out.add(d);
        }
        out.sort((a, b) -> Double.compare(Store.dist(a, atLat, atLon), Store.dist(b, atLat, atLon)));
        return listResponse("posts", page(out, r), String.valueOf(out.size()));
    }

    private JsonObject donor(JsonObject d, Map<String, String> groups, boolean member) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "mobileNumber", "recentDonationDt"}) o.addProperty(k, str(d, k));
        o.addProperty("bloodGroupId", str(d, "bloodGroup"));
        o.addProperty("bloodGroupName", groups.get(str(d, "bloodGroup")));
        JsonObject l = s.locations.get(str(d, "locationId"));
        o.addProperty("location", l == null ? null : str(l, "name"));
        o.addProperty("latitude", str(d, "latitude") != null ? str(d, "latitude") : l == null ? null : str(l, "latitude"));
        o.addProperty("longitude", str(d, "longitude") != null ? str(d, "longitude") : l == null ? null : str(l, "longitude"));
        o.addProperty("member", member);
        return o;
    }

    private List<JsonObject> topics(BackendServer.Request r) {
        String q = r.p("q", "keyword", "query", "search", "text");
        if (q == null && r.key.contains("search/") && !r.key.endsWith("search")) q = Feeds.lastSegment(r.path);
        Set<String> locs = rt.requestLocations(r);
        Set<String> scope = new java.util.LinkedHashSet<>();
        for (String l : locs) scope.addAll(s.withParents(l));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.topics.values()) {
            if (q != null && !rt.matches(t, q)) continue;
            if (q == null && !scope.isEmpty() && str(t, "locationId") != null && !scope.contains(str(t, "locationId"))) continue;
            JsonObject o = t.deepCopy();
            String id = str(t, "id");
            o.addProperty("communityId", id);
            int posts = 0;
            for (JsonObject p : s.postList()) if (Routes.strings(p.get("tagIds")).contains(id)) posts++;
            o.addProperty("posts", posts);
            o.addProperty("views", posts * 10);
            out.add(o);
        }
        return out;
    }

    /** Views, comments, reactions and shares of a post. */
    private int engagement(JsonObject p) {
        String id = str(p, "postId");
        return s.views.getOrDefault(id, 0) + s.comments.getOrDefault(id, List.of()).size()
                + s.reactions.getOrDefault(id, Map.of()).size() + s.shares.getOrDefault(id, 0);
    }

    /** A PushNotification that opens the post: {type, uid, contentTitle, contentText, imageUri, newsTypeId, createdTs, indirectMessage: {postId, title}}. */
    private static JsonObject notification(JsonObject post, String uid, String text, long at) {
        JsonObject n = new JsonObject();
        n.addProperty("type", "indirect_postid");
        n.addProperty("uid", uid);
        n.addProperty("contentTitle", str(post, "title"));
        n.addProperty("contentText", text);
        n.addProperty("imageUri", str(post, "imageUrl"));
        n.addProperty("newsTypeId", str(post, "newsTypeId"));
        n.addProperty("createdTs", dateTime(at));
        n.addProperty("notificationChannelId", "10");
        n.addProperty("groupId", "0");
        JsonObject m = new JsonObject();
        m.addProperty("postId", str(post, "postId"));
        m.addProperty("title", str(post, "title"));
        n.add("indirectMessage", m);
        return n;
    }

    /** Local time as the app's models parse it: "yyyy-MM-dd HH:mm:ss". */
    static String dateTime(long epochMs) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .format(java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(epochMs), java.time.ZoneId.systemDefault()));
    }

    /** "yyyyMMddHHmmss" or "yyyyMMdd" in local time (the issues date range), else the fallback. */
    static long epochOf(String ts, long fallback) {
        if (ts == null || !ts.matches("[0-9]{8}([0-9]{6})?")) return fallback;
        String t = ts.length() == 8 ? ts + "000000" : ts;
        return java.time.LocalDateTime.parse(t, java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A topics section's item (topics.Activity): its title and image, and the Navigator route it opens. */
    private static JsonObject topicItem(String title, String image, String activity, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("activityTitle", title);
        o.addProperty("imageUrl", image);
        o.addProperty("activityName", activity);
        o.addProperty("activityParams", "id=" + id);
        return o;
    }

    /** A topics section (topics.Topic): its name, its first item's image and its items. */
    private static JsonObject topicSection(String name, JsonArray items) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("imageUrl", items.size() == 0 ? null : str(items.get(0).getAsJsonObject(), "imageUrl"));
        o.add("list", items);
        return o;
    }

    private static JsonObject exploreItem(String position, String id, String name, String typeId, String image, String activity, int rank) {
        JsonObject o = new JsonObject();
        o.addProperty("positionId", position);
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("altName", name);
        o.addProperty("communityTypeId", typeId);
        o.addProperty("imageUrl", image);
        o.addProperty("backgroundImageUrl", image);
        o.addProperty("rank", String.valueOf(rank));
        o.addProperty("activity", activity);
        o.addProperty("activityParams", "id=" + id + "&name=" + name);
        return o;
    }

    private JsonArray trending(String placeId) {
        List<JsonObject> list = new ArrayList<>();
        if (placeId != null) {
            Set<String> places = s.withChildren(placeId);
            for (JsonObject t : s.topics.values()) if (places.contains(str(t, "locationId"))) list.add(t);
        }
        Map<String, Integer> counts = new java.util.HashMap<>();
        for (JsonObject p : s.postList()) for (String id : Routes.strings(p.get("tagIds"))) counts.merge(id, 1, Integer::sum);
        list.sort((a, b) -> counts.getOrDefault(str(b, "id"), 0) - counts.getOrDefault(str(a, "id"), 0));
        JsonArray out = new JsonArray();
        int rank = 1;
        for (JsonObject t : list) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(t, "id"));
            o.addProperty("entityTypeId", str(t, "communityTypeId"));
            o.addProperty("entityId", str(t, "id"));
            o.addProperty("imageUrl", str(t, "imageUrl"));
            o.addProperty("labelName", str(t, "name"));
            o.addProperty("aliasName", str(t, "keyword"));
            o.addProperty("tagRank", String.valueOf(rank++));
            out.add(o);
        }
        return out;
    }

    private JsonObject place(String id) {
        JsonObject l = s.locations.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("locationId", id);
        o.addProperty("locationName", l == null ? null : str(l, "name"));
        o.addProperty("languageId", l == null ? null : str(l, "languageId"));
        return o;
    }

    private static JsonObject dept(String id, String name, String body, String locationId) {
        JsonObject d = new JsonObject();
        d.addProperty("deptId", id);
        d.addProperty("deptName", name);
        d.addProperty("htmlTemplate", "<html><body>" + body + "</body></html>");
        d.addProperty("imageUrl", "https://media.example/community/dailydose/" + id + ".png");
        d.addProperty("locationId", locationId);
        d.add("items", new JsonArray());
        return d;
    }

    private static String html(String t) {
        return t == null ? "" : t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Seed matches by status: 0 upcoming, 1 live, 2 finished; -1 all. */
    private List<JsonObject> matches(int status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.arr("cricket")) {
            JsonObject m = e.getAsJsonObject();
            if (status < 0 || m.get("statusId").getAsInt() == status) out.add(m);
        }
        return out;
    }

    private JsonObject scoreDetails(JsonObject m, int order) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"matchId", "category", "competition", "matchDate", "matchTime", "statusMessage"}) d.add(k, m.get(k));
        d.addProperty("statusId", m.get("statusId").getAsInt());
        d.addProperty("description", str(m, "team1") + " vs " + str(m, "team2") + ", " + str(m, "venue"));
        d.addProperty("message", str(m, "statusMessage"));
        d.addProperty("order", order);
        JsonArray innings = new JsonArray();
        int i = 1;
        for (JsonElement e : m.getAsJsonArray("innings")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("inningId", i);
            o.addProperty("teamName", str(in, "team"));
            o.addProperty("teamNameShort", str(in, "team").substring(0, 3).toUpperCase());
            o.addProperty("teamId", i++);
            o.addProperty("score", in.get("runs").getAsInt());
            o.addProperty("wickets", in.get("wickets").getAsInt());
            o.addProperty("overs", Double.parseDouble(str(in, "overs")));
            innings.add(o);
        }
        d.addProperty("currentInningsId", innings.size());
        JsonObject sc = new JsonObject();
        sc.add("innings", innings);
        d.add("scorecard", sc);
        return d;
    }

    private JsonObject cricketCards(List<JsonObject> ms) {
        JsonArray cards = new JsonArray();
        for (JsonObject m : ms) cards.add(cricketCard(m));
        JsonObject o = new JsonObject();
        o.add("matches", cards);
        o.addProperty("etag", "1");
        o.addProperty("serviceStatus", true);
        o.addProperty("secondsToRefresh", "60");
        return o;
    }

    /** HomeCricketCard: {matchId, name, shortName, series, venue, format, startTs, result, status, live, innings: [HomeCricketCardTeam]}. */
    private JsonObject cricketCard(JsonObject m) {
        JsonObject c = new JsonObject();
        c.addProperty("matchId", str(m, "matchId"));
        c.addProperty("name", str(m, "team1") + " vs " + str(m, "team2"));
        c.addProperty("shortName", str(m, "team1").substring(0, 3).toUpperCase() + " vs " + str(m, "team2").substring(0, 3).toUpperCase());
        c.addProperty("series", str(m, "competition"));
        c.addProperty("venue", str(m, "venue"));
        c.addProperty("format", "ODI");
        c.addProperty("startTs", str(m, "matchDate") + " " + str(m, "matchTime") + ":00");
        c.addProperty("result", m.get("statusId").getAsInt() == 2 ? str(m, "statusMessage") : "");
        c.addProperty("status", str(m, "statusMessage"));
        c.addProperty("live", m.get("statusId").getAsInt() == 1);
        JsonArray teams = new JsonArray();
        int i = 1;
        for (JsonElement e : m.getAsJsonArray("innings")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject t = new JsonObject();
            t.addProperty("teamName", str(in, "team"));
            t.addProperty("teamShortName", str(in, "team").substring(0, 3).toUpperCase());
            t.addProperty("inningsNum", String.valueOf(i));
            t.addProperty("inningsOrder", String.valueOf(i++));
            t.addProperty("runs", str(in, "runs"));
            t.addProperty("wickets", str(in, "wickets"));
            t.addProperty("overs", str(in, "overs"));
            teams.add(t);
        }
        c.add("innings", teams);
        return c;
    }
}
