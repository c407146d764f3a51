// Part of the server stand-in: the red-packet and interest-coupon lists (from Coupons), the interest
// coupons gold buys (Gold's goods of type 2; the exchange and the balance are Gold's
// /mobile/gold/addCouponByGolds and /mobile/gold/goldAmount) and automatic bidding, whose switch is
// the account's autoInvestStatus.
package stub.server;

import static stub.server.StubServer.json;
import static stub.server.StubServer.page;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Rewards {
    /** One user's automatic-bidding settings: the fields of the AutoInvest bean. */
    static final class AutoInvest {
        int userId;
        int term;
        int rate;
        int amount;
        int stayAmount;
        int status;
    }

    static final Map<Integer, AutoInvest> autoInvests = new HashMap<>();

    static {
        seed();
    }

    private Rewards() {
    }

    static void register() {
        StubServer.route("/mobile/coupon/list", Rewards::list);
        StubServer.route("/mobile/coupon/couponByGoldsList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (Gold.Goods g : Gold.goods) {
                if (g.goodsType == 2) {
                    list.add(json("id", g.id, "amount", BigDecimal.valueOf(g.goodsAmount).stripTrailingZeros().toPlainString(), "golds", g.goldAmount));
                }
            }
            return list;
        });
        StubServer.route("/mobile/item/getAutoInvest", req -> autoInvest(user(req)));
        StubServer.route("/mobile/item/autoInvest", Rewards::saveAutoInvest);
        StubServer.route("/mobile/item/switchOn", req -> switchTo(user(req), 1));
        StubServer.route("/mobile/item/switchOff", req -> switchTo(user(req), 0));
    }

    static void seed() {
        autoInvests.clear();
        // the interest coupons of the exchange screen (1% is among Gold's goods), kept out of the mall's lists
        addGoods("0.8%加息券", 0.8, 240);
        addGoods("0.5%加息券", 0.5, 150);
        addGoods("0.3%加息券", 0.3, 90);
        // the seed user (Accounts) has a red packet and an interest coupon to use
        Coupons.add(1, Coupons.RED_PACKET, "新手红包", BigDecimal.valueOf(10), BigDecimal.valueOf(1000), 30);
        Coupons.add(1, Coupons.INTEREST, "新手加息券", BigDecimal.ONE, BigDecimal.valueOf(1000), 30);
    }

    /**
     * The user's red packets (couponType 1) or interest coupons (2) of a status, a page at a time:
     * asked 2 (or 0) unused, 1 used, 3 expired; answered 2 unused, 1 used, 3 expired.
     */
    private static Object list(Req req) {
        int userId = user(req);
        int asked = req.getInt("status");
        List<Coupons.Coupon> all = Coupons.of(userId, req.getInt("couponType"),
                asked == 1 ? Coupons.USED : asked == 3 ? Coupons.EXPIRED : Coupons.UNUSED);
        List<JsonObject> list = new ArrayList<>();
        for (Coupons.Coupon c : all) {
            int status = c.status() == Coupons.UNUSED ? 2 : c.status() == Coupons.USED ? 1 : 3;
            list.add(json("id", c.id, "couponType", c.kind, "couponName", c.name, "amount", c.amount.toPlainString(),
                    "requireAmount", c.minInvest.toPlainString(), "requireItemCycle", 0, "maxDay", 0,
                    "expiredTime", c.expireAt, "status", status));
        }
        return page(list, req);
    }

    private static AutoInvest autoInvest(int userId) {
        AutoInvest a = autoInvests.get(userId);
        if (a == null) {
            autoInvests.put(userId, a = new AutoInvest());
            a.userId = userId;
        }
        return a;
    }

    /** Saves the settings; switched on, a positive amount a bid is needed. */
    private static Object saveAutoInvest(Req req) {
        int userId = user(req);
        int status = req.getInt("status");
        int amount = money(req, "amount");
        if (status == 1 && amount <= 0) {
            throw new StubServer.Fail(0, "自动投标须设置每次投标金额");
        }
        AutoInvest a = autoInvest(userId);
        a.term = req.getInt("period");
        a.rate = req.getInt("rate");
        a.amount = amount;
        a.stayAmount = money(req, "stayAmount");
        switchTo(userId, status);
        return null;
    }

    private static Object switchTo(int userId, int status) {
        autoInvest(userId).status = status;
        Accounts.get(userId).autoInvestStatus = status;
        return null;
    }

    /** A money field in yuan, as whole yuan. */
    private static int money(Req req, String name) {
        try {
            return new BigDecimal(req.get(name).trim()).intValue();
        } catch (RuntimeException e) {
            throw new StubServer.Fail(0, "参数错误：" + name);
        }
    }

    private static void addGoods(String name, double rate, int golds) {
        Gold.Goods g = new Gold.Goods();
        g.id = Gold.goods.size() + 1;
        g.goodsName = name;
        g.goodsType = 2;
        g.goodsAmount = rate;
        g.goldAmount = golds;
        g.addtime = System.currentTimeMillis();
        g.description = "投资满1000元可用，30天内有效";
        Gold.goods.add(g);
    }

    /** The logged-in user, who may only ask for itself. */
    private static int user(Req req) {
        Accounts.Account account = Accounts.sessionUser(req);
        if (account.userId != req.getInt("userId")) {
            throw new StubServer.Fail(0, "无权查看该用户");
        }
        return account.userId;
    }
}
