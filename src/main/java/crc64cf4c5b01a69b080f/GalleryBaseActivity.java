/*
 * Peer for a managed activity type derived from BaseActivity that forwards no methods;
 * registration, activation and reference keeping follow BaseActivity's pattern on its own fields.
 */
package crc64cf4c5b01a69b080f;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/*
 * Java peer of the managed base activity of the gallery screens; it forwards nothing.
 */
public class GalleryBaseActivity extends BaseActivity implements IGCUserPeer {
    public static final String __md_methods = "";
    /**
     * Separate from BaseActivity's private list; the overrides below store references only here,
     * which leaves that list unused.
     */
    private ArrayList refList;

    static {
        mono.android.Runtime.register("Chaoscats.UI.GalleryBaseActivity, Lib1", GalleryBaseActivity.class, __md_methods);
    }

    public GalleryBaseActivity() {
        // Construction runs BaseActivity() first, and its exact-class check fails here, so this is
        // the only activation.
        if (getClass() == GalleryBaseActivity.class) {
            TypeManager.Activate("Chaoscats.UI.GalleryBaseActivity, Lib1", "", this, new Object[0]);
        }
    }

    public GalleryBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        if (getClass() == GalleryBaseActivity.class) {
            TypeManager.Activate("Chaoscats.UI.GalleryBaseActivity, Lib1", "System.Int32, mscorlib", this, new Object[]{contentLayoutId});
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
