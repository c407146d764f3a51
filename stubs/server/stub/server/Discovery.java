// Part of the server stand-in: the discovery tab's content: articles, icons, statistics, activities, help, notices, invitations, loan applications and suggestions.
// Statistics are computed from the users (Accounts) and the investments (Investments); invitations
// from who registered with a user's mobile as inviteName (the register handler calls invited).
// The VIP level and the upload of the suggestion's pictures are Profile's.
package stub.server;

import static stub.server.StubServer.page;

import com.dorradex.xxlc.application.Env;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Discovery {
    /** An article: a WeChat article (nid "app") or a notice (nid "wzgg"); the fields of WxArtical / Advertisement. */
    public static final class Article {
        public int id;
        public transient String nid;
        public String name;
        public String summary;
        public String content;
        public String jumpurl;
        public String publish;
        public int isTop;
        public long addtime;
    }

    /** An activity or an operations report: the fields of the Banner bean. status 0 ongoing, 1 ended. */
    public static final class Item {
        public int id;
        public String pictureName;
        public String picturePath;
        public String pictureUrl;
        public int status;
        public long addtime;
        public long startTime;
        public long endTime;
    }

    /** A user who registered with an inviter: the fields of InviteListDetail.InviteInfo. */
    public static final class Invite {
        public int id;
        public int userId;
        public int inviteId;
        public String username;
        public long addtime;
        public long bonusEndTime;
        public String income;
        public String bonusCount;
    }

    /** The inviter earns this share of what an invitee invests within BONUS_DAYS of registering. */
    static final BigDecimal INVITE_SHARE = new BigDecimal("0.01");
    static final int BONUS_DAYS = 30;
    private static final long DAY = 24L * 3600 * 1000;
    /** The platform's first day (the operations' working days count from it). */
    private static final long LAUNCH = 1464710400000L;

    public static final List<Article> articles = new ArrayList<>();
    public static final List<Item> activities = new ArrayList<>();
    public static final List<Item> reports = new ArrayList<>();
    /** type -> {question, answer} */
    static final Map<Integer, List<Map<String, Object>>> help = new HashMap<>();
    static final List<Invite> invites = new ArrayList<>();
    public static final List<Map<String, Object>> loans = new ArrayList<>();
    public static final List<Map<String, Object>> suggestions = new ArrayList<>();

    static {
        seed();
    }

    private Discovery() {
    }

    static void register() {
        StubServer.route("/mobile/wx/getWxTopArticle", req -> articles.stream()
                .filter(a -> a.nid.equals(req.get("nid")) && a.isTop == req.getInt("isTop"))
                .findFirst().orElse(null));
        StubServer.route("/mobile/wx/getWxList", req -> {
            List<Article> list = select(articles, a -> a.nid.equals(req.get("nid")));
            return page(list, 1, Math.max(1, list.size()));
        });
        StubServer.route("/mobile/selected/article/getListByNid", req -> page(select(articles,
                a -> a.nid.equals(req.get("nid"))), req.getInt("pageNum"), req.getInt("pageSize")));
        StubServer.route("/mobile/selected/article/content", req -> articles.stream()
                .filter(a -> a.id == req.getInt("articleId")).findFirst()
                .orElseThrow(() -> new StubServer.Fail(0, "文章不存在")));
        StubServer.route("/mobile/selected/activityPicturePage", req ->
                page(activities, req.getInt("pageNum"), req.getInt("pageSize")));
        StubServer.route("/mobile/help/getAnswer", req -> page(help.getOrDefault(req.getInt("type"),
                new ArrayList<>()), req.getInt("pageNum"), req.getInt("pageSize")));
        StubServer.route("/mobile/sys/recordStat", Discovery::statistics);
        StubServer.route("/mobile/userInvite/myInviteInfo", Discovery::inviteInfo);
        StubServer.route("/mobile/userInvite/inviteList", req -> page(invitees(owner(req).userId),
                req.getInt("pageNum"), req.getInt("pageSize")));
        StubServer.route("/mobile/loan/loanApply", Discovery::applyLoan);
        StubServer.route("/mobile/suggestion", req -> {
            Accounts.Account account = Accounts.sessionUser(req);
            if (req.get("content") == null || req.get("content").trim().isEmpty()) {
                throw new StubServer.Fail(0, "请输入反馈内容");
            }
            Map<String, Object> suggestion = new LinkedHashMap<>();
            suggestion.put("userId", account.userId);
            suggestion.put("contact", req.get("contact"));
            suggestion.put("content", req.get("content"));
            suggestion.put("pics", req.all("pics"));
            suggestions.add(suggestion);
            return null;
        });
    }

    static void seed() {
        articles.clear();
        long now = System.currentTimeMillis();
        articles.add(article(1, "app", "如何选择适合自己的理财产品", "看懂期限、利率与风险，三步选出合适的产品", 1, now - DAY));
        articles.add(article(2, "app", "新手投资指南", "从注册到第一笔投资", 0, now - 3 * DAY));
        articles.add(article(3, "wzgg", "关于春节期间充值提现安排的公告", "春节期间充值提现照常进行", 0, now - 2 * DAY));
        articles.add(article(4, "wzgg", "平台系统升级公告", "本周六凌晨系统升级", 0, now - 5 * DAY));
        activities.clear();
        activities.add(item(1, "邀请好友得红包", 0, now - 10 * DAY, now + 20 * DAY));
        activities.add(item(2, "新手专享加息", 0, now - 5 * DAY, now + 25 * DAY));
        activities.add(item(3, "周年庆投资送金币", 1, now - 60 * DAY, now - 30 * DAY));
        reports.clear();
        reports.add(item(11, "月度运营报告", 1, now - 30 * DAY, now - 30 * DAY));
        reports.add(item(12, "年度运营报告", 1, now - 90 * DAY, now - 90 * DAY));
        help.clear();
        addHelp(1, "如何注册？", "在登录页点击“注册”，填写手机号、验证码和密码即可。");
        addHelp(1, "忘记密码怎么办？", "在登录页点击“忘记密码”，通过手机验证码重设。");
        addHelp(3, "充值有限额吗？", "单笔与单日限额以您所绑定银行的规定为准。");
        addHelp(6, "提现多久到账？", "工作日提交的提现一般当日到账。");
        invites.clear();
        loans.clear();
        suggestions.clear();
        // the discovery tab's icons (buttons of group 3): the guide banner, the eight grid entries, the WeChat image
        Content.buttons.removeIf(b -> b.groupType == 3);
        String[] icons = {"新手引导", "关于我们", "安全保障", "合规信息", "运营数据", "会员特权", "最新活动", "帮助中心", "平台公告", "微信公众号"};
        for (int i = 0; i < icons.length; i++) {
            Content.Button button = new Content.Button();
            button.id = 100 + i;
            button.name = icons[i];
            button.groupType = 3;
            button.serNum = i;
            button.os = 1;
            button.basePic = Env.baseUrl + "img/dis" + i + ".png";
            Content.buttons.add(button);
        }
    }

    /**
     * Records that the user registered with inviteName, the inviter's mobile (called by the register
     * handler); false when no user has that mobile.
     */
    public static boolean invited(int userId, String inviteName) {
        synchronized (StubServer.class) {
            for (Accounts.Account inviter : Accounts.users.values()) {
                if (inviter.mobile.equals(inviteName) && inviter.userId != userId) {
                    Invite invite = new Invite();
                    invite.id = invites.size() + 1;
                    invite.userId = userId;
                    invite.inviteId = inviter.userId;
                    invite.addtime = System.currentTimeMillis();
                    invite.bonusEndTime = invite.addtime + BONUS_DAYS * DAY;
                    invites.add(invite);
                    return true;
                }
            }
            return false;
        }
    }

    /** The user of the request, who may only ask about itself (userId). */
    private static Accounts.Account owner(Req req) {
        Accounts.Account account = Accounts.sessionUser(req);
        if (account.userId != req.getInt("userId")) {
            throw new StubServer.Fail(0, "无权查看该用户");
        }
        return account;
    }

    /** The users the inviter brought, newest first, with what each has earned the inviter so far. */
    private static List<Invite> invitees(int inviterId) {
        List<Invite> list = new ArrayList<>();
        for (int i = invites.size() - 1; i >= 0; i--) {
            Invite invite = invites.get(i);
            if (invite.inviteId == inviterId) {
                BigDecimal income = BigDecimal.ZERO;
                for (Investments.Investment inv : Investments.of(invite.userId, 0)) {
                    if (inv.time <= invite.bonusEndTime) {
                        income = income.add(inv.amount.multiply(INVITE_SHARE));
                    }
                }
                invite.username = Accounts.users.get(invite.userId).username;
                invite.income = income.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                long left = invite.bonusEndTime - System.currentTimeMillis();
                invite.bonusCount = String.valueOf(Math.max(0, (left + DAY - 1) / DAY));
                list.add(invite);
            }
        }
        return list;
    }

    private static Object inviteInfo(Req req) {
        List<Invite> list = invitees(owner(req).userId);
        BigDecimal income = BigDecimal.ZERO;
        int invested = 0;
        for (Invite invite : list) {
            income = income.add(new BigDecimal(invite.income));
            invested += Investments.of(invite.userId, 0).isEmpty() ? 0 : 1;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("inviteNum", list.size());
        info.put("income", income.toPlainString());
        info.put("investNum", invested);
        info.put("unInvestNum", list.size() - invested);
        return info;
    }

    /** The platform's figures: its users and what they have invested and earn. */
    private static Object statistics(Req req) {
        List<Investments.Investment> all = Investments.of(0, 0);
        BigDecimal deal = BigDecimal.ZERO;
        BigDecimal interest = BigDecimal.ZERO;
        for (Investments.Investment inv : all) {
            deal = deal.add(inv.amount);
            interest = interest.add(Investments.interest(inv));
        }
        Map<String, Object> stat = new LinkedHashMap<>();
        stat.put("totalUsers", String.valueOf(Accounts.users.size()));
        stat.put("workDays", String.valueOf((System.currentTimeMillis() - LAUNCH) / DAY));
        stat.put("totalInvestCount", String.valueOf(all.size()));
        stat.put("investDealTotal", deal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        stat.put("investInterestTotal", interest.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        stat.put("operateList", reports);
        return stat;
    }

    private static Object applyLoan(Req req) {
        String name = req.get("name");
        String mobile = req.get("mobile");
        String city = req.get("city");
        int carOwner = req.getInt("isCarOwner");
        if (name == null || name.trim().isEmpty() || city == null || city.trim().isEmpty()) {
            throw new StubServer.Fail(0, "请填写完整的申请信息");
        }
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new StubServer.Fail(0, "手机号格式不正确");
        }
        if (carOwner != 0 && carOwner != 1) {
            throw new StubServer.Fail(0, "参数错误：isCarOwner");
        }
        Map<String, Object> loan = new LinkedHashMap<>();
        loan.put("name", name);
        loan.put("isCarOwner", carOwner);
        loan.put("mobile", mobile);
        loan.put("city", city);
        loans.add(loan);
        return null;
    }


    private static <T> List<T> select(List<T> all, Predicate<T> filter) {
        return all.stream().filter(filter).collect(Collectors.toList());
    }

    private static Article article(int id, String nid, String name, String summary, int isTop, long time) {
        Article article = new Article();
        article.id = id;
        article.nid = nid;
        article.name = name;
        article.summary = summary;
        article.content = "<h3>" + name + "</h3><p>" + summary + "。</p>";
        article.jumpurl = Env.articleUrl + "?id=" + id;
        article.publish = Env.baseUrl + "img/article" + id + ".png";
        article.isTop = isTop;
        article.addtime = time;
        return article;
    }

    private static Item item(int id, String name, int status, long start, long end) {
        Item item = new Item();
        item.id = id;
        item.pictureName = name;
        item.picturePath = Env.baseUrl + "img/activity" + id + ".png";
        item.pictureUrl = Env.articleUrl + "?activity=" + id;
        item.status = status;
        item.addtime = start;
        item.startTime = start;
        item.endTime = end;
        return item;
    }

    private static void addHelp(int type, String question, String answer) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", help.values().stream().mapToInt(List::size).sum() + 1);
        row.put("questionType", type);
        row.put("question", question);
        row.put("answer", answer);
        help.computeIfAbsent(type, t -> new ArrayList<>()).add(row);
    }
}
