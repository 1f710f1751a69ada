package com.bellanix.login;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bellanix.AppRunner;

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
}
