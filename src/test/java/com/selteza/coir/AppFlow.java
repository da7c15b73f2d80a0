package com.selteza.coir;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Path;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import schemestatus.SchemeStatusService;

/** Does the host's part for the tests: starts screens from intents as Android would. */
final class AppFlow {
    private static String serviceUrl;

    private AppFlow() {
    }

    /** Starts the activity that the manifest names as launcher. */
    static Activity launch() throws Exception {
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Starts the activity that an intent names, with that intent. */
    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a view and returns the intent that the tap started, or null. */
    static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** From the app's start: the status form that a home tile's scheme screen opens. */
    static Activity statusForm(int tile) throws Exception {
        return start(tap(start(tap(launch(), tile)), R.id.imgStatus));
    }

    /** Waits a few seconds at most for the service's reply to start a screen or show a toast. */
    static void awaitReply(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null
                && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Points the app at the service's stand-in on stubs/service/status.tsv, started once. */
    static void useService() throws IOException {
        if (serviceUrl == null) {
            HttpServer service = SchemeStatusService.start(0, Path.of("stubs/service/status.tsv"));
            serviceUrl = "http://127.0.0.1:" + service.getAddress().getPort() + SchemeStatusService.PATH;
        }
        System.setProperty("coir.service.url", serviceUrl);
    }

    /** Fills the status form, taps View, and returns the toast shown, if any. */
    static String lookUp(Activity form, String beneficiaryNo, String schemeNo) throws InterruptedException {
        ShadowToast.reset();
        ((TextView) form.findViewById(R.id.txtBenId)).setText(beneficiaryNo);
        ((TextView) form.findViewById(R.id.txtSchemeid)).setText(schemeNo);
        form.findViewById(R.id.imgView).performClick();
        awaitReply(form);
        return ShadowToast.getTextOfLatestToast();
    }
}
