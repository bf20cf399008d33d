package com.wx.lorvotix.host;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import standin.StandInServer;

/**
 * The start command's program (start.sh): the stand-in server, then the app under Robolectric, used
 * from standard input one action a line (see Host). Its name keeps surefire from running it as a test.
 * Native graphics, so that `shot` draws the screen as the device would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.ensureStarted();
    }

    @Test
    public void run() throws Exception {
        // The screen goes to the real standard output; what the app and its libraries print goes to
        // standard error (start.sh sends it to a log).
        PrintStream screen = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        System.setOut(System.err);
        screen.println("stand-in server on port " + StandInServer.running().port() + "; " + Host.HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        new Host(screen).run(in);
        screen.println("bye");
    }
}
