// Part of the server stand-in: my investments and their repayment schedules, contracts, and debt transfers.
// My investments (Investments) are listed by the tab the app asks for: holding (status 0 or 2) or done (repaid 1,
// transferred 3); plan investments wait to be matched until their lock ends. A schedule is computed from the amount,
// rate and term (one repayment for 一次性还本付息 and day terms, else monthly interest and the principal at the end).
// A contract is a small PDF generated per investment, its URL answered by POST and the file served by GET.
// A debt transfer sells a holding claim (a direct project that is no longer raising, never transferred before) at par
// for up to 5 days, less a fee and the red packet used on it; ending it early returns the unsold part to the seller.
// A purchase moves the claim: the buyer gets an investment for the rest of the term, the transfer's sold amount grows;
// the buyer pays as for a project (Projects.pay, with the coupons) and the seller is paid the part less its fee and
// red packet, through an order paid at once.
package stub.server;

import static stub.server.StubServer.json;
import static stub.server.StubServer.money;
import static stub.server.StubServer.page;

import com.dorradex.xxlc.application.Env;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Transfers {
    private static final long HOUR = 3600L * 1000;
    private static final long DAY = 24 * HOUR;
    private static final BigDecimal FEE_RATE = new BigDecimal("0.005");

    static final class Transfer {
        int id;
        Investments.Investment inv;
        BigDecimal principal;
        BigDecimal finished = BigDecimal.ZERO;
        /** the red packet the seller used on the investment, deducted from what the sale brings */
        BigDecimal coupon;
        long start;
        long end;
        long actualEnd;
        /** 1 transferring, 2 ended */
        int status = 1;
        final List<Investments.Investment> buys = new ArrayList<>();
    }

    static final List<Transfer> transfers = new ArrayList<>();
    /** the seeded buyers, who have no account here: userId -> mobile */
    private static final Map<Integer, String> buyers = new HashMap<>();

    static {
        seed();
    }

    private Transfers() {
    }

    static void register() {
        StubServer.route("/mobile/invest/list", Transfers::investList);
        StubServer.route("/mobile/presell/getUserPresellInvest", Transfers::planList);
        StubServer.route("/mobile/presell/getPresellInvestInfoByUser", Transfers::planInfo);
        StubServer.route("/mobile/invest/collect/getInfo", Transfers::collectInfo);
        StubServer.route("/mobile/contract/getContractUrl", req -> Env.baseUrl + "contract/" + mine(req, req.getInt("investId")).id + ".pdf");
        StubServer.route("/mobile/transfer/userList", Transfers::userList);
        StubServer.route("/mobile/transfer/preview", req -> preview(sale(req)));
        StubServer.route("/mobile/transfer/doTransfer", Transfers::doTransfer);
        StubServer.route("/mobile/transfer/endTransfer", Transfers::endTransfer);
        StubServer.route("/mobile/transfer/list", req -> page(listed(1), req));
        StubServer.route("/mobile/transfer/endList", req -> page(listed(2), req));
        StubServer.route("/mobile/transfer/getDetail", req -> transferJson(transfer(req.getInt("id"))));
        StubServer.route("/mobile/transfer/calculate", Transfers::calculate);
        StubServer.route("/mobile/transfer/getRecords", Transfers::records);
        StubServer.route("/mobile/transfer/doInvest", Transfers::invest);
    }

    static void seed() {
        transfers.clear();
        buyers.clear();
        buyers.put(9002, "13698765432");
        // investor 9001 offers a claim in the repaying project 5, 9002 has bought part of it; an earlier one has ended
        long now = System.currentTimeMillis();
        Transfer ended = open(seedInvestment(9001, 20000, now - 50 * DAY), now - 20 * DAY);
        buy(ended, 9002, new BigDecimal("20000"), now - 18 * DAY);
        Transfer selling = open(seedInvestment(9001, 50000, now - 40 * DAY), now - DAY);
        buy(selling, 9002, new BigDecimal("10000"), now - HOUR);
    }

    private static Investments.Investment seedInvestment(int userId, int amount, long time) {
        Projects.Project p = Projects.project(5);
        Investments.Investment inv = new Investments.Investment();
        inv.userId = userId;
        inv.itemId = p.id;
        inv.itemName = p.name;
        inv.amount = BigDecimal.valueOf(amount);
        inv.rate = p.rate.add(p.addRate);
        inv.term = p.cycle;
        inv.termUnit = p.cycleUnit;
        Investments.add(inv).time = time;
        return inv;
    }

    // ---- my investments ----

    /** The user's project investments of the tab (status 0 holding, 1 done), in a month (queryTime) and order (sort). */
    private static Object investList(Req req) {
        int userId = owner(req);
        boolean done = req.getInt("status") == 1;
        String month = req.get("queryTime");
        List<Investments.Investment> list = new ArrayList<>();
        for (Investments.Investment inv : Investments.of(userId, 0)) {
            boolean isDone = inv.status == 1 || inv.status == 3;
            if (!inv.plan && isDone == done && (month == null || month.isEmpty()
                    || new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date(repayTime(inv))).equals(month))) {
                list.add(inv);
            }
        }
        // sort 0: newest first; 1: by repayment, the nearest first while holding, the latest first when done
        Comparator<Investments.Investment> byRepay = Comparator.comparingLong(Transfers::repayTime);
        list.sort(req.getInt("sort") == 0 ? Comparator.comparingLong((Investments.Investment inv) -> inv.time).reversed()
                : done ? byRepay.reversed() : byRepay);
        List<JsonObject> rows = new ArrayList<>();
        for (Investments.Investment inv : list) {
            long repay = repayTime(inv);
            int rowStatus = inv.status == 1 ? 3 : inv.status == 3 ? 2 : raising(inv) ? 0 : 1;
            rows.add(json("investId", inv.id, "itemId", inv.itemId, "itemName", inv.itemName, "itemLogoUrl", logo(inv),
                    "investStatus", rowStatus, "investTime", inv.time, "repayTime", repay, "actualRepayTime", inv.status == 1 ? repay : 0,
                    "deadline", (int) Math.ceil((repay - System.currentTimeMillis()) / (double) DAY),
                    "investAmount", money(inv.amount), "collectInterest", money(Investments.interest(inv)),
                    "actualCollectInterest", inv.status == 1 ? money(Investments.interest(inv)) : ""));
        }
        return page(rows, req);
    }

    /** The user's plan investments waiting to be matched (nothing is matched until the lock ends). */
    private static Object planList(Req req) {
        int userId = owner(req);
        List<Investments.Investment> list = new ArrayList<>();
        for (Investments.Investment inv : Investments.of(userId, 0)) {
            if (inv.plan && inv.status == 0) {
                list.add(inv);
            }
        }
        if (req.getInt("sort") == 1) {
            list.sort(Comparator.comparing((Investments.Investment inv) -> inv.amount).reversed());
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Investments.Investment inv : list) {
            rows.add(json("id", inv.id, "presellName", inv.itemName, "presellInvestUnmatchAmount", money(inv.amount),
                    "presellUnfreezeTime", repayTime(inv)));
        }
        return page(rows, req);
    }

    private static Object planInfo(Req req) {
        Investments.Investment inv = mine(req, req.getInt("id"));
        Projects.Plan plan = Projects.plan(inv.itemId);
        return json("id", inv.id, "presellId", plan.id, "userId", inv.userId, "presellName", plan.name,
                "presellInvestAmount", money(inv.amount), "presellInvestMatchAmount", "0.00",
                "presellInvestUnmatchAmount", money(inv.amount), "presellInvestInterest", money(Investments.interest(inv)),
                "presellFreezeTime", inv.time, "presellUnfreezeTime", repayTime(inv), "presellRepayMethod", plan.repayMethod,
                "presellRate", plan.rate, "presellAddRate", plan.addRate, "presellCycle", plan.cycle,
                "presellCycleUnit", plan.cycleUnit, "couponAmount", coupon(inv, Coupons.RED_PACKET), "ticketAmount", coupon(inv, Coupons.INTEREST));
    }

    /** An investment with its repayment schedule (FinanceClaz). */
    private static Object collectInfo(Req req) {
        Investments.Investment inv = mine(req, req.getInt("investId"));
        BigDecimal interest = Investments.interest(inv);
        List<JsonObject> rows = schedule(inv);
        int done = 0;
        for (JsonObject row : rows) {
            done += row.get("collectStage").getAsInt();
        }
        return json("itemName", inv.itemName, "itemLogoUrl", logo(inv), "rate", inv.rate.toPlainString(),
                "couponAmt", coupon(inv, Coupons.RED_PACKET), "addRateAmt", interest.multiply(coupon(inv, Coupons.INTEREST)).divide(inv.rate, 2, RoundingMode.HALF_UP),
                "investTime", inv.time, "investAmount", money(inv.amount), "investDealAmount", money(inv.amount),
                "collectInterest", money(interest), "itemCycle", inv.term, "itemCycleUnit", inv.termUnit,
                "itemRepayMethod", repayMethod(inv), "fullVerifyTime", inv.time, "repayTime", repayTime(inv),
                "actualCollectTime", inv.status == 1 ? repayTime(inv) : 0, "investStatus", inv.status,
                "collectCurrentPeriod", done, "collectTotalPeriod", rows.size(), "itemCollects", rows);
    }

    /** One repayment for 一次性还本付息 (3) and day terms; else a month each, the principal at the end (spread for 1 and 4). */
    private static List<JsonObject> schedule(Investments.Investment inv) {
        int n = repayMethod(inv) == 3 || inv.termUnit == 1 ? 1 : inv.term;
        boolean spread = repayMethod(inv) == 1 || repayMethod(inv) == 4;
        BigDecimal interest = Investments.interest(inv);
        BigDecimal interestPart = interest.divide(BigDecimal.valueOf(n), 2, RoundingMode.DOWN);
        BigDecimal principalPart = spread ? inv.amount.divide(BigDecimal.valueOf(n), 2, RoundingMode.DOWN) : BigDecimal.ZERO;
        List<JsonObject> rows = new ArrayList<>();
        for (int k = 1; k <= n; k++) {
            boolean last = k == n;
            long time = n == 1 ? repayTime(inv) : plus(inv.time, 2, k);
            String principal = money(last ? inv.amount.subtract(principalPart.multiply(BigDecimal.valueOf(n - 1))) : principalPart);
            String part = money(last ? interest.subtract(interestPart.multiply(BigDecimal.valueOf(n - 1))) : interestPart);
            rows.add(json("collectTime", time, "collectPrincipal", principal, "collectInterest", part,
                    "confirmCollectPrincipal", principal, "confirmCollectInterest", part,
                    "collectStage", inv.status == 1 || time <= System.currentTimeMillis() ? 1 : 0));
        }
        return rows;
    }

    /** The contract of an investment (GET /contract/<investId>.pdf): its terms, then its schedule. */
    static byte[] pdf(String path) {
        if (!path.startsWith("/contract/") || !path.endsWith(".pdf")) {
            return null;
        }
        Investments.Investment inv;
        try {
            inv = investment(Integer.parseInt(path.substring(10, path.length() - 4)));
        } catch (RuntimeException e) {
            return null;
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        StringBuilder rows = new StringBuilder("Repayment schedule");
        for (JsonObject row : schedule(inv)) {
            rows.append('\n').append(day.format(new Date(row.get("collectTime").getAsLong()))).append("  principal ")
                    .append(row.get("collectPrincipal").getAsString()).append("  interest ").append(row.get("collectInterest").getAsString());
        }
        String terms = "Loan Contract No. XXLC-" + inv.id + "\nProject No. " + inv.itemId + "\nPrincipal: " + money(inv.amount)
                + " CNY\nAnnual rate: " + inv.rate.toPlainString() + "%\nTerm: " + inv.term + (inv.termUnit == 1 ? " days" : " months")
                + "\nSigned: " + day.format(new Date(inv.time));
        return pdfOf(terms, rows.toString());
    }

    private static byte[] pdfOf(String... pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add(null);
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (String text : pages) {
            StringBuilder stream = new StringBuilder("BT /F1 12 Tf 16 TL 50 800 Td");
            for (String line : text.split("\n")) {
                stream.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") ' ");
            }
            stream.append("ET");
            kids.append(objects.size() + 1).append(" 0 R ");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (objects.size() + 2) + " 0 R >>");
            objects.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages.length + " >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format(Locale.US, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- transfers ----

    /** My transfers: type 1 what I can transfer, 2 transferring, 3 transferred (ended). */
    private static Object userList(Req req) {
        int userId = owner(req);
        int type = req.getInt("type");
        List<JsonObject> rows = new ArrayList<>();
        if (type == 1) {
            for (Investments.Investment inv : Investments.of(userId, 0)) {
                if (transferable(inv)) {
                    rows.add(json("id", inv.id, "investId", inv.id, "itemId", inv.itemId, "itemName", inv.itemName,
                            "actualUncollectPrincipal", money(inv.amount), "restCollect", inv.amount,
                            "collectInterest", money(Investments.interest(inv)), "collectTime", nextCollect(inv), "endCollectTime", repayTime(inv)));
                }
            }
        }
        for (int i = transfers.size() - 1; i >= 0 && type != 1; i--) {
            Transfer t = transfers.get(i);
            if (t.inv.userId == userId && t.status == type - 1) {
                BigDecimal[] take = proceeds(t, t.finished);
                rows.add(json("id", t.id, "investId", t.inv.id, "itemId", t.inv.itemId, "transferName", name(t),
                        "transferPrincipalAmount", money(t.principal), "transferFinishedPrincipalAmount", money(t.finished),
                        "transferEndTime", t.end / 1000, "endCollectTime", repayTime(t.inv), "isTransferFull", t.finished.compareTo(t.principal) == 0 ? 1 : 0,
                        "transferCouponAmount", money(take[0]), "transferFee", money(take[1]), "actualTransferAmount", money(take[2]),
                        "transferActualEndTime", t.actualEnd));
            }
        }
        return page(rows, req);
    }

    /** The user's investments named in investIds (a JSON array of ids), each one transferable. */
    private static List<Investments.Investment> sale(Req req) {
        int userId = Accounts.sessionUser(req).userId;
        List<Investments.Investment> list = new ArrayList<>();
        for (int id : ids(req.get("investIds"))) {
            Investments.Investment inv = investment(id);
            if (inv.userId != userId || !transferable(inv)) {
                throw new StubServer.Fail(0, "该投资不可转让");
            }
            list.add(inv);
        }
        if (list.isEmpty()) {
            throw new StubServer.Fail(0, "请选择要转让的投资");
        }
        return list;
    }

    /** What a transfer of the investments would bring: principal, price (at par), red packets, fee and the net. */
    private static Object preview(List<Investments.Investment> sale) {
        BigDecimal principal = BigDecimal.ZERO;
        BigDecimal coupon = BigDecimal.ZERO;
        for (Investments.Investment inv : sale) {
            principal = principal.add(inv.amount);
            coupon = coupon.add(coupon(inv, Coupons.RED_PACKET));
        }
        BigDecimal fee = principal.multiply(FEE_RATE).setScale(2, RoundingMode.HALF_UP);
        return json("transferPrincipalAmount", money(principal), "transferAmount", money(principal), "couponAmount", money(coupon),
                "transferFee", money(fee), "expectAmount", money(principal.subtract(coupon).subtract(fee)));
    }

    private static Object doTransfer(Req req) {
        for (Investments.Investment inv : sale(req)) {
            open(inv, System.currentTimeMillis());
        }
        return null;
    }

    /** Ends the user's transfers in transferIds early: the unsold part of each claim stays the seller's. */
    private static Object endTransfer(Req req) {
        int userId = Accounts.sessionUser(req).userId;
        List<Transfer> list = new ArrayList<>();
        for (int id : ids(req.get("transferIds"))) {
            Transfer t = transfer(id);
            if (t.inv.userId != userId || t.status != 1) {
                throw new StubServer.Fail(0, "该转让已结束");
            }
            list.add(t);
        }
        if (list.isEmpty()) {
            throw new StubServer.Fail(0, "请选择要结束的转让");
        }
        for (Transfer t : list) {
            close(t, System.currentTimeMillis());
        }
        return null;
    }

    private static Transfer open(Investments.Investment inv, long time) {
        Transfer t = new Transfer();
        t.id = transfers.size() + 1;
        t.inv = inv;
        t.principal = inv.amount;
        t.coupon = coupon(inv, Coupons.RED_PACKET);
        t.start = time;
        t.end = time + 5 * DAY;
        inv.status = 2;
        transfers.add(t);
        return t;
    }

    private static void close(Transfer t, long time) {
        t.status = 2;
        t.actualEnd = time;
        boolean all = t.finished.compareTo(t.principal) == 0;
        t.inv.amount = all ? t.principal : t.principal.subtract(t.finished);
        t.inv.status = all ? 3 : 0;
    }

    /** A purchase: the buyer holds amount of the claim for the rest of its term; the whole claim sold ends the transfer. */
    private static void buy(Transfer t, int buyerId, BigDecimal amount, long time) {
        Investments.Investment inv = claim(t.inv, amount, BigDecimal.ZERO, time);
        inv.userId = buyerId;
        Investments.add(inv).time = time;
        sold(t, inv, time);
    }

    private static void sold(Transfer t, Investments.Investment bought, long time) {
        t.buys.add(bought);
        t.finished = t.finished.add(bought.amount);
        if (t.finished.compareTo(t.principal) == 0) {
            close(t, time);
        }
    }

    /** Buys amount of a transfer for sale (at least the project's minimum, or all that is left). */
    private static Object invest(Req req) {
        int userId = owner(req);
        Transfer t = transfer(req.getInt("transferId"));
        BigDecimal amount = Projects.decimal(req.get("amount"));
        if (t.status != 1 || t.inv.userId == userId) {
            throw new StubServer.Fail(0, t.status != 1 ? "该转让已结束" : "不能购买自己转让的债权");
        }
        Projects.checkAmount(amount, t.principal.subtract(t.finished), Projects.project(t.inv.itemId).min);
        long now = System.currentTimeMillis();
        Investments.Investment inv = Projects.pay(userId, claim(t.inv, amount, BigDecimal.ZERO, now), req);
        Ledger.move(t.inv.userId, Ledger.MONEY, "transfer", proceeds(t, amount)[2], "转让" + name(t), "");
        sold(t, inv, now);
        return json("investDealAmount", amount, "investOrder", Money.order("Z" + now + inv.id, 1), "id", inv.id,
                "collectInterest", money(Investments.interest(inv)));
    }

    /** The red packet, fee and net of the sold part of a transfer. */
    private static BigDecimal[] proceeds(Transfer t, BigDecimal sold) {
        BigDecimal coupon = t.coupon.multiply(sold).divide(t.principal, 2, RoundingMode.HALF_UP);
        BigDecimal fee = sold.multiply(FEE_RATE).setScale(2, RoundingMode.HALF_UP);
        return new BigDecimal[]{coupon, fee, sold.subtract(coupon).subtract(fee)};
    }

    /** Transfers for sale (status 1) or ended (2), newest first, as the transfer list reads them. */
    private static List<JsonObject> listed(int status) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = transfers.size() - 1; i >= 0; i--) {
            if (transfers.get(i).status == status) {
                list.add(transferJson(transfers.get(i)));
            }
        }
        return list;
    }

    /** The fields of ProjectExcellentTransferBean and TransferDetail; the scale is a percent to two places. */
    private static JsonObject transferJson(Transfer t) {
        Projects.Project p = Projects.project(t.inv.itemId);
        int days = daysLeft(t.inv, System.currentTimeMillis());
        BigDecimal rest = t.principal.subtract(t.finished);
        return json("id", t.id, "itemId", p.id, "investId", t.inv.id, "transferStatus", t.status, "transferName", name(t),
                "transferRate", p.rate.toPlainString(), "transferAddRate", p.addRate.toPlainString(), "transferCycle", days,
                "transferDays", days, "transferTime", days + "天", "transferCycleUnit", 1, "itemRepayMethod", p.repayMethod,
                "transferPrincipalAmount", money(t.principal), "transferFinishedPrincipalAmount", money(t.finished),
                "transferRest", money(rest), "transferScale", t.finished.multiply(BigDecimal.valueOf(100)).divide(t.principal, 2, RoundingMode.DOWN).toPlainString(),
                "transferEndTime", t.end, "transferActualEndTime", t.actualEnd, "addtime", t.start,
                "transferCount", t.status == 1 ? (int) Math.max(0, t.end - System.currentTimeMillis()) : 0,
                "itemSingleMinInvestment", p.min.intValue(), "level", "4.5", "confirmCollectTime", nextCollect(t.inv),
                "collectInterest", money(Investments.interest(claim(t.inv, rest, BigDecimal.ZERO, System.currentTimeMillis()))));
    }

    /** The interest that buying amount of a transfer earns over the rest of its term, with an interest coupon's rate. */
    private static Object calculate(Req req) {
        int userId = Accounts.sessionUser(req).userId;
        Transfer t = transfer(req.getInt("id"));
        BigDecimal ticket = BigDecimal.ZERO;
        int ticketId = req.getInt("ticketId");
        for (Coupons.Coupon c : Coupons.of(userId, Coupons.INTEREST, Coupons.UNUSED)) {
            ticket = c.id == ticketId ? c.amount : ticket;
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.get("amount").trim());
        } catch (RuntimeException e) {
            throw new StubServer.Fail(0, "请输入正确的金额");
        }
        return Investments.interest(claim(t.inv, amount, ticket, System.currentTimeMillis()));
    }

    /** Who bought a transfer, newest first, as the records list reads them. */
    private static Object records(Req req) {
        List<JsonObject> list = new ArrayList<>();
        List<Investments.Investment> buys = transfer(req.getInt("transferId")).buys;
        for (int i = buys.size() - 1; i >= 0; i--) {
            Investments.Investment inv = buys.get(i);
            Accounts.Account a = Accounts.get(inv.userId);
            String mobile = a != null ? a.mobile : buyers.get(inv.userId);
            list.add(json("username", mobile.substring(0, 3) + "****" + mobile.substring(7), "investTime", inv.time,
                    "investAmount", money(inv.amount)));
        }
        return page(list, req);
    }

    // ---- helpers ----

    private static boolean transferable(Investments.Investment inv) {
        for (Transfer t : transfers) {
            if (t.inv == inv) {
                return false;
            }
        }
        return !inv.plan && inv.status == 0 && !raising(inv) && repayTime(inv) > System.currentTimeMillis();
    }

    private static boolean raising(Investments.Investment inv) {
        int status = Projects.project(inv.itemId).status();
        return status == Projects.NOT_OPEN || status == Projects.OPEN;
    }

    private static Transfer transfer(int id) {
        if (id < 1 || id > transfers.size()) {
            throw new StubServer.Fail(0, "转让不存在");
        }
        return transfers.get(id - 1);
    }

    private static Investments.Investment investment(int id) {
        for (Investments.Investment inv : Investments.of(0, 0)) {
            if (inv.id == id) {
                return inv;
            }
        }
        throw new StubServer.Fail(0, "投资不存在");
    }

    /** The logged-in user's own investment. */
    private static Investments.Investment mine(Req req, int investId) {
        Investments.Investment inv = investment(investId);
        if (inv.userId != owner(req)) {
            throw new StubServer.Fail(0, "投资不存在");
        }
        return inv;
    }

    /** The logged-in user, who may only ask for itself (userId). */
    private static int owner(Req req) {
        int userId = Accounts.sessionUser(req).userId;
        if (userId != req.getInt("userId")) {
            throw new StubServer.Fail(0, "无权查看该用户");
        }
        return userId;
    }

    private static List<Integer> ids(String json) {
        try {
            List<Integer> ids = new ArrayList<>();
            for (String id : StubServer.gson.fromJson(json, String[].class)) {
                ids.add(Integer.parseInt(id.trim()));
            }
            return ids;
        } catch (RuntimeException e) {
            throw new StubServer.Fail(0, "参数错误");
        }
    }

    /** The amount (yuan) or rate (percent) of the coupon of the kind used on the investment, else 0. */
    private static BigDecimal coupon(Investments.Investment inv, int kind) {
        for (Coupons.Coupon c : Coupons.of(inv.userId, kind, -1)) {
            if (c.id == inv.couponId) {
                return c.amount;
            }
        }
        return BigDecimal.ZERO;
    }

    /** A claim of amount in the investment's project, at the project's rate (plus extraRate), for the days left after from. */
    private static Investments.Investment claim(Investments.Investment of, BigDecimal amount, BigDecimal extraRate, long from) {
        Projects.Project p = Projects.project(of.itemId);
        Investments.Investment inv = new Investments.Investment();
        inv.itemId = of.itemId;
        inv.itemName = of.itemName;
        inv.amount = amount;
        inv.rate = p.rate.add(p.addRate).add(extraRate);
        inv.term = daysLeft(of, from);
        inv.termUnit = 1;
        inv.time = from;
        return inv;
    }

    private static int repayMethod(Investments.Investment inv) {
        return inv.plan ? Projects.plan(inv.itemId).repayMethod : Projects.project(inv.itemId).repayMethod;
    }

    private static long plus(long time, int unit, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.add(unit == 1 ? Calendar.DATE : Calendar.MONTH, amount);
        return c.getTimeInMillis();
    }

    static long repayTime(Investments.Investment inv) {
        return plus(inv.time, inv.termUnit, inv.term);
    }

    /** The next repayment still to come. */
    private static long nextCollect(Investments.Investment inv) {
        for (JsonObject row : schedule(inv)) {
            if (row.get("collectStage").getAsInt() == 0) {
                return row.get("collectTime").getAsLong();
            }
        }
        return repayTime(inv);
    }

    private static int daysLeft(Investments.Investment inv, long from) {
        return (int) Math.max(1, (repayTime(inv) - from + DAY - 1) / DAY);
    }

    private static String name(Transfer t) {
        return t.inv.itemName + "-转" + t.id;
    }

    private static String logo(Investments.Investment inv) {
        return Env.baseUrl + "img/item" + inv.itemId + ".png";
    }



}
