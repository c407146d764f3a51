// Part of the server stand-in: each user's balances (money in yuan, gold coins, points) and every
// movement of them, the records that the app's money, gold and points lists show. Shared by the
// areas that move money (recharge, withdraw, invest, transfers, gold exchange, lottery).
package stub.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Ledger {
    public static final String MONEY = "money";
    public static final String GOLD = "gold";
    public static final String POINTS = "points";

    /** One movement: amount is signed (a negative amount took from the balance). */
    public static final class Entry {
        public final int id;
        public final int userId;
        public final String currency;
        public final String type;
        public final BigDecimal amount;
        public final BigDecimal balance;
        public final long time;
        public final String note;

        Entry(int id, int userId, String currency, String type, BigDecimal amount, BigDecimal balance, String note) {
            this.id = id;
            this.userId = userId;
            this.currency = currency;
            this.type = type;
            this.amount = amount;
            this.balance = balance;
            this.time = System.currentTimeMillis();
            this.note = note;
        }
    }

    static final List<Entry> entries = new ArrayList<>();
    private static final Map<String, BigDecimal> balances = new HashMap<>();

    private Ledger() {
    }

    static void seed() {
        entries.clear();
        balances.clear();
    }

    public static BigDecimal balance(int userId, String currency) {
        synchronized (StubServer.class) {
            BigDecimal balance = balances.get(userId + ":" + currency);
            return balance == null ? BigDecimal.ZERO : balance;
        }
    }

    /**
     * Adds amount (negative: takes it) to the user's balance and records it under type; refused with
     * err_code 0 and shortMsg when the balance would go below zero.
     */
    public static Entry move(int userId, String currency, String type, BigDecimal amount, String note, String shortMsg) {
        synchronized (StubServer.class) {
            BigDecimal after = balance(userId, currency).add(amount);
            if (after.signum() < 0) {
                throw new StubServer.Fail(0, shortMsg);
            }
            balances.put(userId + ":" + currency, after);
            Entry entry = new Entry(entries.size() + 1, userId, currency, type, amount, after, note);
            entries.add(entry);
            return entry;
        }
    }

    /** The user's movements of one currency, newest first. */
    public static List<Entry> entries(int userId, String currency) {
        synchronized (StubServer.class) {
            List<Entry> list = new ArrayList<>();
            for (int i = entries.size() - 1; i >= 0; i--) {
                Entry e = entries.get(i);
                if (e.userId == userId && e.currency.equals(currency)) {
                    list.add(e);
                }
            }
            return list;
        }
    }
}
