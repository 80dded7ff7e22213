/*
 * Attaches a CountryCodePicker to a Robolectric activity and checks that each listener peer gets
 * the managed handler call matching what the picker did, in order and with the right arguments.
 */
package mono.com.hbb20;

import static android.os.Looper.getMainLooper;
import static mono.android.Calls.handlers;
import static mono.android.Calls.last;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.hbb20.CountryCodePicker;

import java.util.List;

import mono.android.Calls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountryCodePickerListenersTest {
    private Activity activity;
    private CountryCodePicker picker;

    @Before
    public void showPicker() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        picker = new CountryCodePicker(activity);
        // Set as the content view so the picker has a window to open its dialog from.
        activity.setContentView(picker);
    }

    @Test
    public void dialogEventsReachTheListener() {
        CountryCodePicker_DialogEventsListenerImplementor listener = new CountryCodePicker_DialogEventsListenerImplementor();
        picker.setDialogEventsListener(listener);

        picker.launchCountrySelectionDialog();
        // The dialog is taken from the open call's argument, the only handle the test has on it.
        Dialog dialog = (Dialog) last(listener, "GetOnCcpDialogOpen_Landroid_app_Dialog_Handler").arguments[0];
        dialog.cancel();
        // Cancelling also dismisses; idling runs the queued dismiss so both handlers are recorded
        // before the check.
        shadowOf(getMainLooper()).idle();

        assertEquals(List.of("GetOnCcpDialogOpen_Landroid_app_Dialog_Handler",
                "GetOnCcpDialogCancel_Landroid_content_DialogInterface_Handler",
                "GetOnCcpDialogDismiss_Landroid_content_DialogInterface_Handler"), handlers(listener));
        assertArrayEquals(new Object[]{dialog},
                last(listener, "GetOnCcpDialogDismiss_Landroid_content_DialogInterface_Handler").arguments);
    }

    @Test
    public void failedAutoDetectionReachesTheListener() {
        CountryCodePicker_FailureListenerImplementor listener = new CountryCodePicker_FailureListenerImplementor();
        picker.setAutoDetectionFailureListener(listener);
        // With the SIM as the only source, the test expects detection to fail and the failure
        // listener to be called once.
        picker.setCountryAutoDetectionPref(CountryCodePicker.AutoDetectionPref.SIM_ONLY);

        picker.setAutoDetectedCountry(true);

        assertEquals(List.of("GetOnCountryAutoDetectionFailedHandler"), handlers(listener));
    }

    @Test
    public void selectedCountryReachesTheListener() {
        CountryCodePicker_OnCountryChangeListenerImplementor listener =
                new CountryCodePicker_OnCountryChangeListenerImplementor();
        picker.setOnCountryChangeListener(listener);

        // Selecting a country by its name code gives exactly one selection call.
        picker.setCountryForNameCode("PT");

        assertEquals(List.of("GetOnCountrySelectedHandler"), handlers(listener));
    }

    @Test
    public void phoneNumberValidityChangesReachTheListener() {
        CountryCodePicker_PhoneNumberValidityChangeListenerImplementor listener =
                new CountryCodePicker_PhoneNumberValidityChangeListenerImplementor();
        EditText number = new EditText(activity);
        picker.registerCarrierNumberEditText(number);
        // The country is set before the listener is attached, so that change reports nothing to
        // it.
        picker.setCountryForNameCode("PT");
        picker.setPhoneNumberValidityChangeListener(listener);

        number.setText("912345678");
        number.setText("9");

        // Two text changes yield three validity reports, compared by their single boolean
        // argument: false first, then true for the full number, then false again for the single
        // digit.
        assertEquals(List.of(false, true, false), Calls.of(listener).stream().map(call -> call.arguments[0]).toList());
    }
}
