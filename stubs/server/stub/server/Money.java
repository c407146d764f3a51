// Part of the server stand-in: the account summary, messages, bank card and depository account, recharge, withdrawal and the money records.
// Balances and their movements are the Ledger's (types "recharge" and "withdraw" here); the card
// and depository fields are the user's (Accounts.Account); the trade password is kept here. No
// text message can be sent: a code is printed and kept (lastCode) for the user and the tests.
// Orders (recharge, and any other area's through order()) answer /mobile/order/getOrder.
package stub.server;

import static stub.server.StubServer.json;
import static stub.server.StubServer.money;
import static stub.server.StubServer.page;

import com.dorradex.xxlc.application.Env;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class Money {
    /** The withdrawal fee, in yuan, of each withdrawal. */
    public static final BigDecimal CASH_FEE = new BigDecimal("2.00");
    /** Ledger types of the transaction log's filter (0 all, 1 recharge ... 6 frozen). */
    private static final List<List<String>> LOG_TYPES = Arrays.asList(null, Arrays.asList("recharge"),
            Arrays.asList("withdraw"), Arrays.asList("invest", "transfer"), Arrays.asList("repay"),
            Arrays.asList("reward", "redpack"), Arrays.asList("freeze"));

    /** A code sent for binding a card or for a quick recharge: its order number names it. */
    private static final class Pending {
        int userId;
        String cardNo;
        String mobile;
        String code;
        BigDecimal amount;
    }

    /** A recharge or withdrawal record: the fields of RechrageClaz.Recharge and RichCashClaz.RichCash. */
    static final class Record {
        int id;
        int userId;
        String orderNo;
        /** 0 failed, 1 success, 2 in progress */
        int status;
        String rechargeAmount;
        String cashAmount;
        String actualAmount;
        String feeAmount;
        String cardNo;
        String bankName;
        long addtime;
        long auditTime;
    }

    private static final Map<String, Pending> pending = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<Integer, String> randomKeys = new HashMap<>();
    private static final Map<Integer, String> tradePasswords = new HashMap<>();
    /** orderNo -> status (1 done) */
    private static final Map<String, Integer> orders = new HashMap<>();
    private static final List<Record> recharges = new ArrayList<>();
    private static final List<Record> cashes = new ArrayList<>();
    private static final Random random = new Random();
    private static int nextOrder;
    /** While the depository is down (only a test's own call sets it), the orders it would pay stay unpaid. */
    private static boolean depositoryDown;

    static {
        seed();
    }

    private Money() {
    }

    static void register() {
        StubServer.route("/mobile/account/userAccount", req -> summary(user(req).userId));
        StubServer.route("/mobile/user/messageList", Money::messageList);
        StubServer.route("/mobile/user/readAll", Money::readAll);
        StubServer.route("/mobile/user/singleMessage", Money::singleMessage);
        StubServer.route("/mobile/account/newBankInfo", req -> bank(user(req)));
        StubServer.route("/mobile/account/msgBindBank", Money::sendBindCode);
        StubServer.route("/mobile/account/msgBindConfirm", Money::bindCard);
        StubServer.route("/mobile/account/openAccount", Money::openAccount);
        StubServer.route("/mobile/account/feeAmount", Money::fee);
        StubServer.route("/mobile/account/getRandomkey", req -> {
            String key = Long.toHexString(random.nextLong());
            randomKeys.put(user(req).userId, key);
            return json("random", key);
        });
        StubServer.route("/mobile/account/quickRecharge", Money::quickRecharge);
        StubServer.route("/mobile/account/quickConfirm", Money::quickConfirm);
        StubServer.route("/mobile/account/doRecharge", Money::payOrder);
        StubServer.route("/mobile/account/cash", Money::cash);
        StubServer.route("/mobile/order/getOrder", req -> {
            Integer status = orders.get(req.get("orderNo"));
            if (status == null) {
                throw new StubServer.Fail(0, "订单不存在");
            }
            return json("orderStatus", status);
        });
        StubServer.route("/mobile/account/rechargeRecord", req -> page(of(recharges, user(req).userId), req));
        StubServer.route("/mobile/account/cashRecord", req -> page(of(cashes, user(req).userId), req));
        StubServer.route("/mobile/account/accountLog", Money::accountLog);
    }

    static void seed() {
        pending.clear();
        codes.clear();
        randomKeys.clear();
        tradePasswords.clear();
        orders.clear();
        recharges.clear();
        cashes.clear();
        nextOrder = 1;
        depositoryDown = false;
        Messages.add(1, "欢迎注册", "<p>欢迎您加入，完成开户即可充值出借。</p>");
    }

    /** Sets the user's trade password (as the platform's set-trade-password page does). */
    public static void setTradePassword(int userId, String password) {
        synchronized (StubServer.class) {
            tradePasswords.put(userId, password);
            Accounts.get(userId).isTradPassword = 1;
        }
    }

    /** The code last sent to the mobile for a card or a recharge, or null. */
    public static String lastCode(String mobile) {
        synchronized (StubServer.class) {
            return codes.get(mobile);
        }
    }

    /** Takes the depository down (true) or brings it back for the orders that follow. */
    public static void depositoryDown(boolean down) {
        synchronized (StubServer.class) {
            depositoryDown = down;
        }
    }

    static boolean depositoryDown() {
        return depositoryDown;
    }

    /** Records an order's status for /mobile/order/getOrder (1 done, 0 not); returns its number. */
    public static String order(String orderNo, int status) {
        synchronized (StubServer.class) {
            orders.put(orderNo, status);
            return orderNo;
        }
    }

    /** The account summary (UserAcount): usable is the balance, frozen the withdrawals in progress, wait what investments will repay. */
    static Object summary(int userId) {
        BigDecimal principal = BigDecimal.ZERO;
        BigDecimal interest = BigDecimal.ZERO;
        BigDecimal earned = BigDecimal.ZERO;
        for (Investments.Investment inv : Investments.of(userId, 0)) {
            if (inv.status == 0 || inv.status == 2) {
                principal = principal.add(inv.amount);
                interest = interest.add(Investments.interest(inv));
            } else if (inv.status == 1) {
                earned = earned.add(Investments.interest(inv));
            }
        }
        BigDecimal usable = Ledger.balance(userId, Ledger.MONEY);
        BigDecimal frozen = inTransit(userId);
        BigDecimal wait = principal.add(interest);
        return json("total", money(usable.add(frozen).add(wait)), "usable", money(usable), "wait", money(wait),
                "frozen", money(frozen), "earnedIncome", money(earned), "interest", money(interest), "principal", money(principal));
    }

    private static Object messageList(Req req) {
        List<Object> list = new ArrayList<>();
        for (Messages.Message m : Messages.of(user(req).userId)) {
            list.add(json("id", m.id, "userId", m.userId, "title", m.title, "content", m.content,
                    "descriptions", m.content.replaceAll("<[^>]*>", ""), "addtime", m.time, "status", m.read ? 1 : 0));
        }
        return page(list, req);
    }

    /** Marks the user's messages read; answers how many were unread. */
    private static Object readAll(Req req) {
        int n = 0;
        for (Messages.Message m : Messages.of(user(req).userId)) {
            n += m.read ? 0 : 1;
            m.read = true;
        }
        return n;
    }

    private static Object singleMessage(Req req) {
        int userId = Accounts.sessionUser(req).userId;
        for (Messages.Message m : Messages.of(userId)) {
            if (m.id == req.getInt("id")) {
                m.read = true;
                return json("id", m.id, "userId", userId, "title", m.title, "content", m.content,
                        "addtime", m.time, "status", 1);
            }
        }
        throw new StubServer.Fail(0, "消息不存在");
    }

    /** The user's card (the Bank bean), or no data without one. Limit units: 0 yuan, 1 ten thousand. */
    private static Object bank(Accounts.Account a) {
        if (a.bankStatus != 1) {
            return null;
        }
        return json("id", a.userId, "userId", a.userId, "cardNo", a.cardNo, "bankName", a.bankName,
                "bankLogo", a.bankLogo, "mobile", a.bankMobile, "realname", a.realname,
                "singleLimit", "5", "singleLimitUnit", 1, "dayLimit", "20", "dayLimitUnit", 1,
                "monthLimit", "100", "monthLimitUnit", 1, "status", 1);
    }

    /** Sends a binding code to the card's reserved phone; answers the order number the confirmation names. */
    private static Object sendBindCode(Req req) {
        Accounts.Account a = user(req);
        String cardNo = card(req.get("cardNo"), a);
        return json("origin_order_no", sendCode(a.userId, cardNo, req.get("pre_mobile"), null));
    }

    /** Binds the card the code was sent for, with its code; answers the card. */
    private static Object bindCard(Req req) {
        Accounts.Account a = user(req);
        if (a.openAccountStatus != 1) {
            throw new StubServer.Fail(0, "请先开通存管账户");
        }
        Pending p = usePending(req.get("origin_order_no"), a.userId, req.get("identifying_code"));
        if (!p.cardNo.equals(card(req.get("cardNo"), a)) || !p.mobile.equals(req.get("pre_mobile"))) {
            throw new StubServer.Fail(0, "银行卡或预留手机号与验证码不符");
        }
        setCard(a, p.cardNo, p.mobile);
        return bank(a);
    }

    /**
     * Opens the depository account with the card and reserved phone (a code, where one was sent,
     * must match); answers the depository's page, where the platform's user would confirm.
     */
    private static Object openAccount(Req req) {
        Accounts.Account a = user(req);
        if (a.realnameStatus != 1) {
            throw new StubServer.Fail(0, "请先完成实名认证");
        }
        if (a.openAccountStatus == 1) {
            throw new StubServer.Fail(0, "已开通存管账户");
        }
        String cardNo = card(req.get("cardNo"), a);
        String mobile = mobile(req.get("pre_mobile"));
        if (req.get("origin_order_no") != null) {
            usePending(req.get("origin_order_no"), a.userId, req.get("identifying_code"));
        }
        setCard(a, cardNo, mobile);
        a.openAccountStatus = 1;
        return Env.baseUrl + "h5/depository/open?userId=" + a.userId;
    }

    /** Not an ApiResult to the app, but read as {data: {cashFee, curAvailable, unclearAmt}}. */
    private static Object fee(Req req) {
        int userId = user(req).userId;
        return json("cashFee", money(CASH_FEE), "curAvailable", money(Ledger.balance(userId, Ledger.MONEY)),
                "unclearAmt", money(inTransit(userId)));
    }

    /** Sends the recharge code to the card's reserved phone; answers the recharge's order number. */
    private static Object quickRecharge(Req req) {
        Accounts.Account a = user(req);
        if (a.bankStatus != 1) {
            throw new StubServer.Fail(0, "请先绑定银行卡");
        }
        return json("origin_order_no", sendCode(a.userId, a.cardNo, a.bankMobile, amount(req.get("payAmount"))));
    }

    /** Confirms the recharge with its code and the trade password: the balance rises, the order is done. */
    private static Object quickConfirm(Req req) {
        Accounts.Account a = user(req);
        String orderNo = req.get("origin_order_no");
        Pending p = pending.get(orderNo);
        if (p == null || p.amount == null || p.userId != a.userId || p.amount.compareTo(amount(req.get("payAmount"))) != 0) {
            throw new StubServer.Fail(0, "充值订单不存在");
        }
        checkTradePassword(a.userId, req.get("random_key"), req.get("trans_pwd"));
        usePending(orderNo, a.userId, req.get("identifying_code"));
        return json("orderNo", recharge(a.userId, p.amount, orderNo));
    }

    /** A recharge paid: the balance rises, the record and the order are done; returns the order number. */
    public static String recharge(int userId, BigDecimal amount, String orderNo) {
        synchronized (StubServer.class) {
            orderNo = orderNo == null ? newOrderNo() : orderNo;
            Ledger.move(userId, Ledger.MONEY, "recharge", amount, "快捷充值", "");
            record(recharges, Accounts.get(userId), orderNo, 1, amount, BigDecimal.ZERO).rechargeAmount = money(amount);
            return order(orderNo, 1);
        }
    }

    /** A recharge order for the pay plug-in (PayOrder); it stays unpaid until the payer pays it. */
    private static Object payOrder(Req req) {
        Accounts.Account a = user(req);
        String orderNo = order(newOrderNo(), 0);
        return json("no_order", orderNo, "dt_order", String.valueOf(System.currentTimeMillis()),
                "money_order", money(amount(req.get("amount"))), "user_id", String.valueOf(a.userId));
    }

    /** A withdrawal to the card: trade password, fee and balance checked; the amount leaves the balance and is in transit. */
    private static Object cash(Req req) {
        Accounts.Account a = user(req);
        if (a.bankStatus != 1) {
            throw new StubServer.Fail(0, "请先绑定银行卡");
        }
        BigDecimal amount = amount(req.get("cashAmount"));
        if (amount.compareTo(CASH_FEE) <= 0) {
            throw new StubServer.Fail(0, "提现金额须大于手续费");
        }
        if (amount.compareTo(Ledger.balance(a.userId, Ledger.MONEY)) > 0) {
            throw new StubServer.Fail(0, "可提现金额不足");
        }
        checkTradePassword(a.userId, req.get("factor"), req.get("tradPassword"));
        return json("orderNo", withdraw(a.userId, amount));
    }

    /** A withdrawal to the user's card: the amount leaves the balance, in transit (less the fee); returns its order number. */
    public static String withdraw(int userId, BigDecimal amount) {
        synchronized (StubServer.class) {
            String orderNo = newOrderNo();
            Ledger.move(userId, Ledger.MONEY, "withdraw", amount.negate(), "提现", "可提现金额不足");
            record(cashes, Accounts.get(userId), orderNo, 2, amount, CASH_FEE).cashAmount = money(amount);
            return orderNo;
        }
    }

    private static Object accountLog(Req req) {
        int userId = user(req).userId;
        int operType = req.getInt("operType");
        List<String> types = operType > 0 && operType < LOG_TYPES.size() ? LOG_TYPES.get(operType) : null;
        List<Object> list = new ArrayList<>();
        for (Ledger.Entry e : Ledger.entries(userId, Ledger.MONEY)) {
            if (types == null || types.contains(e.type)) {
                list.add(json("userId", userId, "addtime", e.time, "name", e.note, "operMoney", money(e.amount.abs()),
                        "sign", e.amount.signum() < 0 ? "-" : "+", "usable", money(e.balance)));
            }
        }
        return page(list, req);
    }

    /** The user of the session, who must be the userId the request names. */
    private static Accounts.Account user(Req req) {
        Accounts.Account a = Accounts.sessionUser(req);
        if (a.userId != req.getInt("userId")) {
            throw new StubServer.Fail(0, "无权查看该用户");
        }
        return a;
    }

    private static String sendCode(int userId, String cardNo, String mobile, BigDecimal amount) {
        Pending p = new Pending();
        p.userId = userId;
        p.cardNo = cardNo;
        p.mobile = mobile(mobile);
        p.code = String.format("%06d", random.nextInt(1000000));
        p.amount = amount;
        String orderNo = newOrderNo();
        pending.put(orderNo, p);
        codes.put(p.mobile, p.code);
        System.out.println("[stand-in SMS] " + p.mobile + ": 您的验证码是 " + p.code);
        return orderNo;
    }

    /** The pending order of the user whose code matches; it is used up. */
    private static Pending usePending(String orderNo, int userId, String code) {
        Pending p = orderNo == null ? null : pending.get(orderNo);
        if (p == null || p.userId != userId) {
            throw new StubServer.Fail(0, "请先获取验证码");
        }
        if (!p.code.equals(code)) {
            throw new StubServer.Fail(0, "验证码错误");
        }
        pending.remove(orderNo);
        codes.remove(p.mobile);
        return p;
    }

    /** The random key last issued must come with the password, which must be the user's trade password. */
    private static void checkTradePassword(int userId, String factor, String password) {
        if (!tradePasswords.containsKey(userId)) {
            throw new StubServer.Fail(0, "请先设置交易密码");
        }
        if (factor == null || !factor.equals(randomKeys.remove(userId))) {
            throw new StubServer.Fail(0, "安全键盘已失效，请重新输入");
        }
        if (!tradePasswords.get(userId).equals(password)) {
            throw new StubServer.Fail(0, "交易密码错误");
        }
    }

    /** The card number without spaces (12 to 19 digits); a bound user's own card when none is sent. */
    private static String card(String cardNo, Accounts.Account a) {
        String digits = cardNo == null || cardNo.trim().isEmpty() ? (a.bankStatus == 1 ? a.cardNo : "") : cardNo.replace(" ", "");
        if (!digits.matches("\\d{12,19}")) {
            throw new StubServer.Fail(0, "银行卡号不正确");
        }
        return digits;
    }

    private static String mobile(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new StubServer.Fail(0, "预留手机号不正确");
        }
        return mobile;
    }

    private static void setCard(Accounts.Account a, String cardNo, String mobile) {
        a.cardNo = cardNo;
        a.bankMobile = mobile;
        a.bankName = cardNo.startsWith("62") ? "中国银行" : "建设银行";
        a.bankLogo = Env.baseUrl + "img/bank_" + cardNo.substring(0, 4) + ".png";
        a.bankStatus = 1;
    }

    private static Record record(List<Record> records, Accounts.Account a, String orderNo, int status, BigDecimal amount, BigDecimal fee) {
        Record r = new Record();
        r.id = records.size() + 1;
        r.userId = a.userId;
        r.orderNo = orderNo;
        r.status = status;
        r.actualAmount = money(amount.subtract(fee));
        r.feeAmount = money(fee);
        r.cardNo = a.cardNo;
        r.bankName = a.bankName;
        r.addtime = System.currentTimeMillis();
        r.auditTime = status == 1 ? r.addtime : 0;
        records.add(r);
        return r;
    }

    /** The sum of the user's withdrawals in progress. */
    private static BigDecimal inTransit(int userId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Record r : cashes) {
            sum = r.userId == userId && r.status == 2 ? sum.add(new BigDecimal(r.cashAmount)) : sum;
        }
        return sum;
    }

    private static List<Object> of(List<Record> records, int userId) {
        List<Object> list = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i).userId == userId) {
                list.add(records.get(i));
            }
        }
        return list;
    }

    /** An amount in yuan with at most two decimals, more than zero. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            if (amount.signum() > 0 && amount.scale() <= 2) {
                return amount;
            }
        } catch (RuntimeException ignored) {
            // refused below
        }
        throw new StubServer.Fail(0, "金额不正确");
    }

    private static String newOrderNo() {
        return String.format("XX%d%04d", System.currentTimeMillis() / 1000, nextOrder++);
    }


}
