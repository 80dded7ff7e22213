/*
 * Routes an activity's lifecycle, options menu, key and barcode view torch callbacks to managed
 * handlers. Loading the class registers all eleven native methods from the method table. A
 * constructor then creates the managed counterpart, and each override hands its arguments to the
 * matching native method. Menu creation, item selection and key-down return the handler's boolean
 * to Android unchanged. The two torch events arrive through the TorchListener interface this class
 * implements.
 */
package b;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import crc64cf4c5b01a69b080f.ProfActivity;

import java.util.ArrayList;

import mono.android.TypeManager;

/*
 * Java peer of the managed connection activity; lifecycle, menu, key
 * and torch callbacks are forwarded to native handlers.
 */
public class p extends ProfActivity implements DecoratedBarcodeView.TorchListener {
    /**
     * Entries are split on newlines. The last two add a fourth field naming the listener invoker
     * type, since they come from an interface rather than an activity override.
     */
    public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onPostCreate:(Landroid/os/Bundle;)V:GetOnPostCreate_Landroid_os_Bundle_Handler\nn_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\nn_onResume:()V:GetOnResumeHandler\nn_onPause:()V:GetOnPauseHandler\nn_onDestroy:()V:GetOnDestroyHandler\nn_onSaveInstanceState:(Landroid/os/Bundle;)V:GetOnSaveInstanceState_Landroid_os_Bundle_Handler\nn_onKeyDown:(ILandroid/view/KeyEvent;)Z:GetOnKeyDown_ILandroid_view_KeyEvent_Handler\nn_onTorchOff:()V:GetOnTorchOffHandler:Com.Journeyapps.Barcodescanner.DecoratedBarcodeView/ITorchListenerInvoker, Lib22\nn_onTorchOn:()V:GetOnTorchOnHandler:Com.Journeyapps.Barcodescanner.DecoratedBarcodeView/ITorchListenerInvoker, Lib22\n";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("Chaoscats.UI.ConnectActivity, Lib1", p.class, __md_methods);
    }

    public p() {
        if (getClass() == p.class) {
            // The empty signature string matches the zero-length argument array.
            TypeManager.Activate("Chaoscats.UI.ConnectActivity, Lib1", "", this, new Object[0]);
        }
    }

    public p(int contentLayoutId) {
        super(contentLayoutId);
        if (getClass() == p.class) {
            TypeManager.Activate("Chaoscats.UI.ConnectActivity, Lib1", "System.Int32, mscorlib", this, new Object[]{contentLayoutId});
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        n_onCreate(savedInstanceState);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        n_onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Android shows the menu only when this returns true, so the handler's result decides
        // whether it appears.
        return n_onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false lets Android continue its normal processing of the selected item.
        return n_onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        n_onResume();
    }

    @Override
    public void onPause() {
        n_onPause();
    }

    @Override
    public void onDestroy() {
        n_onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Whatever the handler writes into outState is what Android hands back later as
        // savedInstanceState to onCreate and onPostCreate.
        n_onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // True marks the key-down as consumed; false lets Android apply its default handling, for
        // example for the back key.
        return n_onKeyDown(keyCode, event);
    }

    @Override
    public void onTorchOff() {
        n_onTorchOff();
    }

    @Override
    public void onTorchOn() {
        n_onTorchOn();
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

    private native void n_onCreate(Bundle p0);

    private native boolean n_onCreateOptionsMenu(Menu p0);

    private native void n_onDestroy();

    private native boolean n_onKeyDown(int p0, KeyEvent p1);

    private native boolean n_onOptionsItemSelected(MenuItem p0);

    private native void n_onPause();

    private native void n_onPostCreate(Bundle p0);

    private native void n_onResume();

    private native void n_onSaveInstanceState(Bundle p0);

    private native void n_onTorchOff();

    private native void n_onTorchOn();
}
