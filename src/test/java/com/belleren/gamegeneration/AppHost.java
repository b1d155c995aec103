package com.belleren.gamegeneration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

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
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import stubserver.BackendStub;
import stubserver.State;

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
        undelivered.clear();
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

    /** Rx work the app has scheduled on background threads that has not yet run to its end or been disposed. */
    private static final AtomicInteger pending = new AtomicInteger();
    /** Errors that no Rx handler took (a job that crashed in a callback), in the order they came. */
    private static final List<Throwable> undelivered = new CopyOnWriteArrayList<>();

    static {
        RxJavaPlugins.setIoSchedulerHandler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                return new TrackedWorker(io.createWorker());
            }
        });
        RxJavaPlugins.setErrorHandler(undelivered::add);
    }

    /** A piece of scheduled work: waiting (0), running (1) or ended (2), counted in pending until it ends. */
    private static final class TrackedTask extends AtomicInteger implements Runnable {
        private final Runnable work;

        TrackedTask(Runnable work) {
            this.work = work;
            pending.incrementAndGet();
        }

        @Override
        public void run() {
            if (compareAndSet(0, 1)) {
                try {
                    work.run();
                } finally {
                    set(2);
                    pending.decrementAndGet();
                }
            }
        }

        /** Disposed before it ran: it never will. */
        void cancel() {
            if (compareAndSet(0, 2)) {
                pending.decrementAndGet();
            }
        }
    }

    /** An io worker whose tasks are counted from the moment they are scheduled. */
    private static final class TrackedWorker extends Scheduler.Worker {
        private final Scheduler.Worker worker;
        private final Queue<TrackedTask> tasks = new ConcurrentLinkedQueue<>();

        TrackedWorker(Scheduler.Worker worker) {
            this.worker = worker;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            TrackedTask task = new TrackedTask(run);
            tasks.add(task);
            Disposable scheduled = worker.schedule(task, delay, unit);
            return Disposables.fromAction(() -> {
                scheduled.dispose();
                task.cancel();
            });
        }

        @Override
        public void dispose() {
            worker.dispose();
            tasks.forEach(TrackedTask::cancel);
        }

        @Override
        public boolean isDisposed() {
            return worker.isDisposed();
        }
    }

    /** Fails when a job crashed in an Rx callback since the last call, and forgets what was recorded. */
    public static void assertNoUndeliveredErrors() {
        List<Throwable> errors = new ArrayList<>(undelivered);
        undelivered.clear();
        if (!errors.isEmpty()) {
            AssertionError failure = new AssertionError("a job crashed: " + errors.get(0), errors.get(0));
            errors.stream().skip(1).forEach(failure::addSuppressed);
            throw failure;
        }
    }

    /**
     * Runs the main looper, delayed tasks up to delayMs included, and waits until every request the
     * app has scheduled has ended (or was disposed before it ran) and what they posted has run,
     * several polls in a row.
     */
    public static void settle(long delayMs) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idleFor(Duration.ofMillis(delayMs));
        long deadline = System.currentTimeMillis() + 15_000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            main.idle();
            quiet = pending.get() == 0 && main.isIdle() ? quiet + 1 : 0;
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

    /** Launches the activity the intent names and settles, delayed tasks up to 500 ms included. */
    public static Activity open(Intent intent) {
        Activity screen = launch(intent);
        settle(500);
        return screen;
    }

    /** Opens the activity from a plain intent, as open(Intent) does. */
    public static Activity open(Class<? extends Activity> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Clicks the view, which must be on screen as a user sees it, and settles (delayed tasks are not run). */
    public static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertTrue("not on screen: " + screen.getResources().getResourceEntryName(id), view.isShown());
        view.performClick();
        settle(0);
    }

    /** Clicks the view and launches the screen it starts; returns it, or null. */
    public static Activity open(Activity from, int id) {
        click(from, id);
        return followStarted();
    }

    /** Types into the field: a text field, or the one inside a CustomizePasEditText. */
    public static void type(Activity screen, int id, String text) {
        View field = screen.findViewById(id);
        TextView edit = field instanceof TextView ? (TextView) field : field.findViewById(R.id.et_view);
        edit.setText(text);
    }

    /** The text of the TextView with the id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with the id on the screen. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks the first TextView with the text under view; false if there is none. */
    public static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first view of the type (with the text, if one is given) under root. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row view at a position, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next screen the app asked for, not launched. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    public static void returnResult(Activity caller, Activity callee) {
        assertTrue(callee.isFinishing());
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** The text on the clipboard. */
    public static String clipboard() {
        ClipboardManager board = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return board.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The number of an order the user published that is still open (status 2, channel 1). */
    public static String openOrderOf(BackendStub backend, String userNo) {
        for (State.Order o : backend.state().getOrders().values()) {
            if (userNo.equals(o.issueUserNo) && o.orderStatus == 2 && o.orderChannel == 1) {
                return o.orderNo;
            }
        }
        throw new IllegalStateException("no open order");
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
