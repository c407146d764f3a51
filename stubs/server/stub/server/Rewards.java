// Part of the server stand-in: the red-packet and interest-coupon lists and automatic bidding.
package stub.server;

final class Rewards {
    private Rewards() {
    }

    static void register() {
    }

    static void seed() {
    }
}
