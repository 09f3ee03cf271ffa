// Stands in for the app's HTTP backend (http://app.example/, not available): its store and the logic of
// every endpoint the app calls, seeded from stubs/server/seed.json. StubServer does the HTTP around it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The store and the endpoints of the stub backend. Every call into it is synchronized on it. */
final class Backend {

    static final String SESSION_COOKIE = "SessionId";
    static final String DEFAULT_AVATAR = "/Content/APPH5/images/morentouxiang.png";
    private static final int POINTS_PER_CHECK_IN = 5;
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern IMAGE = Pattern.compile(".*\\.(png|jpe?g|gif|webp)");
    private static final String[] AREA_KEYS = {"JieDaoID", "SheQuID", "XiaoQuID", "LoudongID"};
    private static final Map<Integer, String> USER_ENUM_NAMES = Map.of(1, "城市党员", 2, "农村党员", 3, "机关单位党员");
    private static final Map<Integer, String> ADMIN_NAMES =
            Map.of(0, "普通用户", 1, "街道管理", 2, "社区管理", 3, "单位党员", 4, "乡镇管理", 5, "村管理");
    /** A 1x1 PNG, served for seed image paths (avatars, news pictures, menu icons) that name no upload. */
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    /** A business error, answered as {"code":1,"msg":msg} with HTTP 200. */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** One request as the HTTP layer hands it over; parameter and file-part names are case-insensitive. */
    static final class Req {
        final String method;
        final String path; // lower case, without leading or trailing slashes
        final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, Part> files = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String session; // value of the session cookie, if sent
        String host; // Host header, e.g. 127.0.0.1:8080
        String setCookie; // set by the login
        String msg = "操作成功";

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        boolean has(String key) {
            return params.containsKey(key);
        }

        String s(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }

        long l(String key, long absent) {
            String value = s(key);
            if (value.isEmpty()) return absent;
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                throw new Fail("参数格式错误：" + key);
            }
        }

        int i(String key, int absent) {
            return (int) l(key, absent);
        }

        int required(String key, String msg) {
            if (s(key).isEmpty()) throw new Fail(msg);
            return i(key, 0);
        }
    }

    /** A file part of a multipart body. */
    static final class Part {
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Part(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** An HTTP answer. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static final class Group {
        final String id;
        final String owner;
        String name;
        final Set<String> members = new LinkedHashSet<>();

        Group(String id, String name, String owner) {
            this.id = id;
            this.name = name;
            this.owner = owner;
        }
    }

    private static final class Upload {
        final String path;
        final String contentType;
        final byte[] bytes;

        Upload(String path, String contentType, byte[] bytes) {
            this.path = path;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new SecureRandom();
    private final Map<String, Function<Req, Object>> api = new HashMap<>();
    boolean verbose;

    // seed tables
    private final Map<Long, JsonObject> streets = new LinkedHashMap<>();
    private final Map<Long, JsonObject> communities = new LinkedHashMap<>();
    private final Map<Long, JsonObject> smallAreas = new LinkedHashMap<>();
    private final Map<Long, JsonObject> buildings = new LinkedHashMap<>();
    private final List<Map<Long, JsonObject>> areaLevels = List.of(streets, communities, smallAreas, buildings);
    private final List<JsonObject> companies;
    private final List<JsonObject> news;
    private final List<JsonObject> notices;
    private final List<JsonObject> partyMemberNews;
    private final List<JsonObject> communityActivities;
    private final List<JsonObject> banners;
    private final List<JsonObject> complaints;
    private final List<JsonObject> doubleJunctionActivities;
    private final List<JsonObject> onJobActivities;
    private final List<JsonObject> activityRecords;
    private final JsonArray menus;
    private final Map<String, JsonObject> pages = new HashMap<>();
    private final JsonObject version;

    // state
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final List<Map<String, String>> checkIns = new ArrayList<>();
    private int nextUserId;
    private int nextGroupId;
    private int nextUploadId = 1;

    Backend(JsonObject seed) {
        index(seed, "streets", streets);
        index(seed, "communities", communities);
        index(seed, "smallAreas", smallAreas);
        index(seed, "buildings", buildings);
        // a region below a street is urban or rural as its street is
        communities.values().forEach(o -> o.add("IsCity", streets.get(num(o, "JieDaoID")).get("IsCity")));
        smallAreas.values().forEach(o -> o.add("IsCity", communities.get(num(o, "SheQuID")).get("IsCity")));
        buildings.values().forEach(o -> o.add("IsCity", smallAreas.get(num(o, "XiaoQuID")).get("IsCity")));
        companies = table(seed, "companies");
        news = table(seed, "news");
        notices = table(seed, "notices");
        partyMemberNews = table(seed, "partyMemberNews");
        communityActivities = table(seed, "communityActivities");
        banners = table(seed, "banners");
        complaints = table(seed, "complaints");
        doubleJunctionActivities = table(seed, "doubleJunctionActivities");
        onJobActivities = table(seed, "onJobActivities");
        activityRecords = table(seed, "activityRecords");
        menus = seed.getAsJsonArray("menus");
        seed.getAsJsonObject("pages").entrySet()
                .forEach(e -> pages.put(normalize(e.getKey()), e.getValue().getAsJsonObject()));
        version = seed.getAsJsonObject("version");
        for (JsonObject user : table(seed, "users")) {
            user.addProperty("PasswordMd5", md5(str(user, "Password")));
            user.remove("Password");
            addUser(user);
        }
        nextUserId = users.keySet().stream().mapToInt(Integer::parseInt).max().orElse(0) + 1;
        for (JsonObject g : table(seed, "groups")) {
            Group group = new Group(str(g, "id"), str(g, "name"), str(g, "owner"));
            g.getAsJsonArray("members").forEach(m -> group.members.add(m.getAsString()));
            groups.put(group.id, group);
        }
        nextGroupId = groups.keySet().stream().mapToInt(id -> Integer.parseInt(id.substring(1))).max().orElse(0) + 1;

        // account, registration, regions
        route("AppLogin/AppLoginApi", this::login);
        route("AppLogin/PhoneMsg", this::sendSmsCode);
        route("AppLogin/App_DangYuanRegisterAdd", r -> register(r, false));
        route("AppLogin/App_DanWeiRegisterAdd", r -> register(r, true));
        route("AppLogin/App_GetCompanyList", r -> view(companies, o -> pick(o, "AdminID", "Name")));
        route("AppLogin/AppJieDaoSelect", this::streetList);
        route("AppLogin/AppSheQuSelect", r -> regionList(communities, "JieDaoID", r.required("JieDaoID", "请先选择街道")));
        route("AppLogin/AppXiaoQuSelect", r -> regionList(smallAreas, "SheQuID", r.required("SheQu", "请先选择社区")));
        route("AppLogin/AppLouDong", r -> regionList(buildings, "XiaoQuID", r.required("XiaoQu", "请先选择小区")));
        route("Upload/UploadPicAPP", this::uploadPicture);
        route("Upload/UploadImageBase64", this::uploadBase64);
        // user, profile, app
        route("AppLogin/GetUserInfo", r -> userInfo(user(r)));
        route("AppLogin/SetUserInfo", this::setUserInfo);
        route("AppLogin/GetByUserInfo", this::pointsAndCounts);
        route("AppLogin/GetByUserPower", r -> menusFor(menus, user(r)));
        route("AppLogin/GetBanBen", this::versionInfo);
        route("AppLogin/GetJiGuangRegistration_id", this::bindPushId);
        // check-in
        route("AppLogin/SginQuanXian", this::signPermission);
        route("AppLogin/ShuangjieShuangLianViewSign", this::checkInV2);
        route("AppLogin/QianDaoShuangjieShuangLian", r -> checkInAtActivity(r, doubleJunctionActivities, "QianDaoShuangjieShuangLian"));
        route("AppLogin/QianDaoDangYuanHuoDong", r -> checkInAtActivity(r, onJobActivities, "QianDaoDangYuanHuoDong"));
        route("AppLogin/GetShuangJieHuoDong", r -> paged(r, doubleJunctionActivities, this::activityItem));
        route("AppLogin/GetDangYuanHuoDong", r -> paged(r, onJobActivities, this::activityItem));
        route("AppLogin/GetOneShuJIPage", r -> paged(r, firstSecretaries(),
                o -> pick(o, "Headportrait", "ID", "Phone", "ZhiWu", "Name")));
        route("APPLogin/XiangMuJianShePageList", r -> paged(r, activityRecords, this::recordItem));
        // content lists
        route("AppLogin/GetAPP_NewsList", r -> paged(r, ofType(news, r, "App_TypeID"), this::newsItem));
        route("AppLogin/GetAPP_NewsInfoZhengCe", r -> paged(r, ofType(notices, r, "App_TypeID"), this::noticeItem));
        route("AppLogin/GetAPP_PartMemberByType", r -> paged(r, ofType(partyMemberNews, r, "App_TypeID"), this::newsItem));
        route("AppLogin/App_Brannder", r -> view(ofType(banners, r, "typeid"), o -> pick(o, "Id", "Image_Url")));
        route("APPLogin/GetAPP_Complaint", r -> paged(r, complaints,
                o -> pick(o, "ID", "Title", "CreateTime", "ContentHTML", "Name", "phone")));
        route("APPLogin/GetSheQuHuoDongByType", r -> paged(r, ofType(communityActivities, r, "ZTypeID"), this::newsItem));
        // contacts and groups
        route("AppLogin/App_GetUser", r -> view(new ArrayList<>(users.values()),
                o -> pick(o, "CreateTime", "Headportrait", "ID", "Name", "Phone", "ZhiWu")));
        route("AppLogin/App_r_CreateGroup", this::createGroup);
        route("AppLogin/App_r_GetUserGroupQuery", this::groupsOfUser);
        route("AppLogin/App_r_GetGroupQuery", this::membersOfGroup);
        route("AppLogin/App_r_QunZhu", r -> group(r).owner.equals(str(user(r), "ID")));
        route("AppLogin/App_r_GetGroupRefresh", this::renameGroup);
        route("AppLogin/App_r_QuitGroup", this::quitGroup);
        route("AppLogin/App_r_DismissGroup", this::dismissGroup);
        route("AppLogin/App_r_JoinGroup", this::joinGroup);
    }

    // ---------------------------------------------------------------- dispatch

    Reply handle(Req r) {
        Function<Req, Object> endpoint = api.get(r.path);
        // the same path is a JSON list for the repository (which sends paging) and an HTML page for the WebView
        if (r.path.equals("apphome/app_sanwu_userview") && (r.has("Page") || r.has("PageSize"))) {
            endpoint = q -> paged(q, ofType(partyMemberNews, 2), this::newsItem);
        }
        try {
            if (endpoint != null) {
                Object data = endpoint.apply(r);
                Reply reply = envelope(0, r.msg, data);
                if (r.setCookie != null) reply.headers.put("Set-Cookie", r.setCookie);
                log(r, "0 " + r.msg);
                return reply;
            }
            Reply other = fileOrPage(r);
            log(r, other.status + " " + other.contentType);
            return other;
        } catch (Fail f) {
            log(r, "1 " + f.getMessage());
            return envelope(1, f.getMessage(), null);
        }
    }

    Reply envelope(int code, String msg, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", data == null ? JsonNull.INSTANCE : gson.toJsonTree(data));
        return new Reply(code == 404 ? 404 : 200, "application/json; charset=utf-8",
                gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Reply fileOrPage(Req r) {
        Upload upload = uploads.get(r.path);
        if (upload != null) return new Reply(200, upload.contentType, upload.bytes);
        if (r.path.equals(normalize(apkPath()))) {
            Reply apk = new Reply(200, "application/vnd.android.package-archive", apkBytes());
            apk.headers.put("Content-Disposition", "attachment; filename=" + apkName());
            return apk;
        }
        if (IMAGE.matcher(r.path).matches()) return new Reply(200, "image/png", PLACEHOLDER_PNG);
        String html = page(r);
        if (html != null) return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        return envelope(404, "接口不存在：" + r.path, null);
    }

    private void route(String path, Function<Req, Object> endpoint) {
        api.put(normalize(path), endpoint);
    }

    static String normalize(String path) {
        int start = 0, end = path.length();
        while (start < end && path.charAt(start) == '/') start++;
        while (end > start && path.charAt(end - 1) == '/') end--;
        return path.substring(start, end).toLowerCase(Locale.ROOT);
    }

    private void log(Req r, String outcome) {
        if (verbose) System.out.println(r.method + " /" + r.path + " " + r.params + " -> " + outcome);
    }

    // ---------------------------------------------------------------- account and registration

    private Object login(Req r) {
        String phone = r.s("Phone");
        String password = r.s("Password");
        if (phone.isEmpty()) throw new Fail("请输入账号");
        if (password.isEmpty()) throw new Fail("请输入密码");
        JsonObject user = userByPhone(phone);
        if (user == null || !sameMd5(str(user, "PasswordMd5"), password)) throw new Fail("账号或密码错误");
        String id = str(user, "ID");
        user.addProperty("RongTotkn", imToken(id));
        String session = randomHex(16);
        sessions.put(session, id);
        r.setCookie = SESSION_COOKIE + "=" + session + "; Path=/; HttpOnly";
        r.msg = "登录成功";
        return userInfo(user);
    }

    private Object sendSmsCode(Req r) {
        String phone = checkedPhone(r);
        if (r.i("APP_Type", 1) == 1 && userByPhone(phone) != null) throw new Fail("该手机号已注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        if (verbose) System.out.println("SMS code for " + phone + ": " + code);
        r.msg = "验证码已下发";
        return null;
    }

    private Object register(Req r, boolean unit) {
        if (r.s("Name").isEmpty()) throw new Fail("请输入姓名");
        if (r.s("IDCode").isEmpty()) throw new Fail("请输入身份证号");
        JsonObject user = new JsonObject();
        int userEnum;
        boolean inOffice = false;
        if (unit) {
            int companyId = r.i("CompanyID", 0);
            if (company(companyId) == null) throw new Fail("请选择机关单位");
            int firstSecretary = r.i("OneShuJI", -1);
            if (firstSecretary != 0 && firstSecretary != 1) throw new Fail("请选择是否是第一书记");
            int zaiZhi = r.i("IsZaiZhi", -1);
            if (zaiZhi != 0 && zaiZhi != 1) throw new Fail("请选择是否是在职党员");
            inOffice = zaiZhi == 1;
            userEnum = 3;
            user.addProperty("AdminUserEnum", 3);
            user.addProperty("CompanyID", companyId);
            user.addProperty("OneShuJI", firstSecretary);
        } else {
            userEnum = r.i("UserEnum", 0);
            if (userEnum != 1 && userEnum != 2) throw new Fail("请选择社区类型");
            int admin = r.i("AdminUserEnum", 0);
            if (admin == 3 || !ADMIN_NAMES.containsKey(admin)) throw new Fail("请选择党员类型");
            user.addProperty("AdminUserEnum", admin);
        }
        long[] area = new long[4];
        if (!unit || inOffice) {
            for (int i = 0; i < 4; i++) area[i] = r.l(AREA_KEYS[i], 0);
            checkArea(area, userEnum, true);
        }
        String phone = checkedPhone(r);
        if (userByPhone(phone) != null) throw new Fail("该手机号已注册");
        String code = r.s("PhoneCodel");
        if (code.isEmpty()) throw new Fail("请输入验证码");
        if (!code.equals(smsCodes.get(phone))) throw new Fail("验证码错误");
        String password = r.s("Password");
        if (password.isEmpty()) throw new Fail("请输入密码");

        String id = String.valueOf(nextUserId++);
        user.addProperty("ID", id);
        user.addProperty("Phone", phone);
        user.addProperty("PasswordMd5", password);
        user.addProperty("Name", r.s("Name"));
        user.addProperty("IDCode", r.s("IDCode"));
        user.addProperty("ZhiWu", r.s("ZhiWu"));
        user.addProperty("Headportrait", r.s("Headportrait").isEmpty() ? DEFAULT_AVATAR : r.s("Headportrait"));
        user.addProperty("UserEnum", userEnum);
        user.addProperty("IsZaiZhi", inOffice);
        for (int i = 0; i < 4; i++) user.addProperty(AREA_KEYS[i], area[i]);
        user.addProperty("CreateTime", now());
        addUser(user);
        smsCodes.remove(phone);
        r.msg = "注册成功";
        return id;
    }

    private String checkedPhone(Req r) {
        String phone = r.s("Phone");
        if (phone.isEmpty()) throw new Fail("请输入手机号");
        if (!PHONE.matcher(phone).matches()) throw new Fail("手机号格式不对");
        return phone;
    }

    /** Fills the keys a stored user may lack, issues an IM token and stores the user. */
    private void addUser(JsonObject user) {
        Map<String, Object> defaults = new LinkedHashMap<>();
        defaults.put("Headportrait", DEFAULT_AVATAR);
        for (String key : new String[] {"IDCode", "MenPai", "Name", "ZhiWu"}) defaults.put(key, "");
        for (String key : AREA_KEYS) defaults.put(key, 0L);
        defaults.put("IsLianLuo", false);
        defaults.put("IsZaiZhi", false);
        defaults.put("UserEnum", 1);
        defaults.put("AdminUserEnum", 0);
        defaults.put("CompanyID", 0);
        defaults.put("OneShuJI", 0);
        defaults.put("SignCountDZB", "0");
        defaults.put("SignCountFW", "0");
        defaults.put("Jf", 0);
        defaults.put("stateName", "正常");
        defaults.put("CreateTime", now());
        defaults.forEach((key, value) -> {
            if (!user.has(key) || user.get(key).isJsonNull()) user.add(key, gson.toJsonTree(value));
        });
        user.addProperty("RongTotkn", imToken(str(user, "ID")));
        users.put(str(user, "ID"), user);
    }

    /** The user named by UserID (any case), or else by the session cookie; fails when there is none. */
    private JsonObject user(Req r) {
        String id = r.s("UserID");
        if (id.isEmpty() || id.equals("null")) id = r.session == null ? "" : sessions.getOrDefault(r.session, "");
        if (id.isEmpty()) throw new Fail("请先登录");
        JsonObject user = users.get(id);
        if (user == null) throw new Fail("用户不存在");
        return user;
    }

    private JsonObject userByPhone(String phone) {
        return users.values().stream().filter(u -> str(u, "Phone").equals(phone)).findFirst().orElse(null);
    }

    private String imToken(String userId) {
        return "rc1." + userId + "." + randomHex(8);
    }

    /** The user as UserInfo: every key the app reads, in its order. */
    JsonObject userInfo(JsonObject u) {
        int userEnum = (int) num(u, "UserEnum");
        int admin = (int) num(u, "AdminUserEnum");
        JsonObject company = company((int) num(u, "CompanyID"));
        JsonObject o = pick(u, "Headportrait", "ID", "IDCode", "IsLianLuo", "IsZaiZhi", "JieDaoID", "LoudongID",
                "MenPai", "Name", "Phone", "RongTotkn", "SheQuID", "stateName", "UserEnum");
        o.addProperty("UserEnumName", USER_ENUM_NAMES.getOrDefault(userEnum, ""));
        o.add("XiaoQuID", u.get("XiaoQuID"));
        o.add("ZhiWu", u.get("ZhiWu"));
        o.add("CityInfo", cityInfo(u));
        o.addProperty("CompanyName", company == null ? "" : str(company, "Name"));
        o.add("CompanyID", u.get("CompanyID"));
        o.addProperty("AdminUserEnumName", ADMIN_NAMES.getOrDefault(admin, ""));
        o.add("AdminUserEnum", u.get("AdminUserEnum"));
        o.add("OneShuJI", u.get("OneShuJI"));
        o.add("SignCountDZB", u.get("SignCountDZB"));
        o.add("SignCountFW", u.get("SignCountFW"));
        return o;
    }

    private Object setUserInfo(Req r) {
        JsonObject user = user(r);
        if (r.has("Name") && r.s("Name").isEmpty()) throw new Fail("姓名不能为空");
        long[] area = new long[4];
        for (int i = 0; i < 4; i++) area[i] = num(user, AREA_KEYS[i]);
        for (int i = 0; i < 4; i++) {
            long sent = r.l(AREA_KEYS[i], 0);
            if (sent > 0 && sent != area[i]) {
                area[i] = sent;
                for (int j = i + 1; j < 4; j++) area[j] = 0; // a new upper level voids the old lower ones
            }
        }
        checkArea(area, (int) num(user, "UserEnum"), false);
        for (String key : new String[] {"Headportrait", "Name", "IDCode", "MenPai"}) {
            if (r.has(key) && !(key.equals("Headportrait") && r.s(key).isEmpty())) user.addProperty(key, r.s(key));
        }
        for (int i = 0; i < 4; i++) user.addProperty(AREA_KEYS[i], area[i]);
        if (!r.s("Password").isEmpty()) user.addProperty("PasswordMd5", md5(r.s("Password")));
        r.msg = "更新成功";
        return null;
    }

    // ---------------------------------------------------------------- regions

    /**
     * Checks street, community, small area, building ids (0 = none): each must exist under the one before.
     * Required: street, community and small area, and for city members (UserEnum 1) also the building.
     */
    private void checkArea(long[] area, int userEnum, boolean required) {
        String[] names = userEnum == 2 ? new String[] {"乡镇", "村", "组", "楼栋"} : new String[] {"街道", "社区", "小区", "楼栋"};
        int needed = !required ? 0 : userEnum == 1 ? 4 : 3;
        for (int i = 0; i < 4; i++) {
            String missing = i == 3 ? "请选择楼栋号" : "请先选择" + names[i];
            if (area[i] == 0) {
                if (i < needed) throw new Fail(missing);
                for (int j = i + 1; j < 4; j++) if (area[j] != 0) throw new Fail(missing);
                return;
            }
            JsonObject region = areaLevels.get(i).get(area[i]);
            if (region == null || (i > 0 && num(region, AREA_KEYS[i - 1]) != area[i - 1])) {
                throw new Fail(i == 0 ? names[0] + "不存在" : names[i] + "不存在或不属于所选" + names[i - 1]);
            }
            if (i == 0 && (userEnum == 1 || userEnum == 2) && bool(region, "IsCity") != (userEnum == 1)) {
                throw new Fail("所选" + names[0] + "与社区类型不符");
            }
        }
    }

    private Object streetList(Req r) {
        int isCity = r.required("IsCity", "请选择社区类型");
        if (isCity != 1 && isCity != 2) throw new Fail("社区类型错误");
        return view(streets.values().stream().filter(o -> bool(o, "IsCity") == (isCity == 1)).collect(Collectors.toList()),
                this::regionItem);
    }

    private Object regionList(Map<Long, JsonObject> level, String parentKey, long parentId) {
        return view(level.values().stream().filter(o -> num(o, parentKey) == parentId).collect(Collectors.toList()),
                this::regionItem);
    }

    private JsonObject regionItem(JsonObject o) {
        return pick(o, "CreateTime", "ID", "IsCity", "Name");
    }

    /** Names of the street, community, small area and building an item's ids point at ("" where none). */
    private JsonObject cityInfo(JsonObject o) {
        String[] names = new String[4];
        for (int i = 0; i < 4; i++) {
            JsonObject region = areaLevels.get(i).get(num(o, AREA_KEYS[i]));
            names[i] = region == null ? "" : str(region, "Name");
        }
        JsonObject info = new JsonObject();
        info.addProperty("BuildingName", names[3]);
        info.addProperty("CommunityName", names[1]);
        info.addProperty("JieDaoName", names[0]);
        info.addProperty("ResidenceName", names[2]);
        return info;
    }

    private JsonObject company(int adminId) {
        return companies.stream().filter(c -> num(c, "AdminID") == adminId).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- uploads

    private Object uploadPicture(Req r) {
        Part part = r.files.get("file");
        if (part == null || part.bytes.length == 0) throw new Fail("请选择图片");
        String name = part.fileName.toLowerCase(Locale.ROOT);
        String ext = name.matches(".*\\.[a-z0-9]{1,5}") ? name.substring(name.lastIndexOf('.') + 1) : "jpg";
        String type = part.contentType == null || part.contentType.startsWith("application/octet-stream")
                ? contentTypeOf(ext) : part.contentType;
        return storeUpload(r, part.bytes, ext, type);
    }

    private Object uploadBase64(Req r) {
        String img = r.s("img");
        if (img.isEmpty()) throw new Fail("请选择图片");
        String ext = "jpg";
        if (img.startsWith("data:")) { // data:image/png;base64,....
            int comma = img.indexOf(',');
            String mime = img.substring(5, Math.max(5, img.indexOf(';')));
            if (mime.startsWith("image/")) ext = mime.substring(6).replace("jpeg", "jpg");
            img = img.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(img);
            if (bytes.length == 0) throw new Fail("请选择图片");
            return storeUpload(r, bytes, ext, contentTypeOf(ext));
        } catch (IllegalArgumentException e) {
            throw new Fail("图片格式错误");
        }
    }

    private String storeUpload(Req r, byte[] bytes, String ext, String contentType) {
        String path = "/Upload/Files/" + nextUploadId++ + "." + ext;
        uploads.put(normalize(path), new Upload(path, contentType, bytes));
        r.msg = "上传成功";
        return path;
    }

    private static String contentTypeOf(String ext) {
        switch (ext) {
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            default: return "application/octet-stream";
        }
    }

    // ---------------------------------------------------------------- profile, menus, version, push

    private Object pointsAndCounts(Req r) {
        JsonObject user = user(r);
        String id = str(user, "ID");
        int admin = (int) num(user, "AdminUserEnum");
        // pending approvals: check-ins of the admin's street (street/township admins) or community (community/village admins)
        String scope = admin == 1 || admin == 4 ? "JieDaoID" : admin == 2 || admin == 5 ? "SheQuID" : null;
        long messages = scope == null ? 0 : checkIns.stream()
                .map(c -> users.get(c.get("userId")))
                .filter(u -> u != null && !str(u, "ID").equals(id) && num(u, scope) == num(user, scope))
                .count();
        JsonObject o = new JsonObject();
        o.add("Jf", user.get("Jf"));
        o.addProperty("MessageCount", messages);
        o.addProperty("qCount", checkIns.stream().filter(c -> c.get("userId").equals(id)).count());
        return o;
    }

    /** The menu entries (and nested entries) the user may see: userEnums/adminUserEnums in the seed restrict them. */
    private JsonArray menusFor(JsonArray entries, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            if (!allows(entry, "userEnums", num(user, "UserEnum")) || !allows(entry, "adminUserEnums", num(user, "AdminUserEnum"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.add("chinMenu", menusFor(entry.has("chinMenu") ? entry.getAsJsonArray("chinMenu") : new JsonArray(), user));
            o.addProperty("ipc", str(entry, "ipc"));
            o.addProperty("title", str(entry, "title"));
            o.addProperty("url", str(entry, "url"));
            out.add(o);
        }
        return out;
    }

    private static boolean allows(JsonObject entry, String key, long value) {
        if (!entry.has(key)) return true;
        for (JsonElement allowed : entry.getAsJsonArray(key)) if (allowed.getAsLong() == value) return true;
        return false;
    }

    private Object versionInfo(Req r) {
        JsonObject o = pick(version, "ban", "IsQ", "str");
        o.addProperty("downloadUrl", "http://" + r.host + "/" + apkPath());
        return o;
    }

    void setVersionCode(int code) {
        version.addProperty("ban", code);
    }

    private String apkName() {
        return str(version, "apkName") + "-v" + num(version, "ban") + ".apk";
    }

    private String apkPath() {
        return "Download/" + apkName();
    }

    /** The update file: a small zip (as an APK is) naming the version, a few KB. */
    private byte[] apkBytes() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("stubserver-version.txt"));
                zip.write(("versionCode=" + num(version, "ban") + "\n" + str(version, "str") + "\n").getBytes(StandardCharsets.UTF_8));
                byte[] filler = new byte[4096];
                new Random(num(version, "ban")).nextBytes(filler);
                ZipEntry data = new ZipEntry("assets/data.bin");
                data.setMethod(ZipEntry.STORED);
                data.setSize(filler.length);
                CRC32 crc = new CRC32();
                crc.update(filler);
                data.setCrc(crc.getValue());
                zip.putNextEntry(data);
                zip.write(filler);
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object bindPushId(Req r) {
        JsonObject user = user(r);
        String registrationId = r.s("registration_id");
        if (registrationId.isEmpty()) throw new Fail("registration_id不能为空");
        user.addProperty("RegistrationId", registrationId);
        r.msg = "绑定成功";
        return null;
    }

    String registrationId(String userId) {
        JsonObject user = users.get(userId);
        return user == null || !user.has("RegistrationId") ? null : str(user, "RegistrationId");
    }

    // ---------------------------------------------------------------- check-in

    /** Check-in type 1 (双结双联): city or village members; 2 (在职党员): in-office members; 3 (第一书记): first secretaries. */
    private static boolean maySign(JsonObject user, int type) {
        switch (type) {
            case 1: return num(user, "UserEnum") == 1 || num(user, "UserEnum") == 2;
            case 2: return bool(user, "IsZaiZhi");
            case 3: return num(user, "OneShuJI") == 1;
            default: return false;
        }
    }

    private int signType(Req r, String key, JsonObject user) {
        int type = r.i(key, 0);
        if (type < 1 || type > 3) throw new Fail("打卡类型错误");
        if (!maySign(user, type)) throw new Fail("暂无权限");
        return type;
    }

    private Object signPermission(Req r) {
        signType(r, "App_Sgin_TypeID", user(r));
        r.msg = "有权限";
        return null;
    }

    private Object checkInV2(Req r) {
        JsonObject user = user(r);
        int type = signType(r, "SginID", user);
        checkImagesAndRemark(r, "Title");
        if (type == 1) {
            if (r.i("IsZj", 0) == 1 && r.s("ZjMoney").isEmpty()) throw new Fail("请输入资金");
            if (r.i("IsShiWu", 0) == 1 && r.s("ShiWuStr").isEmpty()) throw new Fail("请输入实物");
        }
        String members = null, services = null;
        if (type == 2 && r.i("XiaoQuDang", 0) == 1) members = String.valueOf(r.required("XiaoQuDangCount", "请输入小区党员人数"));
        if (type == 2 && r.i("ZhiYuanHuoDong", 0) == 1) services = String.valueOf(r.required("ZhiYuanHuoDongCount", "请输入志愿活动次数"));
        if (members != null) user.addProperty("SignCountDZB", members); // the app pre-fills the last counts
        if (services != null) user.addProperty("SignCountFW", services);
        return recordCheckIn(r, user, "ShuangjieShuangLianViewSign");
    }

    private Object checkInAtActivity(Req r, List<JsonObject> activities, String endpoint) {
        JsonObject user = user(r);
        String activityId = r.s("QianDaoID"); // "" when the check-in screen is opened from a web page
        if (!activityId.isEmpty()) {
            JsonObject activity = activities.stream().filter(a -> str(a, "ID").equals(activityId)).findFirst()
                    .orElseThrow(() -> new Fail("活动不存在"));
            String state = str(activity, "State");
            if (state.equals("未开始") || state.equals("已结束")) throw new Fail("活动" + state);
        }
        checkImagesAndRemark(r, "str");
        return recordCheckIn(r, user, endpoint);
    }

    private static void checkImagesAndRemark(Req r, String remarkKey) {
        if (r.s("ImagesURL").isEmpty()) throw new Fail("请选择图片");
        if (r.s(remarkKey).isEmpty()) throw new Fail("请输入备注信息");
        if (r.s(remarkKey).length() > 500) throw new Fail("备注信息不能超过500字");
    }

    private Object recordCheckIn(Req r, JsonObject user, String endpoint) {
        Map<String, String> record = new LinkedHashMap<>();
        record.put("endpoint", endpoint);
        record.put("userId", str(user, "ID"));
        record.put("time", now());
        record.putAll(r.params);
        checkIns.add(record);
        user.addProperty("Jf", num(user, "Jf") + POINTS_PER_CHECK_IN);
        r.msg = "打卡成功";
        return null;
    }

    List<Map<String, String>> checkIns() {
        List<Map<String, String>> copy = new ArrayList<>();
        checkIns.forEach(c -> copy.add(new LinkedHashMap<>(c)));
        return copy;
    }

    // ---------------------------------------------------------------- lists

    private List<JsonObject> ofType(List<JsonObject> table, Req r, String typeKey) {
        return ofType(table, r.required(typeKey, "参数错误：缺少" + typeKey));
    }

    private static List<JsonObject> ofType(List<JsonObject> table, int type) {
        return table.stream().filter(o -> num(o, "type") == type).collect(Collectors.toList());
    }

    /** Page "Page"/"page" (from 1) of "PageSize" items; PageSize <= 0 = all on page 1; past the end = []. */
    private static JsonArray paged(Req r, List<JsonObject> all, Function<JsonObject, JsonObject> item) {
        int page = r.i("Page", 1);
        int size = r.i("PageSize", 10);
        if (page < 1) throw new Fail("页码错误");
        long from = size <= 0 ? (page == 1 ? 0 : all.size()) : (long) (page - 1) * size;
        long to = size <= 0 ? all.size() : from + size;
        return view(all.subList((int) Math.min(from, all.size()), (int) Math.min(to, all.size())), item);
    }

    private static JsonArray view(List<JsonObject> items, Function<JsonObject, JsonObject> item) {
        JsonArray out = new JsonArray();
        items.forEach(o -> out.add(item.apply(o)));
        return out;
    }

    /** DynamicOrCommunityDataInfoBean / CommunityActivityDynamicsBean. */
    private JsonObject newsItem(JsonObject o) {
        JsonObject item = new JsonObject();
        item.add("CityInfo", cityInfo(o));
        item.add("CreateTime", o.get("CreateTime"));
        item.add("ID", o.get("ID"));
        item.add("ImagesList", o.has("ImagesList") ? o.get("ImagesList") : new JsonArray());
        item.add("Title", o.get("Title"));
        return item;
    }

    /** PolicyOrNotifyOrStudyInfoBean: CityInfo is plain text here. */
    private JsonObject noticeItem(JsonObject o) {
        JsonObject info = cityInfo(o);
        String place = String.join(" ", str(info, "JieDaoName"), str(info, "CommunityName"), str(info, "ResidenceName")).trim();
        JsonObject item = new JsonObject();
        item.addProperty("CityInfo", place);
        item.add("CreateTime", o.get("CreateTime"));
        item.add("ID", o.get("ID"));
        item.addProperty("ImagesURL", str(o, "ImagesURL"));
        item.add("Title", o.get("Title"));
        return item;
    }

    private JsonObject activityItem(JsonObject o) {
        return pick(o, "AddressInfo", "ContentHTML", "ID", "SginTime", "State", "Title", "latitude");
    }

    private JsonObject recordItem(JsonObject o) {
        JsonObject item = pick(o, "Title", "ID", "CreateTime", "ImageURL");
        cityInfo(o).entrySet().forEach(e -> item.add(e.getKey(), e.getValue()));
        return item;
    }

    private List<JsonObject> firstSecretaries() {
        return users.values().stream().filter(u -> num(u, "OneShuJI") == 1).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- groups

    private Object createGroup(Req r) {
        String creator = str(user(r), "ID");
        String name = r.s("groupName");
        if (name.isEmpty()) throw new Fail("请输入群名称");
        Group group = new Group("g" + nextGroupId, name, creator);
        group.members.add(creator);
        for (String id : r.s("str_userID").split(",")) {
            if (id.trim().isEmpty()) continue;
            if (!users.containsKey(id.trim())) throw new Fail("成员不存在：" + id.trim());
            group.members.add(id.trim());
        }
        if (group.members.size() < 2) throw new Fail("请选择群成员");
        nextGroupId++;
        groups.put(group.id, group);
        r.msg = "创建成功";
        return group.id;
    }

    /** A JSON string {"code":200,"groups":[{"id","name"}]}, as the IM provider's server API answers. */
    private Object groupsOfUser(Req r) {
        String userId = str(user(r), "ID");
        JsonArray list = new JsonArray();
        for (Group group : groups.values()) {
            if (!group.members.contains(userId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", group.id);
            o.addProperty("name", group.name);
            list.add(o);
        }
        JsonObject inner = new JsonObject();
        inner.addProperty("code", 200);
        inner.add("groups", list);
        return gson.toJson(inner);
    }

    /** A JSON string {"code":200,"users":[{"id"}]}. */
    private Object membersOfGroup(Req r) {
        JsonArray list = new JsonArray();
        for (String member : group(r).members) {
            JsonObject o = new JsonObject();
            o.addProperty("id", member);
            list.add(o);
        }
        JsonObject inner = new JsonObject();
        inner.addProperty("code", 200);
        inner.add("users", list);
        return gson.toJson(inner);
    }

    private Group group(Req r) {
        Group group = groups.get(r.s("groupId"));
        if (group == null) throw new Fail("群组不存在");
        return group;
    }

    private Group groupOfMember(Req r, String userId) {
        Group group = group(r);
        if (!group.members.contains(userId)) throw new Fail("您不在该群组中");
        return group;
    }

    private Object renameGroup(Req r) {
        Group group = groupOfMember(r, str(user(r), "ID"));
        if (r.s("groupName").isEmpty()) throw new Fail("请输入群名称");
        group.name = r.s("groupName");
        r.msg = "修改成功";
        return null;
    }

    private Object quitGroup(Req r) {
        String userId = str(user(r), "ID");
        Group group = groupOfMember(r, userId);
        if (group.owner.equals(userId)) throw new Fail("群主不能退出群组，请解散群组");
        group.members.remove(userId);
        r.msg = "已退出群组";
        return null;
    }

    private Object dismissGroup(Req r) {
        String userId = str(user(r), "ID");
        Group group = group(r);
        if (!group.owner.equals(userId)) throw new Fail("只有群主才能解散群组");
        groups.remove(group.id);
        r.msg = "群组已解散";
        return null;
    }

    private Object joinGroup(Req r) {
        String userId = str(user(r), "ID");
        group(r).members.add(userId);
        r.msg = "已加入群组";
        return null;
    }

    Map<String, String> groupsOf(String userId) {
        Map<String, String> out = new LinkedHashMap<>();
        groups.values().stream().filter(g -> g.members.contains(userId)).forEach(g -> out.put(g.id, g.name));
        return out;
    }

    List<String> groupMembers(String groupId) {
        Group group = groups.get(groupId);
        return group == null ? List.of() : new ArrayList<>(group.members);
    }

    // ---------------------------------------------------------------- web pages

    /** The HTML page for a WebView path: a seed page, one item (…Info?ID=) or a list of items; null if none. */
    private String page(Req r) {
        String title;
        StringBuilder body = new StringBuilder();
        JsonObject seedPage = pages.get(r.path);
        List<JsonObject> items = pageItems(r.path);
        if (seedPage != null) {
            title = str(seedPage, "title");
            body.append(str(seedPage, "html"));
        } else if (r.path.endsWith("info") && items != null) {
            JsonObject item = items.stream().filter(o -> str(o, "ID").equals(r.s("ID"))).findFirst().orElse(null);
            if (item == null) {
                title = "信息不存在";
            } else {
                title = str(item, "Title");
                body.append("<p class=\"time\">").append(escape(str(item, "CreateTime"))).append("</p><p>")
                        .append(escape(str(item, "Content"))).append("</p>");
            }
        } else if (items != null) {
            String typeKey = r.has("App_TypeID") ? "App_TypeID" : "appType";
            if (r.path.equals("apphome/app_sanwu_userview")) items = ofType(items, 2);
            else if (!r.s(typeKey).isEmpty()) items = ofType(items, r.i(typeKey, 0));
            title = "信息列表";
            String link = itemLink(r.path);
            body.append("<ul>");
            for (JsonObject item : items) {
                String text = escape(str(item, "Title")) + " <small>" + escape(str(item, "CreateTime")) + "</small>";
                body.append("<li>").append(link == null ? text : "<a href=\"/" + link + str(item, "ID") + "\">" + text + "</a>").append("</li>");
            }
            body.append(items.isEmpty() ? "<li>暂无数据</li>" : "").append("</ul>");
        } else {
            return null;
        }
        String sessionUser = r.session == null ? null : sessions.get(r.session);
        body.append(sessionUser == null
                ? "<p class=\"user\">未登录 <a href=\"js://mypartyorganize?type=1\">登录</a></p>"
                : "<p class=\"user\">当前用户：" + escape(str(users.get(sessionUser), "Name")) + "</p>");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + escape(title)
                + "</title></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
    }

    private List<JsonObject> pageItems(String path) {
        switch (path) {
            case "applogin/newsinfo": case "applogin/app_newinfoview": return news;
            case "applogin/zcgginfo": case "applogin/app_zhengce_gonggaoview": return notices;
            case "applogin/dangyuannewsinfo": case "applogin/dangyuannewslist":
            case "apphome/appsanwuinfo": case "apphome/app_sanwu_userview": return partyMemberNews;
            case "apphome/shequhuodongview": return communityActivities;
            default: return null;
        }
    }

    private static String itemLink(String listPath) {
        switch (listPath) {
            case "applogin/app_newinfoview": return "APPLogin/NewsInfo?ID=";
            case "applogin/app_zhengce_gonggaoview": return "APPLogin/ZCGGInfo?ID=";
            case "applogin/dangyuannewslist": return "APPLogin/DangYuanNewsInfo?ID=";
            case "apphome/app_sanwu_userview": return "APPHome/APPSanWuInfo?ID=";
            default: return null;
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- accessors and JSON helpers

    JsonObject registeredUser(String phone) {
        JsonObject user = userByPhone(phone);
        return user == null ? null : userInfo(user);
    }

    String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    Map<String, byte[]> uploads() {
        Map<String, byte[]> out = new LinkedHashMap<>();
        uploads.values().forEach(u -> out.put(u.path, u.bytes.clone()));
        return out;
    }

    private static List<JsonObject> table(JsonObject seed, String key) {
        List<JsonObject> rows = new ArrayList<>();
        if (seed.has(key)) seed.getAsJsonArray(key).forEach(e -> rows.add(e.getAsJsonObject()));
        return rows;
    }

    private static void index(JsonObject seed, String key, Map<Long, JsonObject> into) {
        table(seed, key).forEach(o -> into.put(num(o, "ID"), o));
    }

    /** A copy of the given keys; a missing key becomes "". */
    private static JsonObject pick(JsonObject source, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) o.add(key, source.has(key) ? source.get(key).deepCopy() : new JsonPrimitive(""));
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsLong();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** As the app's Md5Util: MD5 of the UTF-8 text, lower-case hex without leading zeros. */
    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return new BigInteger(1, digest).toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean sameMd5(String stored, String sent) {
        return stored.replaceFirst("^0+", "").equalsIgnoreCase(sent.replaceFirst("^0+", ""));
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) hex.append(String.format("%02x", x));
        return hex.toString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
