// Part of the server stand-in: gold coins and tasks: the goods gold buys and the exchange, the gold tasks and log, the points tasks and the lottery.
// Balances and their movements are the Ledger's (GOLD, POINTS); an exchanged red packet or interest
// coupon goes to Coupons. The tasks' state is read from what the user did: Ledger entries of the
// types "sign" and "share" (today) and "recharge" (money), the Investments and the account's flags.
package stub.server;

import static stub.server.StubServer.json;

import com.dorradex.xxlc.application.Env;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

public final class Gold {
    /** One of the goods gold buys: the fields of the GoldItem bean. goodsType: 1 red packet, 2 interest coupon, 3 phone credit, 4 mobile data. */
    public static final class Goods {
        public int id;
        public String goodsName;
        public int goodsType;
        public double goodsAmount;
        public String picture;
        public int goldAmount;
        public int guessStatus;
        public int hotStatus;
        public long addtime;
        public String description;
    }

    /** What a points draw wins, in turn: a red packet (to Coupons), then gold coins (to the Ledger). */
    private static final String[] PRIZES = {"5元红包", "10金币"};
    static final List<Goods> goods = new ArrayList<>();

    static {
        seed();
    }

    private Gold() {
    }

    static void register() {
        StubServer.route("/mobile/gold/goldAmount", req -> busGold(user(req)));
        StubServer.route("/mobile/gold/couponByGoldsList", req -> {
            String guess = req.get("guessStatus");
            String hot = req.get("hotStatus");
            List<Goods> list = new ArrayList<>();
            for (Goods g : goods) {
                if ((guess == null || guess.equals("" + g.guessStatus)) && (hot == null || hot.equals("" + g.hotStatus))) {
                    list.add(g);
                }
            }
            return list;
        });
        StubServer.route("/mobile/gold/addCouponByGolds", Gold::exchange);
        StubServer.route("/mobile/gold/userGold", Gold::goldTasks);
        StubServer.route("/mobile/gold/goldLog", Gold::goldLog);
        StubServer.route("/mobile/user/record", req -> {
            int userId = user(req);
            BigDecimal invested = BigDecimal.ZERO;
            for (Investments.Investment inv : Investments.of(userId, 0)) {
                invested = invested.add(inv.amount);
            }
            return json("usable", Ledger.balance(userId, Ledger.POINTS).intValue(), "sign", flag(today(userId, "sign")),
                    "first", flag(invested.signum() > 0), "listThousand", flag(invested.compareTo(BigDecimal.valueOf(1000)) >= 0),
                    "listTenThousand", flag(invested.compareTo(BigDecimal.valueOf(10000)) >= 0),
                    "share", flag(today(userId, "share")), "invitation", 0);
        });
        StubServer.route("/mobile/lottery/integrallottery", req -> {
            int userId = user(req);
            int draws = entries(userId, Ledger.POINTS, "lottery").size();
            String prize = PRIZES[draws % PRIZES.length];
            Ledger.move(userId, Ledger.POINTS, "lottery", BigDecimal.valueOf(-30), "积分抽奖：" + prize, "积分不足");
            if (draws % PRIZES.length == 0) {
                Coupons.add(userId, Coupons.RED_PACKET, prize, BigDecimal.valueOf(5), BigDecimal.valueOf(1000), 30);
            } else {
                Ledger.move(userId, Ledger.GOLD, "lottery", BigDecimal.TEN, "积分抽奖：" + prize, "");
            }
            return json("activeName", "积分抽奖", "goodsName", prize, "number", draws + 1);
        });
    }

    static void seed() {
        goods.clear();
        goods.add(goods(1, "10元话费", 3, 10, 1000, 1, 0, "三网通用，充值到注册手机号"));
        goods.add(goods(2, "100M流量", 4, 100, 500, 1, 0, "三网通用，充值到注册手机号"));
        goods.add(goods(3, "5元红包", 1, 5, 100, 0, 1, "投资满1000元可用，30天内有效"));
        goods.add(goods(4, "10元红包", 1, 10, 200, 0, 1, "投资满1000元可用，30天内有效"));
        goods.add(goods(5, "1%加息券", 2, 1, 300, 0, 1, "投资满1000元可用，30天内有效"));
        // the seed user (Accounts) has coins and points to spend
        Ledger.move(1, Ledger.GOLD, "reward", BigDecimal.valueOf(1200), "注册奖励", "");
        Ledger.move(1, Ledger.POINTS, "reward", BigDecimal.valueOf(60), "注册奖励", "");
    }

    /** Exchanges gold for the goods of the type and amount; a red packet or coupon goes to the user. */
    private static Object exchange(Req req) {
        int userId = user(req);
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.get("amount").trim());
        } catch (RuntimeException e) {
            throw new StubServer.Fail(0, "参数错误：amount");
        }
        Goods item = null;
        for (Goods g : goods) {
            if (g.goodsType == req.getInt("goodsType") && BigDecimal.valueOf(g.goodsAmount).compareTo(amount) == 0) {
                item = g;
            }
        }
        if (item == null) {
            throw new StubServer.Fail(0, "商品不存在");
        }
        Ledger.move(userId, Ledger.GOLD, "exchange", BigDecimal.valueOf(-item.goldAmount), "兑换" + item.goodsName, "金币不足");
        if (item.goodsType == 1 || item.goodsType == 2) {
            Coupons.add(userId, item.goodsType == 1 ? Coupons.RED_PACKET : Coupons.INTEREST, item.goodsName, amount, BigDecimal.valueOf(1000), 30);
        }
        return busGold(userId);
    }

    /** The balance with the daily and new-user tasks, 1 for done. */
    private static Object goldTasks(Req req) {
        int userId = user(req);
        Accounts.Account a = Accounts.get(userId);
        List<Investments.Investment> invs = Investments.of(userId, 0);
        JsonObject fresh = json("realname", flag(a.realnameStatus == 1), "mobile", flag(a.mobile != null),
                "bindCard", flag(a.bankStatus == 1), "firstInvest", flag(!invs.isEmpty()),
                "recharge", flag(!entries(userId, Ledger.MONEY, "recharge").isEmpty()));
        for (int v = 1; v <= 6; v++) {
            fresh.addProperty("vip" + v, flag(a.vip >= v));
        }
        JsonObject daily = json("daySign", flag(today(userId, "sign")), "invest", flag(!invs.isEmpty() && isToday(invs.get(0).time)),
                "share", flag(today(userId, "share")), "inviteInvest", 0, "invitedfirstInvest", 0);
        return json("busGold", busGold(userId), "dailyTask", daily, "newTask", fresh);
    }

    /** The user's gold movements, newest first, a page at a time; type 2 is an income, 1 a spending. */
    private static Object goldLog(Req req) {
        int userId = user(req);
        List<Ledger.Entry> all = Ledger.entries(userId, Ledger.GOLD);
        int size = Math.max(1, req.getInt("pageSize"));
        int page = Math.max(1, req.getInt("pageNum"));
        List<JsonObject> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            Ledger.Entry e = all.get(i);
            list.add(json("id", e.id, "userId", userId, "amount", e.amount.abs().intValue(), "type", e.amount.signum() > 0 ? 2 : 1,
                    "way", e.type, "content", e.note, "addtime", e.time, "usable", e.balance.intValue()));
        }
        int pages = (all.size() + size - 1) / size;
        return json("list", list, "paginator", json("pageNum", page, "pageSize", size, "total", all.size(), "pages", pages,
                "isFirstPage", page == 1, "isLastPage", page >= pages, "hasNextPage", page < pages));
    }

    private static JsonObject busGold(int userId) {
        int total = 0;
        int used = 0;
        for (Ledger.Entry e : Ledger.entries(userId, Ledger.GOLD)) {
            total += Math.max(0, e.amount.intValue());
            used -= Math.min(0, e.amount.intValue());
        }
        return json("userId", userId, "total", total, "used", used, "usable", Ledger.balance(userId, Ledger.GOLD).intValue());
    }

    /** The logged-in user, who may only ask for itself. */
    private static int user(Req req) {
        Accounts.Account account = Accounts.sessionUser(req);
        if (account.userId != req.getInt("userId")) {
            throw new StubServer.Fail(0, "无权查看该用户");
        }
        return account.userId;
    }

    private static List<Ledger.Entry> entries(int userId, String currency, String type) {
        List<Ledger.Entry> list = new ArrayList<>();
        for (Ledger.Entry e : Ledger.entries(userId, currency)) {
            if (type.equals(e.type)) {
                list.add(e);
            }
        }
        return list;
    }

    /** Whether the user has a movement of the type, in any currency, today. */
    private static boolean today(int userId, String type) {
        for (String currency : new String[]{Ledger.MONEY, Ledger.GOLD, Ledger.POINTS}) {
            for (Ledger.Entry e : entries(userId, currency, type)) {
                if (isToday(e.time)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isToday(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
    }

    private static int flag(boolean done) {
        return done ? 1 : 0;
    }


    private static Goods goods(int id, String name, int type, double amount, int gold, int guess, int hot, String description) {
        Goods g = new Goods();
        g.id = id;
        g.goodsName = name;
        g.goodsType = type;
        g.goodsAmount = amount;
        g.picture = Env.baseUrl + "img/gold" + id + ".png";
        g.goldAmount = gold;
        g.guessStatus = guess;
        g.hotStatus = hot;
        g.addtime = System.currentTimeMillis();
        g.description = description;
        return g;
    }
}
