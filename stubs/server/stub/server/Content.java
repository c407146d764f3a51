// Part of the stand-in server (see StubServer): what the platform shows — launch pictures, the
// buttons (tab bar and home shortcuts), the app version on offer, the web pages of Env and the
// pictures the data points at (generated PNGs).
package stub.server;

import com.dorradex.xxlc.application.Env;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
        addPage(Env.TRANSFER_AGREEMENT_URL, "债权转让协议");
        addPage(Env.TRANSFER_PROTOCOL_URL, "债权转让协议");
        addPage(Env.currentH5BaseUrl + "/mobile/expand/invite_", "邀请注册");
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
    }

    static void seed() {
        launchPictures.clear();
        launchPictures.add(picture(1, "新手福利", "launch", Env.longGuideImageUrl));
        buttons.clear();
        String[] tabs = {"首页", "产品", "发现", "我的"};
        for (int i = 0; i < tabs.length; i++) {
            buttons.add(button(i + 1, tabs[i], 1, i, "tab" + i));
        }
        String[] shortcuts = {"签到", "金币商城", "邀请好友"};
        for (int i = 0; i < shortcuts.length; i++) {
            buttons.add(button(tabs.length + i + 1, shortcuts[i], 2, i, "home" + i));
        }
        setAppVersion(APP_VERSION, "", false);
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
