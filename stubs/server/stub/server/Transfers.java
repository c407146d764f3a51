// Part of the server stand-in: my investments and their repayment schedules, contracts, and debt transfers.
package stub.server;

final class Transfers {
    private Transfers() {
    }

    static void register() {
    }

    static void seed() {
    }
}
