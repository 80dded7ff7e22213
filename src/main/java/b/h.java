/*
 * Delivers each broadcast this receiver gets to a managed handler. Loading the class binds the one
 * native method. The constructor then creates the managed counterpart, and onReceive passes
 * context and intent straight through.
 */
package b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/*
 * Java peer of the managed boot/network restart receiver; broadcasts
 * are forwarded to its native handler.
 */
public class h extends BroadcastReceiver implements IGCUserPeer {
    public static final String __md_methods = "n_onReceive:(Landroid/content/Context;Landroid/content/Intent;)V:GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler\n";
    /**
     * Created on the first add and only emptied afterwards, so references added by the runtime
     * stay reachable from this object until they are cleared.
     */
    private ArrayList refList;

    static {
        mono.android.Runtime.register("Chaoscats.Services.BootNetworkRestartReceiver, Lib1", h.class, __md_methods);
    }

    public h() {
        // Only an instance of exactly this class activates here; subclass instances skip this
        // call.
        if (getClass() == h.class) {
            TypeManager.Activate("Chaoscats.Services.BootNetworkRestartReceiver, Lib1", "", this, new Object[0]);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        n_onReceive(context, intent);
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
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_onReceive(Context p0, Intent p1);
}
