// Stand-in for Firebase's RemoteMessage (compiled name w2.u_2), read from the message intent's extras.
package w2;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class u_2 {
    private final Bundle extras;

    public u_2(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    // The data payload: every extra but the gcm. and google. keys.
    public Map<String, String> b() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.startsWith("gcm.") && !key.startsWith("google.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    // The notification payload, or null when the message has none.
    public Notification e() {
        String title = extras.getString("gcm.notification.title");
        String body = extras.getString("gcm.notification.body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static final class Notification {
        public final String a;
        public final String b;

        Notification(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }
}
