// Part of the stand-in server (see StubServer): users and sessions. A session is a token the app
// sends in the x-access-token header; a request whose token is unknown is answered err_code 0.
// Tests seed users and sessions through the static methods below. Register, log-in, the SMS codes
// and the passwords are answered here too; no text message can be sent, so a code is printed and
// kept (lastCode) for the user and the tests to read.
package stub.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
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
    /** mobile -> the SMS code last sent to it */
    private static final Map<String, String> codes = new HashMap<>();
    private static final Random random = new Random();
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
        StubServer.route("/mobile/user/sendRegcode", req -> sendCode(req.get("mobile"), false));
        StubServer.route("/mobile/user/forgetSend", req -> sendCode(req.get("mobile"), true));
        StubServer.route("/mobile/user/doRegister", Accounts::doRegister);
        StubServer.route("/mobile/user/doLogin", Accounts::doLogin);
        StubServer.route("/mobile/user/doForget", Accounts::doForget);
        StubServer.route("/mobile/user/modifyPassword", Accounts::modifyPassword);
    }

    static void seed() {
        users.clear();
        sessions.clear();
        codes.clear();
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

    /** The SMS code last sent to the mobile (and not used yet), or null. */
    public static String lastCode(String mobile) {
        synchronized (StubServer.class) {
            return codes.get(mobile);
        }
    }

    private static Account byMobile(String mobile) {
        for (Account account : users.values()) {
            if (account.mobile.equals(mobile)) {
                return account;
            }
        }
        return null;
    }

    /** A new 6-digit code for the mobile: register codes for new numbers, reset codes for users. */
    private static Object sendCode(String mobile, boolean registered) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new StubServer.Fail(0, "手机号格式不正确");
        }
        if ((byMobile(mobile) != null) != registered) {
            throw new StubServer.Fail(0, registered ? "该手机号未注册" : "该手机号已注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[stand-in SMS] " + mobile + ": 您的验证码是 " + code);
        return null;
    }

    /** Refuses a code other than the one last sent to the mobile; a matching code is used up. */
    private static void useCode(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) {
            throw new StubServer.Fail(0, "验证码错误");
        }
        codes.remove(mobile);
    }

    private static Object doRegister(Req req) {
        String mobile = req.get("username");
        if (byMobile(mobile) != null) {
            throw new StubServer.Fail(0, "该手机号已注册");
        }
        String invite = req.get("inviteName");
        if (invite != null && !invite.isEmpty() && byMobile(invite) == null) {
            throw new StubServer.Fail(0, "邀请人不存在");
        }
        useCode(mobile, req.get("regcode"));
        Discovery.invited(addUser(mobile, req.get("password")), invite);
        return null;
    }

    private static Object doLogin(Req req) {
        Account account = byMobile(req.get("username"));
        if (account == null || !account.password.equals(req.get("password"))) {
            throw new StubServer.Fail(0, "用户名或密码错误");
        }
        return userJson(account.userId, openSession(account.userId));
    }

    private static Object doForget(Req req) {
        Account account = byMobile(req.get("mobile"));
        if (account == null) {
            throw new StubServer.Fail(0, "该手机号未注册");
        }
        useCode(account.mobile, req.get("validPhoneCode"));
        account.password = req.get("password");
        closeSessions(account.userId);
        return null;
    }

    /** A new password for the session's user, who must give the old one; every session ends. */
    private static Object modifyPassword(Req req) {
        Account account = sessionUser(req);
        if (account.userId != req.getInt("userId")) {
            throw new StubServer.Fail(0, "无权修改该用户");
        }
        if (!account.password.equals(req.get("oldPassword"))) {
            throw new StubServer.Fail(0, "原密码错误");
        }
        account.password = req.get("newPassword");
        closeSessions(account.userId);
        return null;
    }
}
