// Part of the server stand-in: gold coins and tasks: the goods gold buys and the exchange, the gold tasks and log, the points tasks and the lottery.
package stub.server;

final class Gold {
    private Gold() {
    }

    static void register() {
    }

    static void seed() {
    }
}
