/*
 * Robolectric tests of PictureDetailActivity, using real JPEG files written to the app's cache
 * directory. A photo opened with type true and a plain path zooms under a two-finger spread. Its
 * delete button then finishes the viewer with result code 12. A picture opened by file URI with
 * type false and delete false hides that button and closes on a single tap. scale() reads the
 * image matrix, and touch() builds multi-pointer events at a fixed height of 400.
 */
package com.bellanix.photoalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bellanix.AppRunner;
import com.bellanix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class PictureDetailActivityTest {

    /**
     * Reads MSCALE_X from the ImageView's matrix; the first test compares it before and after the
     * pinch.
     */
    private static float scale(View view) {
        float[] v = new float[9];
        ((ImageView) view).getImageMatrix().getValues(v);
        return v[Matrix.MSCALE_X];
    }

    /**
     * Every event shares the gesture's down time; pointer i gets id i and x xs[i], so the number
     * of xs is the number of fingers.
     */
    private static void touch(View view, long down, int action, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            // All pointers sit at y 400, so only the horizontal gap between fingers changes.
            coords[i].y = 400;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The 20 ms sleep makes each event's time later than the one before.
        SystemClock.sleep(20);
        // The arguments after the coordinates are meta state 0, button state 0, precision 1 by 1,
        // device 0, edge flags 0, a touchscreen source and flags 0.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, xs.length, props, coords,
                0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    /**
     * The blank bitmap's width and height set the shape: 120 by 80 is landscape, 80 by 120 is
     * portrait.
     */
    private static File picture(int width, int height) throws Exception {
        File file = File.createTempFile("picture", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A photo just taken for a review or post: it zooms with two fingers and can be deleted. */
    @Test
    public void photoZoomsAndIsDeleted() throws Exception {
        Intent intent = new Intent().putExtra("path", picture(120, 80).getPath()).putExtra("type", true);
        PictureDetailActivity activity = Robolectric.buildActivity(PictureDetailActivity.class, intent).setup().get();
        View image = activity.findViewById(R.id.imageview);
        // The fitted scale before any gesture is the baseline for the zoom check.
        float fit = scale(image);
        long down = SystemClock.uptimeMillis();
        touch(image, down, MotionEvent.ACTION_DOWN, 150);
        // The second finger's pointer index 1 is shifted into the action bits, as Android encodes
        // POINTER_DOWN for a second pointer.
        touch(image, down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 250);
        for (int i = 1; i <= 10; i++) {
            // At step i the fingers are 100 + 10i apart: 110 at i = 1, 200 at i = 10, twice the
            // starting gap of 100.
            touch(image, down, MotionEvent.ACTION_MOVE, 150 - 5 * i, 250 + 5 * i);
        }
        // The second finger lifts at the last move's positions, 100 and 300, and then the first
        // finger lifts.
        touch(image, down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 300);
        touch(image, down, MotionEvent.ACTION_UP, 100);
        // The check asks only for more than 10% growth over the fitted scale, not for a particular
        // zoom factor.
        assertTrue(fit + " -> " + scale(image), scale(image) > fit * 1.1f);

        activity.findViewById(R.id.right_btn).performClick();
        AppRunner.settle();
        // A deleted picture finishes the viewer with result code 12.
        assertEquals(12, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /** A shop picture (the scanned label) offers no delete; a tap on it closes the viewer. */
    @Test
    public void labelPictureOffersNoDeleteAndTapCloses() throws Exception {
        // Here the path is a file URI string, and both the type and delete extras are false.
        Intent intent = new Intent().putExtra("path", Uri.fromFile(picture(80, 120)).toString())
                .putExtra("type", false).putExtra("delete", false);
        PictureDetailActivity activity = Robolectric.buildActivity(PictureDetailActivity.class, intent).setup().get();
        AppRunner.settle();
        assertEquals(View.GONE, activity.findViewById(R.id.right_btn).getVisibility());
        View image = activity.findViewById(R.id.imageview);
        long down = SystemClock.uptimeMillis();
        touch(image, down, MotionEvent.ACTION_DOWN, 180);
        // A single DOWN and UP at x 180 with no movement between them.
        touch(image, down, MotionEvent.ACTION_UP, 180);
        // The clock is advanced 500 ms after the tap before the viewer is checked as finishing.
        AppRunner.advance(500);
        assertTrue(activity.isFinishing());
    }
}
