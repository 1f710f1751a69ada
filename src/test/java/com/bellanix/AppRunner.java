package com.bellanix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.MyResult;
import com.bellanix.dao.UserData;
import com.bellanix.image.RequestManager;
import com.bellanix.login.LoginActivity;
import com.bellanix.mainfragment.MainActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContextWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

/** Test helper: lets the app's requests and main-thread work finish, and reads what a screen shows. */
public final class AppRunner {

    private AppRunner() {
    }

    /** Runs the main looper until no request is in flight and nothing is due for 200 ms. */
    public static void settle() {
        // quiet marks the last moment there was work to do. The loop ends only after 200ms of no
        // work. It keeps going for as long as requests stay in flight.
        long quiet = System.currentTimeMillis();
        while (System.currentTimeMillis() - quiet < 200) {
            if (!shadowOf(Looper.getMainLooper()).isIdle() || inFlight() > 0) {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = System.currentTimeMillis();
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets {@code ms} of app time pass (delayed refreshes, timers), then settles. */
    public static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    private static int inFlight() {
        try {
            Object queue = RequestManager.getInstance().getRequestQueue();
            // This reads the queue's private currentRequests collection by name. It throws if that
            // field is absent.
            Field f = queue.getClass().getDeclaredField("currentRequests");
            f.setAccessible(true);
            Collection<?> c = (Collection<?>) f.get(queue);
            // The size is read under the collection's own lock.
            synchronized (c) {
                return c.size();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in on the login screen as a user would (phone, password, the login button). */
    public static void logIn(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_EditText)).setText(mobile);
        ((EditText) login.findViewById(R.id.password_EditText)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        settle();
        if (!UserApi2.getInstance().isLoggedIn()) {
            throw new IllegalStateException("login failed for " + mobile);
        }
    }

    /** The data of the stand-in server's answer to GET {@code path}, asked as the logged-in user if there is one. */
    public static JsonElement serverGet(String path) {
        UserData user = UserApi2.getInstance().getUser();
        // Returns null when the envelope has no data member.
        return serverCall("GET", path, null, user == null ? null : user.getToken()).get("data");
    }

    /** The stand-in server's whole envelope (code, message, data) for a request the test sends itself; a null or empty body, or a null token, is not sent. */
    public static JsonObject serverCall(String method, String path, String body, String token) {
        try {
            // The base address comes from the stubs.server system property, and path is appended
            // to it as is.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("stubs.server") + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("authorization-token", token);
            }
            if (body != null && !body.isEmpty()) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // A non-success HTTP status makes getInputStream throw, which surfaces as the
            // IllegalStateException below.
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(method + " " + path, e);
        }
    }

    /** Makes data through one of the app's api calls and checks that the server took it. */
    public static void made(Consumer<ApiCallback<MyResult>> call) {
        MyResult answer = answer(MyResult.class, call);
        // A code of 1 is the server's success code. Anything else fails, with the server's
        // message.
        if (answer.getCode() != 1) {
            throw new IllegalStateException("not made: " + answer.getMessage());
        }
    }

    /** The server's answer to one of the app's api calls. */
    public static <T> T answer(final Class<T> type, Consumer<ApiCallback<T>> call) {
        final List<T> answer = new ArrayList<>();
        // Only onSuccess is overridden. An error answer adds nothing and ends in "no answer".
        call.accept(new ApiCallback<T>() {
            @Override
            public void onSuccess(T result, boolean fromCache) {
                answer.add(result);
            }

            @Override
            public Class<T> getResultClass() {
                return type;
            }
        });
        settle();
        if (answer.isEmpty()) {
            throw new IllegalStateException("no answer");
        }
        // Only the first answer counts. A later one, such as a fresh result after a cached one, is
        // ignored.
        return answer.get(0);
    }

    /** Taps the view and lets what it starts finish (ButterKnife's click handlers take one tap per main-loop turn). */
    public static void click(View v) {
        v.performClick();
        settle();
    }

    /** The next start of {@code screen} from {@code from}, other starts before it passed over; fails if it never started. */
    public static Intent started(Activity from, Class<?> screen) {
        return started(shadowOf(from), screen);
    }

    /** The next start of {@code screen} from anywhere in the app (a fragment, the application), others before it passed over. */
    public static Intent started(Class<?> screen) {
        return started(shadowOf(RuntimeEnvironment.getApplication()), screen);
    }

    /** The next start with this intent action from {@code from} (a dial, the camera), others before it passed over. */
    public static Intent started(Activity from, String action) {
        return started(shadowOf(from), action, i -> action.equals(i.getAction()));
    }

    private static Intent started(ShadowContextWrapper starts, Class<?> screen) {
        return started(starts, screen.getSimpleName(),
                i -> i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName()));
    }

    private static Intent started(ShadowContextWrapper starts, String what, Predicate<Intent> wanted) {
        // Each start checked is consumed, including the skipped ones. A later call cannot find
        // them again.
        for (Intent i; (i = starts.getNextStartedActivity()) != null; ) {
            if (wanted.test(i)) {
                return i;
            }
        }
        throw new AssertionError(what + " not started");
    }

    /** The very next start from {@code from}, which must be {@code screen}. */
    public static Intent nextStarted(Activity from, Class<?> screen) {
        // If nothing was started, intent is null and this throws NullPointerException instead of
        // an assertion failure.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps tab {@code i} of the main screen, lets it load, and returns what the tab's page shows. */
    public static List<String> showTab(MainActivity activity, int i) {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(i).performClick();
        // One second of app time covers a tab's delayed loading before its texts are read.
        advance(1000);
        // The tag follows FragmentPagerAdapter's naming, "android:switcher:" + pager id + ":" +
        // position.
        return texts(activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getView());
    }

    /** Each entry (by id) that a person taps on {@code screen} is laid out with a height and shows its label. */
    public static void assertUsable(Activity screen, int[] entries, String... labels) {
        // entries and labels pair up by index, so labels needs at least as many items as entries.
        for (int i = 0; i < entries.length; i++) {
            View v = screen.findViewById(entries[i]);
            // A zero height means the view was never laid out with space. This counts as unusable
            // even when the text is there.
            if (v.getHeight() <= 0 || !texts(v).contains(labels[i])) {
                throw new AssertionError(labels[i] + " " + v.getHeight() + " " + texts(v));
            }
        }
    }

    /** The texts of the shown TextViews under {@code root}, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Invisible and gone views are skipped with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view can be both a TextView and a ViewGroup, so both checks run.
        if (v instanceof TextView) {
            String s = ((TextView) v).getText().toString().trim();
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
