package com.bellanix.login;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bellanix.AppRunner;
import com.bellanix.api.ApiCallback;
import com.bellanix.dao.MyResult;
import com.bellanix.network.error.ParamsSigner;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/** Test helper for the account screens: the view a user sees on top, typing and tapping there. */
public final class UserSteps {

    private UserSteps() {
    }

    /** The shown view with this id drawn last (the page on top, when pages are stacked in one container). */
    public static View top(Activity a, int id) {
        View found = top(a.getWindow().getDecorView(), id);
        if (found == null) {
            throw new IllegalStateException("no shown view " + a.getResources().getResourceName(id));
        }
        return found;
    }

    private static View top(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        View found = v.getId() == id ? v : null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View child = top(g.getChildAt(i), id);
                found = child == null ? found : child;
            }
        }
        return found;
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) top(a, id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) top(a, id)).getText().toString();
    }

    /** Taps the view and lets what it starts finish. */
    public static void click(Activity a, int id) {
        top(a, id).performClick();
        AppRunner.settle();
    }

    /** Makes data through one of the app's api calls and checks that the server took it. */
    public static void made(Consumer<ApiCallback<MyResult>> call) {
        final MyResult[] answer = new MyResult[1];
        call.accept(new ApiCallback<MyResult>() {
            @Override
            public void onSuccess(MyResult result, boolean fromCache) {
                answer[0] = result;
            }

            @Override
            public Class<MyResult> getResultClass() {
                return MyResult.class;
            }
        });
        AppRunner.settle();
        if (answer[0] == null || answer[0].getCode() != 1) {
            throw new IllegalStateException("not made: " + (answer[0] == null ? null : answer[0].getMessage()));
        }
    }

    /** A signed JSON body of key, value, key, value ... */
    public static String body(Object... keysAndValues) {
        Map<Object, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return ParamsSigner.sign(map);
    }
}
