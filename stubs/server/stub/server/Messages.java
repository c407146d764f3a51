// Part of the server stand-in: the users' site messages and whether each is read; the home and
// account tabs show the unread count, the message list pages them.
package stub.server;

import java.util.ArrayList;
import java.util.List;

public final class Messages {
    public static final class Message {
        public int id;
        public int userId;
        public String title;
        public String content;
        public long time;
        public boolean read;
    }

    static final List<Message> messages = new ArrayList<>();

    private Messages() {
    }

    static void seed() {
        messages.clear();
    }

    public static Message add(int userId, String title, String content) {
        synchronized (StubServer.class) {
            Message m = new Message();
            m.id = messages.size() + 1;
            m.userId = userId;
            m.title = title;
            m.content = content;
            m.time = System.currentTimeMillis();
            messages.add(m);
            return m;
        }
    }

    /** The user's messages, newest first. */
    public static List<Message> of(int userId) {
        synchronized (StubServer.class) {
            List<Message> list = new ArrayList<>();
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (messages.get(i).userId == userId) {
                    list.add(messages.get(i));
                }
            }
            return list;
        }
    }

    public static int unread(int userId) {
        int n = 0;
        for (Message m : of(userId)) {
            n += m.read ? 0 : 1;
        }
        return n;
    }
}
