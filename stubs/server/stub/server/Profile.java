// Part of the server stand-in: the person centre: VIP level, status flags, trade password pages, real-name verification, avatars and uploads.
// The status flags are answered by Accounts (/mobile/user/status); the rest here, on the user's Account.
package stub.server;

import com.dorradex.xxlc.application.Env;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Profile {
    /** The highest VIP level. */
    static final int MAX_VIP = 6;
    /** The preset avatars the app offers (ModifyAdapter). */
    static final List<String> PRESETS = Arrays.asList(
            "https://res.example/1491660451454.png", "https://res.example/1491660498206.png",
            "https://res.example/1491660518372.png", "https://res.example/1491660533824.png",
            "https://res.example/1491660548596.png", "https://res.example/1491660561130.png");
    /** url -> the uploaded file's bytes */
    private static final Map<String, byte[]> uploads = new HashMap<>();

    static {
        seed();
    }

    private Profile() {
    }

    static void register() {
        StubServer.route("/mobile/user/userVip", req -> {
            JsonObject vip = new JsonObject();
            vip.addProperty("vip", own(req).vip);
            vip.addProperty("maxVip", MAX_VIP);
            return vip;
        });
        StubServer.route("/mobile/tradPassword/setTradPassword", req -> tradePasswordPage(req, false));
        StubServer.route("/mobile/tradPassword/modifyTradPassword", req -> tradePasswordPage(req, true));
        StubServer.route("/mobile/user/authRealName", Profile::authRealName);
        StubServer.route("/mobile/user/realnameInfo", req -> {
            Accounts.Account account = own(req);
            if (account.realnameStatus != 1) {
                throw new StubServer.Fail(0, "尚未实名认证");
            }
            String id = account.identifyCard;
            JsonObject info = new JsonObject();
            info.addProperty("realname", account.realname);
            info.addProperty("identifyCard", id.substring(0, 4) + new String(new char[id.length() - 8]).replace('\0', '*') + id.substring(id.length() - 4));
            return info;
        });
        StubServer.route("/mobile/user/modifyPhoto", req -> {
            Accounts.Account account = own(req);
            String url = req.get("pictureUrl");
            if (!PRESETS.contains(url) && !uploads.containsKey(url)) {
                throw new StubServer.Fail(0, "头像图片无效");
            }
            account.pictureUrl = url;
            return null;
        });
        StubServer.route("/mobile/file/upload", req -> {
            Accounts.Account account = Accounts.sessionUser(req);
            Req.Part file = req.files.get("file");
            if (file == null || file.bytes.length == 0) {
                throw new StubServer.Fail(0, "请选择上传的文件");
            }
            String url = Env.baseUrl + "img/upload/" + account.userId + "_" + (uploads.size() + 1) + "_" + file.filename;
            uploads.put(url, file.bytes);
            if ("avart.png".equals(file.filename)) { // the avatar screen's file, not a suggestion's picture
                account.pictureUrl = url;
            }
            return url;
        });
    }

    static void seed() {
        uploads.clear();
    }

    /** The bytes uploaded under the url (as /mobile/file/upload answered it), or null. */
    public static byte[] uploaded(String url) {
        synchronized (StubServer.class) {
            return uploads.get(url);
        }
    }

    /** The session's user, who must be the userId sent. */
    private static Accounts.Account own(Req req) {
        Accounts.Account account = Accounts.sessionUser(req);
        if (account.userId != req.getInt("userId")) {
            throw new StubServer.Fail(0, "无权操作该用户");
        }
        return account;
    }

    /** The platform's page that sets (or changes, once set) the trade password. */
    private static Object tradePasswordPage(Req req, boolean modify) {
        Accounts.Account account = own(req);
        if ((account.isTradPassword == 1) != modify) {
            throw new StubServer.Fail(0, modify ? "尚未设置交易密码" : "已设置交易密码");
        }
        return Env.baseUrl + "h5/tradPassword/" + (modify ? "modify" : "set") + "?userId=" + account.userId;
    }

    private static Object authRealName(Req req) {
        Accounts.Account account = own(req);
        String idcard = req.get("idcard");
        String realname = req.get("realname");
        if (account.realnameStatus == 1) {
            throw new StubServer.Fail(0, "已完成实名认证");
        }
        if (realname == null || realname.trim().isEmpty() || idcard == null || !idcard.matches("\\d{15}|\\d{17}[\\dXx]")) {
            throw new StubServer.Fail(0, "姓名或身份证号码有误");
        }
        account.realname = realname.trim();
        account.identifyCard = idcard;
        account.realnameStatus = 1;
        return null;
    }
}
