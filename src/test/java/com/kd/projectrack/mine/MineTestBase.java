package com.kd.projectrack.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.kd.projectrack.AppTestBase;
import com.kd.projectrack.MainActivity;
import com.kd.projectrack.R;


import java.io.File;
import java.nio.file.Files;


/** Helpers of the mine-area tests: the signed-in mine tab, row clicks, the server's state. */
abstract class MineTestBase extends AppTestBase {

    /** Signs in, opens the mine tab and waits for the user to show. */
    MainActivity mineTab() throws Exception {
        signIn();
        // Requires signIn() to have stored a token before main starts.
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.radio_main_mine));
        waitUntil(() -> "小明同学".equals(text(main, R.id.tv_user_name)));
        return main;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view and returns the intent of the screen it started, which must be of the given class. */
    static Intent assertOpens(Activity from, View view, Class<?> type) {
        click(view);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Compares names so that a click that starts nothing fails the assertion instead of
        // throwing.
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    static File image() throws Exception {
        // A new temp file per call with a .png name and a few header bytes, handed back as a pick
        // result.
        File file = File.createTempFile("pick", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return file;
    }

    /** What the server now holds for the signed-in user. */
    JsonObject serverUser() {
        // Read over the API, so it shows the server's state, not the app's cache.
        return call("GET", "user").getAsJsonObject("data");
    }
}
