package com.bellanix;

import android.view.ViewGroup;

import com.bellanix.mainfragment.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import shop.ShopServer;

/**
 * The start: runs the app from its launcher in Robolectric against the stand-in server with its
 * sample data (and the live-message stand-in started with it), and prints what each of the five
 * tabs shows. Run it with {@code mvn -B test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class Start {

    @Test
    public void run() {
        // The server is stopped in the finally block, so it also goes down when a tab throws and
        // the run fails.
        ShopServer server = ShopServer.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Gives the launch 1000 ms of simulated time, so the home screen's first requests are
            // answered before any tab is read.
            AppRunner.advance(1000);
            ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.tabs);
            // One pass per child of the tab bar. The label printed is that child's own texts; the
            // list after it is what showTab reports the tab as showing.
            for (int i = 0; i < tabs.getChildCount(); i++) {
                List<String> shown = AppRunner.showTab(activity, i);
                System.out.println("== tab " + i + " " + AppRunner.texts(tabs.getChildAt(i)) + " ==");
                System.out.println(shown);
            }
        } finally {
            server.stop();
        }
    }
}
