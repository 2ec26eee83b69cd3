// Stand-in of the app's API server: answers the app's encrypted POST / calls from stubs/server/data.json and its own state.
package com.jalleza.shebaocr.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalleza.shebaocr.util.CipherUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every call is {@code POST /} with {enData, extk, version} as JSON or as multipart form parts (plus
 * {@code file} for uploads); enData is the encrypted parameter map whose {@code opact} names the
 * operation. The answer is {"en_data": encrypted {code, msg, data}}. Uploaded files are served at
 * {@code GET /upload/<name>}. Users, sessions (cookie {@code sid}), SMS codes, feedback and
 * uploads live in memory for the life of the server.
 */
public class ApiServer {

    private static final String KEY = "YOUR_CIPHER_KEY";
    private static final int SUCCESS = 1000;
    private static final int FAILED = 1001;
    private static final int REGISTERED = 1002;
    private static final int NOT_LOGGED_IN = 1098;
    private static final int BAD_REQUEST = 1099;
    private static final int PAGE_SIZE = 10;
    private static final String REGISTER_KEY = "USER_REGISTER_CODE";
    private static final String FORGET_KEY = "FORGEET_LOGIN_PASSWD";

    /** Last SMS code sent to each phone, shared by all servers in the JVM so tests can read it. */
    private static final Map<String, Sms> SMS = new ConcurrentHashMap<>();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final HttpServer http;
    private final Path uploads;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();

    private static class User {
        String tel;
        String salt;
        String hash;
        boolean passwordSet;
        String nickname;
        String headImg;
        Set<Integer> readNotices = new HashSet<>();
    }

    private static class Sms {
        String code;
        String sendKey;
        boolean checked;
        boolean used;
    }

    /** A refusal: answered as {code, msg} without data. */
    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private ApiServer(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        uploads = Files.createTempDirectory("stubserver-upload");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in API server cannot start on port " + port, e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code sent to {@code tel}, or null when none was sent. */
    public static String lastSmsCode(String tel) {
        Sms sms = SMS.get(tel);
        return sms == null ? null : sms.code;
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in API server at " + server.url());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/upload/")) {
                File file = uploads.resolve(path.substring("/upload/".length())).toFile();
                if (file.getParentFile().toPath().equals(uploads) && file.isFile()) {
                    send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod()) || !"/".equals(path)) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject envelope = new JsonObject();
            try {
                Map<String, byte[]> form = form(exchange);
                JsonObject params = JsonParser.parseString(
                        CipherUtil.decrypt(text(form.get("enData")), KEY)).getAsJsonObject();
                JsonElement answer = answer(str(params, "opact"), params, text(form.get("version")), form.get("file"), exchange);
                envelope.addProperty("code", SUCCESS);
                envelope.addProperty("msg", "成功");
                envelope.add("data", answer);
            } catch (Refusal refusal) {
                envelope.addProperty("code", refusal.code);
                envelope.addProperty("msg", refusal.getMessage());
            } catch (RuntimeException e) {
                envelope.addProperty("code", BAD_REQUEST);
                envelope.addProperty("msg", "请求无法解析: " + e);
            }
            JsonObject body = new JsonObject();
            body.addProperty("en_data", CipherUtil.encrypt(gson.toJson(envelope), KEY));
            send(exchange, 200, "application/json; charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JsonElement answer(String opact, JsonObject p, String version, byte[] file, HttpExchange exchange) throws IOException {
        if (opact == null) {
            throw new Refusal(BAD_REQUEST, "缺少 opact");
        }
        switch (opact) {
            case "Information/getConfig":
                return data.get("config");
            case "other/comLinks":
                return data.get("links");
            case "user/about":
                return data.get("about");
            case "Calculator/loanBase":
                return data.get("loan");
            case "HomePage/getUserCase":
                return data.get("user_case");
            case "HomePage/index":
                return index();
            case "HomePage/getCity":
                return cities();
            case "Calculator/getCityBase":
                return cityBase(city(str(p, "city_id")));
            case "Calculator/premium":
                return premium(p);
            case "Information/getService":
            case "Information/getNewInfomation":
                return list(data.getAsJsonObject("services"), p);
            case "Information/getInfomation":
                return list(data.getAsJsonObject("infos"), p);
            case "other/update":
                return update(version);
            case "user/isRegist":
                if (users.containsKey(tel(p))) {
                    throw new Refusal(REGISTERED, "该手机号已注册");
                }
                return new JsonObject();
            case "user/sendSms":
                return sendSms(p);
            case "user/chkSms":
                return checkSms(p);
            case "user/register":
                return register(p, exchange);
            case "user/loginIn":
                return login(p, exchange);
            case "user/logOut":
                user(exchange);
                sessions.remove(sid(exchange));
                exchange.getResponseHeaders().add("Set-Cookie", "sid=; Path=/; Max-Age=0");
                return new JsonObject();
            case "user/setPwd":
                return setPassword(user(exchange), str(p, "password"));
            case "user/changePwd":
                return changePassword(p, exchange);
            case "user/UserCenter":
                return userCenter(user(exchange));
            case "user/notice":
                return notices(user(exchange), p);
            case "user/setNameOrImg":
                return setNameOrImg(user(exchange), p);
            case "other/upImg":
                return upload(user(exchange), file);
            case "other/userFeedBack":
                return feedback(user(exchange), p);
            default:
                throw new Refusal(BAD_REQUEST, "未知的操作: " + opact);
        }
    }

    private JsonElement index() {
        JsonObject index = data.getAsJsonObject("index").deepCopy();
        index.add("service_tel", data.getAsJsonObject("config").get("hotline"));
        index.add("service_time", data.getAsJsonObject("config").get("service_time"));
        index.add("user_case", data.get("user_case"));
        return index;
    }

    private JsonElement cities() {
        JsonArray all = new JsonArray();
        JsonArray hot = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("cities")) {
            JsonObject city = element.getAsJsonObject().deepCopy();
            city.remove("sb_list");
            city.remove("gjj_data");
            all.add(city);
            if (city.get("is_hot").getAsInt() == 1) {
                hot.add(city);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("city_list", all);
        answer.add("host_list", hot);
        return answer;
    }

    /** The city named by id, by short name (北京) or by full name (北京市). */
    private JsonObject city(String name) {
        for (JsonElement element : data.getAsJsonArray("cities")) {
            JsonObject city = element.getAsJsonObject();
            if (city.get("city_id").getAsString().equals(name) || city.get("city_cn").getAsString().equals(name)
                    || city.get("city_name").getAsString().equals(name)) {
                return city;
            }
        }
        throw new Refusal(FAILED, "暂不支持该城市: " + name);
    }

    private JsonElement cityBase(JsonObject city) {
        JsonObject info = new JsonObject();
        info.add("city_cn", city.get("city_cn"));
        JsonArray subs = new JsonArray();
        for (JsonElement sub : city.getAsJsonArray("sb_list")) {
            JsonObject copy = sub.getAsJsonObject().deepCopy();
            copy.remove("rates");
            subs.add(copy);
        }
        JsonObject gjj = new JsonObject();
        gjj.add("min", city.getAsJsonObject("gjj_data").get("min"));
        gjj.add("max", city.getAsJsonObject("gjj_data").get("max"));
        JsonObject answer = new JsonObject();
        answer.add("city_info", info);
        answer.add("sb_list", subs);
        answer.add("gjj_data", gjj);
        answer.add("link_info", data.get("link_info"));
        return answer;
    }

    /** Each insurance's personal and company share of the base at the city's rates, then the totals. */
    private JsonElement premium(JsonObject p) {
        JsonObject city = city(str(p, "city_id"));
        JsonObject sub = null;
        for (JsonElement element : city.getAsJsonArray("sb_list")) {
            if (element.getAsJsonObject().get("city_sub_code").getAsString().equals(str(p, "city_sub_code"))) {
                sub = element.getAsJsonObject();
            }
        }
        if (sub == null) {
            throw new Refusal(FAILED, "该城市没有这个参保类别: " + str(p, "city_sub_code"));
        }
        BigDecimal sbBase = amount(p, "sb_money", "社保基数", sub);
        BigDecimal fundBase = amount(p, "gjj_money", "公积金基数", city.getAsJsonObject("gjj_data"));
        JsonArray rows = new JsonArray();
        BigDecimal sbTotal = BigDecimal.ZERO;
        for (JsonElement rate : sub.getAsJsonArray("rates")) {
            JsonObject row = charge(rate.getAsJsonObject(), sbBase);
            sbTotal = sbTotal.add(row.get("shebao_charge").getAsBigDecimal());
            rows.add(row);
        }
        JsonObject fundRate = city.getAsJsonObject("gjj_data").deepCopy();
        fundRate.addProperty("shebao_name", "公积金");
        JsonObject fund = charge(fundRate, fundBase);
        BigDecimal fundTotal = fund.get("shebao_charge").getAsBigDecimal();
        JsonObject answer = new JsonObject();
        answer.addProperty("city_name", city.get("city_cn").getAsString());
        answer.addProperty("city_sub_name", sub.get("city_sub_name").getAsString());
        answer.addProperty("sb_base", money(sbBase));
        answer.addProperty("fund_base", money(fundBase));
        answer.add("sb_list", rows);
        answer.add("gjj_data", fund);
        answer.addProperty("sb_total_money", money(sbTotal));
        answer.addProperty("gjj_total_money", money(fundTotal));
        answer.addProperty("total_money", money(sbTotal.add(fundTotal)));
        return answer;
    }

    /** A base sent by the app, within the range the data file gives. */
    private BigDecimal amount(JsonObject p, String key, String label, JsonObject range) {
        BigDecimal value;
        try {
            value = new BigDecimal(str(p, key));
        } catch (RuntimeException e) {
            throw new Refusal(FAILED, "请填写" + label);
        }
        if (value.compareTo(range.get("min").getAsBigDecimal()) < 0 || value.compareTo(range.get("max").getAsBigDecimal()) > 0) {
            throw new Refusal(FAILED, label + "需在" + range.get("min").getAsString() + "-" + range.get("max").getAsString() + "之间");
        }
        return value;
    }

    /** One row: the rates (percent) as personal/company, the amounts as personal_charge/company_charge/shebao_charge. */
    private JsonObject charge(JsonObject rate, BigDecimal base) {
        BigDecimal personal = base.multiply(rate.get("personal").getAsBigDecimal()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        BigDecimal company = base.multiply(rate.get("company").getAsBigDecimal()).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        JsonObject row = new JsonObject();
        row.addProperty("shebao_name", rate.get("shebao_name").getAsString());
        row.addProperty("personal", rate.get("personal").getAsString() + "%");
        row.addProperty("company", rate.get("company").getAsString() + "%");
        row.addProperty("personal_charge", money(personal));
        row.addProperty("company_charge", money(company));
        row.addProperty("shebao_charge", money(personal.add(company)));
        return row;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Page {@code page} (from 1, ten a page) of the list of {@code type}. */
    private JsonElement list(JsonObject lists, JsonObject p) {
        JsonObject answer = new JsonObject();
        answer.add("list", page(lists.has(str(p, "type")) ? lists.getAsJsonArray(str(p, "type")) : new JsonArray(), p));
        return answer;
    }

    private static JsonArray page(JsonArray all, JsonObject p) {
        JsonArray answer = new JsonArray();
        for (int i = first(p); i < Math.min(all.size(), first(p) + PAGE_SIZE); i++) {
            answer.add(all.get(i));
        }
        return answer;
    }

    /** The index of the first item of page {@code page} (from 1; less counts as 1). */
    private static int first(JsonObject p) {
        return (Math.max(1, p.has("page") ? p.get("page").getAsInt() : 1) - 1) * PAGE_SIZE;
    }

    /** The data file's version, with is_updata 1 when it is newer than the version the app sent. */
    private JsonElement update(String version) {
        JsonObject answer = data.getAsJsonObject("version").deepCopy();
        String[] latest = answer.get("version").getAsString().split("[_.]");
        String[] current = (version == null ? "0" : version).split("[_.]");
        int newer = 0;
        for (int i = 0; i < Math.max(latest.length, current.length) && newer == 0; i++) {
            newer = Integer.compare(i < latest.length ? Integer.parseInt(latest[i]) : 0,
                    i < current.length ? Integer.parseInt(current[i]) : 0);
        }
        answer.addProperty("is_updata", newer > 0 ? 1 : 0);
        answer.addProperty("not_show_ignore", answer.get("is_compe").getAsInt() == 1);
        return answer;
    }

    private JsonElement sendSms(JsonObject p) {
        String tel = tel(p);
        String sendKey = str(p, "send_key");
        if (REGISTER_KEY.equals(sendKey) && users.containsKey(tel)) {
            throw new Refusal(REGISTERED, "该手机号已注册");
        }
        if (FORGET_KEY.equals(sendKey) && !users.containsKey(tel)) {
            throw new Refusal(FAILED, "该手机号未注册");
        }
        Sms sms = new Sms();
        sms.code = String.format("%04d", random.nextInt(10000));
        sms.sendKey = sendKey;
        SMS.put(tel, sms);
        System.out.println("SMS to " + tel + ": " + sms.code);
        return new JsonObject();
    }

    /** The last SMS sent to {@code tel}, when {@code code} is its code and it was not used yet. */
    private static Sms code(String tel, String code) {
        Sms sms = SMS.get(tel);
        if (sms == null || sms.used || !sms.code.equals(code)) {
            throw new Refusal(FAILED, "验证码错误");
        }
        return sms;
    }

    /** Marks the code checked when it was sent for the same send_key. */
    private static JsonElement checkSms(JsonObject p) {
        Sms sms = code(tel(p), str(p, "sms_code"));
        if (!Objects.equals(sms.sendKey, str(p, "send_key"))) {
            throw new Refusal(FAILED, "验证码错误");
        }
        sms.checked = true;
        return new JsonObject();
    }

    private JsonElement register(JsonObject p, HttpExchange exchange) {
        String tel = tel(p);
        if (users.containsKey(tel)) {
            throw new Refusal(REGISTERED, "该手机号已注册");
        }
        code(tel, str(p, "sms_code")).used = true;
        User user = new User();
        user.tel = tel;
        users.put(tel, user);
        // Until user/setPwd the account has a random password no one knows: only the hash_pwd answered here logs in.
        setPassword(user, UUID.randomUUID().toString());
        user.passwordSet = false;
        return logIn(user, exchange);
    }

    /** The password typed by the user, or the hash_pwd the app saved from an earlier answer. */
    private JsonElement login(JsonObject p, HttpExchange exchange) {
        User user = users.get(tel(p));
        String password = str(p, "password");
        if (user == null) {
            throw new Refusal(FAILED, "该手机号未注册");
        }
        if (password == null || !(user.hash.equals(password) || user.hash.equals(hash(user.salt, password)))) {
            throw new Refusal(FAILED, "手机号或密码错误");
        }
        return logIn(user, exchange);
    }

    private JsonElement logIn(User user, HttpExchange exchange) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, user);
        exchange.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/");
        return hashPwd(user);
    }

    private static JsonElement hashPwd(User user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("hash_pwd", user.hash);
        return answer;
    }

    private JsonElement setPassword(User user, String password) {
        if (password == null || password.isEmpty()) {
            throw new Refusal(FAILED, "请输入密码");
        }
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        user.salt = hex(salt);
        user.hash = hash(user.salt, password);
        user.passwordSet = true;
        return hashPwd(user);
    }

    /** Type 1: forgotten password, with a code checked by user/chkSms; type 2: the logged-in user's own phone and code. */
    private JsonElement changePassword(JsonObject p, HttpExchange exchange) {
        String tel = tel(p);
        User user = users.get(tel);
        if (user == null) {
            throw new Refusal(FAILED, "该手机号未注册");
        }
        int type = p.has("type") ? p.get("type").getAsInt() : 0;
        if (type != 1 && type != 2) {
            throw new Refusal(FAILED, "未知的修改类型: " + type);
        }
        if (type == 2 && user(exchange) != user) {
            throw new Refusal(FAILED, "只能修改当前登录账号的密码");
        }
        Sms sms = code(tel, str(p, "sms_code"));
        if (type == 1 && !sms.checked) {
            throw new Refusal(FAILED, "请先校验验证码");
        }
        JsonElement answer = setPassword(user, str(p, "password"));
        sms.used = true;
        return answer;
    }

    private JsonElement userCenter(User user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("head_img", user.headImg == null ? "" : user.headImg);
        answer.addProperty("nickname", user.nickname == null ? user.tel.substring(0, 3) + "****" + user.tel.substring(7) : user.nickname);
        answer.addProperty("is_pwd", user.passwordSet ? 1 : 0);
        answer.addProperty("red_dot", data.getAsJsonArray("notices").size() - user.readNotices.size());
        return answer;
    }

    /** A page of the notices; the user has then read them. */
    private JsonElement notices(User user, JsonObject p) {
        JsonArray answer = page(data.getAsJsonArray("notices"), p);
        for (int i = first(p); i < first(p) + answer.size(); i++) {
            user.readNotices.add(i);
        }
        return answer;
    }

    private JsonElement setNameOrImg(User user, JsonObject p) {
        String nickname = str(p, "nickname");
        String image = str(p, "img_path");
        if (nickname == null && image == null) {
            throw new Refusal(FAILED, "请设置头像或昵称");
        }
        if (nickname != null) {
            user.nickname = nickname;
        }
        if (image != null) {
            user.headImg = image.startsWith("http") ? image : url() + image;
        }
        return new JsonObject();
    }

    private JsonElement upload(User user, byte[] file) throws IOException {
        if (file == null || file.length == 0) {
            throw new Refusal(FAILED, "请选择图片");
        }
        String name = user.tel + "-" + UUID.randomUUID().toString().replace("-", "") + ".png";
        Files.write(uploads.resolve(name), file);
        JsonObject answer = new JsonObject();
        answer.addProperty("src", "upload/" + name);
        answer.addProperty("full_src", url() + "upload/" + name);
        return answer;
    }

    private JsonElement feedback(User user, JsonObject p) {
        if (str(p, "content") == null || str(p, "content").trim().isEmpty()) {
            throw new Refusal(FAILED, "请填写反馈内容");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("tel", user.tel);
        entry.addProperty("title", str(p, "titile"));
        entry.addProperty("content", str(p, "content"));
        feedback.add(entry);
        System.out.println("Feedback " + feedback.size() + " from " + user.tel + ": " + entry);
        return new JsonObject();
    }

    /** The logged-in user of the session cookie. */
    private User user(HttpExchange exchange) {
        User user = sessions.get(sid(exchange));
        if (user == null) {
            throw new Refusal(NOT_LOGGED_IN, "请先登录");
        }
        return user;
    }

    private static String sid(HttpExchange exchange) {
        String cookies = String.join("; ", exchange.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>()));
        Matcher sid = Pattern.compile("(?:^|;\\s*)sid=([^;]+)").matcher(cookies);
        return sid.find() ? sid.group(1) : null;
    }

    private static String tel(JsonObject p) {
        String tel = str(p, "tel");
        if (tel == null || !tel.matches("1\\d{10}")) {
            throw new Refusal(FAILED, "请输入正确的手机号");
        }
        return tel;
    }

    private static String str(JsonObject p, String key) {
        JsonElement value = p.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String hash(String salt, String password) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The request's fields: the JSON body's members, or the multipart form's parts. */
    private static Map<String, byte[]> form(HttpExchange exchange) throws IOException {
        byte[] body = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> form = new HashMap<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
                if (name.find()) {
                    form.put(name.group(1), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                }
            }
        } else {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                form.put(entry.getKey(), entry.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String text(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
