// Stand-in for the media app's API server (the api_host setting): answers app.api.ApiUrls' paths from media-data.json.
package api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small HTTP server on the JDK's server: each path of app.api.ApiUrls that a presenter, SocialApi,
 * UserSession or AdReporter calls, answered as com.common.http.domain.ResultInfo ({code, msg, data},
 * code 1 for success) from the data file, read at start. What requests change (unlock progress,
 * likes, look counts, report counts) is kept in memory while it runs.
 *
 * Request keys are read under the same literal text the callers send them with; values the app
 * compares with a hidden string come from the data's flags, which hold that same literal text.
 */
public class MediaServer {

    public static final String DATA = "stubs/server/api/media-data.json";

    // Request keys, as the callers send them (app.base.BasePresenter.getParams, the presenters, SocialApi).
    static final String USER_ID = "BgAWARoX";
    static final String DEVICE_ID = "Gh4WGh8";
    static final String MOVIE_ID = "HxoFFhoX";
    static final String ANCHOR_ID = "BxwsBgAWARoX";
    static final String PAGE = "AxIUFg";
    static final String TYPE = "BwoDFg";
    static final String VIDEO_ID = "BRoXFhwsGhc";
    static final String ID = "Ghc";

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final String base;
    private final JsonObject data;
    private final String on;
    private final String off;
    private final int pageSize;
    private final Map<String, JsonObject> users = new HashMap<>();
    private int nextUserId = 10001;
    private final Map<String, Integer> watched = new HashMap<>();
    private final Set<String> unlocked = new HashSet<>();
    private final Set<String> liked = new HashSet<>();
    private final Map<String, Integer> reports = new HashMap<>();

    private MediaServer(String apiHost, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        on = data.getAsJsonObject("flags").get("on").getAsString();
        off = data.getAsJsonObject("flags").get("off").getAsString();
        pageSize = data.get("page_size").getAsInt();
        URI uri = URI.create(apiHost);
        base = uri.getPath();
        http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        http.createContext("/", this::handle);
    }

    /** Starts the server on the api_host address (e.g. http://127.0.0.1:8080/) with the data file. */
    public static MediaServer start(String apiHost) throws IOException {
        MediaServer server = new MediaServer(apiHost, Path.of(DATA));
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** Its own command, from the project root: serves on the api_host setting (or the address given) until stopped. */
    public static void main(String[] args) throws IOException {
        String host = args.length > 0 ? args[0] : apiHost(Path.of("src/main/res/values/strings.xml"));
        start(host);
        System.out.println("media API server stand-in on " + host);
    }

    static String apiHost(Path strings) throws IOException {
        Matcher m = Pattern.compile("<string name=\"api_host\">([^<]*)</string>").matcher(Files.readString(strings));
        if (!m.find()) throw new IOException("no api_host in " + strings);
        return m.group(1);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        path = path.startsWith(base) ? path.substring(base.length()) : path;
        Map<String, String> params = new HashMap<>();
        readForm(exchange.getRequestURI().getRawQuery(), params);
        readForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        JsonObject answer;
        try {
            answer = answer(path, params);
        } catch (RuntimeException e) {
            answer = result(-1, e.toString(), null);
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.get("code").getAsInt() == 404 ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void readForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String path, Map<String, String> params) {
        // The report senders append their params to the path with their own separators (AdReporter.appendParams);
        // app.ad.provider.AdReporter's ad event goes to the bare host, its params dropped by the hidden charset name.
        if (path.startsWith("site/stat")) return count("site/stat");
        if (path.startsWith("ad/event")) return count("ad/event");
        if (path.isEmpty()) return count("ad event (host)");
        JsonObject user = user(params);
        switch (path) {
            case "app/config": return ok(data.get("config"));
            case "movie/list": return ok(list(data.getAsJsonArray("movies")));
            case "movie/details": return movieDetails(user, params.get(MOVIE_ID));
            case "movie/deblocking": return deblocking(user, params.get(MOVIE_ID), false);
            case "movie/unlock": return deblocking(user, params.get(MOVIE_ID), true);
            case "friend/girls": return ok(data.get("girls"));
            case "friend/intention": return ok(data.get("intention"));
            case "video/list": return ok(videoPage(user, params, params.get(TYPE), null));
            case "anchor/info":
                // VideoListPresenter sends a keyword (with a page) where UserMediaPresenter sends an anchor's id.
                if (params.containsKey(PAGE)) return ok(videoPage(user, params, params.get(TYPE), params.get(ANCHOR_ID)));
                return anchor(params.get(ANCHOR_ID));
            case "anchor/videos": return anchorVideos(user, params, "videos");
            case "anchor/medias": return anchorVideos(user, params, "medias");
            case "video/info": return videoInfo(user, params.get(ID));
            case "video/like": return like(user, params.get(VIDEO_ID));
            case "video/comment": return comment(user, params.get(VIDEO_ID));
            case "user/info":
            case "user/profile": return ok(userInfo(user));
            case "task/list": return ok(list(data.getAsJsonArray("tasks")));
            case "photo/list": return ok(list(data.getAsJsonArray("photos")));
            case "photo/pan": return photoPan(params.get("id"));
            default: return result(404, "no such path: " + path, null);
        }
    }

    private JsonObject count(String report) {
        int n = reports.merge(report, 1, Integer::sum);
        System.out.println("media server: " + report + " report " + n);
        return ok(null);
    }

    /** The caller, by the user id it sends, else by its device id; a new caller gets the data's user. */
    private JsonObject user(Map<String, String> params) {
        String userId = params.getOrDefault(USER_ID, "");
        String key = !userId.isEmpty() ? userId : "device:" + params.getOrDefault(DEVICE_ID, "");
        JsonObject user = users.get(key);
        if (user == null) {
            user = data.getAsJsonObject("user").deepCopy();
            user.addProperty("userid", !userId.isEmpty() ? userId : String.valueOf(nextUserId++));
            user.addProperty("usertoken", "token-" + user.get("userid").getAsString());
            users.put(key, user);
            users.put(user.get("userid").getAsString(), user);
        }
        return user;
    }

    private JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        boolean vip = user.get("look_num").getAsInt() >= user.get("config_num").getAsInt();
        info.addProperty("is_vip", vip ? on : off);
        return info;
    }

    private JsonObject movieDetails(JsonObject user, String id) {
        JsonObject movie = find(data.getAsJsonArray("movies"), "id", id);
        if (movie == null) return result(0, "no movie " + id, null);
        JsonObject details = movie.deepCopy();
        details.addProperty("unlocked", unlocked.contains(uid(user) + "/" + id) ? on : off);
        return ok(details);
    }

    /** Each watched ad (or a silent unlock) moves the caller's unlock of the movie on; progress 1 unlocks it. */
    private JsonObject deblocking(JsonObject user, String id, boolean silent) {
        JsonObject movie = find(data.getAsJsonArray("movies"), "id", id);
        if (movie == null) return result(0, "no movie " + id, null);
        String key = uid(user) + "/" + id;
        int needed = movie.get("unlock_ads").getAsInt();
        int seen = silent ? needed : watched.merge(key, 1, Integer::sum);
        if (seen >= needed) unlocked.add(key);
        JsonObject progress = new JsonObject();
        progress.addProperty("coin", movie.get("coin").getAsString());
        progress.addProperty("num", String.valueOf(needed));
        progress.addProperty("hold_coin", String.valueOf(Math.min(seen, needed) * movie.get("coin").getAsInt()));
        progress.addProperty("look_num", String.valueOf(Math.max(needed - seen, 0)));
        progress.addProperty("progress", String.valueOf(Math.min(1.0, seen / (double) needed)));
        return ok(progress);
    }

    /** One page of videos: of a channel (type), or whose title holds the keyword. */
    private JsonObject videoPage(JsonObject user, Map<String, String> params, String channel, String keyword) {
        JsonArray matching = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("videos")) {
            JsonObject video = e.getAsJsonObject();
            boolean match = keyword != null
                    ? video.get("title").getAsString().toLowerCase().contains(keyword.toLowerCase())
                    : video.get("type").getAsString().equals(channel);
            if (match) matching.add(video);
        }
        JsonObject page = new JsonObject();
        page.add("list", page(user, matching, params.get(PAGE)));
        page.add("ad_item_config", data.get("ad_item_config"));
        return page;
    }

    private JsonObject anchor(String userId) {
        JsonObject anchor = find(data.getAsJsonArray("anchors"), "userid", userId);
        return anchor == null ? result(0, "no anchor " + userId, null) : ok(anchor);
    }

    private JsonObject anchorVideos(JsonObject user, Map<String, String> params, String kind) {
        JsonObject anchor = find(data.getAsJsonArray("anchors"), "userid", params.get(ANCHOR_ID));
        JsonArray videos = new JsonArray();
        if (anchor != null) {
            for (JsonElement id : anchor.getAsJsonArray(kind)) {
                videos.add(find(data.getAsJsonArray("videos"), "id", id.getAsString()));
            }
        }
        JsonObject list = new JsonObject();
        list.add("list", page(user, videos, params.get(PAGE)));
        return ok(list);
    }

    /** Page n (from 1) of page_size items, each as the caller sees it; past the end it is empty. */
    private JsonArray page(JsonObject user, JsonArray items, String page) {
        int from = (page == null || page.isEmpty() ? 0 : Integer.parseInt(page) - 1) * pageSize;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + pageSize, items.size()); i++) {
            out.add(asSeenBy(user, items.get(i).getAsJsonObject()));
        }
        return out;
    }

    private JsonObject asSeenBy(JsonObject user, JsonObject video) {
        JsonObject seen = video.deepCopy();
        seen.addProperty("up", liked.contains(uid(user) + "/" + video.get("id").getAsString()) ? on : off);
        return seen;
    }

    private JsonObject videoInfo(JsonObject user, String id) {
        JsonObject video = find(data.getAsJsonArray("videos"), "id", id);
        return video == null ? result(0, "no video " + id, null) : ok(asSeenBy(user, video));
    }

    /** A like marks the video liked by the caller and adds one to its count, once. */
    private JsonObject like(JsonObject user, String id) {
        JsonObject video = find(data.getAsJsonArray("videos"), "id", id);
        if (video == null) return result(0, "no video " + id, null);
        if (liked.add(uid(user) + "/" + id)) {
            video.addProperty("up_num", String.valueOf(video.get("up_num").getAsInt() + 1));
        }
        return ok(likeInfo(asSeenBy(user, video)));
    }

    /** A comment or watched-ad report counts toward the caller's look_num. */
    private JsonObject comment(JsonObject user, String videoId) {
        user.addProperty("look_num", String.valueOf(user.get("look_num").getAsInt() + 1));
        JsonObject video = videoId == null ? null : find(data.getAsJsonArray("videos"), "id", videoId);
        return ok(video == null ? new JsonObject() : likeInfo(asSeenBy(user, video)));
    }

    private static JsonObject likeInfo(JsonObject video) {
        JsonObject like = new JsonObject();
        like.add("up", video.get("up"));
        like.add("up_num", video.get("up_num"));
        like.add("num", video.get("num"));
        return like;
    }

    private JsonObject photoPan(String id) {
        JsonObject photo = find(data.getAsJsonArray("photos"), "id", id);
        return photo == null ? result(0, "no photo " + id, null) : ok(photo.get("pan"));
    }

    private static String uid(JsonObject user) {
        return user.get("userid").getAsString();
    }

    private static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject list = new JsonObject();
        list.add("list", items);
        return list;
    }

    private static JsonObject ok(JsonElement data) {
        return result(1, "ok", data);
    }

    private static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        result.add("data", data);
        return result;
    }
}
