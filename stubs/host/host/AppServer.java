/*
 * Stand-in for the app's own server, which can't be had here: a small working replacement on
 * 127.0.0.1 that answers MainApi's four requests (ServerConstants' paths) and keeps everything in
 * memory. HTTP comes from okhttp's mockwebserver; the logic is this file's own.
 */
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class AppServer extends Dispatcher {

    /** The profile fields of LoginBean, strings that stay empty until the user sets them. */
    private static final String[] PROFILE_FIELDS = {"age", "albums", "blacksUserId", "blacksUserIds", "city",
            "fansUserId", "fansUserIds", "followsUserId", "followsUserIds", "friends", "height", "instruction",
            "meun", "nick", "occupation", "photos", "portrait", "sex", "star", "weight"};

    private static AppServer running;

    private final MockWebServer server = new MockWebServer();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    /** Starts the one server of this process on 127.0.0.1, or returns it when it runs already. */
    public static synchronized AppServer start() throws IOException {
        if (running == null) {
            AppServer appServer = new AppServer();
            appServer.server.setDispatcher(appServer);
            appServer.server.start(InetAddress.getByName("127.0.0.1"), 0);
            running = appServer;
        }
        return running;
    }

    /** The address for AppConstants.BASE_URL, without a trailing slash: the paths bring their own. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** The last code sent to the phone: what the text message would have shown. */
    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    /** The stored user of the phone, or null. */
    public synchronized JsonObject user(String phone) {
        JsonObject user = users.get(phone);
        return user == null ? null : user.deepCopy();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        try {
            switch (path) {
                case "/sendCode":
                    return sendCode(json(request));
                case "/userLogin":
                    return login(json(request));
                case "/updateUserInfo":
                    return update(json(request));
                case "/uploadPicture":
                    return upload(request);
                default:
                    byte[] file = files.get(path);
                    if (file == null) {
                        return refuse(404, "没有这个接口");
                    }
                    String type = URLConnection.guessContentTypeFromName(path);
                    return new MockResponse().setHeader("Content-Type", type == null ? "application/octet-stream" : type)
                            .setBody(new Buffer().write(file));
            }
        } catch (RuntimeException e) {
            return refuse(400, "请求格式错误");
        }
    }

    private MockResponse sendCode(JsonObject body) {
        String phone = string(body, "phone");
        if (!phone.matches("\\d{11,}")) {
            return refuse(400, "请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("[AppServer] 验证码短信 " + phone + ": " + code);
        return ok(null, "验证码已发送");
    }

    private MockResponse login(JsonObject body) {
        String phone = string(body, "phoneNumber");
        if (!string(body, "code").equals(codes.get(phone))) {
            return refuse(400, "验证码错误");
        }
        codes.remove(phone);
        JsonObject user = users.computeIfAbsent(phone, this::newUser);
        user.addProperty("session", UUID.randomUUID().toString());
        return ok(user, "登录成功");
    }

    private JsonObject newUser(String phone) {
        JsonObject user = new JsonObject();
        int id = users.size() + 1;
        user.addProperty("id", id);
        user.addProperty("showId", String.valueOf(100000 + id));
        user.addProperty("phone", phone);
        user.addProperty("isFollows", 0);
        for (String field : PROFILE_FIELDS) {
            user.addProperty(field, "");
        }
        return user;
    }

    private MockResponse update(JsonObject body) {
        JsonObject user = null;
        for (JsonObject stored : users.values()) {
            if (stored.get("id").equals(body.get("id")) && stored.get("session").equals(body.get("session"))) {
                user = stored;
            }
        }
        if (user == null) {
            return refuse(401, "用户不存在或登录已失效");
        }
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (!field.getKey().equals("id") && !field.getKey().equals("phone") && !field.getKey().equals("session")) {
                user.add(field.getKey(), field.getValue());
            }
        }
        return ok(null, "保存成功");
    }

    /** Keeps the multipart part named "file" and answers with the URL that serves it back. */
    private MockResponse upload(RecordedRequest request) {
        String contentType = String.valueOf(request.getHeader("Content-Type"));
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        String body = new String(request.getBody().readByteArray(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start < 0 || !part.substring(0, start).contains("name=\"file\"")) {
                continue;
            }
            Matcher name = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(part.substring(0, start));
            String extension = name.find() && name.group(1) != null ? name.group(1) : "";
            String path = "/files/" + (files.size() + 1) + extension;
            files.put(path, part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            JsonArray data = new JsonArray();
            data.add(baseUrl() + path);
            return ok(data, "上传成功");
        }
        return refuse(400, "没有收到文件");
    }

    private static JsonObject json(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }

    private static String string(JsonObject body, String name) {
        return body.has(name) ? body.get(name).getAsString() : "";
    }

    private static MockResponse ok(JsonElement data, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("code", 200);
        json.addProperty("msg", msg);
        if (data != null) {
            json.add("data", data);
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(json.toString());
    }

    private static MockResponse refuse(int status, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("code", status);
        json.addProperty("msg", msg);
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(json.toString());
    }
}
