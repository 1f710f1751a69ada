/*
 * Drives the about screen from the fifth tab of the main activity down to the guide pages, then
 * checks that the guide's start button leaves the guide. Each activity is built by Robolectric
 * from the intent that started returns for the activity before it, so the screens are chained by
 * their launch intents rather than opened on their own. A fresh ShopServer runs around the test.
 */
package com.bellanix.fragment.more;

import static com.bellanix.AppRunner.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.mainfragment.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class AboutmeActivityTest {

    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aboutOpensTheGuideWhoseStartGoesHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 4 selects the fifth tab, whose layout holds aboutme_layout.
        AppRunner.showTab(main, 4);
        main.findViewById(R.id.aboutme_layout).performClick();
        AppRunner.settle();
        AboutmeActivity about = Robolectric.buildActivity(AboutmeActivity.class, started(main, AboutmeActivity.class)).setup().get();
        assertTrue(AppRunner.texts(about.getWindow().getDecorView()).contains("关于我们"));
        about.findViewById(R.id.welcome_layout).performClick();
        AppRunner.settle();

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, started(about, GuideActivity.class)).setup().get();
        ViewPager pages = (ViewPager) guide.findViewById(R.id.viewpager);
        assertEquals(3, pages.getAdapter().getCount());
        // Moving to the last of the three pages (index 2) must move the selected dot too, so child
        // 2 of dot_layout carries the selected image and child 0 the unselected one;
        // getCreatedFromResId reports which resource each background drawable was built from.
        pages.setCurrentItem(2);
        ViewGroup dots = (ViewGroup) guide.findViewById(R.id.dot_layout);
        assertEquals(R.mipmap.banner_point_selected, shadowOf(dots.getChildAt(2).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.banner_point_unselected, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        guide.findViewById(R.id.start_btn).performClick();
        AppRunner.settle();
        started(guide, MainActivity.class);
        // After the start button has launched the main activity, the guide must be finishing
        // itself.
        assertTrue(guide.isFinishing());
    }
}
