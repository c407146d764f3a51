// Part of the stand-in server (see StubServer): what the platform shows — launch pictures, the
// buttons (tab bar and home shortcuts), the app version on offer, the web pages of Env and the
// pictures the data points at (generated PNGs); and the home tab: banners, the featured project and
// recommended plan, the pop-up picture, the unread count, the daily sign-in (streak, gold through the
// Ledger), the sign-in calendar and share reports. (The notices are Discovery's articles.)
package stub.server;

import com.dorradex.xxlc.application.Env;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class Content {
    /** A picture with a link (launch pictures; later banners, pop-ups): the fields of the Banner bean. */
    public static final class Picture {
        public int id;
        public String pictureName;
        public String picturePath;
        public String pictureUrl;
        public int sequence;
        public int status = 1;
        /** pop-up only: 1 a picture, 2 a picture with title (description) and text (content) */
        public int pictureSubType;
        public String description;
        public String content;
    }


    /** A button of a group (1: the four tabs, 2: the home shortcuts): the fields of the TabIcon bean. */
    public static final class Button {
        public int id;
        public String name;
        public int groupType;
        public int serNum;
        public int status = 1;
        public int os;
        public String basePic;
        public String selectedPic;
        public String jumpUrl;
    }

    /** The version the app ships (its manifest's versionName). */
    public static final String APP_VERSION = "1.0.0";

    public static final List<Picture> launchPictures = new ArrayList<>();
    public static final List<Button> buttons = new ArrayList<>();
    public static final List<Picture> banners = new ArrayList<>();
    /** the pop-up picture of the day, or null */
    public static Picture popPicture;
    /** the project (Projects) the home features, and the plan it recommends */
    public static int featuredProjectId;
    public static int recommendedPlanId;
    /** userId -> the days the user signed in */
    private static final Map<Integer, TreeSet<LocalDate>> signDays = new HashMap<>();
    /** userId -> shares reported */
    private static final Map<Integer, Integer> shares = new HashMap<>();
    private static final Map<String, Object> version = new LinkedHashMap<>();
    /** path -> title; paths that take a suffix (agreement_<item>_<user>, itemDescription/<id>) match by prefix. */
    private static final Map<String, String> pages = new LinkedHashMap<>();

    static {
        addPage(Env.aboutUrl, "关于我们");
        addPage(Env.agreementUrl, "借款协议");
        addPage(Env.articleUrl, "理财资讯");
        addPage(Env.bankLimitUrl, "银行限额说明");
        addPage(Env.complianceUrl, "合规信息");
        addPage(Env.securityUrl, "安全保障");
        addPage(Env.goldRuleUrl, "金币规则");
        addPage(Env.itemDescriptionUrl, "项目介绍");
        addPage(Env.presellDescriptionUrl, "优+计划介绍");
        addPage(Env.longGuideImageUrl, "新手引导");
        addPage(Env.regProtocolUrl, "会员注册协议");
        addPage(Env.registerAgreementUrl, "风险提示书");
        addPage(Env.youAgreementUrl, "优+计划授权委托书");
        addPage(Env.surveyQuestionListUrl, "风险测评");
        addPage(Env.baseUrl + "h5/tradPassword/", "交易密码");
        addPage(Env.baseUrl + "h5/depository/", "银行存管开户");
        addPage(Env.TRANSFER_AGREEMENT_URL, "债权转让协议");
        addPage(Env.TRANSFER_PROTOCOL_URL, "债权转让协议");
        addPage(Env.currentH5BaseUrl + "/mobile/expand/invite_", "邀请注册");
        addPage(Env.baseUrl + "h5/activity/", "平台活动");
        seed();
    }

    private Content() {
    }

    static void register() {
        StubServer.route("/mobile/selected/launchPicture", req -> launchPictures.stream()
                .filter(p -> p.status == 1)
                .sorted(Comparator.comparingInt(p -> p.sequence))
                .collect(Collectors.toList()));
        StubServer.route("/mobile/selected/buttons", req -> {
            int os = req.getInt("os");
            int groupType = req.getInt("groupType");
            return buttons.stream()
                    .filter(b -> b.status == 1 && b.os == os && b.groupType == groupType)
                    .sorted(Comparator.comparingInt(b -> b.serNum))
                    .collect(Collectors.toList());
        });
        StubServer.route("/mobile/version", req -> {
            if (!"1".equals(req.get("type"))) {
                throw new StubServer.Fail(0, "不支持的系统类型");
            }
            return version;
        });
        StubServer.route("/mobile/selected/selectedPicture", req -> banners.stream()
                .filter(p -> p.status == 1)
                .sorted(Comparator.comparingInt(p -> p.sequence))
                .collect(Collectors.toList()));
        StubServer.route("/mobile/selected/popPicture", req -> popPicture);
        StubServer.route("/mobile/selected/item", req -> featured(Projects.project(featuredProjectId)));
        StubServer.route("/mobile/selected/item/getFieldForOne", req -> recommended(Projects.plan(recommendedPlanId)));
        StubServer.route("/mobile/user/messageAmount", req -> Messages.unread(requestUser(req)));
        StubServer.route("/mobile/user/sign", Content::sign);
        StubServer.route("/mobile/user/getInfoByUserIdAndTime", req -> signInfo(requestUser(req)));
        StubServer.route("/mobile/user/share", req -> {
            int userId = requestUser(req);
            shares.merge(userId, 1, Integer::sum);
            return shares.get(userId);
        });
    }

    static void seed() {
        launchPictures.clear();
        launchPictures.add(picture(1, "新手福利", "launch", Env.longGuideImageUrl));
        buttons.clear();
        String[] tabs = {"首页", "产品", "发现", "我的"};
        for (int i = 0; i < tabs.length; i++) {
            buttons.add(button(i + 1, tabs[i], 1, i, "tab" + i));
        }
        String[] shortcuts = {"签到", "邀请好友", "金币商城"};
        for (int i = 0; i < shortcuts.length; i++) {
            buttons.add(button(tabs.length + i + 1, shortcuts[i], 2, i, "home" + i));
        }
        setAppVersion(APP_VERSION, "", false);
        banners.clear();
        banners.add(picture(11, "新手专享", "banner1", Env.baseUrl + "h5/activity/newcomer.html"));
        banners.add(picture(12, "邀请有礼", "banner2", Env.baseUrl + "h5/activity/invite.html"));
        banners.add(picture(13, "安全保障", "banner3", Env.securityUrl));
        popPicture = picture(21, "周年庆", "pop", Env.baseUrl + "h5/activity/anniversary.html");
        popPicture.pictureSubType = 2;
        popPicture.description = "周年庆加息";
        popPicture.content = "活动期间出借任意项目，加息0.5%";
        featuredProjectId = 1;
        recommendedPlanId = 101;
        signDays.clear();
        shares.clear();
    }

    /** Records that the user signed in on the day (a test's past sign-ins). */
    public static void addSignDay(int userId, LocalDate day) {
        synchronized (StubServer.class) {
            signDays.computeIfAbsent(userId, id -> new TreeSet<>()).add(day);
        }
    }

    /** The shares the user reported. */
    public static int shares(int userId) {
        synchronized (StubServer.class) {
            return shares.getOrDefault(userId, 0);
        }
    }

    /** The user of the session, who must be the userId the request names. */
    private static int requestUser(Req req) {
        int userId = Accounts.sessionUser(req).userId;
        if (userId != req.getInt("userId")) {
            throw new StubServer.Fail(0, "无权查看该用户");
        }
        return userId;
    }

    /** The days signed in a row up to the day (0 when the day isn't signed). */
    private static int streak(int userId, LocalDate day) {
        TreeSet<LocalDate> days = signDays.getOrDefault(userId, new TreeSet<>());
        int n = 0;
        while (days.contains(day.minusDays(n))) {
            n++;
        }
        return n;
    }

    /**
     * Signs the user in for today: isSigned 0 and the streak, and gold by the streak's day (day 1 +2
     * ... day 7 and on +8, as the sign-in screen lists); signed already today: isSigned 1, nothing added.
     */
    private static Object sign(Req req) {
        int userId = requestUser(req);
        LocalDate today = LocalDate.now();
        JsonObject sign = new JsonObject();
        sign.addProperty("userId", userId);
        sign.addProperty("isSigned", streak(userId, today) > 0 ? 1 : 0);
        if (streak(userId, today) == 0) {
            addSignDay(userId, today);
            int gold = Math.min(streak(userId, today), 7) + 1;
            Ledger.move(userId, Ledger.GOLD, "sign", BigDecimal.valueOf(gold), "签到奖励", "");
        }
        sign.addProperty("maxSignDays", streak(userId, today));
        sign.addProperty("sign", monthSigns(userId, today));
        sign.addProperty("lastTime", System.currentTimeMillis());
        return sign;
    }

    /** The calendar: '1' for each day of this month signed, up to today; the streak (alive till today ends). */
    private static Object signInfo(int userId) {
        LocalDate today = LocalDate.now();
        int todaySign = streak(userId, today) > 0 ? 1 : 0;
        JsonObject info = new JsonObject();
        info.addProperty("sign", monthSigns(userId, today));
        info.addProperty("todaySign", todaySign);
        info.addProperty("maxSignDays", todaySign == 1 ? streak(userId, today) : streak(userId, today.minusDays(1)));
        return info;
    }

    private static String monthSigns(int userId, LocalDate today) {
        TreeSet<LocalDate> days = signDays.getOrDefault(userId, new TreeSet<>());
        StringBuilder month = new StringBuilder();
        for (int d = 1; d <= today.getDayOfMonth(); d++) {
            month.append(days.contains(today.withDayOfMonth(d)) ? '1' : '0');
        }
        return month.toString();
    }

    /** The featured project as the home reads it (the Project bean's fields). */
    private static Object featured(Projects.Project p) {
        long countDown = Math.max(0, p.releaseTime - System.currentTimeMillis());
        JsonObject json = new JsonObject();
        json.addProperty("id", p.id);
        json.addProperty("itemName", p.name);
        json.addProperty("itemRate", p.rate.toPlainString());
        json.addProperty("itemAddRate", p.addRate.toPlainString());
        json.addProperty("itemCycle", p.cycle);
        json.addProperty("itemCycleUnit", p.cycleUnit);
        json.addProperty("itemStatus", p.status());
        json.addProperty("itemScale", p.sold.multiply(BigDecimal.valueOf(100)).divide(p.amount, 2, RoundingMode.DOWN).toPlainString());
        json.addProperty("itemAccountVo", p.amount.divide(BigDecimal.valueOf(10000), 2, RoundingMode.DOWN).toPlainString());
        json.addProperty("itemIscountdown", countDown > 0 ? 1 : 0);
        json.addProperty("countDown", countDown);
        return json;
    }

    /** The recommended plan as the home reads it: HomeRecommendPlanBean with the plan as basPresellExt. */
    private static Object recommended(Projects.Plan p) {
        JsonObject json = new JsonObject();
        json.addProperty("id", p.id);
        json.addProperty("presellName", p.name);
        json.addProperty("presellRate", p.rate);
        json.addProperty("presellAddRate", p.addRate);
        json.addProperty("presellCycle", p.cycle);
        json.addProperty("presellCycleUnit", p.cycleUnit);
        json.addProperty("matchAmount", p.matched.setScale(2, RoundingMode.HALF_UP).toPlainString());
        json.addProperty("presellMatchAmountVo", p.amount.divide(BigDecimal.valueOf(10000), 2, RoundingMode.DOWN).toPlainString());
        json.addProperty("isInvestStatus", p.open ? 1 : 0);
        JsonObject bean = new JsonObject();
        bean.add("basPresellExt", json);
        return bean;
    }

    /** The version the server offers for download: remark is shown, force hides "later". */
    public static void setAppVersion(String latest, String remark, boolean force) {
        synchronized (StubServer.class) {
            version.put("version", latest);
            version.put("update_version", latest);
            version.put("downloadUrl", Env.baseUrl + "download/xxlc-" + latest + ".apk");
            version.put("remark", remark);
            version.put("isForce", force ? 1 : 0);
        }
    }

    /** The page at the path, or null. */
    static String page(String path) {
        for (Map.Entry<String, String> page : pages.entrySet()) {
            String key = page.getKey();
            boolean fixed = key.endsWith(".html");
            if (fixed ? path.equals(key) : path.startsWith(key)) {
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.getValue()
                        + "</title></head><body><h1>" + page.getValue() + "</h1><p>" + path + "</p></body></html>";
            }
        }
        return null;
    }

    /** A small PNG of one colour, taken from the picture's name. */
    static byte[] png(String path) {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(path.hashCode() | 0x404040).getRGB();
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void addPage(String url, String title) {
        pages.put("/" + url.substring(Env.baseUrl.length()), title);
    }

    private static String image(String name) {
        return Env.baseUrl + "img/" + name + ".png";
    }

    private static Picture picture(int id, String name, String image, String link) {
        Picture picture = new Picture();
        picture.id = id;
        picture.pictureName = name;
        picture.picturePath = image(image);
        picture.pictureUrl = link;
        picture.sequence = id;
        return picture;
    }

    private static Button button(int id, String name, int groupType, int serNum, String image) {
        Button button = new Button();
        button.id = id;
        button.name = name;
        button.groupType = groupType;
        button.serNum = serNum;
        button.os = 1;
        button.basePic = image(image);
        button.selectedPic = image(image + "_on");
        return button;
    }
}
