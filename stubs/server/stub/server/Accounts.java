// Part of the stand-in server (see StubServer): users and sessions. A session is a token the app
// sends in the x-access-token header; a request whose token is unknown is answered err_code 0.
// Tests seed users and sessions through the static methods below.
package stub.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class Accounts {
    /** A user of the platform; the fields the app's User bean reads carry its names. */
    public static final class Account {
        public int userId;
        public String username;
        public String mobile;
        public int vip;
        public String realname;
        public String identifyCard;
        public int realnameStatus;
        public int bankStatus;
        public String surveyType;
        public int surveyStatus;
        public String cardNo;
        public String bankName;
        public String bankMobile;
        public String cardId;
        public int openAccountStatus;
        public String pictureUrl;
        public String bankLogo;
        public int isTradPassword;
        public int autoInvestStatus;
        public transient String password;
        /** The largest investment the risk survey allows. */
        public transient int investLimit;
    }

    static final Map<Integer, Account> users = new LinkedHashMap<>();
    /** token -> userId */
    static final Map<String, Integer> sessions = new HashMap<>();
    private static int nextUserId;

    static {
        seed();
    }

    private Accounts() {
    }

    static void register() {
        StubServer.route("/mobile/user/refreshToken", req -> {
            sessionUser(req);
            return req.token;
        });
        StubServer.route("/mobile/user/status", Accounts::status);
    }

    static void seed() {
        users.clear();
        sessions.clear();
        nextUserId = 1;
        addUser("13800138000", "abc123456");
    }

    /** Registers a user (as the platform's register would) and returns its id. */
    public static int addUser(String mobile, String password) {
        synchronized (StubServer.class) {
            Account account = new Account();
            account.userId = nextUserId++;
            account.mobile = mobile;
            account.username = mobile;
            account.password = password;
            users.put(account.userId, account);
            return account.userId;
        }
    }

    public static Account get(int userId) {
        synchronized (StubServer.class) {
            return users.get(userId);
        }
    }

    /** Logs the user in: a new session, whose token is returned. */
    public static String openSession(int userId) {
        synchronized (StubServer.class) {
            String token = UUID.randomUUID().toString().replace("-", "");
            sessions.put(token, userId);
            return token;
        }
    }

    /** Ends every session of the user (logged out elsewhere, or expired). */
    public static void closeSessions(int userId) {
        synchronized (StubServer.class) {
            sessions.values().removeIf(id -> id == userId);
        }
    }

    /** The user as login answers it: the User bean's fields with the session's token. */
    public static JsonObject userJson(int userId, String token) {
        synchronized (StubServer.class) {
            JsonObject user = StubServer.gson.toJsonTree(users.get(userId)).getAsJsonObject();
            user.addProperty("token", token);
            return user;
        }
    }

    /** The user of the request's session; without a valid session the answer is err_code 0. */
    static Account sessionUser(Req req) {
        Integer userId = req.token == null ? null : sessions.get(req.token);
        if (userId == null || !users.containsKey(userId)) {
            throw new StubServer.Fail(0, "登录已失效，请重新登录");
        }
        return users.get(userId);
    }

    /** The user's verification, bank card, auto-invest, trade password and risk survey flags. */
    private static Object status(Req req) {
        Account account = sessionUser(req);
        if (account.userId != req.getInt("userId")) {
            throw new StubServer.Fail(0, "无权查看该用户");
        }
        JsonObject status = new JsonObject();
        status.addProperty("realnameStatus", account.realnameStatus);
        status.addProperty("openAccountStatus", account.openAccountStatus);
        status.addProperty("autoInvestStatus", account.autoInvestStatus);
        status.addProperty("bankStatus", account.bankStatus);
        status.addProperty("isTradPassword", account.isTradPassword);
        status.addProperty("surveyStatus", account.surveyStatus);
        JsonObject survey = new JsonObject();
        survey.addProperty("description", account.surveyType == null ? "" : account.surveyType);
        survey.addProperty("investLimit", account.investLimit);
        status.add("result", survey);
        return status;
    }
}
