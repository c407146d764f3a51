// Part of the server stand-in: the projects and plans (rates, terms, amounts raised, opening times), their details and investment records, and investing in them.
// A project raises money up to its amount: before its opening time it is 未开标 (1), then open (10) until sold
// out (11); repaying (20) is a seeded state. A project with a presellId is matched to that plan (优+计划) and is
// listed under the plans, the others are the direct projects. A plan takes investments while it is open.
// Investing takes the money from the Ledger (less a red packet), uses the chosen coupons (Coupons), records the
// investment (Investments) and an order, paid at once, that the app polls (Money answers /mobile/order/getOrder);
// while the depository is down (Money.depositoryDown) an accepted order stays unpaid and nothing moves.
package stub.server;

import static stub.server.StubServer.json;
import static stub.server.StubServer.money;
import static stub.server.StubServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Projects {
    public static final int NOT_OPEN = 1;
    public static final int OPEN = 10;
    public static final int SOLD_OUT = 11;
    public static final int REPAYING = 20;
    private static final long HOUR = 3600L * 1000;
    private static final long DAY = 24 * HOUR;

    public static final class Project {
        public int id;
        /** the plan it is matched to, 0 for a direct project */
        public int presellId;
        public String name;
        public BigDecimal rate;
        public BigDecimal addRate;
        public int cycle;
        /** 1 day, 2 month, 3 quarter, else year */
        public int cycleUnit;
        /** 1 等额本息, 2 按月付息到期还本, 3 一次性还本付息, 4 等额本金 */
        public int repayMethod;
        public BigDecimal amount;
        public BigDecimal sold;
        public BigDecimal min;
        public long releaseTime;
        /** a status set by the platform (repaying), 0 while it follows from the time and the amount sold */
        public int fixedStatus;
        /** the purchase password of a locked project, or null */
        public String password;

        public int status() {
            if (fixedStatus != 0) {
                return fixedStatus;
            }
            if (System.currentTimeMillis() < releaseTime) {
                return NOT_OPEN;
            }
            return sold.compareTo(amount) >= 0 ? SOLD_OUT : OPEN;
        }
    }

    public static final class Plan {
        public int id;
        public String name;
        public BigDecimal rate;
        public BigDecimal addRate;
        public int cycle;
        public int cycleUnit;
        public int repayMethod;
        public int min;
        /** the largest single investment, 0: 200000 (as the app reads it) */
        public int max;
        public BigDecimal amount;
        public BigDecimal invested;
        /** the part of invested already matched to projects */
        public BigDecimal matched;
        public boolean open;
    }

    public static final Map<Integer, Project> projects = new LinkedHashMap<>();
    public static final Map<Integer, Plan> plans = new LinkedHashMap<>();
    /** the seeded investments' investors, who have no account here: userId -> mobile */
    private static final Map<Integer, String> investors = new HashMap<>();

    static {
        seed();
    }

    private Projects() {
    }

    static void register() {
        StubServer.route("/mobile/item/list", req -> page(rows(false), req));
        StubServer.route("/mobile/presell/getMatchedItemList", req -> page(rows(true), req));
        StubServer.route("/mobile/item/getDetail", req -> projectJson(project(req.getInt("id"))));
        StubServer.route("/mobile/presell/getPresellList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (Plan plan : plans.values()) {
                list.add(planJson(plan));
            }
            return list;
        });
        StubServer.route("/mobile/presell/getSinglePresell", req -> planJson(plan(req.getInt("id"))));
        StubServer.route("/mobile/invest/getRecords", req -> page(records(req.getInt("itemId"), false), req));
        StubServer.route("/mobile/presell/getInvestList", req -> page(records(req.getInt("presellId"), true), req));
        StubServer.route("/mobile/coupon/getAvailable", Projects::available);
        StubServer.route("/mobile/item/calculate", Projects::calculate);
        StubServer.route("/mobile/invest/doInvest", Projects::invest);
        StubServer.route("/mobile/presell/doPresellInvest", Projects::investPlan);
    }

    static void seed() {
        projects.clear();
        plans.clear();
        investors.clear();
        long now = System.currentTimeMillis();
        // project 1 and plan 101 are the ones the home page features (Content)
        project(1, 0, "稳盈宝2001期", "9.5", "0.5", 3, 2, 500000, 175000, 100, now - 2 * DAY);
        project(2, 0, "新手专享2002期", "10", "0", 30, 1, 100000, 0, 100, now + 2 * HOUR);
        project(3, 0, "私享定制2003期", "11", "1", 12, 2, 200000, 20000, 1000, now - DAY).password = "123456";
        project(4, 0, "稳盈宝2004期", "9", "0", 6, 2, 100000, 100000, 100, now - 5 * DAY);
        project(5, 0, "稳盈宝1901期", "9", "0", 6, 2, 300000, 300000, 100, now - 60 * DAY).fixedStatus = REPAYING;
        project(6, 0, "稳盈宝2005期", "8.5", "0", 3, 2, 100000, 99950, 100, now - DAY);
        for (int i = 7; i <= 22; i++) {
            project(i, 0, String.format("稳盈宝2%03d期", i - 1), "8", "0", 3, 2, 200000, 10000 * (i - 6), 100, now - i * HOUR);
        }
        plan(101, "优+计划7天", "7", "1", 7, 1, 100, 0, 1000000, 200000, 150000, true);
        plan(102, "优+计划6个月", "7.5", "0", 6, 2, 1000, 50000, 5000000, 1200000, 1000000, false);
        for (int i = 1; i <= 21; i++) {
            project(200 + i, i % 2 == 0 ? 102 : 101, "优选项目M" + (200 + i), "7.5", "0", 6, 2, 100000, 100000, 100, now - (30 + i) * DAY);
        }
        investors.put(9001, "13912345678");
        investors.put(9002, "13698765432");
        record(9001, 1, false, 100000, now - DAY);
        record(9002, 1, false, 75000, now - HOUR);
        record(9001, 101, true, 200000, now - 2 * HOUR);
    }

    public static Project project(int id) {
        Project p = projects.get(id);
        if (p == null) {
            throw new StubServer.Fail(0, "项目不存在");
        }
        return p;
    }

    public static Plan plan(int id) {
        Plan plan = plans.get(id);
        if (plan == null) {
            throw new StubServer.Fail(0, "计划不存在");
        }
        return plan;
    }

    /** The direct projects, or those matched to plans. */
    private static List<JsonObject> rows(boolean matched) {
        List<JsonObject> list = new ArrayList<>();
        for (Project p : projects.values()) {
            if ((p.presellId != 0) == matched) {
                list.add(projectJson(p));
            }
        }
        return list;
    }

    /** The fields of the Project, ProjectDetail and matched-list beans. */
    private static JsonObject projectJson(Project p) {
        long countDown = Math.max(0, p.releaseTime - System.currentTimeMillis());
        return json("id", p.id, "itemName", p.name, "itemRate", p.rate, "itemAddRate", p.addRate, "itemCycle", p.cycle,
                "itemCycleUnit", p.cycleUnit, "itemRepayMethod", p.repayMethod, "itemStatus", p.status(),
                "itemAccount", p.amount, "itemOngoingAccount", p.sold,
                "itemScale", p.sold.multiply(BigDecimal.valueOf(100)).divide(p.amount, 2, RoundingMode.DOWN),
                "itemAccountVo", p.amount.divide(BigDecimal.valueOf(10000), 2, RoundingMode.DOWN),
                "itemSingleMinInvestment", p.min, "itemLock", p.password == null ? 0 : 1, "level", "4.5",
                "releaseTime", p.releaseTime, "countDown", countDown, "presellId", p.presellId);
    }

    /** The fields of the plan list's and plan detail's beans. */
    private static JsonObject planJson(Plan p) {
        return json("id", p.id, "presellName", p.name, "presellRate", p.rate, "presellAddRate", p.addRate,
                "presellCycle", p.cycle, "presellCycleUnit", p.cycleUnit, "presellRepayMethod", p.repayMethod,
                "presellSingleMinInvestment", p.min, "presellSingleMaxInvestment", p.max, "isInvestStatus", p.open ? 1 : 0,
                "matchAmount", money(p.matched), "unmatchAmount", money(p.invested.subtract(p.matched)),
                "presellMatchAmountVo", p.amount.divide(BigDecimal.valueOf(10000), 2, RoundingMode.DOWN).toPlainString(),
                "presellMatchAmuontInt", p.amount.toPlainString());
    }

    /** The investments in a project or a plan, newest first, as the records list reads them. */
    private static List<JsonObject> records(int itemId, boolean plan) {
        List<JsonObject> list = new ArrayList<>();
        for (Investments.Investment inv : Investments.of(0, itemId)) {
            if (inv.plan == plan) {
                Accounts.Account a = Accounts.get(inv.userId);
                String mobile = a != null ? a.mobile : investors.get(inv.userId);
                list.add(json("username", mobile.substring(0, 3) + "****" + mobile.substring(7), "investTime", inv.time,
                        "investAmount", money(inv.amount), "addtime", inv.time, "presellInvestAmount", money(inv.amount)));
            }
        }
        return list;
    }

    /** The user's unused red packets (coupons) and interest coupons (tickets), usable for the amount or not. */
    private static Object available(Req req) {
        int userId = owner(req, "userId");
        String amountText = req.get("amount");
        BigDecimal amount = amountText == null || amountText.trim().isEmpty() ? BigDecimal.ZERO : decimal(amountText);
        JsonArray redPackets = new JsonArray();
        JsonArray tickets = new JsonArray();
        for (Coupons.Coupon c : Coupons.of(userId, 0, Coupons.UNUSED)) {
            (c.kind == Coupons.RED_PACKET ? redPackets : tickets).add(json("id", c.id, "userId", userId,
                    "couponName", c.name, "couponType", c.kind, "amount", c.amount, "expiredTime", c.expireAt,
                    "requireAmount", c.minInvest.toPlainString(), "maxAmount", "", "maxDay", 0, "requireItemCycle", 0,
                    "status", 2, "addtime", c.createdAt, "isAvailable", amount.compareTo(c.minInvest) >= 0 ? 1 : 0));
        }
        return json("coupons", redPackets, "tickets", tickets, "paginator", json("hasNextPage", false));
    }

    /** The interest an amount earns in a project (type 1) or plan (type 2) with an interest coupon's rate. */
    private static Object calculate(Req req) {
        int userId = Accounts.sessionUser(req).userId;
        BigDecimal amount = decimal(req.get("amount"));
        Coupons.Coupon ticket = coupon(userId, req.get("ticketId"), Coupons.INTEREST, amount);
        Investments.Investment inv = req.getInt("type") == 2 ? planInvestment(plan(req.getInt("id")), amount)
                : projectInvestment(project(req.getInt("id")), amount);
        if (ticket != null) {
            inv.rate = inv.rate.add(ticket.amount);
        }
        return Investments.interest(inv);
    }

    private static Object invest(Req req) {
        int userId = owner(req, "userId");
        Project p = project(req.getInt("itemId"));
        BigDecimal amount = decimal(req.get("amount"));
        if (p.status() != OPEN) {
            throw new StubServer.Fail(0, p.status() == NOT_OPEN ? "项目尚未开标" : "项目已结束，不可投资");
        }
        checkAmount(amount, p.amount.subtract(p.sold), p.min);
        if (p.password != null && !p.password.equals(req.get("password"))) {
            throw new StubServer.Fail(0, "申购密码错误");
        }
        if (Money.depositoryDown()) {
            return json("investDealAmount", amount, "investOrder", Money.order("T" + System.currentTimeMillis(), 0));
        }
        Investments.Investment inv = pay(userId, projectInvestment(p, amount), req);
        p.sold = p.sold.add(amount);
        String orderNo = Money.order("T" + System.currentTimeMillis() + inv.id, 1);
        return json("investDealAmount", amount, "investOrder", orderNo, "id", inv.id,
                "collectInterest", money(Investments.interest(inv)));
    }

    /** Refuses an amount not above 0 or over what is left, or below the minimum unless it takes all that is left. */
    static void checkAmount(BigDecimal amount, BigDecimal left, BigDecimal min) {
        if (amount.signum() <= 0 || amount.compareTo(left) > 0) {
            throw new StubServer.Fail(0, "投资金额须大于0且不超过剩余可投金额" + money(left) + "元");
        }
        if (amount.compareTo(min) < 0 && amount.compareTo(left) != 0) {
            throw new StubServer.Fail(0, "起投金额为" + min.toPlainString() + "元");
        }
    }

    private static Object investPlan(Req req) {
        int userId = owner(req, "userId");
        Plan plan = plan(req.getInt("presellId"));
        BigDecimal amount = decimal(req.get("presellInvestAmount"));
        int max = plan.max == 0 ? 200000 : plan.max;
        if (!plan.open) {
            throw new StubServer.Fail(0, "该计划暂不可投");
        }
        if (amount.compareTo(BigDecimal.valueOf(plan.min)) < 0 || amount.compareTo(BigDecimal.valueOf(max)) > 0) {
            throw new StubServer.Fail(0, "单笔出借金额须在" + plan.min + "元至" + max + "元之间");
        }
        Investments.Investment inv = pay(userId, planInvestment(plan, amount), req);
        plan.invested = plan.invested.add(amount);
        return json("presellInvestAmount", amount, "id", inv.id, "presellInvestInterest", money(Investments.interest(inv)));
    }

    /**
     * Takes the amount, less a red packet (couponId), from the user's money, uses it and an interest coupon
     * (ticketId, its rate added) and records the investment; refused before anything moves.
     */
    static Investments.Investment pay(int userId, Investments.Investment inv, Req req) {
        Coupons.Coupon ticket = coupon(userId, req.get("ticketId"), Coupons.INTEREST, inv.amount);
        Coupons.Coupon redPacket = coupon(userId, req.get("couponId"), Coupons.RED_PACKET, inv.amount);
        BigDecimal charge = redPacket == null ? inv.amount : inv.amount.subtract(redPacket.amount).max(BigDecimal.ZERO);
        Ledger.move(userId, Ledger.MONEY, "invest", charge.negate(), "出借" + inv.itemName, "余额不足");
        if (ticket != null) {
            Coupons.use(userId, ticket.id, inv.amount);
            inv.rate = inv.rate.add(ticket.amount);
            inv.couponId = ticket.id;
        }
        if (redPacket != null) {
            Coupons.use(userId, redPacket.id, inv.amount);
            inv.couponId = redPacket.id;
        }
        inv.userId = userId;
        return Investments.add(inv);
    }

    /** The user's unused coupon of the kind with the id (null when none is asked for); refused if it doesn't apply. */
    private static Coupons.Coupon coupon(int userId, String id, int kind, BigDecimal amount) {
        if (id == null || id.trim().isEmpty() || "0".equals(id.trim())) {
            return null;
        }
        for (Coupons.Coupon c : Coupons.of(userId, kind, Coupons.UNUSED)) {
            if (String.valueOf(c.id).equals(id.trim())) {
                if (amount.compareTo(c.minInvest) < 0) {
                    throw new StubServer.Fail(0, "投资金额未达到优惠券使用条件");
                }
                return c;
            }
        }
        throw new StubServer.Fail(0, "优惠券不可用");
    }

    private static Investments.Investment projectInvestment(Project p, BigDecimal amount) {
        return investment(p.id, false, p.name, amount, p.rate.add(p.addRate), p.cycle, p.cycleUnit);
    }

    private static Investments.Investment planInvestment(Plan p, BigDecimal amount) {
        return investment(p.id, true, p.name, amount, p.rate.add(p.addRate), p.cycle, p.cycleUnit);
    }

    private static Investments.Investment investment(int itemId, boolean plan, String name, BigDecimal amount,
                                                     BigDecimal rate, int term, int termUnit) {
        Investments.Investment inv = new Investments.Investment();
        inv.itemId = itemId;
        inv.plan = plan;
        inv.itemName = name;
        inv.amount = amount;
        inv.rate = rate;
        inv.term = term;
        inv.termUnit = termUnit;
        return inv;
    }

    /** The logged-in user, who may only act for itself (the parameter). */
    private static int owner(Req req, String param) {
        Accounts.Account account = Accounts.sessionUser(req);
        if (account.userId != req.getInt(param)) {
            throw new StubServer.Fail(0, "无权操作该用户");
        }
        return account.userId;
    }

    static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            throw new StubServer.Fail(0, "请输入正确的金额");
        }
    }



    private static Project project(int id, int presellId, String name, String rate, String addRate, int cycle, int cycleUnit,
                                   int amount, int sold, int min, long releaseTime) {
        Project p = new Project();
        p.id = id;
        p.presellId = presellId;
        p.name = name;
        p.rate = new BigDecimal(rate);
        p.addRate = new BigDecimal(addRate);
        p.cycle = cycle;
        p.cycleUnit = cycleUnit;
        p.repayMethod = 3;
        p.amount = BigDecimal.valueOf(amount);
        p.sold = BigDecimal.valueOf(sold);
        p.min = BigDecimal.valueOf(min);
        p.releaseTime = releaseTime;
        projects.put(id, p);
        return p;
    }

    private static void plan(int id, String name, String rate, String addRate, int cycle, int cycleUnit, int min, int max,
                             int amount, int invested, int matched, boolean open) {
        Plan p = new Plan();
        p.id = id;
        p.name = name;
        p.rate = new BigDecimal(rate);
        p.addRate = new BigDecimal(addRate);
        p.cycle = cycle;
        p.cycleUnit = cycleUnit;
        p.repayMethod = 3;
        p.min = min;
        p.max = max;
        p.amount = BigDecimal.valueOf(amount);
        p.invested = BigDecimal.valueOf(invested);
        p.matched = BigDecimal.valueOf(matched);
        p.open = open;
        plans.put(id, p);
    }

    private static void record(int userId, int itemId, boolean plan, int amount, long time) {
        BigDecimal sum = BigDecimal.valueOf(amount);
        Investments.Investment inv = plan ? planInvestment(plan(itemId), sum) : projectInvestment(project(itemId), sum);
        inv.userId = userId;
        Investments.add(inv).time = time;
    }

}
