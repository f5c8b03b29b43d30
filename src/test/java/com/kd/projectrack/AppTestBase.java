package com.kd.projectrack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kd.current.util.SharedUtil;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app against a fresh backend stand-in on a free port; builds activities as the host does and waits for answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer backend;
    /**
     * Every activity built through launch(), so stopBackend can tear down the ones still alive.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // SharedUtil keeps the last preferences it opened for the whole process; each test has a new application
        java.lang.reflect.Field preferences = SharedUtil.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        // With the static cleared, the next SharedUtil call opens the preferences of this test's
        // application.
        preferences.set(null, null);
        // ButterKnife re-enables clicks from a main-looper task, which a test that ended early may have left queued
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // Port 0 takes any free port; the address goes into the system property before any
        // activity is launched.
        backend = BackendServer.start(0);
        System.setProperty("backend.url", backend.baseUrl());
        // the app asks for these at start; the host grants them here as a user would
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.READ_PHONE_STATE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CALL_PHONE");
    }

    @After
    public void stopBackend() {
        for (ActivityController<?> controller : controllers) {
            // Only live activities go through pause, stop and destroy, in that order; ones a test
            // already destroyed are skipped.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /** Builds and shows an activity as the host does. */
    protected <A extends Activity> A launch(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, as a real launch
        // does.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    protected <A extends Activity> A launch(Class<A> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Recreates a launched activity from its saved state, as the system does on rotation. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A recreate(A activity) {
        for (ActivityController<?> controller : controllers) {
            // Returns the new instance; the old reference no longer belongs to a live activity.
            if (controller.get() == activity) return (A) controller.recreate().get();
        }
        // Only activities built through launch() can be recreated.
        throw new AssertionError("not launched: " + activity);
    }

    /** Follows the next activity that {@code from} started, as the host would. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A follow(Activity from, Class<A> type) {
        // getNextStartedActivity takes the intent off the queue, so each started activity can be
        // followed once; peekNextStartedActivity only looks.
        Intent next = shadowOf(from).getNextStartedActivity();
        // The full class name must match, so a wrong screen being started fails here rather than
        // later.
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + next);
        }
        return launch(type, next);
    }

    /** Lets the main thread run until the condition holds (answers from the backend arrive on it). */
    protected static void waitUntil(BooleanSupplier condition) {
        // A 10-second limit in wall time, not in looper time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle() runs only what is already posted; answers come from network threads and are
            // posted later, hence the loop.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // A 5 ms pause lets the network threads deliver between passes.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether a refresh layout was told that there is no more data to load (once its delayed finish has run). */
    protected static boolean noMoreData(View refresh) throws ReflectiveOperationException {
        // Advances the looper clock one second so the delayed finish has run before the flag is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // A private field read by reflection: renaming it in the library breaks this helper.
        java.lang.reflect.Field flag = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
        flag.setAccessible(true);
        return flag.getBoolean(refresh);
    }

    /** A user's tap: the click, then the main looper runs what it posted (ButterKnife takes one click per turn of it). */
    protected static void click(View view) {
        // Without the idle, ButterKnife's re-enable task stays queued and the next click is
        // dropped.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out as on screen. */
    protected static RecyclerView laidOut(RecyclerView list) {
        // An exact 1080 x 20000 px size, so a list binds every row that fits in that height, not
        // only a phone screen's worth.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The laid-out row view at a position of a list. */
    protected static View row(RecyclerView list, int position) {
        // Throws NullPointerException for a position with no bound holder, such as one past the
        // 20000 px.
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets every request in flight be answered and its answer handled. */
    protected static void settle() {
        // Counts only calls on OkGo's shared client; requests made on any other client are not
        // waited for.
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getOkHttpClient().dispatcher();
        // Handling an answer on the main thread can start a new request, so the count is checked
        // again after each idle.
        do {
            waitUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0);
    }

    /** Signs the seed user in (the token as the login screens store it). */
    protected void signIn() {
        // Signs in directly against the backend, not through the login screens, with the seed
        // account.
        String token = call("POST", "user/auth/login", "name", "13800138000", "password", "123456")
                .getAsJsonObject("data").get("token").getAsString();
        // The stored value carries the "Bearer " prefix; commit() writes synchronously, so the
        // next read already sees it.
        SharedUtil.userInfo(RuntimeEnvironment.getApplication()).edit().putString("token", "Bearer " + token).commit();
    }

    /** One call to the backend with the app's stored token (form parameters as name, value pairs). */
    protected JsonObject call(String method, String path, String... form) {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + "/api/" + path);
        String token = SharedUtil.userInfo(RuntimeEnvironment.getApplication()).getString("token", "");
        // An empty token sends no Authorization header, as for a signed-out user.
        if (!token.isEmpty()) request.header("Authorization", token);
        if (!method.equals("GET")) {
            FormBody.Builder body = new FormBody.Builder();
            // Form values go in name, value pairs; an odd count throws
            // ArrayIndexOutOfBoundsException, and GET ignores them.
            for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
            request.method(method, body.build());
        }
        // A separate OkHttpClient, not OkGo's, so settle() never waits on these calls.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // The answer must be a JSON object; an I/O or parse error becomes an AssertionError.
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static String latestToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        // null when no toast has been shown since the last reset.
        return text == null ? null : text.toString();
    }

    /** All texts a view tree shows, for assertions on what a screen displays. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped along with all its children, so texts lists only
        // what is on screen.
        if (view.getVisibility() != View.VISIBLE) return;
        // Each text ends with a newline, so a contains check can match across two views.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
