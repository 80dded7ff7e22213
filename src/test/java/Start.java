/*
 * Runs every activity, service and receiver from the app's manifest through Robolectric and prints
 * each call recorded in Runtime.calls while it ran, under a header for each component. begin marks
 * how many calls existed before the component started, and print lists only the ones after that
 * mark.
 */
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.Arrays;

import mono.android.Runtime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: `mvn -q test -Dtest=Start`. Robolectric hosts the app; each activity, service and
 * receiver that the manifest declares, found through the PackageManager, runs through its
 * lifecycle, and each call that reached the managed side is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The flags ask for the activity, service and receiver lists to be filled in.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS);
        for (ActivityInfo activity : info.activities) {
            int from = begin("activity", activity.name);
            Robolectric.buildActivity(Class.forName(activity.name).asSubclass(Activity.class))
                    .setup().pause().stop().destroy();
            print(from);
        }
        for (ServiceInfo service : info.services) {
            int from = begin("service", service.name);
            Robolectric.buildService(Class.forName(service.name).asSubclass(Service.class))
                    .create().startCommand(0, 1).destroy();
            print(from);
        }
        for (ActivityInfo receiver : info.receivers) {
            int from = begin("receiver", receiver.name);
            // The broadcast is not addressed to the named receiver, so every receiver registered
            // for this action gets it on each pass.
            app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
            // Delivery is queued on the main looper, and idling runs it before the calls are
            // printed.
            shadowOf(getMainLooper()).idle();
            print(from);
        }
    }

    private static int begin(String kind, String name) {
        System.out.println(kind + " " + name);
        // The current size of the shared call log serves as the start index for print.
        return Runtime.calls.size();
    }

    private static void print(int from) {
        for (Runtime.Call call : Runtime.calls.subList(from, Runtime.calls.size())) {
            // A null result prints no arrow part.
            System.out.println("  " + call.managedType + " " + call.handler + " " + Arrays.toString(call.arguments)
                    + (call.result == null ? "" : " -> " + call.result));
        }
    }
}
