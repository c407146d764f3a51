// Part of the server stand-in: the discovery tab's content: articles, icons, statistics, VIP levels, activities, help, notices, invitations, loan applications and suggestions.
package stub.server;

final class Discovery {
    private Discovery() {
    }

    static void register() {
    }

    static void seed() {
    }
}
