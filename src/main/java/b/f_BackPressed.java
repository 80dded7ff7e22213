package b;

import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/*
 * Java peer of the managed back-press callback of the status screen;
 * the callback is forwarded to its native handler.
 */
public class f_BackPressed extends OnBackPressedCallback implements IGCUserPeer {
    /**
     * One "name:JNI signature:handler getter" line per native method below.
     */
    public static final String __md_methods = "n_handleOnBackPressed:()V:GetHandleOnBackPressedHandler\n";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("Chaoscats.UI.StatusActivity+BackPressed, Lib1", f_BackPressed.class, __md_methods);
    }

    public f_BackPressed(boolean enabled) {
        super(enabled);
        // Only an exact instance activates its managed peer here, so a subclass constructor does
        // its own activation instead.
        if (getClass() == f_BackPressed.class) {
            TypeManager.Activate("Chaoscats.UI.StatusActivity+BackPressed, Lib1", "System.Boolean, mscorlib", this,
                    new Object[]{enabled});
        }
    }

    /**
     * Called only while this callback is enabled; the constructor argument sets that initial
     * state.
     */
    @Override
    public void handleOnBackPressed() {
        n_handleOnBackPressed();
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

    private native void n_handleOnBackPressed();
}
