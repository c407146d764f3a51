// Part of the server stand-in: the person centre: VIP level, status flags, trade password pages, real-name verification, avatars and uploads.
package stub.server;

final class Profile {
    private Profile() {
    }

    static void register() {
    }

    static void seed() {
    }
}
