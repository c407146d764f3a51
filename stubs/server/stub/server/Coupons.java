// Part of the server stand-in: the users' red packets (money off an investment) and interest
// coupons (extra rate), with their status computed from their dates and use. Shared by the
// purchase screen, the coupon and red-packet lists and the gold exchange.
package stub.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class Coupons {
    public static final int RED_PACKET = 1;
    public static final int INTEREST = 2;
    public static final int UNUSED = 0;
    public static final int USED = 1;
    public static final int EXPIRED = 2;
    private static final long DAY = 24L * 3600 * 1000;

    public static final class Coupon {
        public int id;
        public int userId;
        public int kind;
        public String name;
        /** yuan for a red packet, percent for an interest coupon */
        public BigDecimal amount;
        /** the least investment it may be used with */
        public BigDecimal minInvest;
        public long createdAt;
        public long expireAt;
        public long usedAt;

        public int status() {
            return usedAt > 0 ? USED : System.currentTimeMillis() > expireAt ? EXPIRED : UNUSED;
        }
    }

    static final List<Coupon> coupons = new ArrayList<>();

    private Coupons() {
    }

    static void seed() {
        coupons.clear();
    }

    /** Gives the user a coupon valid for validDays from now (negative: already expired). */
    public static Coupon add(int userId, int kind, String name, BigDecimal amount, BigDecimal minInvest, int validDays) {
        synchronized (StubServer.class) {
            Coupon c = new Coupon();
            c.id = coupons.size() + 1;
            c.userId = userId;
            c.kind = kind;
            c.name = name;
            c.amount = amount;
            c.minInvest = minInvest;
            c.createdAt = System.currentTimeMillis();
            c.expireAt = c.createdAt + validDays * DAY;
            coupons.add(c);
            return c;
        }
    }

    /** The user's coupons of a kind (0: any) and status (-1: any), newest first. */
    public static List<Coupon> of(int userId, int kind, int status) {
        synchronized (StubServer.class) {
            List<Coupon> list = new ArrayList<>();
            for (int i = coupons.size() - 1; i >= 0; i--) {
                Coupon c = coupons.get(i);
                if (c.userId == userId && (kind == 0 || c.kind == kind) && (status < 0 || c.status() == status)) {
                    list.add(c);
                }
            }
            return list;
        }
    }

    /** Marks the user's unused coupon used for an investment of amount; refused otherwise. */
    public static Coupon use(int userId, int couponId, BigDecimal amount) {
        synchronized (StubServer.class) {
            Coupon c = couponId > 0 && couponId <= coupons.size() ? coupons.get(couponId - 1) : null;
            if (c == null || c.userId != userId || c.status() != UNUSED) {
                throw new StubServer.Fail(0, "优惠券不可用");
            }
            if (amount.compareTo(c.minInvest) < 0) {
                throw new StubServer.Fail(0, "投资金额未达到优惠券使用条件");
            }
            c.usedAt = System.currentTimeMillis();
            return c;
        }
    }
}
