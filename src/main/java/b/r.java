package b;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.DatePicker;

import crc64cf4c5b01a69b080f.ProfActivity;

import java.util.ArrayList;

import mono.android.TypeManager;

/*
 * Java peer of the managed profile activity; creation and date picker
 * callbacks are forwarded to native handlers.
 */
public class r extends ProfActivity implements DatePickerDialog.OnDateSetListener {
    public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onDateSet:(Landroid/widget/DatePicker;III)V:GetOnDateSet_Landroid_widget_DatePicker_IIIHandler:Android.App.DatePickerDialog/IOnDateSetListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("Chaoscats.UI.ProfileActivity, Lib1", r.class, __md_methods);
    }

    public r() {
        if (getClass() == r.class) {
            TypeManager.Activate("Chaoscats.UI.ProfileActivity, Lib1", "", this, new Object[0]);
        }
    }

    public r(int contentLayoutId) {
        super(contentLayoutId);
        if (getClass() == r.class) {
            TypeManager.Activate("Chaoscats.UI.ProfileActivity, Lib1", "System.Int32, mscorlib", this, new Object[]{contentLayoutId});
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        n_onCreate(savedInstanceState);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        n_onDateSet(view, year, month, day);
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

    private native void n_onDateSet(DatePicker p0, int p1, int p2, int p3);
}
