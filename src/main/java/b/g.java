package b;

import android.content.Intent;

import crc64a2d91e179b1745e2.ServiceBase;

import java.util.ArrayList;

import mono.android.TypeManager;

/*
 * Java peer of the managed call service; every lifecycle callback
 * is forwarded to its native handler.
 */
public class g extends ServiceBase {
    public static final String __md_methods = "n_onCreate:()V:GetOnCreateHandler\nn_onDestroy:()V:GetOnDestroyHandler\nn_onTaskRemoved:(Landroid/content/Intent;)V:GetOnTaskRemoved_Landroid_content_Intent_Handler\nn_onLowMemory:()V:GetOnLowMemoryHandler\nn_onStartCommand:(Landroid/content/Intent;II)I:GetOnStartCommand_Landroid_content_Intent_IIHandler\n";
    private ArrayList refList;

    static {
        // Binding happens at class load, before the first lifecycle callback can reach a native
        // method.
        mono.android.Runtime.register("Chaoscats.Services.CallService, Lib1", g.class, __md_methods);
    }

    public g() {
        if (getClass() == g.class) {
            // An empty signature and an empty argument array select the managed parameterless
            // constructor.
            TypeManager.Activate("Chaoscats.Services.CallService, Lib1", "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate() {
        n_onCreate();
    }

    @Override
    public void onDestroy() {
        n_onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        n_onTaskRemoved(rootIntent);
    }

    @Override
    public void onLowMemory() {
        n_onLowMemory();
    }

    /**
     * The native result is returned unchanged, so the managed handler alone picks the restart mode
     * the system applies.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return n_onStartCommand(intent, flags, startId);
    }

    @Override
    public void monodroidAddReference(Object reference) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(reference);
    }

    /**
     * Empties the list in place; nothing happens when no reference was ever added.
     */
    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_onCreate();

    private native void n_onDestroy();

    private native void n_onLowMemory();

    private native int n_onStartCommand(Intent p0, int p1, int p2);

    private native void n_onTaskRemoved(Intent p0);
}
