package com.belleren.gamegeneration;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendStub;

/**
 * Starts the program under Robolectric, its host here: the backend stand-in, the launcher
 * activity with the app's Application, the main looper; then prints the screen that shows.
 * Run: mvn -q test -Dtest=AppStart [-Dtap=id,...] (left out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        BackendStub backend = AppHost.startBackend();
        try {
            Activity screen = AppHost.launch(AppHost.launcherIntent());
            screen = AppHost.runOn(screen);
            // the user's taps, by view id name: -Dtap=btn_guide_open,...
            for (String id : System.getProperty("tap", "").split(",")) {
                if (!id.isEmpty()) {
                    System.out.println("Screen: " + screen.getClass().getName() + ", tap " + id);
                    screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName())).performClick();
                    screen = AppHost.runOn(screen);
                }
            }
            System.out.println("Screen: " + screen.getClass().getName());
            for (String text : AppHost.visibleTexts(screen)) {
                System.out.println("  " + text);
            }
        } finally {
            backend.stop();
        }
    }
}
