// Part of the server stand-in: the account summary, messages, bank card and depository account, recharge, withdrawal and the money records.
package stub.server;

final class Money {
    private Money() {
    }

    static void register() {
    }

    static void seed() {
    }
}
