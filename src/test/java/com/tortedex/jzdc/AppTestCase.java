package com.tortedex.jzdc;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortedex.jzdc.application.AppApplication;
import com.tortedex.jzdc.bean.Account;
import com.tortedex.jzdc.dao.DbUtils;
import com.tortedex.jzdc.utils.GsonUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app in Robolectric against the stand-in backend: the server runs in this JVM and the JVM's
 * proxy setting sends the app's requests to it. Helpers play the system's and the user's part.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StandInServer server;
    protected Application app;

    @Before
    public void upServer() {
        server = StandInServer.start();
        server.reset();
        app = RuntimeEnvironment.getApplication();
        DbUtils.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE);
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** Starts an activity as Android would, up to resumed, and lets it settle. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    /** The intent of the activity started last, or null; it is taken off the list. */
    protected Intent nextIntent() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the activity that the app asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Class<T> expected) {
        Intent intent = nextIntent();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return start(expected, intent);
    }

    /** Runs the main looper, with its clock, until the condition holds (10 s at most). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            step();
        }
    }

    /** Runs the main looper until the server has had nothing to answer for a while. */
    protected void settle() {
        int quiet = 0;
        int served = -1;
        while (quiet < 8) {
            boolean busy = server.inFlight() > 0 || server.served() != served || working();
            served = server.served();
            step();
            quiet = busy ? 0 : quiet + 1;
        }
    }

    /** Whether a thread of the app's HTTP clients, RxJava or Glide is at work. */
    private static boolean working() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            if (t.getState() == Thread.State.RUNNABLE && (name.startsWith("OkHttp") || name.startsWith("Rx")
                    || name.startsWith("glide"))) {
                return true;
            }
        }
        return false;
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(15);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Taps the view with the given id and lets the app settle. */
    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void click(View view) {
        if (view == null || !view.performClick()) {
            fail("nothing to tap: " + view);
        }
        settle();
    }

    /** The view of a list's row, laid out as the screen shows it. */
    protected View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            fail("row " + position + " is not shown");
        }
        return holder.itemView;
    }

    /** Types the text into the field with the given id. */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Every text shown below the view, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Signs the seeded user with this phone in as a sign-in would: stored and current. */
    protected Account signIn(String phone) {
        Account account = GsonUtils.getInstance().fromJson(
                StandInServer.GSON.toJson(server.accounts.signIn(server.accounts.byPhone(phone))), Account.class);
        account.saveOrUpdate();
        AppApplication.getInstance().setAccount(account);
        return account;
    }
}
