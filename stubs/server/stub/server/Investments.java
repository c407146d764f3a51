// Part of the server stand-in: what users have invested in (a project or a plan), the record that
// investing makes and the account summary, my investments, repayment schedules and transfers read.
package stub.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class Investments {
    public static final class Investment {
        public int id;
        public int userId;
        /** the project's or plan's id */
        public int itemId;
        public boolean plan;
        public String itemName;
        public BigDecimal amount;
        /** yearly rate in percent, with any interest coupon's rate added */
        public BigDecimal rate;
        public int term;
        /** 1 day, 2 month, as the app's itemCycleUnit */
        public int termUnit;
        public int couponId;
        public long time;
        /** 0 holding, 1 repaid, 2 transferring, 3 transferred */
        public int status;
    }

    static final List<Investment> investments = new ArrayList<>();

    private Investments() {
    }

    static void seed() {
        investments.clear();
    }

    public static Investment add(Investment inv) {
        synchronized (StubServer.class) {
            inv.id = investments.size() + 1;
            inv.time = System.currentTimeMillis();
            investments.add(inv);
            return inv;
        }
    }

    /** Investments of a user (userId 0: anyone's) in an item (itemId 0: any), newest first. */
    public static List<Investment> of(int userId, int itemId) {
        synchronized (StubServer.class) {
            List<Investment> list = new ArrayList<>();
            for (int i = investments.size() - 1; i >= 0; i--) {
                Investment inv = investments.get(i);
                if ((userId == 0 || inv.userId == userId) && (itemId == 0 || inv.itemId == itemId)) {
                    list.add(inv);
                }
            }
            return list;
        }
    }

    /** The interest an investment earns over its whole term: amount x rate x term. */
    public static BigDecimal interest(Investment inv) {
        BigDecimal years = inv.termUnit == 1
                ? BigDecimal.valueOf(inv.term).divide(BigDecimal.valueOf(365), 10, BigDecimal.ROUND_HALF_UP)
                : BigDecimal.valueOf(inv.term).divide(BigDecimal.valueOf(12), 10, BigDecimal.ROUND_HALF_UP);
        return inv.amount.multiply(inv.rate).multiply(years).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP);
    }
}
