/*
 * Routes an activity's creation and SearchView query text events to managed handlers. The static
 * block registers three native methods, and a constructor activates the managed counterpart. The
 * two query callbacks return the handler's boolean to the search view unchanged.
 */
package b;

import android.os.Bundle;

import androidx.appcompat.widget.SearchView;

import crc64cf4c5b01a69b080f.BaseActivity;

import java.util.ArrayList;

import mono.android.TypeManager;

/*
 * Java peer of the managed picker activity; creation and search view
 * query callbacks are forwarded to native handlers.
 */
public class u extends BaseActivity implements SearchView.OnQueryTextListener {
    /**
     * The two query entries name the AppCompat SearchView listener invoker as a fourth field;
     * onCreate is an activity override and needs none.
     */
    public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onQueryTextChange:(Ljava/lang/String;)Z:GetOnQueryTextChange_Ljava_lang_String_Handler:AndroidX.AppCompat.Widget.SearchView/IOnQueryTextListenerInvoker, Xamarin.AndroidX.AppCompat\nn_onQueryTextSubmit:(Ljava/lang/String;)Z:GetOnQueryTextSubmit_Ljava_lang_String_Handler:AndroidX.AppCompat.Widget.SearchView/IOnQueryTextListenerInvoker, Xamarin.AndroidX.AppCompat\n";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("Chaoscats.UI.PickerActivity, Lib1", u.class, __md_methods);
    }

    public u() {
        if (getClass() == u.class) {
            TypeManager.Activate("Chaoscats.UI.PickerActivity, Lib1", "", this, new Object[0]);
        }
    }

    public u(int contentLayoutId) {
        super(contentLayoutId);
        if (getClass() == u.class) {
            TypeManager.Activate("Chaoscats.UI.PickerActivity, Lib1", "System.Int32, mscorlib", this, new Object[]{contentLayoutId});
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        n_onCreate(savedInstanceState);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Called as the query text changes. True means the handler dealt with the change; false
        // lets the search view take its default action of showing any available suggestions.
        return n_onQueryTextChange(newText);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // False lets the search view perform its default submit action; true tells it the handler
        // dealt with the query.
        return n_onQueryTextSubmit(query);
    }

    @Override
    public void monodroidAddReference(Object reference) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        // The list is created on the first call, and entries are appended without any duplicate
        // check.
        refList.add(reference);
    }

    /**
     * Clears the list in place; does nothing when no reference was added.
     */
    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_onCreate(Bundle p0);

    private native boolean n_onQueryTextChange(String p0);

    private native boolean n_onQueryTextSubmit(String p0);
}
