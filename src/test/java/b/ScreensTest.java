/*
 * Drives activity peers through Robolectric and checks, through Calls, which managed handlers each
 * one reached, in what order and with which arguments. The handler lists are compared exactly, so
 * adding or dropping a forwarded callback on these paths breaks the matching test.
 */
package b;

import static android.os.Looper.getMainLooper;
import static mono.android.Calls.handlers;
import static mono.android.Calls.last;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.widget.SearchView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void backPressReachesTheStatusScreenCallback() {
        r activity = Robolectric.buildActivity(r.class).setup().get();
        // Enabled from the start, so the dispatcher hands the back press to it instead of running
        // the activity's default, which is why the activity is not finishing afterwards.
        f_BackPressed callback = new f_BackPressed(true);
        activity.getOnBackPressedDispatcher().addCallback(activity, callback);

        activity.onBackPressed();

        assertEquals(List.of("GetHandleOnBackPressedHandler"), handlers(callback));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void videoScreenForwardsLifecycleConfigurationKeysAndPlayer() throws Exception {
        ActivityController<o> controller = Robolectric.buildActivity(o.class).setup();
        o activity = controller.get();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The assertSame below shows the activity was not recreated, so the change reached it as
        // an onConfigurationChanged call.
        controller.configurationChange(landscape);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP);
        // An up event becomes onKeyUp(keyCode, event), recorded as [KEYCODE_VOLUME_UP, up].
        activity.dispatchKeyEvent(up);
        // The clip lasts 100 ms and prepares with no delay, so prepare() calls onPrepared at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip.mp4"), new ShadowMediaPlayer.MediaInfo(100, 0));
        MediaPlayer player = new MediaPlayer();
        player.setOnPreparedListener(activity);
        player.setOnCompletionListener(activity);
        player.setDataSource("clip.mp4");
        player.prepare();
        player.start();
        // Advancing 200 ms passes the 100 ms end of the clip, which fires onCompletion with this
        // player.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        controller.pause().stop().destroy();

        assertSame(activity, controller.get());
        assertEquals(List.of("GetOnCreate_Landroid_os_Bundle_Handler", "GetOnPostCreate_Landroid_os_Bundle_Handler",
                "GetOnConfigurationChanged_Landroid_content_res_Configuration_Handler",
                "GetOnKeyUp_ILandroid_view_KeyEvent_Handler", "GetOnPrepared_Landroid_media_MediaPlayer_Handler",
                "GetOnCompletion_Landroid_media_MediaPlayer_Handler", "GetOnDestroyHandler"), handlers(activity));
        assertArrayEquals(new Object[]{KeyEvent.KEYCODE_VOLUME_UP, up},
                last(activity, "GetOnKeyUp_ILandroid_view_KeyEvent_Handler").arguments);
        assertSame(player, last(activity, "GetOnCompletion_Landroid_media_MediaPlayer_Handler").arguments[0]);
    }

    @Test
    public void connectScreenForwardsLifecycleStateMenuKeysAndTorch() {
        ActivityController<p> controller = Robolectric.buildActivity(p.class).setup();
        p activity = controller.get();
        Bundle state = new Bundle();
        // Fills the bundle; the viewHierarchyState key checked below is written by the platform's
        // own saving, so the chain up to Activity still ran.
        controller.saveInstanceState(state);
        // Robolectric delivers a selection of menu item id 42 to onOptionsItemSelected.
        shadowOf(activity).clickMenuItem(42);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        DecoratedBarcodeView scanner = new DecoratedBarcodeView(activity);
        scanner.setTorchListener(activity);
        // Switching the torch on and then off reaches the activity as torch listener, in that
        // order.
        scanner.setTorchOn();
        scanner.setTorchOff();
        controller.pause().stop().destroy();

        assertEquals(List.of("GetOnCreate_Landroid_os_Bundle_Handler", "GetOnPostCreate_Landroid_os_Bundle_Handler",
                "GetOnResumeHandler", "GetOnCreateOptionsMenu_Landroid_view_Menu_Handler",
                "GetOnSaveInstanceState_Landroid_os_Bundle_Handler",
                "GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler", "GetOnKeyDown_ILandroid_view_KeyEvent_Handler",
                "GetOnTorchOnHandler", "GetOnTorchOffHandler", "GetOnPauseHandler", "GetOnDestroyHandler"),
                handlers(activity));
        assertTrue(state.containsKey("android:viewHierarchyState"));
        // The result recorded for onCreateOptionsMenu is the managed return value, expected to be
        // true.
        assertEquals(Boolean.TRUE, last(activity, "GetOnCreateOptionsMenu_Landroid_view_Menu_Handler").result);
    }

    @Test
    public void profileScreenGetsTheDateSetInThePicker() {
        r activity = Robolectric.buildActivity(r.class).setup().get();
        // The activity is both the context and the date-set listener.
        DatePickerDialog dialog = new DatePickerDialog(activity, activity, 2024, 1, 29);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything the click left queued on the main looper before checking.
        shadowOf(getMainLooper()).idle();

        assertEquals(List.of("GetOnCreate_Landroid_os_Bundle_Handler",
                "GetOnDateSet_Landroid_widget_DatePicker_IIIHandler"), handlers(activity));
        // The picker and the year, month and day arrive exactly as given to the dialog, with no
        // offset on the month.
        assertArrayEquals(new Object[]{dialog.getDatePicker(), 2024, 1, 29},
                last(activity, "GetOnDateSet_Landroid_widget_DatePicker_IIIHandler").arguments);
    }

    @Test
    public void pickerScreenGetsQueryChangesAndSubmits() {
        u activity = Robolectric.buildActivity(u.class).setup().get();
        SearchView search = new SearchView(activity);
        search.setOnQueryTextListener(activity);

        // Passing true submits as well, so the expected list has the text change first and the
        // submit second.
        search.setQuery("Lisbon", true);

        assertEquals(List.of("GetOnCreate_Landroid_os_Bundle_Handler", "GetOnQueryTextChange_Ljava_lang_String_Handler",
                "GetOnQueryTextSubmit_Ljava_lang_String_Handler"), handlers(activity));
        assertArrayEquals(new Object[]{"Lisbon"},
                last(activity, "GetOnQueryTextSubmit_Ljava_lang_String_Handler").arguments);
    }
}
