package com.belleren.gamegeneration;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.belleren.gamegeneration.bean.LoginResultBean;
import com.belleren.gamegeneration.bean.UserDetailsBean;
import com.belleren.gamegeneration.data.UserUtil;
import com.belleren.gamegeneration.net.ApiServise;
import com.briladex.vic.baselibrary.bean.BaseBean;
import com.briladex.vic.baselibrary.net.rx.RxService;
import com.briladex.vic.baselibrary.utils.DevicesUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;

import stubserver.BackendStub;

/**
 * The host's part, as a device would do it: the backend stand-in on this machine, activities
 * started from intents, the main looper run until the app's requests have come back.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the backend stand-in on a free port and points the app at it. */
    public static BackendStub startBackend() {
        // a new app each test: the screens of earlier tests must not keep receiving its events
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BackendStub backend = BackendStub.start(0);
        System.setProperty("gamegeneration.baseUrl", backend.baseUrl());
        return backend;
    }

    /**
     * Logs a seeded account in as the login screen does on success: the backend's user, with its
     * token, kept through UserUtil.
     */
    public static UserDetailsBean logIn(String mobile, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("loginPassword", password);
        BaseBean<LoginResultBean> answer = RxService.createTokenApi(ApiServise.class, "", DevicesUtil.getUniqueID())
                .doLogin(map).blockingFirst();
        UserDetailsBean user = UserUtil.formatUserDetails(answer.getData().getUser());
        user.setToken(answer.getData().getToken());
        UserUtil.saveUser2Local(user);
        return user;
    }

    /** The launcher intent of the app, as the manifest declares it. */
    public static Intent launcherIntent() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        ComponentName component = intent.getComponent();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the activities the app has started since the last call; returns the newest, or null. */
    public static Activity followStarted() {
        Activity newest = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) {
                // another app's screen (share, browser, picker): not part of this program
                System.out.println("Outside the app: " + next);
                continue;
            }
            newest = launch(next);
        }
        return newest;
    }

    /** Runs the looper and follows the screens the app starts; returns the one that shows. */
    public static Activity runOn(Activity screen) {
        for (Activity next = screen; next != null; next = followStarted()) {
            screen = next;
            // the splash screen waits 800 ms
            settle(1000);
        }
        return screen;
    }

    /** Rx work scheduled on background threads (the app's requests) and not yet run to its end. */
    private static final AtomicInteger running = new AtomicInteger();

    static {
        RxJavaPlugins.setScheduleHandler(task -> {
            running.incrementAndGet();
            AtomicBoolean counted = new AtomicBoolean(true);
            return () -> {
                try {
                    task.run();
                } finally {
                    // a periodic task counts once
                    if (counted.getAndSet(false)) {
                        running.decrementAndGet();
                    }
                }
            };
        });
    }

    /**
     * Runs the main looper, delayed tasks up to delayMs included, and waits until the requests in
     * flight have come back and what they posted has run.
     */
    public static void settle(long delayMs) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idleFor(Duration.ofMillis(delayMs));
        long deadline = System.currentTimeMillis() + 15_000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            main.idle();
            quiet = running.get() == 0 && main.isIdle() ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        main.idle();
    }

    /** The text of the toast shown last (the app's toasts carry their own view), or null. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.view_toast_tv);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The texts on screen, top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Taps the shown text as a finger would: its list row, or the nearest view that takes clicks. */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("not on screen: " + text);
        }
        for (; ; view = (View) view.getParent()) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            if (view.hasOnClickListeners() || view.isClickable()) {
                view.performClick();
                return;
            }
        }
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
