/*
 * Stand-in for the app's REST server, which can't be had here (its address in ServiceGenerator is a
 * private one). It serves every endpoint of api_manager/RestService on 127.0.0.1 and does the work on
 * its own state, read fresh from stubs/server/seed.json on every start: tokens, users, towers, lines,
 * configurations, the question bank, schedules, broadcast messages, saved reports and their media.
 * JSON keys are the app's field names, dates use the app's format yyyy-MM-dd'T'HH:mm:ss and byte[]
 * travels as a JSON number array, as the app's Gson sends it. A path may carry one region segment
 * before "api/" or "token".
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Serves the app's endpoints from in-memory state. start loads each top-level key of the seed file
 * as a table of JSON rows in db, then binds an HTTP server on the loopback address that sends
 * every path to handle. handle is synchronized, so requests run one at a time over db, tokens,
 * reports and media. It strips an optional region segment, takes the endpoint name, checks the
 * HTTP method against POSTS, and passes the request to token or api. A Fail becomes its own status
 * code and any other RuntimeException becomes 400, each with a {"Message": ...} body. The test
 * accessors user, tower, schedules and reports return deep copies.
 */
public class StandInServer {

    static final long PENDING = 1, COMPLETED = 2, EXPIRES_IN = 86400;
    static final Set<String> POSTS = Set.of("token", "AddNewTowerRecordMobile", "UpdateTowerDetailsMobile",
            "UpdateUserDetailsMobile", "SaveTowerImageOfAScheduleMobile", "SaveSelfieOfAScheduleMobile",
            "SaveAudioOfAScheduleMobile", "SaveTowerStatusReportDetailsMobile", "SaveScheduleForUserMobile",
            "GetAllUserSchedulesOfMyGroupMobile");
    /** Report fields that are not schedule fields, and schedule fields a report does not change. */
    static final Set<String> REPORT_ONLY = Set.of("Id", "User_Schedule_Id", "HasImage", "QuestionAnswerDetail",
            "TowerImageDetail", "TowerStatusSubmitStatus", "AudioContent", "UserImageContent", "isSelected",
            "ReportStatus", "Created_By", "Created_Date", "Updated_By", "Updated_Date");
    static final Set<String> PLAN = Set.of("Tower_Id", "Assigned_To", "Assigned_Emp_Code", "Assigned_User_Name",
            "Role_Type_Id_Assigned", "Schedule_Date", "Scheduled_Month", "Year", "TimeDimensionSelected", "Cycle");

    /** An uploaded image, selfie or audio, kept with the schedule it names. */
    public static class Media {
        public final String kind;
        public final long scheduleId;
        public final byte[] content;
        public final JsonObject record;

        Media(String kind, long scheduleId, byte[] content, JsonObject record) {
            this.kind = kind;
            this.scheduleId = scheduleId;
            this.content = content;
            this.record = record;
        }
    }

    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").disableHtmlEscaping().create();
    private final Map<String, List<JsonObject>> db = new LinkedHashMap<>();
    private final Map<String, long[]> tokens = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<Media> media = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        JsonObject seed = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String k : seed.keySet()) {
            List<JsonObject> rows = new ArrayList<>();
            seed.getAsJsonArray(k).forEach(e -> rows.add(e.getAsJsonObject()));
            s.db.put(k, rows);
        }
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        start(8128);
        System.out.println("Stand-in server on http://127.0.0.1:8128/ (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    // ---- state for tests to look at (copies) ----

    public synchronized JsonObject user(String empCode) {
        return copy(first("users", u -> empCode.equals(str(u, "Emp_Code"))));
    }

    public synchronized JsonObject tower(long towerId) {
        return copy(first("towers", t -> num(t, "Tower_Id") == towerId));
    }

    public synchronized List<JsonObject> schedules() {
        return copies(db.get("schedules"));
    }

    public synchronized List<JsonObject> reports() {
        return copies(reports);
    }

    public synchronized List<Media> media(long scheduleId) {
        return media.stream().filter(m -> m.scheduleId == scheduleId).collect(Collectors.toList());
    }

    // ---- HTTP ----

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonElement out;
        try {
            List<String> seg = new ArrayList<>(Arrays.asList(ex.getRequestURI().getPath().replaceAll("^/+", "").split("/")));
            if (seg.size() > 1 && !seg.get(0).equals("api")) {
                seg.remove(0); // region
            }
            String name = seg.size() == 1 ? seg.get(0) : seg.size() == 3 && seg.get(0).equals("api")
                    && seg.get(1).equals("Tower") ? seg.get(2) : "";
            if (!ex.getRequestMethod().equals(POSTS.contains(name) ? "POST" : "GET")) {
                throw new Fail(405, "The requested resource does not support http method '" + ex.getRequestMethod() + "'.");
            }
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (name.equals("token")) {
                out = token(form(body));
            } else { // ForgotPasswordMobile is asked before sign-in, so without a token
                out = api(name, q, name.equals("ForgotPasswordMobile") ? null : caller(ex),
                        body.isEmpty() ? null : JsonParser.parseString(body));
            }
        } catch (Fail f) {
            code = f.code;
            out = new JsonObject();
            out.getAsJsonObject().addProperty("Message", f.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            out = new JsonObject();
            out.getAsJsonObject().addProperty("Message", "The request is invalid: " + e);
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonElement token(Map<String, String> f) {
        JsonObject u = first("users", x -> String.valueOf(f.get("username")).equals(str(x, "Emp_Code")));
        if (u == null || !"password".equals(f.get("grant_type")) || !String.valueOf(f.get("password")).equals(str(u, "Password"))) {
            throw new Fail(400, "The user name or password is incorrect.");
        }
        byte[] b = new byte[24];
        random.nextBytes(b);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        tokens.put(token, new long[]{num(u, "User_Id"), System.currentTimeMillis() + EXPIRES_IN * 1000});
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", EXPIRES_IN);
        return o;
    }

    private JsonObject caller(HttpExchange ex) {
        String h = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        long[] t = h.startsWith("Bearer ") ? tokens.get(h.substring(7).trim()) : null;
        JsonObject u = t == null || t[1] < System.currentTimeMillis() ? null : first("users", x -> num(x, "User_Id") == t[0]);
        if (u == null) {
            throw new Fail(401, "Authorization has been denied for this request.");
        }
        return u;
    }

    private JsonElement api(String name, Map<String, String> q, JsonObject me, JsonElement body) {
        switch (name) {
            case "GetLoginUserDetailsMobile":
                return me.deepCopy();
            case "UpdateUserDetailsMobile":
                me.add("DeviceID", body.getAsJsonObject().get("DeviceID"));
                return new JsonPrimitive("User details updated.");
            case "ForgotPasswordMobile":
                if (first("users", u -> str(u, "User_Email_Id").equalsIgnoreCase(String.valueOf(q.get("EmailId")).trim())) == null) {
                    throw new Fail(401, "No user has this e-mail id.");
                }
                return new JsonPrimitive(true);
            case "ChangePasswordMobile":
                if (!str(me, "Password").equals(q.get("oldPassword"))) {
                    throw new Fail(400, "The old password is wrong.");
                }
                if (q.get("newPassword") == null || q.get("newPassword").isEmpty() || !q.get("newPassword").equals(q.get("confirmPassword"))) {
                    throw new Fail(400, "The new password and its confirmation do not match.");
                }
                me.addProperty("Password", q.get("newPassword"));
                return new JsonPrimitive("Password changed.");
            case "GetAllOfficeDetailsMobile":
                return array(db.get("offices"));
            case "GetUserDetailsOfSelectedOfficeMobile":
                return array(all("users", u -> num(mapping(u), "Office_Id") == Long.parseLong(q.get("OfficeId"))));
            case "GetBroadCastMsgByUserIDMobile":
                return array(all("messages", m -> (num(m, "User_Id") == 0 || num(m, "User_Id") == num(me, "User_Id"))
                        && num(m, "broadcast_messages_ID") > Long.parseLong(q.get("broadCastMsgID"))));
            case "GetAllLineDetailsList":
                return array(db.get("lines"));
            case "GetAllTowerConfigurationMobile":
                return array(db.get("configurations"));
            case "GetAllQuestionsMobile":
                return array(db.get("questions"));
            case "GetAllQuestionWithAnswerLastSubmission":
                for (int i = reports.size() - 1; i >= 0; i--) {
                    JsonObject r = reports.get(i);
                    if (num(r, "Tower_Id") == Long.parseLong(q.get("towerId"))
                            && num(r, "Tower_Inspection_Type") == Long.parseLong(q.get("inspectionType"))) {
                        return r.getAsJsonArray("QuestionAnswerDetail").deepCopy();
                    }
                }
                return new JsonArray();
            case "GetAllTowerDetailsMobile":
                return towers(me, t -> true, null);
            case "GetAllTheTowersOfMyGroupMobile":
                return towers(me, t -> num(t, "Group_Id") == group(me), s -> true);
            case "GetListTowerAssignedMobile": {
                long max = Long.parseLong(q.get("maxUserScheduleId"));
                Predicate<JsonObject> mine = s -> num(s, "Assigned_To") == num(me, "User_Id") && num(s, "User_Schedule_Id") > max;
                return towers(me, t -> num(t, "Group_Id") != group(me)
                        && first("schedules", s -> num(s, "Tower_Id") == num(t, "Tower_Id") && mine.test(s)) != null, mine);
            }
            case "GetAllUserSchedulesOfMyGroupMobile": {
                JsonElement since = body == null ? null : body.getAsJsonObject().get("Updated_Date");
                Date from = since == null || since.isJsonNull() ? null : gson.fromJson(since, Date.class);
                return array(all("schedules", s -> num(s, "Group_Id") == group(me) && (from == null
                        || s.has("Updated_Date") && gson.fromJson(s.get("Updated_Date"), Date.class).after(from))));
            }
            case "SaveScheduleForUserMobile": {
                JsonArray list = body.getAsJsonArray();
                list.forEach(e -> towerOr(406, num(e.getAsJsonObject(), "Tower_Id")));
                for (JsonElement e : list) {
                    JsonObject s = e.getAsJsonObject().deepCopy();
                    JsonObject t = towerOr(406, num(s, "Tower_Id"));
                    JsonObject old = first("schedules", x -> num(x, "User_Schedule_Id") == num(s, "User_Schedule_Id"));
                    if (old == null) {
                        s.addProperty("User_Schedule_Id", next("schedules", "User_Schedule_Id"));
                        s.addProperty("Created_By", num(me, "User_Id"));
                        s.add("Created_Date", now());
                    } else {
                        db.get("schedules").remove(old);
                        s.add("Created_By", old.get("Created_By"));
                        s.add("Created_Date", old.get("Created_Date"));
                    }
                    for (String k : new String[]{"Group_Id", "Region_Id", "Tower_No"}) {
                        if (str(s, k).isEmpty() || str(s, k).equals("0")) {
                            s.add(k, t.get(k));
                        }
                    }
                    if (num(s, "ReportStatus") == 0) {
                        s.addProperty("ReportStatus", PENDING);
                    }
                    stamp(s, me);
                    db.get("schedules").add(s);
                }
                return new JsonPrimitive(list.size() + " schedule(s) saved.");
            }
            case "AddNewTowerRecordMobile": {
                JsonObject t = body.getAsJsonObject().deepCopy();
                long id = next("towers", "Tower_Id");
                t.addProperty("Tower_Id", id);
                t.remove("UserSchedule");
                t.remove("UserScheduleForLoggedInUser");
                String[][] fromUser = {{"Group_Id", "Group_Id"}, {"Region_Id", "Region_Id"},
                        {"Maintenance_Office_Id", "Office_Id"}, {"Office_Details_Id", "Office_Id"}};
                for (String[] k : fromUser) {
                    if (num(t, k[0]) == 0) {
                        t.addProperty(k[0], num(mapping(me), k[1]));
                    }
                }
                JsonArray map = new JsonArray();
                JsonObject line = first("lines", l -> str(l, "Line_Name").equals(str(t, "Name_Of_Line")));
                if (line != null) {
                    JsonObject m = new JsonObject();
                    m.addProperty("Line_Tower_Mapping_Id", 1 + db.get("towers").stream().flatMap(x -> mappings(x).stream())
                            .mapToLong(x -> num(x, "Line_Tower_Mapping_Id")).max().orElse(0));
                    m.add("Line_Details_Id", line.get("Line_Details_Id"));
                    m.addProperty("Tower_Id", id);
                    map.add(m);
                }
                t.add("LineTowerMapping", map);
                t.addProperty("Created_By", num(me, "User_Id"));
                t.add("Created_Date", now());
                stamp(t, me);
                db.get("towers").add(t);
                return tower(t, me, null);
            }
            case "UpdateTowerDetailsMobile": {
                JsonObject b = body.getAsJsonObject();
                JsonObject t = towerOr(406, num(b, "Tower_Id"));
                t.add("Old_Tower_Latitude", t.get("Tower_Latitude"));
                t.add("Old_Tower_Longitude", t.get("Tower_Longitude"));
                t.add("Tower_Latitude", b.get("Tower_Latitude"));
                t.add("Tower_Longitude", b.get("Tower_Longitude"));
                t.addProperty("Is_Location_Updated", true);
                stamp(t, me);
                return new JsonPrimitive(true);
            }
            case "SaveTowerImageOfAScheduleMobile":
                return keep("image", "FileContent", body.getAsJsonObject());
            case "SaveSelfieOfAScheduleMobile":
                return keep("selfie", "UserImageContent", body.getAsJsonObject());
            case "SaveAudioOfAScheduleMobile":
                return keep("audio", "AudioContent", body.getAsJsonObject());
            case "SaveTowerStatusReportDetailsMobile":
                return saveReport(body.getAsJsonObject(), me);
            default:
                throw new Fail(404, "No HTTP resource was found that matches the request URI.");
        }
    }

    /** Out of schedule: a new completed schedule; else the named schedule is completed with the report's fields. */
    private JsonElement saveReport(JsonObject r, JsonObject me) {
        JsonObject t = towerOr(406, num(r, "Tower_Id"));
        boolean out = r.has("IsOutOfSchedule") && r.get("IsOutOfSchedule").getAsBoolean();
        JsonObject s = out ? new JsonObject() : first("schedules", x -> num(x, "User_Schedule_Id") == num(r, "User_Schedule_Id"));
        if (s == null) {
            throw new Fail(400, "Schedule " + num(r, "User_Schedule_Id") + " does not exist.");
        }
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (!REPORT_ONLY.contains(e.getKey()) && (out || !PLAN.contains(e.getKey()))) {
                s.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        if (out) {
            s.addProperty("User_Schedule_Id", next("schedules", "User_Schedule_Id"));
            s.add("Group_Id", t.get("Group_Id"));
            s.add("Region_Id", t.get("Region_Id"));
            s.addProperty("Created_By", num(me, "User_Id"));
            s.add("Created_Date", now());
            db.get("schedules").add(s);
        }
        s.addProperty("ReportStatus", COMPLETED);
        stamp(s, me);
        JsonObject kept = r.deepCopy();
        kept.add("User_Schedule_Id", s.get("User_Schedule_Id"));
        JsonArray answers = r.has("QuestionAnswerDetail") ? r.getAsJsonArray("QuestionAnswerDetail").deepCopy() : new JsonArray();
        long id = 1 + reports.stream().flatMap(x -> list(x.getAsJsonArray("QuestionAnswerDetail")).stream())
                .mapToLong(a -> num(a, "Question_Answer_Id")).max().orElse(0);
        for (JsonElement a : answers) {
            a.getAsJsonObject().addProperty("Question_Answer_Id", id++);
            a.getAsJsonObject().add("User_Schedule_Id", s.get("User_Schedule_Id"));
        }
        kept.add("QuestionAnswerDetail", answers);
        reports.add(kept);
        return s.deepCopy();
    }

    private JsonElement keep(String kind, String field, JsonObject b) {
        long scheduleId = num(b, "User_Schedule_Id");
        if (first("schedules", s -> num(s, "User_Schedule_Id") == scheduleId) == null) {
            throw new Fail(400, "Schedule " + scheduleId + " does not exist.");
        }
        byte[] content = b.has(field) ? gson.fromJson(b.get(field), byte[].class) : new byte[0];
        JsonObject record = b.deepCopy();
        record.remove(field);
        media.removeIf(m -> m.kind.equals(kind) && m.scheduleId == scheduleId && num(m.record, "Id") == num(record, "Id"));
        media.add(new Media(kind, scheduleId, content, record));
        return new JsonPrimitive(true);
    }

    // ---- helpers ----

    private JsonArray towers(JsonObject me, Predicate<JsonObject> which, Predicate<JsonObject> schedules) {
        JsonArray a = new JsonArray();
        all("towers", which).forEach(t -> a.add(tower(t, me, schedules)));
        return a;
    }

    /** The tower as the caller sees it: IsAcrossGroup computed for the caller, its schedules when asked. */
    private JsonObject tower(JsonObject t, JsonObject me, Predicate<JsonObject> schedules) {
        JsonObject o = t.deepCopy();
        o.addProperty("IsAcrossGroup", num(t, "Group_Id") != group(me));
        if (schedules != null) {
            o.add("UserSchedule", array(all("schedules", s -> num(s, "Tower_Id") == num(t, "Tower_Id") && schedules.test(s))));
        }
        return o;
    }

    private JsonObject towerOr(int code, long id) {
        JsonObject t = first("towers", x -> num(x, "Tower_Id") == id);
        if (t == null) {
            throw new Fail(code, "Tower " + id + " does not exist.");
        }
        return t;
    }

    private void stamp(JsonObject o, JsonObject me) {
        o.addProperty("Updated_By", num(me, "User_Id"));
        o.add("Updated_Date", now());
    }

    private JsonElement now() {
        return gson.toJsonTree(new Date());
    }

    private JsonObject mapping(JsonObject user) {
        List<JsonObject> m = list(user.getAsJsonArray("User_Rgn_Grp_Ofc_Mapping"));
        return m.isEmpty() ? new JsonObject() : m.get(0);
    }

    private long group(JsonObject user) {
        return num(mapping(user), "Group_Id");
    }

    private List<JsonObject> mappings(JsonObject tower) {
        return list(tower.getAsJsonArray("LineTowerMapping"));
    }

    private long next(String table, String key) {
        return 1 + db.get(table).stream().mapToLong(o -> num(o, key)).max().orElse(0);
    }

    private JsonObject first(String table, Predicate<JsonObject> p) {
        return db.get(table).stream().filter(p).findFirst().orElse(null);
    }

    private List<JsonObject> all(String table, Predicate<JsonObject> p) {
        return db.get(table).stream().filter(p).collect(Collectors.toList());
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) {
            a.forEach(e -> l.add(e.getAsJsonObject()));
        }
        return l;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(r -> a.add(r.deepCopy()));
        return a;
    }

    private static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    private static List<JsonObject> copies(List<JsonObject> rows) {
        return rows.stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    static long num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber() ? 0 : e.getAsLong();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String p : s.split("&")) {
                String[] kv = p.split("=", 2);
                m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return m;
    }
}
