/*
 * The README's start command: starts the stand-in server, launches the app from its launcher
 * (ui.home.FirstActivity) under Robolectric, follows the screens it opens by itself, and for each
 * prints the activity and its visible texts; the last screen is written to target/start-screen.png.
 * Run with: build/mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dsurefire.redirectTestOutputToFile=false
 */
package com.lorrilio.stub.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;


import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.server();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        for (int hop = 0; hop < 5 && screen != null; hop++) {
            AppHost.idleUntil(() -> false, 2500);
            System.out.println("screen: " + screen.getClass().getName());
            System.out.println("texts:  " + AppHost.visibleTexts(screen.getWindow().getDecorView()));
            Activity next = AppHost.next(screen);
            if (next == null) break;
            screen = next;
        }
        File png = new File("target/start-screen.png");
        AppHost.screenshot(screen, png);
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
