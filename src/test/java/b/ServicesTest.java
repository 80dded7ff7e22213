/*
 * Checks that service and receiver peers hand their callbacks to the managed side, using
 * Robolectric controllers, a real broadcast, and intents fed straight to a messaging service.
 * Calls reads back the recorded handlers and arguments.
 */
package b;

import static android.os.Looper.getMainLooper;
import static mono.android.Calls.handlers;
import static mono.android.Calls.last;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import mono.android.Runtime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @Test
    public void callServiceForwardsLifecycleAndAnswersTheStartCommand() {
        ServiceController<g> controller = Robolectric.buildService(g.class);
        g service = controller.create().get();
        Intent intent = new Intent(service, g.class);

        // Called directly with flags 0 and start id 3; START_STICKY here is what the managed
        // handler answered, passed back through the peer.
        assertEquals(Service.START_STICKY, service.onStartCommand(intent, 0, 3));
        service.onTaskRemoved(intent);
        service.onLowMemory();
        // bind() makes the controller call onBind, which adds the bind handler before the destroy.
        controller.bind();
        controller.destroy();

        assertEquals(List.of("GetOnCreateHandler", "GetOnStartCommand_Landroid_content_Intent_IIHandler",
                "GetOnTaskRemoved_Landroid_content_Intent_Handler", "GetOnLowMemoryHandler",
                "GetOnBind_Landroid_content_Intent_Handler", "GetOnDestroyHandler"), handlers(service));
        assertArrayEquals(new Object[]{intent, 0, 3},
                last(service, "GetOnStartCommand_Landroid_content_Intent_IIHandler").arguments);
    }

    @Test
    public void restartReceiverGetsConnectivityChanges() {
        Application app = RuntimeEnvironment.getApplication();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // Taken before the send: the receivers Robolectric has registered for this action,
        // expected to be exactly one.
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(change);

        app.sendBroadcast(change);
        shadowOf(getMainLooper()).idle();

        assertEquals(1, receivers.size());
        Runtime.Call call = last(receivers.get(0), "GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler");
        assertEquals("Chaoscats.Services.BootNetworkRestartReceiver, Lib1", call.managedType);
        // The context may be a wrapper, so it is compared through its application context.
        assertSame(app, ((Context) call.arguments[0]).getApplicationContext());
        assertEquals(ConnectivityManager.CONNECTIVITY_ACTION, ((Intent) call.arguments[1]).getAction());
    }

    @Test
    public void pushServiceGetsNewTokensAndMessages() {
        // create() runs onCreate, but the expected list below has no create handler, so this peer
        // is not expected to forward it.
        k service = Robolectric.buildService(k.class).create().get();

        // A NEW_TOKEN intent with a token extra is dispatched to onNewToken with that string.
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"));
        // A RECEIVE intent becomes a RemoteMessage: the message id extra gives getMessageId(), and
        // the city extra ends up in getData().
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "message-1").putExtra("from", "sender").putExtra("city", "Lisbon"));

        // Exactly one call for each intent, token first, so neither intent triggers the other
        // handler.
        assertEquals(List.of("GetOnNewToken_Ljava_lang_String_Handler",
                "GetOnMessageReceived_Lcom_google_firebase_messaging_RemoteMessage_Handler"), handlers(service));
        assertArrayEquals(new Object[]{"token-1"}, last(service, "GetOnNewToken_Ljava_lang_String_Handler").arguments);
        RemoteMessage message = (RemoteMessage) last(service,
                "GetOnMessageReceived_Lcom_google_firebase_messaging_RemoteMessage_Handler").arguments[0];
        assertEquals("message-1", message.getMessageId());
        assertEquals("Lisbon", message.getData().get("city"));
    }
}
