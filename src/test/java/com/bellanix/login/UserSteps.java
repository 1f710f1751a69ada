package com.bellanix.login;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bellanix.AppRunner;
import com.bellanix.network.error.ParamsSigner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Scanner;
import java.util.Map;

import shop.ShopServer;

/** Test helper for the account screens: the view a user sees on top, typing and tapping there. */
public final class UserSteps {

    /**
     * This class holds static helpers only.
     */
    private UserSteps() {
    }

    /** The shown view with this id drawn last (the page on top, when pages are stacked in one container). */
    public static View top(Activity a, int id) {
        // The failure names the id's resource, not just its number.
        View found = top(a.getWindow().getDecorView(), id);
        if (found == null) {
            throw new IllegalStateException("no shown view " + a.getResources().getResourceName(id));
        }
        return found;
    }

    /**
     * This is a depth-first walk in which a later match overrides an earlier one. The result is
     * the last match in drawing order, and a match inside a matching view wins over the outer one.
     */
    private static View top(View v, int id) {
        // A view that is not VISIBLE hides its whole subtree, even children that are VISIBLE
        // themselves.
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

    /** The list row (child of a RecyclerView) that shows this text, on the page on top. */
    public static View row(Activity a, String text) {
        View v = shown(a.getWindow().getDecorView(), text);
        // The walk climbs from the matched text to the RecyclerView's direct child, so the whole
        // row is tapped and its own listener runs.
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        if (v == null) {
            // The failure lists every text on the screen, to show what was there instead.
            throw new IllegalStateException("no row shows " + text + ": " + AppRunner.texts(a.getWindow().getDecorView()));
        }
        return v;
    }

    private static View shown(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match exactly. A label that only contains the text is not a match.
        View found = v instanceof TextView && ((TextView) v).getText().toString().equals(text) ? v : null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View child = shown(g.getChildAt(i), text);
                found = child == null ? found : child;
            }
        }
        return found;
    }

    /** Taps the list row that shows this text. */
    public static void tap(Activity a, String text) {
        AppRunner.click(row(a, text));
    }

    /**
     * setText fills the field directly, with no key events. The id must belong to an EditText, or
     * the cast fails.
     */
    public static void type(Activity a, int id, String text) {
        ((EditText) top(a, id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) top(a, id)).getText().toString();
    }

    /** Taps the view and lets what it starts finish. */
    public static void click(Activity a, int id) {
        AppRunner.click(top(a, id));
    }

    /** A signed JSON body of key, value, key, value ... */
    public static String body(Object... keysAndValues) {
        Map<Object, Object> map = new HashMap<>();
        // Arguments pair up as key then value, so an odd count throws. A repeated key keeps its
        // last value. The HashMap keeps no order, e.g. body("ids", "1") signs {ids=1}.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return ParamsSigner.sign(map);
    }

    /** The sample catalogue with one more user (rank 1, as a new user). */
    public static String catalogueWithUser(String mobile, String password, String name) {
        JsonObject catalogue;
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop/catalogue.json")) {
            // The "\\A" delimiter makes the whole stream one token, so next() reads the entire
            // file.
            catalogue = JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // No rank is set here. MainMoreFragmentTest shows such a user as 普通会员.
        JsonObject user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        user.addProperty("userName", name);
        catalogue.getAsJsonArray("users").add(user);
        return catalogue.toString();
    }
}
