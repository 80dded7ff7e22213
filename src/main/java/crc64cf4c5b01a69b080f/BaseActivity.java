/*
 * Peer for a managed activity base that forwards no methods: loading registers the managed name,
 * each constructor activates the managed object for this exact class only, and added references
 * are kept in a list created on first use.
 */
package crc64cf4c5b01a69b080f;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/*
 * Java peer of the managed base activity of the app's screens; it forwards nothing.
 */
public class BaseActivity extends AppCompatActivity implements IGCUserPeer {
    /**
     * Empty, so the class may declare no native methods.
     */
    public static final String __md_methods = "";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("Chaoscats.UI.BaseActivity, Lib1", BaseActivity.class, __md_methods);
    }

    public BaseActivity() {
        if (getClass() == BaseActivity.class) {
            TypeManager.Activate("Chaoscats.UI.BaseActivity, Lib1", "", this, new Object[0]);
        }
    }

    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        if (getClass() == BaseActivity.class) {
            // The signature names one managed Int32 for the int parameter, and the same value is
            // passed on.
            TypeManager.Activate("Chaoscats.UI.BaseActivity, Lib1", "System.Int32, mscorlib", this, new Object[]{contentLayoutId});
        }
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
}
