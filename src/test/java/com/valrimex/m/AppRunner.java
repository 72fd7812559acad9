/*
 * Drives the app from the console. It starts the app in Robolectric through Phone, waits past the
 * splash screen, then runs one command per input line and prints the screen after each one.
 * Command errors are printed and the loop goes on. The run ends at end of input or once no
 * activity is on top, and Phone is closed either way.
 */
package com.valrimex.m;

import android.content.Intent;

import com.valrimex.m.module.home.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start (tools/start.sh): runs the app from its launcher activity against the replacement server and reads
 * commands from standard input, one a line: tap ID, type ID TEXT, sms ID PHONE, item ID N, back, shake,
 * show.
 * After each step it prints the screen. Not a test (its name keeps surefire away).
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        Phone phone = new Phone();
        try {
            Intent launcher = phone.app().getPackageManager()
                    .getLaunchIntentForPackage(phone.app().getPackageName());
            // Without a launcher entry, the splash activity is started directly.
            if (launcher == null) {
                launcher = new Intent(phone.app(), SplashActivity.class);
            }
            phone.launch(launcher);
            // The first screen printed is the one that follows the splash.
            phone.waitUntil(() -> !(phone.top() instanceof SplashActivity));
            System.out.print(phone.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                System.out.println("> " + line);
                // The line splits into at most three parts, so the TEXT of a type command keeps
                // its spaces; "type et_amount 1 000" types "1 000".
                String[] parts = line.split("\\s+", 3);
                try {
                    switch (parts[0]) {
                        case "tap":
                            phone.tap(parts[1]);
                            break;
                        case "type":
                            phone.type(parts[1], parts.length > 2 ? parts[2] : "");
                            break;
                        case "sms":
                            // Types the code the server holds for that phone number.
                            phone.type(parts[1], phone.server.smsCode(parts[2]));
                            break;
                        case "item":
                            // A non-numeric N throws NumberFormatException, which is a
                            // RuntimeException and is reported below.
                            phone.item(parts[1], Integer.parseInt(parts[2]));
                            break;
                        case "back":
                            phone.back();
                            break;
                        case "shake":
                            phone.shake();
                            break;
                        case "show":
                            phone.settle();
                            break;
                        default:
                            System.out.println("unknown command: " + parts[0]);
                            // An unknown command skips the screen print and goes to the next line.
                            continue;
                    }
                } catch (RuntimeException e) {
                    System.out.println("error: " + e.getMessage());
                }
                System.out.print(phone.screen());
                // When no activity is left, for example after backing out of the last one, the run
                // ends.
                if (phone.top() == null) {
                    break;
                }
            }
        } finally {
            phone.close();
        }
    }
}
