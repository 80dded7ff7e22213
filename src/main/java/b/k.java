package b;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/*
 * Java peer of the managed Firebase Cloud Messaging service; new tokens
 * and received messages are forwarded to native handlers.
 */
public class k extends FirebaseMessagingService implements IGCUserPeer {
    /**
     * Two entries, one per native method below.
     */
    public static final String __md_methods = "n_onNewToken:(Ljava/lang/String;)V:GetOnNewToken_Ljava_lang_String_Handler\nn_onMessageReceived:(Lcom/google/firebase/messaging/RemoteMessage;)V:GetOnMessageReceived_Lcom_google_firebase_messaging_RemoteMessage_Handler\n";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("Chaoscats.Services.FirebaseCloudMessageService, Lib1", k.class, __md_methods);
    }

    public k() {
        if (getClass() == k.class) {
            TypeManager.Activate("Chaoscats.Services.FirebaseCloudMessageService, Lib1", "", this, new Object[0]);
        }
    }

    /**
     * The token is forwarded unchanged; nothing is stored on the Java side.
     */
    @Override
    public void onNewToken(String token) {
        n_onNewToken(token);
    }

    /**
     * No super call, so any default FirebaseMessagingService behaviour happens only if the native
     * handler invokes it.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        n_onMessageReceived(message);
    }

    @Override
    public void monodroidAddReference(Object reference) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences() {
        // The list object is kept and only emptied, so later additions reuse it.
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_onMessageReceived(RemoteMessage p0);

    private native void n_onNewToken(String p0);
}
