package com.bellanix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bellanix.api.UserApi2;
import com.bellanix.dao.UserData;
import com.bellanix.image.RequestManager;
import com.bellanix.login.LoginActivity;
import com.bellanix.mainfragment.MainActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Test helper: lets the app's requests and main-thread work finish, and reads what a screen shows. */
public final class AppRunner {

    private AppRunner() {
    }

    /** Runs the main looper until no request is in flight and nothing is due for 200 ms. */
    public static void settle() {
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
            Field f = queue.getClass().getDeclaredField("currentRequests");
            f.setAccessible(true);
            Collection<?> c = (Collection<?>) f.get(queue);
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
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("stubs.server") + path).openConnection();
            UserData user = UserApi2.getInstance().getUser();
            if (user != null) {
                c.setRequestProperty("authorization-token", user.getToken());
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("data");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps tab {@code i} of the main screen, lets it load, and returns what the tab's page shows. */
    public static List<String> showTab(MainActivity activity, int i) {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(i).performClick();
        advance(1000);
        return texts(activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getView());
    }

    /** The texts of the shown TextViews under {@code root}, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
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
