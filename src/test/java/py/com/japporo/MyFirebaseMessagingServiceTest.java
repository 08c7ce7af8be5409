/*
 * Delivers messages to MyFirebaseMessagingService as RECEIVE intents, the way the messaging
 * library delivers them, and inspects the single notification it posts. A data message with title
 * and body extras must become a high-priority, auto-cancelling notification on default_channel
 * with the notification icon and big text, whose tap opens MainActivity. A message carrying only
 * the gcm.notification title and body keys must take its title and text from those keys.
 */
package py.com.japporo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private static Notification receive(Intent message) {
        // startCommand with flags 0 and start id 1 hands the intent to the service, which
        // dispatches the message through the library.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted, so a message that posts none or several fails
        // here.
        assertEquals(1, shadowOf(manager).size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void dataMessageBecomesAHighPriorityNotificationThatOpensTheApp() {
        // google.message_id is set alongside the data extras title and body.
        Notification notification = receive(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", "Nuevo mensaje").putExtra("body", "Hola").putExtra("google.message_id", "1"));

        assertEquals("default_channel", notification.getChannelId());
        assertEquals("Nuevo mensaje", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hola", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The body also goes into EXTRA_BIG_TEXT, so the expanded notification shows the full
        // text.
        assertEquals("Hola", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(R.drawable.logonotification, notification.getSmallIcon().getResId());
        assertEquals(Notification.PRIORITY_HIGH, notification.priority);
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void notificationOnlyMessageTakesItsTitleAndBody() {
        // This message has no message id and carries only the notification keys, which the service
        // must read for its title and text.
        Notification notification = receive(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.notification.title", "Aviso").putExtra("gcm.notification.body", "Texto"));

        assertEquals("Aviso", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Texto", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
