// Stands in for the app's HTTP server (shared/API.md) and for Cloudinary's upload service.
// Start it from the repo root:  java stubs/server/StubServer.java [port]      (default port 8089)
// Seed data: -Dstub.data=<file> (default stubs/server/seed.json). State lives in memory; media
// (placeholder PNG / MP4 / glTF files it makes at start, plus uploads) are served from /media/<name>.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class StubServer {

    // ---------------------------------------------------------------- state

    static class User {
        int id;
        /**
         * token alone has no default: null means the user has no session yet, and register then
         * issues one. The other strings start empty, so userJson never carries null for them.
         */
        String name = "", email = "", bio = "", image = "", token, phone = "", birthdate = "", address = "",
                gender = "", socialId = "";
    }

    /**
     * created is in epoch seconds and drives both newest-first ordering and humanDate. video and
     * thumb hold media names that url turns into links, but video may also hold a full URL kept
     * from an upload request.
     */
    static class Video {
        int id, userId, shares;
        long created;
        String title = "", description = "", video = "", thumb = "", soundId = "", soundUrl = "", status = "public";
        /**
         * Seeded tags are kept as written and uploaded ones get a leading # added; every
         * comparison goes through bare, so "#Cat" and "cat" match.
         */
        List<String> tags = new ArrayList<>();
        /**
         * Keys into objects; videoJson skips any id that objects no longer holds.
         */
        List<String> objectIds = new ArrayList<>();
        /**
         * A set of user ids, so one user adds at most one like and likes is its size.
         */
        Set<Integer> likedBy = new LinkedHashSet<>();
    }

    static class Comment {
        int id, videoId, userId;
        long created;
        String text;
    }

    static class ArObject {
        String id, name, credit, creditUser, creditSite;
        /**
         * A count: gltf writes that many animations, while objectJson only reports whether it is
         * above zero.
         */
        int categoryId, animations;
        /**
         * Each object's id must be all digits, because objectJson parses it with Integer.parseInt
         * for object_id.
         */
        List<String[]> textures = new ArrayList<>(); // {tex_id, tex_name}
    }

    static class Category {
        int id;
        String name;
        List<ArObject> objects = new ArrayList<>();
    }

    /**
     * handle runs every API endpoint inside synchronized (lock), so the plain collections below
     * need no locking of their own. media is a ConcurrentHashMap because serveMedia reads it
     * without taking the lock.
     */
    static final Object lock = new Object();
    static final Map<Integer, User> users = new LinkedHashMap<>();
    static final Map<Integer, Video> videos = new LinkedHashMap<>();
    static final List<Comment> comments = new ArrayList<>();
    static final List<Category> categories = new ArrayList<>();
    static final Map<String, ArObject> objects = new LinkedHashMap<>();
    /**
     * Entries are made lazily by follows(), so even reading a user's followees leaves an empty set
     * in this map.
     */
    static final Map<Integer, Set<Integer>> following = new HashMap<>(); // follower -> followees
    /**
     * visibleVideos filters these ids out for that user, which affects the feed and search only.
     */
    static final Map<Integer, Set<Integer>> blocked = new HashMap<>();   // user -> blocked video ids
    static final List<int[]> reports = new ArrayList<>();                // {userid, videoid}
    static final List<Map<String, Object>> otherApps = new ArrayList<>();
    static final Map<String, byte[]> media = new ConcurrentHashMap<>();
    /**
     * loadSeed raises nextUserId and nextVideoId past the highest seeded id; comment ids are
     * always numbered fresh from 1.
     */
    static int nextUserId = 1, nextVideoId = 1, nextCommentId = 1, nextUploadId = 1; // nextUploadId names stored uploads
    /**
     * Set in main after binding, so it holds the port actually bound; a port argument of 0 gets a
     * free port from the system, and base records that port.
     */
    static String base; // http://127.0.0.1:<port>/

    /** A reply of {"success":false,"message":...}, thrown from anywhere inside an endpoint. */
    static class Fail extends RuntimeException {
        /**
         * handle answers a Fail with status 200, not an error status, and the message becomes the
         * reply's message.
         */
        Fail(String message) { super(message); }
    }

    // ---------------------------------------------------------------- start-up

    public static void main(String[] args) throws Exception {
        // Must come before any AWT class loads, so that BufferedImage and ImageIO in png work on a
        // machine with no display.
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        // Bound to the loopback address only, so only clients on the same machine can reach it.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        port = server.getAddress().getPort();
        base = "http://127.0.0.1:" + port + "/";
        // The seed is loaded before start, so the first request already sees the full state and
        // all placeholder media.
        loadSeed(Path.of(System.getProperty("stub.data", "stubs/server/seed.json")));
        // One context on "/" takes every path; handle and route do all the dispatching.
        server.createContext("/", StubServer::handle);
        // Up to eight exchanges run at once; media downloads proceed in parallel, while API calls
        // still run one at a time because of lock.
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("stub server listening on " + port);
    }

    static void loadSeed(Path file) throws IOException {
        // Reads the keys users, categories, videos, follows, comments and otherApps; list() turns
        // an absent key into an empty list, str() an absent string into "", and num() an absent
        // number into 0.
        Map<String, Object> seed = asMap(Json.parse(Files.readString(file)));
        for (Object o : list(seed, "users")) {
            Map<String, Object> m = asMap(o);
            User u = new User();
            u.id = num(m, "id");
            u.name = str(m, "name");
            u.email = str(m, "email");
            u.bio = str(m, "bio");
            // A seed user without a token stays logged out until register gives it one.
            u.token = m.get("token") == null ? null : str(m, "token");
            u.phone = str(m, "phone");
            u.birthdate = str(m, "birthdate");
            u.address = str(m, "address");
            u.gender = str(m, "gender");
            u.image = "user_" + u.id + ".png";
            // color must be a string Color.decode accepts, such as #3366cc; anything else throws
            // and stops start-up.
            media.put(u.image, png(64, 64, Color.decode(str(m, "color"))));
            users.put(u.id, u);
            // For seeded ids 1, 2 and 5 this leaves nextUserId at 6, so registered users never
            // reuse a seeded id.
            nextUserId = Math.max(nextUserId, u.id + 1);
        }
        for (Object o : list(seed, "categories")) {
            Map<String, Object> m = asMap(o);
            Category c = new Category();
            c.id = num(m, "id");
            c.name = str(m, "name");
            // categoriesReply rebuilds the same cat_<id>.png name, so the two must stay in step.
            media.put("cat_" + c.id + ".png", png(64, 64, colourFor(c.name)));
            for (Object p : list(m, "objects")) {
                Map<String, Object> om = asMap(p);
                ArObject a = new ArObject();
                a.id = str(om, "id");
                // Taken from the enclosing category, not from the seed object itself.
                a.categoryId = c.id;
                a.name = str(om, "name");
                a.credit = str(om, "credit");
                a.creditUser = str(om, "creditusername");
                a.creditSite = str(om, "creditwebsite");
                a.animations = num(om, "animations");
                for (Object t : list(om, "textures")) {
                    // Stored as {tex_id, tex_name}; the texture PNG is named after tex_id but
                    // coloured from tex_name.
                    String[] tex = {str(asMap(t), "tex_id"), str(asMap(t), "tex_name")};
                    a.textures.add(tex);
                    media.put("tex_" + tex[0] + ".png", png(64, 64, colourFor(tex[1])));
                }
                media.put("obj_" + a.id + ".png", png(64, 64, colourFor(a.name)));
                media.put("obj_" + a.id + ".gltf", gltf(a).getBytes(StandardCharsets.UTF_8));
                c.objects.add(a);
                // A repeated object id replaces the earlier entry in objects, while both copies
                // stay in their categories' lists.
                objects.put(a.id, a);
            }
            categories.add(c);
        }
        for (Object o : list(seed, "videos")) {
            Map<String, Object> m = asMap(o);
            Video v = new Video();
            v.id = num(m, "videoid");
            v.userId = num(m, "userid");
            // created must be an ISO-8601 instant ending in Z, since Instant.parse accepts only
            // that form.
            v.created = Instant.parse(str(m, "created")).getEpochSecond();
            v.title = str(m, "title");
            v.description = str(m, "description");
            v.shares = num(m, "sharecount");
            // The casts require hashtag and objectids entries to be strings and likes entries to
            // be numbers; any other JSON type throws ClassCastException.
            for (Object t : list(m, "hashtag")) v.tags.add((String) t);
            for (Object t : list(m, "objectids")) v.objectIds.add((String) t);
            for (Object t : list(m, "likes")) v.likedBy.add(((Number) t).intValue());
            v.video = "video_" + v.id + ".mp4";
            v.thumb = "thumb_" + v.id + ".png";
            media.put(v.video, mp4Placeholder(v.title));
            media.put(v.thumb, png(90, 160, colourFor(v.title)));
            videos.put(v.id, v);
            nextVideoId = Math.max(nextVideoId, v.id + 1);
        }
        for (Object o : list(seed, "follows")) {
            List<?> pair = (List<?>) o;
            // Each follows entry is a two-number list [follower, followee].
            follows(((Number) pair.get(0)).intValue()).add(((Number) pair.get(1)).intValue());
        }
        for (Object o : list(seed, "comments")) {
            Map<String, Object> m = asMap(o);
            Comment c = new Comment();
            // Any id given in the seed is ignored; comments are numbered in seed order starting
            // from 1.
            c.id = nextCommentId++;
            c.videoId = num(m, "videoid");
            c.userId = num(m, "userid");
            c.created = Instant.parse(str(m, "created")).getEpochSecond();
            c.text = str(m, "comment");
            comments.add(c);
        }
        // Icons are named app_1.png, app_2.png and so on in seed order. The stored appIcon stays a
        // media name, and only otherAppsReply turns it into a URL.
        int n = 1;
        for (Object o : list(seed, "otherApps")) {
            // Copied, so every other key of the seed entry passes through to the reply unchanged
            // next to the added appIcon.
            Map<String, Object> app = new LinkedHashMap<>(asMap(o));
            String icon = "app_" + n++ + ".png";
            media.put(icon, png(64, 64, colourFor(str(app, "appName"))));
            app.put("appIcon", icon);
            otherApps.add(app);
        }
    }

    // ---------------------------------------------------------------- placeholder media

    static Color colourFor(String name) {
        // Takes the low 16 bits of String.hashCode, which is fixed by the language, as the hue, so
        // a name gets the same colour on every run; a masked hash of 32768 gives hue 0.5, a cyan.
        return Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
    }

    static byte[] png(int w, int h, Color colour) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        var g = img.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Writing to a ByteArrayOutputStream leaves only ImageIO itself able to fail, so the
            // checked exception is rethrown unchecked.
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Plain bytes with an MP4 "ftyp" box in front, so the file at least looks like one. */
    static byte[] mp4Placeholder(String label) {
        // For the label "Sun" the text is 22 bytes (19 for the prefix plus 3), giving a 54-byte
        // array: a 24-byte ftyp box, then an 8-byte free box header, then the text.
        byte[] text = ("placeholder video: " + label).getBytes(StandardCharsets.UTF_8);
        ByteBuffer b = ByteBuffer.allocate(24 + 8 + text.length);
        // ftyp box: size 24, type, major brand isom, minor version 0x200 and two compatible brands
        // of four bytes each.
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII));
        // A free box sized 8 + text length holds the label, so the bytes still parse as a sequence
        // of boxes.
        b.putInt(8 + text.length).put("free".getBytes(StandardCharsets.US_ASCII)).put(text);
        return b.array();
    }

    /**
     * A glTF 2.0 model: one triangle mesh with one primitive per texture, each primitive using a
     * material named after that texture's tex_name; objects with animations get that many
     * animations (a small up-and-down move).
     */
    static String gltf(ArObject a) {
        // Positions (3 vertices × 3 floats × 4 bytes), key times and translations fill exactly 36
        // + 8 + 24 = 68 bytes. glTF requires little-endian binary data.
        ByteBuffer b = ByteBuffer.allocate(68).order(ByteOrder.LITTLE_ENDIAN);
        for (float f : new float[]{0, 0, 0, 1, 0, 0, 0, 1, 0}) b.putFloat(f);   // 36 bytes: positions
        for (float f : new float[]{0, 1}) b.putFloat(f);                        // 8 bytes: key times
        // The two translation keys move the node from the origin to 0.5 on y over key times 0 to
        // 1.
        for (float f : new float[]{0, 0, 0, 0, 0.5f, 0}) b.putFloat(f);        // 24 bytes: translations
        List<Object> materials = new ArrayList<>(), primitives = new ArrayList<>();
        for (String[] tex : a.textures) {
            // One white, non-metallic, fully rough material per texture, named after tex_name.
            materials.add(obj("name", tex[1], "pbrMetallicRoughness",
                    obj("baseColorFactor", List.of(1, 1, 1, 1), "metallicFactor", 0, "roughnessFactor", 1)));
            // primitives.size() is read before the add, so it equals the index of the material
            // added just above; every primitive shares the position accessor 0.
            primitives.add(obj("attributes", obj("POSITION", 0), "material", primitives.size()));
        }
        // The buffer views cut the buffer at offsets 0, 36 and 44 to match the writes above.
        // componentType 5126 is glTF's FLOAT, and the POSITION accessor carries the min/max bounds
        // glTF asks for.
        Map<String, Object> model = obj(
                "asset", obj("version", "2.0", "generator", "stub server"),
                "scene", 0,
                "scenes", List.of(obj("nodes", List.of(0))),
                "nodes", List.of(obj("name", a.name, "mesh", 0)),
                "meshes", List.of(obj("name", a.name, "primitives", primitives)),
                "materials", materials,
                "buffers", List.of(obj("byteLength", 68,
                        "uri", "data:application/octet-stream;base64," + Base64.getEncoder().encodeToString(b.array()))),
                "bufferViews", List.of(obj("buffer", 0, "byteOffset", 0, "byteLength", 36),
                        obj("buffer", 0, "byteOffset", 36, "byteLength", 8),
                        obj("buffer", 0, "byteOffset", 44, "byteLength", 24)),
                "accessors", List.of(
                        obj("bufferView", 0, "componentType", 5126, "count", 3, "type", "VEC3",
                                "min", List.of(0, 0, 0), "max", List.of(1, 1, 0)),
                        obj("bufferView", 1, "componentType", 5126, "count", 2, "type", "SCALAR",
                                "min", List.of(0), "max", List.of(1)),
                        obj("bufferView", 2, "componentType", 5126, "count", 2, "type", "VEC3")));
        // Every animation is the same move, named move1, move2 and so on, with one sampler reading
        // key times from accessor 1 and translations from accessor 2.
        if (a.animations > 0) {
            List<Object> animations = new ArrayList<>();
            for (int i = 0; i < a.animations; i++) {
                animations.add(obj("name", "move" + (i + 1),
                        "channels", List.of(obj("sampler", 0, "target", obj("node", 0, "path", "translation"))),
                        "samplers", List.of(obj("input", 1, "output", 2, "interpolation", "LINEAR"))));
            }
            model.put("animations", animations);
        }
        return Json.write(model);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    static class Req {
        /**
         * The query is parsed first and the body after it, so a body field replaces a query field
         * of the same name.
         */
        final Map<String, String> params = new LinkedHashMap<>();
        /**
         * Multipart parts that carry a filename, keyed by field name; a repeated field name keeps
         * the last part.
         */
        final Map<String, Upload> files = new LinkedHashMap<>();
        String headerToken;

        /**
         * Values come back trimmed, or null when the key was never sent.
         */
        String get(String key) {
            String v = params.get(key);
            return v == null ? null : v.trim();
        }

        /**
         * Since get trims, a value of only spaces counts as absent here and gives the fallback.
         */
        String get(String key, String fallback) {
            String v = get(key);
            return v == null || v.isEmpty() ? fallback : v;
        }

        String need(String key) {
            String v = get(key);
            if (v == null || v.isEmpty()) throw new Fail("Missing parameter: " + key);
            return v;
        }

        /**
         * Absent or blank gives the fallback, and a non-number fails the call; page=abc gives
         * "Parameter page must be a number".
         */
        int intParam(String key, int fallback) {
            String v = get(key, null);
            if (v == null) return fallback;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Fail("Parameter " + key + " must be a number");
            }
        }

        String token() {
            // A non-blank token header wins over a token parameter; if both are blank or missing
            // the result is null.
            String t = headerToken != null && !headerToken.isBlank() ? headerToken : get("token");
            return t == null || t.isBlank() ? null : t.trim();
        }
    }

    record Upload(String filename, byte[] bytes) {}

    static void handle(HttpExchange ex) throws IOException {
        // try-with-resources on the exchange closes it however the request ends.
        try (ex) {
            // Uses the raw, still-encoded path with leading slashes removed, so "//api/register"
            // becomes "api/register".
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
            if (path.startsWith("media/")) {
                // The part after "media/" (6 characters) is percent-decoded to give the media
                // name.
                serveMedia(ex, decode(path.substring(6)));
                return;
            }
            Object reply;
            int status = 200;
            try {
                Req r = readRequest(ex);
                // Only routing holds the lock; reading the body before it and writing the reply
                // after it run in parallel with other requests.
                synchronized (lock) {
                    reply = route(path, r);
                }
                // route returns null only when no endpoint or upload pattern matches the path.
                if (reply == null) {
                    status = 404;
                    reply = obj("success", false, "message", "No such endpoint: /" + path);
                }
            } catch (Fail f) {
                reply = obj("success", false, "message", f.getMessage());
            } catch (CloudinaryError e) {
                // Upload errors get status 400 and the {"error":{"message":...}} shape instead of
                // success/message.
                status = 400;
                reply = obj("error", obj("message", e.getMessage()));
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                reply = obj("success", false, "message", "Server error: " + e);
            }
            send(ex, status, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void serveMedia(HttpExchange ex, String name) throws IOException {
        byte[] data = media.get(name);
        if (data == null) {
            send(ex, 404, "application/json", Json.write(obj("success", false, "message", "No such file")).getBytes());
            return;
        }
        // Picks the type from the extension, with .jpg and .jpeg both giving image/jpeg; any other
        // stored upload extension is sent as application/octet-stream.
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".gltf") ? "model/gltf+json" : name.matches(".*\\.jpe?g") ? "image/jpeg"
                : "application/octet-stream";
        send(ex, 200, type, data);
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        // For HEAD, a length of -1 tells HttpExchange that no body follows, so only the headers
        // are sent.
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /**
     * Only multipart bodies and bodies with a urlencoded or missing Content-Type are read as
     * fields; any other body, JSON included, is read and then dropped.
     */
    static Req readRequest(HttpExchange ex) throws IOException {
        Req r = new Req();
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        r.headerToken = ex.getRequestHeaders().getFirst("token");
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase();
        if (lower.startsWith("multipart/")) {
            // The boundary is matched on the original header, not on lower, because boundaries are
            // case-sensitive; boundary="Ab12" gives Ab12.
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) parseMultipart(body, m.group(1), r);
        } else if (body.length > 0 && (lower.isEmpty() || lower.contains("x-www-form-urlencoded"))) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    /** k=v&k=v, URL-encoded or not (a raw value may hold spaces); leading '?' are skipped. */
    static void parseForm(String text, Map<String, String> into) {
        if (text == null) return;
        // A null query gives nothing. A key without '=' maps to "", and a repeated key keeps its
        // last value.
        for (String pair : text.replaceAll("^\\?+", "").split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            into.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    /** Percent-decoding that leaves malformed escapes as they are, and reads '+' as a space. */
    static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // An escape is taken only when two hex digits follow; otherwise the '%' is copied as a
            // plain character.
            if (c == '%' && i + 2 < s.length()
                    && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else if (c == '+') {
                out.write(' ');
            } else {
                out.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
            }
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    static void parseMultipart(byte[] body, String boundary, Req r) {
        // ISO-8859-1 maps each boundary character to one byte, so the pattern can be searched for
        // directly in the raw body.
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            // A delimiter followed by "--" is the closing delimiter, and it ends the walk.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            // Skips the CRLF that is expected right after each delimiter.
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            // The walk stops if a part's header block does not end before the next delimiter.
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            // The content ends two bytes before the next delimiter, dropping its CRLF. The max
            // keeps an empty part from getting a negative length.
            int contentEnd = Math.max(headerEnd + 4, next - 2); // strip the CRLF before the delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, contentEnd);
            Matcher name = Pattern.compile("(?i)name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            // Parts with a filename go to files as raw bytes, others to params as UTF-8 text, and
            // a part with no name is dropped.
            if (name.find()) {
                if (file.find()) r.files.put(name.group(1), new Upload(file.group(1), content));
                else r.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    /**
     * A plain byte-by-byte search; gives -1 when the pattern is absent or longer than the data
     * left.
     */
    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- routes

    static final Pattern CLOUDINARY = Pattern.compile("v1_1/[^/]+/([^/]+)/upload/?");

    static Object route(String path, Req r) {
        // Trailing slashes are removed, so "api/register/" reaches register.
        path = path.replaceAll("/+$", "");
        switch (path) {
            case "api/publicVideoList": return feed(r);
            case "api/addlikesOnVideo": return like(r);
            case "api/reportVideo": return report(r);
            case "api/blockVideo": return block(r);
            case "api/getComments": return getComments(r);
            case "api/addComments": return addComment(r);
            case "api/getSearchData": return search(r);
            case "api/getProfileData": return profile(r);
            case "api/getVideos": return userVideos(r);
            case "api/getListOfFollwers": return followLists(r);
            case "api/followUser": return follow(r);
            case "api/updateProfile": return updateProfile(r);
            case "api/uploadVideos": return uploadVideo(r);
            case "api/register": return register(r);
            case "api/deleteVideo": return deleteVideo(r);
            case "api/getAllCategories": return categoriesReply();
            case "api/otherApps": return otherAppsReply();
            default:
                // The whole path must match; "v1_1/demo/image/upload" uploads with resource type
                // "image".
                Matcher m = CLOUDINARY.matcher(path);
                return m.matches() ? cloudinaryUpload(r, m.group(1)) : null;
        }
    }

    static Object feed(Req r) {
        // The caller may come from a token or only from a userid parameter; with neither, isliked
        // is false for every video.
        User me = caller(r);
        String of = r.get("videosof", "foryou");
        List<Video> list = visibleVideos(me);
        // Only "following", in any letter case, filters the list; any other videosof value,
        // "foryou" included, gives every visible video.
        if (of.equalsIgnoreCase("following")) {
            if (me == null) throw new Fail("Please login to see videos of people you follow");
            Set<Integer> followed = follows(me.id);
            list.removeIf(v -> !followed.contains(v.userId));
        }
        List<Object> items = new ArrayList<>();
        for (Video v : list) items.add(videoJson(v, me, false));
        return obj("success", true, "data",
                page(items, r.intParam("page", 1), r.intParam("length", 10), "api/publicVideoList", "page", "videosof=" + of));
    }

    static Object like(Req r) {
        User me = auth(r);
        Video v = video(r);
        String like = r.get("like", "");
        // like=1 always likes and like=0 always unlikes; any other value toggles, so a user who
        // already liked the video and sends no like unlikes it.
        boolean liked = like.equals("1") ? true : like.equals("0") ? false : !v.likedBy.contains(me.id);
        if (liked) v.likedBy.add(me.id);
        else v.likedBy.remove(me.id);
        return obj("success", true, "message", liked ? "Video liked" : "Video unliked",
                "data", obj("videoid", v.id, "likes", v.likedBy.size(), "isliked", liked ? "1" : "0"));
    }

    static Object report(Req r) {
        User me = auth(r);
        Video v = video(r);
        // Each call adds a new pair, so repeated reports by one user are all kept.
        reports.add(new int[]{me.id, v.id});
        return obj("success", true, "message", "Thank you, the video has been reported");
    }

    static Object block(Req r) {
        User me = auth(r);
        Video v = video(r);
        // visibleVideos drops these ids from this user's feed and search only; videosOf ignores
        // blocks, so profiles still list them.
        blocked.computeIfAbsent(me.id, k -> new HashSet<>()).add(v.id);
        return obj("success", true, "message", "Video blocked, you will not see it again");
    }

    static Object getComments(Req r) {
        Video v = video(r);
        List<Object> items = new ArrayList<>();
        // Needs no login. Comments come in stored order: seed order first, then those added by
        // later calls.
        for (Comment c : comments) if (c.videoId == v.id) items.add(commentJson(c));
        Map<String, Object> page = page(items, r.intParam("page", 1), r.intParam("length", 20),
                "api/getComments", "page", "videoid=" + v.id);
        // The page map is flattened into this reply; only its data and next_page_url are passed
        // on.
        return obj("success", true, "comments", page.get("data"), "total", items.size(),
                "next_page_url", page.get("next_page_url"));
    }

    static Object addComment(Req r) {
        User me = auth(r);
        Video v = video(r);
        String text = r.get("comment", "");
        // get trims the comment, so text made only of spaces is rejected as well.
        if (text.isEmpty()) throw new Fail("Please enter a comment");
        Comment c = new Comment();
        c.id = nextCommentId++;
        c.videoId = v.id;
        c.userId = me.id;
        c.created = Instant.now().getEpochSecond();
        c.text = text;
        comments.add(c);
        return obj("success", true, "message", "Comment added", "data", commentJson(c));
    }

    static Object search(Req r) {
        User me = caller(r);
        // Leading #s are removed and the text lowercased; an empty search text matches every user
        // and every visible video.
        String q = r.get("searchtext", "").replaceFirst("^#+", "").toLowerCase();
        // Reads the untrimmed-by-# text, so "#Cat" searches by tag with q equal to "cat".
        boolean tagOnly = r.get("searchtext", "").startsWith("#");
        int length = r.intParam("length", 10);
        List<Object> userItems = new ArrayList<>();
        for (User u : users.values()) {
            if (u.name.toLowerCase().contains(q)) userItems.add(userSummary(u));
        }
        List<Object> videoItems = new ArrayList<>();
        // A TreeMap keeps tags in alphabetical order, and the stable sort by count below keeps
        // that order among tags with equal counts. Counts are keyed by the tag as written, so
        // "#Cat" and "#cat" are counted apart.
        Map<String, Integer> tagCounts = new TreeMap<>();
        for (Video v : visibleVideos(me)) {
            boolean tagHit = false;
            for (String t : v.tags) {
                if (bare(t).contains(q)) {
                    tagHit = true;
                    // Tag counts use substring matches even in a tag-only search, so "#cat" also
                    // counts "#catfood" while listing only videos tagged exactly #cat.
                    tagCounts.merge(t, 1, Integer::sum);
                }
            }
            // a text that starts with # stands for that whole tag: only the videos carrying it
            if (tagOnly ? v.tags.stream().anyMatch(t -> bare(t).equals(q))
                    : tagHit || v.title.toLowerCase().contains(q) || v.description.toLowerCase().contains(q)) {
                videoItems.add(videoJson(v, me, true));
            }
        }
        List<Object> tagItems = new ArrayList<>();
        tagCounts.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .forEach(e -> tagItems.add(obj("hashtag", e.getKey(), "videocount", String.valueOf(e.getValue()))));
        // The page links carry q, the text already stripped of # and lowercased.
        String extra = "searchtext=" + q;
        // The three lists share one length but each has its own page parameter and is paged on its
        // own.
        return obj("success", true, "data", obj(
                "users", page(userItems, r.intParam("user_pageno", 1), length, "api/getSearchData", "user_pageno", extra),
                "videos", page(videoItems, r.intParam("video_pageno", 1), length, "api/getSearchData", "video_pageno", extra),
                "hashtags", page(tagItems, r.intParam("hashtag_pageno", 1), length, "api/getSearchData", "hashtag_pageno", extra)));
    }

    static Object profile(Req r) {
        User me = caller(r);
        // Profile videos come from videosOf, so videos the caller blocked still appear here, with
        // isliked as 1 or 0.
        User u = target(r, me);
        List<Object> items = new ArrayList<>();
        for (Video v : videosOf(u.id)) items.add(videoJson(v, me, true));
        Map<String, Object> data = userJson(u);
        data.putAll(counts(u));
        data.put("isfollow", me != null && follows(me.id).contains(u.id));
        data.put("videos", page(items, r.intParam("page", 1), r.intParam("length", 10),
                "api/getProfileData", "page", "userid=" + u.id));
        return obj("success", true, "data", data);
    }

    static Object userVideos(Req r) {
        User me = caller(r);
        User u = target(r, me);
        List<Object> items = new ArrayList<>();
        // Same list as in profile, but isliked is true/false, and the user is sent beside the page
        // instead of around it.
        for (Video v : videosOf(u.id)) items.add(videoJson(v, me, false));
        return obj("success", true, "user", userJson(u), "data",
                page(items, r.intParam("page", 1), r.intParam("length", 10), "api/getVideos", "page", "userid=" + u.id));
    }

    static Object followLists(Req r) {
        User u = target(r, caller(r));
        List<Object> followers = new ArrayList<>(), followees = new ArrayList<>();
        // Scans every user. Each follows() call here leaves an empty set behind for users who
        // follow nobody.
        for (User other : users.values()) {
            if (follows(other.id).contains(u.id)) followers.add(followJson(other));
            if (follows(u.id).contains(other.id)) followees.add(followJson(other));
        }
        return obj("success", true, "totalfollower", followers.size(), "totalfollowing", followees.size(),
                "followerlist", followers, "followinglist", followees);
    }

    static Object follow(Req r) {
        User me = auth(r);
        User u = users.get(parseId(r.need("followuserid"), "followuserid"));
        if (u == null) throw new Fail("No such user");
        if (u.id == me.id) throw new Fail("You cannot follow yourself");
        Set<Integer> mine = follows(me.id);
        // remove returns true when the user was already followed, so now is false and the call
        // unfollows; a second call follows again.
        boolean now = !mine.remove(u.id);
        if (now) mine.add(u.id);
        return obj("success", true, "message", (now ? "You are now following " : "You unfollowed ") + u.name,
                "isfollow", now, "totalfollower", counts(u).get("totalfollower"));
    }

    static Object updateProfile(Req r) {
        User me = auth(r);
        // An empty name is ignored, but the other fields are overwritten whenever the key is sent,
        // so sending an empty value clears them.
        if (r.get("name") != null && !r.get("name").isEmpty()) me.name = r.get("name");
        if (r.get("bio") != null) me.bio = r.get("bio");
        if (r.get("phone") != null) me.phone = r.get("phone");
        if (r.get("birthdate") != null) me.birthdate = r.get("birthdate");
        if (r.get("address") != null) me.address = r.get("address");
        if (r.get("gender") != null) me.gender = r.get("gender");
        // Prefers a file field named image, otherwise takes the first uploaded file; empty files
        // leave the picture as it was.
        Upload image = r.files.containsKey("image") ? r.files.get("image")
                : r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (image != null && image.bytes().length > 0) me.image = store("user_" + me.id, image, ".jpg");
        return obj("success", true, "message", "Profile updated", "data", userJson(me));
    }

    static Object uploadVideo(Req r) {
        User me = auth(r);
        Video v = new Video();
        v.id = nextVideoId++;
        v.userId = me.id;
        v.created = Instant.now().getEpochSecond();
        String url = r.need("videourl");
        v.video = url.startsWith(base + "media/") ? url.substring((base + "media/").length()) : url;
        v.title = r.get("title", "");
        v.description = r.get("description", "");
        v.soundId = r.get("soundid", "");
        v.soundUrl = r.get("soundurl", "");
        v.status = r.get("videostatus", "public");
        // Splits on commas and whitespace and adds one #, so "#a, ##B c" gives #a, #b and #c;
        // empty pieces are skipped.
        for (String t : r.get("hashtag", "").split("[,\\s]+")) {
            if (!bare(t).isEmpty()) v.tags.add("#" + bare(t));
        }
        for (String id : r.get("objectids", "").split("[,\\s]+")) {
            // Object ids not present in objects are dropped.
            if (objects.containsKey(id)) v.objectIds.add(id);
        }
        v.thumb = "thumb_" + v.id + ".png";
        // The id is mixed into the colour, so videos with the same title still get different
        // thumbnails.
        media.put(v.thumb, png(90, 160, colourFor(v.title + v.id)));
        videos.put(v.id, v);
        return obj("success", true, "message", "Video uploaded", "data", videoJson(v, me, false));
    }

    static final String[] SOCIAL_KEYS = {"socialid", "social_id", "googleid", "google_id", "facebookid",
            "facebook_id", "fbid", "appleid", "uid"};

    static Object register(Req r) {
        String email = r.get("email", "").toLowerCase();
        String social = "";
        // Keeps the first non-empty value, in the order of SOCIAL_KEYS.
        for (String key : SOCIAL_KEYS) social = social.isEmpty() ? r.get(key, "") : social;
        if (email.isEmpty() && social.isEmpty()) throw new Fail("Missing parameter: email");
        User u = null;
        for (User x : users.values()) {
            // There is no break, so when several users match, the last one in map order is used.
            if ((!email.isEmpty() && x.email.equalsIgnoreCase(email)) || (!social.isEmpty() && social.equals(x.socialId))) u = x;
        }
        boolean created = u == null;
        if (created) {
            u = new User();
            u.id = nextUserId++;
            u.email = email;
            u.socialId = social;
            u.name = r.get("name", email.isEmpty() ? "User " + u.id : email.replaceFirst("@.*", ""));
            Upload image = r.files.isEmpty() ? null : r.files.values().iterator().next();
            if (image != null && image.bytes().length > 0) {
                u.image = store("user_" + u.id, image, ".jpg");
            } else {
                u.image = "user_" + u.id + ".png";
                media.put(u.image, png(64, 64, colourFor(u.name)));
            }
            users.put(u.id, u);
        }
        // A token is made only once per user, so later register calls return the same token, and a
        // seeded token is kept.
        if (u.token == null) u.token = "token-" + UUID.randomUUID();
        Map<String, Object> data = userJson(u);
        data.put("token", u.token);
        return obj("success", true, "message", (created ? "Welcome, " : "Welcome back, ") + u.name, "data", data);
    }

    static Object deleteVideo(Req r) {
        User me = auth(r);
        Video v = video(r);
        // Only the owner may delete. The video's comments go with it, but its media bytes stay
        // stored.
        if (v.userId != me.id) throw new Fail("You can delete only your own videos");
        videos.remove(v.id);
        comments.removeIf(c -> c.videoId == v.id);
        return obj("success", true, "message", "Video deleted");
    }

    static Object categoriesReply() {
        List<Object> data = new ArrayList<>();
        for (Category c : categories) {
            List<Object> list = new ArrayList<>();
            for (ArObject a : c.objects) list.add(objectJson(a));
            // The category id is sent as a string, and objects come in seed order.
            data.add(obj("id", String.valueOf(c.id), "categoryname", c.name,
                    "categoryimage", url("cat_" + c.id + ".png"), "objectList", list));
        }
        return obj("success", true, "data", data);
    }

    static Object otherAppsReply() {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> app : otherApps) {
            // Copied per call, so the stored appIcon stays a media name and the URL is always
            // built from the current base.
            Map<String, Object> copy = new LinkedHashMap<>(app);
            copy.put("appIcon", url((String) app.get("appIcon")));
            data.add(copy);
        }
        return obj("success", true, "data", data);
    }

    static class CloudinaryError extends RuntimeException {
        CloudinaryError(String message) { super(message); }
    }

    /** Cloudinary's upload API: keeps the file and answers with where it is served. */
    static Object cloudinaryUpload(Req r, String resourceType) {
        // Prefers a field named file, otherwise takes the first uploaded file.
        Upload file = r.files.containsKey("file") ? r.files.get("file")
                : r.files.isEmpty() ? null : r.files.values().iterator().next();
        if (file == null || file.bytes().length == 0) throw new CloudinaryError("Missing required parameter - file");
        // "auto" is treated as video. Uploading clip.MOV to v1_1/demo/auto/upload with folder=app,
        // when nextUploadId is 4, stores upload_4.mov and answers with public_id app/upload_4,
        // format mov and original_filename clip.
        String type = resourceType.equals("auto") ? "video" : resourceType;
        String name = store("upload", file, type.equals("video") ? ".mp4" : type.equals("image") ? ".png" : ".bin");
        String stem = name.substring(0, name.lastIndexOf('.')), format = name.substring(name.lastIndexOf('.') + 1);
        String folder = r.get("folder", "");
        // An explicit public_id is used as sent; otherwise it is the folder (if any) plus the
        // stored stem.
        String publicId = r.get("public_id", (folder.isEmpty() ? "" : folder + "/") + stem);
        return obj("public_id", publicId, "version", Instant.now().getEpochSecond(), "resource_type", type,
                "type", "upload", "format", format, "bytes", file.bytes().length,
                "created_at", DateTimeFormatter.ISO_INSTANT.format(Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS)),
                "original_filename", file.filename().replaceFirst("\\.[^.]*$", ""),
                "url", url(name), "secure_url", url(name));
    }

    // ---------------------------------------------------------------- helpers over the state

    /** The user the token names, or null when there is no token or it is unknown. */
    static User tokenUser(Req r) {
        String token = r.token();
        if (token == null) return null;
        // A linear scan over all users; tokens are compared exactly, after trimming.
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    /** The user a call needs: fails on a missing or unknown token. */
    static User auth(Req r) {
        User u = tokenUser(r);
        // No token gives "Please login first"; a token matching no user gives the session message.
        if (u == null) throw new Fail(r.token() == null ? "Please login first" : "Your session is not valid, please login again");
        return u;
    }

    /** Who is asking, for isliked / blocks / following: the token's user, else the userid sent. */
    static User caller(Req r) {
        User u = tokenUser(r);
        // With no valid token, the userid parameter names the caller; a non-number fails, and an
        // unknown id gives null.
        if (u == null && r.get("userid", null) != null) u = users.get(parseId(r.get("userid"), "userid"));
        return u;
    }

    /** The user whose profile/videos are asked for: userid if sent, else the caller. */
    static User target(Req r, User me) {
        String id = r.get("userid", null);
        // userid=0 or no userid means the caller; with userid=0 and the token of user 2 the result
        // is user 2. With neither a userid nor a caller the call fails with the missing-parameter
        // message.
        User u = id != null && !id.equals("0") ? users.get(parseId(id, "userid")) : me;
        if (u == null) throw new Fail(id == null ? "Missing parameter: userid" : "No such user");
        return u;
    }

    static Video video(Req r) {
        Video v = videos.get(parseId(r.need("videoid"), "videoid"));
        if (v == null) throw new Fail("No such video");
        return v;
    }

    static int parseId(String s, String key) {
        try {
            // Trims first, so " 12 " reads as 12.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail("Parameter " + key + " must be a number");
        }
    }

    static Set<Integer> follows(int userId) {
        // Creates and stores an empty set on first use, so callers can add to the result directly.
        return following.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** All videos, newest first, without those the caller blocked. */
    static List<Video> visibleVideos(User me) {
        // A null caller hides nothing.
        Set<Integer> hidden = me == null ? Set.of() : blocked.getOrDefault(me.id, Set.of());
        List<Video> list = new ArrayList<>();
        for (Video v : videos.values()) if (!hidden.contains(v.id)) list.add(v);
        // reversed() flips the whole comparator, giving newest first and, for equal times, the
        // higher id first; ids 4 and 7 made in the same second list 7 before 4.
        list.sort(Comparator.comparingLong((Video v) -> v.created).thenComparingInt(v -> v.id).reversed());
        return list;
    }

    static List<Video> videosOf(int userId) {
        // Passes null so that no caller's blocks apply to a user's own video list.
        List<Video> list = visibleVideos(null);
        list.removeIf(v -> v.userId != userId);
        return list;
    }

    static Map<String, Object> counts(User u) {
        int followers = 0, total = 0;
        for (User other : users.values()) if (follows(other.id).contains(u.id)) followers++;
        for (Video v : videos.values()) if (v.userId == u.id) total++;
        // totalvideos counts all of the user's videos, whatever their status.
        return obj("totalfollower", followers, "totalfollowing", follows(u.id).size(), "totalvideos", total);
    }

    static String bare(String tag) {
        // "  ##Cat " becomes "cat".
        return tag.trim().replaceFirst("^#+", "").toLowerCase();
    }

    /** Keeps an uploaded file under a new media name and returns that name. */
    static String store(String stem, Upload file, String defaultExt) {
        // Keeps an extension of 1 to 5 letters or digits, lowercased: photo.JPEG gives .jpeg,
        // while "blob" or "a.verylong" gets defaultExt. The one shared counter keeps every stored
        // name unique.
        Matcher m = Pattern.compile("(\\.[A-Za-z0-9]{1,5})$").matcher(file.filename());
        String name = stem + "_" + nextUploadId++ + (m.find() ? m.group(1).toLowerCase() : defaultExt);
        media.put(name, file.bytes());
        return name;
    }

    static String url(String mediaName) {
        // Absolute http(s) links pass through unchanged; media names are prefixed with base plus
        // "media/".
        return mediaName.startsWith("http://") || mediaName.startsWith("https://") ? mediaName : base + "media/" + mediaName;
    }

    /** One page of a list: {current_page, from, to, per_page, total, last_page, next/prev_page_url, data}. */
    static Map<String, Object> page(List<Object> items, int page, int length, String path, String pageKey, String extra) {
        // Page and length below 1 are raised to 1.
        page = Math.max(page, 1);
        length = Math.max(length, 1);
        // With 23 items, length 10 and page 3: from 20 and to 23 give 3 items, reported as from
        // 21, to 23, last_page 3, no next link and a prev link for page 2. Page 5 gives an empty
        // slice, with from and to null.
        int from = (page - 1) * length, to = Math.min(from + length, items.size());
        List<Object> slice = from < to ? new ArrayList<>(items.subList(from, to)) : new ArrayList<>();
        // Only spaces in extra are encoded; other characters go into the link as they are.
        String link = base + path + "?" + extra.replace(" ", "%20") + "&length=" + length + "&" + pageKey + "=";
        return obj("current_page", page,
                "from", slice.isEmpty() ? null : from + 1,
                "to", slice.isEmpty() ? null : to,
                "per_page", length,
                "total", items.size(),
                "last_page", Math.max(1, (items.size() + length - 1) / length),
                "next_page_url", to < items.size() ? link + (page + 1) : null,
                "prev_page_url", page > 1 ? link + (page - 1) : null,
                "data", slice);
    }

    // ---------------------------------------------------------------- JSON shapes

    static Map<String, Object> userJson(User u) {
        // Leaves the token out; register adds it only for the caller it belongs to.
        return obj("id", u.id, "name", u.name, "email", u.email, "image", url(u.image), "bio", u.bio,
                "phone", u.phone, "birthdate", u.birthdate, "address", u.address, "gender", u.gender);
    }

    static Map<String, Object> userSummary(User u) {
        Map<String, Object> m = obj("id", u.id, "name", u.name, "email", u.email, "image", url(u.image), "bio", u.bio);
        m.putAll(counts(u));
        m.put("videocount", String.valueOf(m.get("totalvideos"))); // UserDataList reads this name
        return m;
    }

    static Map<String, Object> followJson(User u) {
        return obj("id", u.id, "name", u.name, "email", u.email, "image", url(u.image));
    }

    /** A video as the lists carry it; isliked is 1/0 for VideoDataList readers, else true/false. */
    static Map<String, Object> videoJson(Video v, User me, boolean likedAsInt) {
        User creator = users.get(v.userId);
        // isliked is 1/0 when likedAsInt is set, otherwise true/false. The comment count and
        // creator data are worked out again on each call, and a missing creator gives empty
        // strings and 0.
        boolean liked = me != null && v.likedBy.contains(me.id);
        int commentCount = 0;
        for (Comment c : comments) if (c.videoId == v.id) commentCount++;
        List<Object> objs = new ArrayList<>();
        for (String id : v.objectIds) if (objects.containsKey(id)) objs.add(objectJson(objects.get(id)));
        // webpurl and thumbnail are the same thumbnail URL, and isbookmarked is always false.
        return obj("videoid", v.id, "userid", v.userId, "videourl", url(v.video), "webpurl", url(v.thumb),
                "thumbnail", url(v.thumb), "title", v.title, "description", v.description, "hashtag", v.tags,
                "soundid", v.soundId, "soundurl", v.soundUrl, "likes", v.likedBy.size(), "comments", commentCount,
                "sharecount", v.shares, "isliked", likedAsInt ? (Object) (liked ? 1 : 0) : (Object) liked,
                "isbookmarked", false, "videostatus", v.status,
                "videocreator", creator == null ? "" : creator.name,
                "videocreatorimage", creator == null ? "" : url(creator.image),
                "videocreatortotalfollower", creator == null ? 0 : counts(creator).get("totalfollower"),
                "hrdate", humanDate(v.created), "objectids", objs);
    }

    static Map<String, Object> objectJson(ArObject a) {
        List<Object> textures = new ArrayList<>();
        for (String[] t : a.textures) {
            // object_id is the parsed number, while id below stays the string.
            textures.add(obj("object_id", Integer.parseInt(a.id), "tex_id", t[0], "tex_name", t[1],
                    "textureurl", url("tex_" + t[0] + ".png")));
        }
        String model = url("obj_" + a.id + ".gltf"), image = url("obj_" + a.id + ".png");
        // The one glTF URL fills objurl, objfile and objfileandroid, and the one PNG fills
        // objimage, thumbnailurl and gifurl.
        return obj("id", a.id, "categoryid", a.categoryId, "objname", a.name, "objimage", image,
                "credit", a.credit, "creditusername", a.creditUser, "creditwebsite", a.creditSite,
                "animation", a.animations > 0 ? "1" : "0", "objurl", model, "objfile", model, "objfileandroid", model,
                "thumbnailurl", image, "gifurl", image, "textures", textures);
    }

    static Map<String, Object> commentJson(Comment c) {
        User u = users.get(c.userId);
        // A comment whose user no longer exists gets empty image and name.
        return obj("commentid", c.id, "userid", c.userId, "videoid", c.videoId, "comment", c.text,
                "hrdate", humanDate(c.created), "image", u == null ? "" : url(u.image), "name", u == null ? "" : u.name);
    }

    static String humanDate(long epochSeconds) {
        // Times in the future clamp to 0 and read "just now". 90 s gives "1 minute ago" and 7200 s
        // "2 hours ago"; from 30 days on, the date is written as day, short month and year in UTC.
        long s = Math.max(0, Instant.now().getEpochSecond() - epochSeconds);
        if (s < 60) return "just now";
        if (s < 3600) return plural(s / 60, "minute");
        if (s < 86400) return plural(s / 3600, "hour");
        if (s < Duration.ofDays(30).getSeconds()) return plural(s / 86400, "day");
        return DateTimeFormatter.ofPattern("d MMM yyyy").withZone(ZoneOffset.UTC).format(Instant.ofEpochSecond(epochSeconds));
    }

    static String plural(long n, String unit) {
        // Only n equal to 1 drops the s.
        return n + " " + unit + (n == 1 ? "" : "s") + " ago";
    }

    // ---------------------------------------------------------------- tiny JSON reader/writer

    /** An ordered JSON object from key, value, key, value... */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Keys must be Strings and the arguments must come in pairs; an odd count throws
        // ArrayIndexOutOfBoundsException. A repeated key keeps its first position with the later
        // value.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) {
        // An object that is not a Map throws ClassCastException here.
        return (Map<String, Object>) o;
    }

    static List<?> list(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? List.of() : (List<?>) v;
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : v.toString();
    }

    static int num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        // Accepts a JSON number (parsed as Long or Double and cut to int) or a numeric string.
        return v == null ? 0 : v instanceof Number n ? n.intValue() : Integer.parseInt(v.toString());
    }

    /**
     * A recursive-descent parser with a cursor i over s. parse yields LinkedHashMap, ArrayList,
     * String, Long, Double, Boolean or null; write turns maps, collections and scalars back into
     * compact JSON.
     */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) { this.s = s; }

        static Object parse(String text) {
            Json p = new Json(text);
            Object v = p.value();
            p.space();
            // Anything but whitespace after the first value is rejected.
            if (p.i != text.length()) throw p.error("trailing text");
            return v;
        }

        private Object value() {
            space();
            if (i >= s.length()) throw error("unexpected end");
            char c = s.charAt(i);
            switch (c) {
                case '{': {
                    Map<String, Object> m = new LinkedHashMap<>();
                    i++;
                    space();
                    // peek consumes the brace, so an empty object returns right away.
                    if (peek('}')) return m;
                    do {
                        space();
                        String key = string();
                        space();
                        expect(':');
                        m.put(key, value());
                        space();
                    } while (peek(','));
                    expect('}');
                    return m;
                }
                case '[': {
                    List<Object> l = new ArrayList<>();
                    i++;
                    space();
                    if (peek(']')) return l;
                    do {
                        l.add(value());
                        space();
                    } while (peek(','));
                    expect(']');
                    return l;
                }
                case '"': return string();
                case 't': word("true"); return Boolean.TRUE;
                case 'f': word("false"); return Boolean.FALSE;
                case 'n': word("null"); return null;
                default: return number();
            }
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                if (i >= s.length()) throw error("unterminated string");
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') {
                    b.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    // Reads exactly four hex digits; a surrogate pair comes through as two
                    // separate chars.
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    // Other escapes, including \" \\ and \/, add the escaped character itself.
                    default: b.append(e);
                }
            }
        }

        private Object number() {
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String t = s.substring(start, i);
            if (t.isEmpty()) throw error("unexpected character");
            // "3" becomes the Long 3 and "3.0" or "1e2" a Double; num() reduces both to int.
            return t.matches("-?\\d+") ? (Object) Long.parseLong(t) : (Object) Double.parseDouble(t);
        }

        private void word(String w) {
            if (!s.startsWith(w, i)) throw error("expected " + w);
            i += w.length();
        }

        private boolean peek(char c) {
            // Consumes the character only when it matches.
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!peek(c)) throw error("expected '" + c + "'");
        }

        private void space() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private IllegalArgumentException error(String what) {
            return new IllegalArgumentException("JSON: " + what + " at " + i);
        }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(o, b);
            return b.toString();
        }

        private static void write(Object o, StringBuilder b) {
            if (o == null) {
                b.append("null");
            } else if (o instanceof Map<?, ?> m) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    quote(e.getKey().toString(), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (o instanceof Collection<?> c) {
                b.append('[');
                boolean first = true;
                for (Object x : c) {
                    if (!first) b.append(',');
                    first = false;
                    write(x, b);
                }
                b.append(']');
            } else if (o instanceof Number || o instanceof Boolean) {
                b.append(o);
            } else {
                quote(o.toString(), b);
            }
        }

        private static void quote(String s, StringBuilder b) {
            b.append('"');
            for (char c : s.toCharArray()) {
                switch (c) {
                    case '"': b.append("\\\""); break;
                    case '\\': b.append("\\\\"); break;
                    case '\n': b.append("\\n"); break;
                    case '\r': b.append("\\r"); break;
                    case '\t': b.append("\\t"); break;
                    default:
                        if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                        else b.append(c);
                }
            }
            b.append('"');
        }
    }
}
