package com.melvatro.wifihelpermaster;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, with Robolectric as its host: the replacement server and a Wi-Fi connection
 * from stubs/, then the manifest's launcher and each screen that the app opens next. Prints each
 * screen's class and visible texts; with -Drobolectric.graphicsMode=NATIVE on x86_64 it also
 * saves target/start.png of the last screen and target/screens/ of each open window.
 * Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppHost.connectWifi();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        for (int step = 0; step < 5 && next != null; step++) {
            screen = AppHost.open(next);
            AppHost.idle(500);
            System.out.println("== " + screen.getClass().getName());
            System.out.println("   " + String.join(" | ", texts(screen.getWindow().getDecorView(), new ArrayList<>())));
            next = AppHost.nextStarted(screen, 15000);
        }
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode")) && screen != null
                && System.getProperty("os.arch").matches("amd64|x86_64")) {
            AppHost.save(screen.getWindow().getDecorView(), "target/start.png");
            System.out.println("Saved target/start.png");
        }
        AppHost.pictures();
    }

    private static List<String> texts(View view, List<String> found) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
