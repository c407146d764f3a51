// Part of the server stand-in: the projects and plans (rates, terms, amounts raised, opening times), their details and investment records, and investing in them.
package stub.server;

final class Projects {
    private Projects() {
    }

    static void register() {
    }

    static void seed() {
    }
}
