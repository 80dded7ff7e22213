/*
 * Peer for a managed service type: loading the class registers the managed name with its native
 * method list, the constructor activates the managed object, onBind is answered by native code,
 * and added references stay reachable from this object.
 */
package crc64a2d91e179b1745e2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/*
 * Java peer of the managed base of the app's services; binding is
 * forwarded to its native handler.
 */
public class ServiceBase extends Service implements IGCUserPeer {
    /**
     * Lines read name:descriptor:handler, and the name and descriptor must match the native
     * n_onBind below.
     */
    public static final String __md_methods = "n_onBind:(Landroid/content/Intent;)Landroid/os/IBinder;:GetOnBind_Landroid_content_Intent_Handler\n";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("Chaoscats.Services.ServiceBase, Lib1", ServiceBase.class, __md_methods);
    }

    public ServiceBase() {
        // Skipped for subclasses, which activate their own managed type, so each instance is
        // activated once.
        if (getClass() == ServiceBase.class) {
            TypeManager.Activate("Chaoscats.Services.ServiceBase, Lib1", "", this, new Object[0]);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return n_onBind(intent);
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

    private native IBinder n_onBind(Intent p0);
}
