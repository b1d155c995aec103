/*
 * Launches the app from its launcher intent and follows each screen it starts until one stays. The
 * tests check three cases. On a first start, three guide pages lead to MainActivity on the take
 * tab, and the welcome flags are saved. When both welcome keys are already saved, the guide is
 * skipped. Query parameters on the launcher intent's data reach MainActivity as string extras.
 */
package com.belleren.gamegeneration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belleren.gamegeneration.ui.activity.MainActivity;
import com.belleren.gamegeneration.ui.activity.WelcomeActivity;
import com.briladex.vic.baselibrary.utils.APPUtil;
import com.briladex.vic.baselibrary.utils.PreferenceUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

/**
 * The program's start from its launcher: guide pages on the first start, the main screen later,
 * deep-link parameters handed on.
 */
public class StartTest extends HostedTest {

    @Test
    public void firstStartShowsGuideThenTakeTab() {
        // runOn settles each screen and launches whatever it starts, so screen is the one still
        // shown once nothing new is started.
        Activity screen = AppHost.runOn(AppHost.launch(AppHost.launcherIntent()));
        assertTrue(screen instanceof WelcomeActivity);
        ViewPager pages = screen.findViewById(R.id.vp_guide_img);
        assertEquals(3, pages.getAdapter().getCount());
        View open = screen.findViewById(R.id.btn_guide_open);
        // The open button stays hidden until the last of the three pages, index 2, is shown.
        assertFalse(open.isShown());

        pages.setCurrentItem(2);
        assertTrue(open.isShown());
        open.performClick();
        // The click starts the next screen; runOn launches it and settles it.
        screen = AppHost.runOn(screen);

        assertTrue(screen instanceof MainActivity);
        assertEquals(R.id.tab_take, ((BottomNavigationView) screen.findViewById(R.id.bottom_navigation_view)).getSelectedItemId());
        // get returns a value of the default's type, so false is compared with a Boolean and the
        // version name with a String.
        assertEquals(false, PreferenceUtil.get("welcomeFirst", true));
        assertEquals(APPUtil.getAppVersionName(screen), PreferenceUtil.get("welcomeVersion", ""));
        // the take tab lists the open orders of the backend
        assertTrue(AppHost.visibleTexts(screen).contains("小林发单"));
    }

    @Test
    public void laterStartGoesToMainScreen() {
        // Both welcome keys are saved before launch, so the launcher screen reads them on its
        // first run.
        PreferenceUtil.put("welcomeFirst", false);
        PreferenceUtil.put("welcomeVersion", "1.0.0");

        Activity screen = AppHost.runOn(AppHost.launch(AppHost.launcherIntent()));

        assertTrue(screen instanceof MainActivity);
    }

    @Test
    public void deepLinkParametersReachMainScreen() {
        // The URI's query parameters are expected on MainActivity's intent as strings, so type
        // arrives as "1", not as a number.
        Intent link = AppHost.launcherIntent().setData(Uri.parse("gamegeneration://open?orderNo=D100&type=1"));

        Activity screen = AppHost.runOn(AppHost.launch(link));

        assertTrue(screen instanceof MainActivity);
        assertEquals("D100", screen.getIntent().getStringExtra("orderNo"));
        assertEquals("1", screen.getIntent().getStringExtra("type"));
    }
}
