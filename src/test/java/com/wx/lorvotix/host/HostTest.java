/*
 * Drives the Host action loop with scripts that it reads one line at a time. It checks what the
 * host prints and which activity it leaves on top. The first test splits the printed screen at
 * each prompt and matches each piece against the screen expected after the matching script line.
 * The second test follows a registration to its last screen, and fills in the verification code
 * only when the host reads that line.
 */
package com.wx.lorvotix.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.core.MainActivity;
import com.wx.lorvotix.core.common.permissions.PermissionsActivity;
import com.wx.lorvotix.core.user.login.LoginActivity;
import com.wx.lorvotix.core.user.login.SetSportCategoriesActivity;

import standin.routes.UserRoutes;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

/** The start command's action loop on a short script: first launch to the main screen and out again. */
public class HostTest extends AppTestBase {

    /**
     * Thirteen script lines lead from the agreement dialog through the guide and the advert to the
     * main screen. They go into the login screen and back, try to type into a field that is
     * absent, then press back twice to leave.
     */
    @Test
    public void aFirstLaunchAgreesSeesTheGuideAndTheAdvertReachesTheTabsAndLeaves() throws Exception {
        // The host writes its screen into this buffer, so the test can read everything it printed
        // once the run is over.
        ByteArrayOutputStream screen = new ByteArrayOutputStream();
        // The autoflushing UTF-8 print stream keeps the Chinese labels intact for the UTF-8 decode
        // below.
        Host host = new Host(new PrintStream(screen, true, "UTF-8"));
        String script = String.join("\n",
                "click 同意", "swipe left", "swipe left", "click 立即体验", "wait 4",
                "click 同意", "click 允许", "click 我的", "back", "type nothing x", "back", "back", "quit");

        // run reads the script to its end; the script's last line is quit.
        host.run(new BufferedReader(new StringReader(script)));

        String out = screen.toString(StandardCharsets.UTF_8.name());
        // Each prompt begins a new line with "> ". Piece 0 holds what was shown before the first
        // prompt, and piece k holds what followed the prompt for the k-th script line. So 13 lines
        // give the 14 pieces asserted next.
        String[] steps = out.split("\n> ");
        assertEquals(14, steps.length);
        // Each assertion passes the whole piece as its message, so a failure prints the screen
        // that was actually shown.
        assertTrue(steps[0], steps[0].contains("user_agree_tv  AppCompatTextView  \"同意\""));
        assertTrue(steps[1], steps[1].contains("== com.wx.lorvotix.core.entry.GuideActivity"));
        // Piece 4 follows the click on "立即体验". The skip label is matched only by its opening, so
        // the rest of its text does not matter.
        assertTrue(steps[4], steps[4].contains("entry_jump_tv  AppCompatTextView  \"跳过"));
        // The main screen asks for storage and location through its own reason dialog first.
        assertTrue(steps[5], steps[5].contains("== " + PermissionsActivity.class.getName()));
        assertTrue(steps[5], steps[5].contains("\"" + permissionsReason() + "\""));
        // After the reason dialog is agreed to, the host answers the system permission prompt and
        // reports it on this line.
        assertTrue(steps[6], steps[6].contains("-- system: allow "));
        assertTrue(steps[7], steps[7].contains("== " + MainActivity.class.getName()));
        assertTrue(steps[7], steps[7].contains("\"首页\""));
        assertTrue(steps[8], steps[8].contains("== " + LoginActivity.class.getName()));
        assertTrue(steps[9], steps[9].contains("== " + MainActivity.class.getName()));
        // Typing into a field id that no view has is reported on the screen instead of ending the
        // run, and the later steps still run.
        assertTrue(steps[10], steps[10].contains("! no text field nothing on screen"));
        // The first back on the main screen only shows this toast; the second back closes the app.
        assertTrue(steps[11], steps[11].contains("toast: 再按一次退出！"));
        assertTrue(steps[12], steps[12].contains("the app has closed"));
        // Once the app has closed, the host has no current activity.
        assertNull(host.current());
    }

    /** Registering queues the login screen and then the sport picker: the host starts them in that order. */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void registeringEndsOnTheSportPickerOverTheMainScreen() throws Exception {
        // The printed screen is thrown away; this test checks only the activity left on top.
        Host host = new Host(new PrintStream(new ByteArrayOutputStream(), true, "UTF-8"));
        String script = String.join("\n",
                "click 同意", "swipe left", "swipe left", "click 立即体验", "wait 4", "click 同意", "click 允许",
                "click 我的", "click tvReg", "type et_phone 13912345678", "click cb_xy", "click tcGetCode",
                "type et_code CODE", "type et_pwd abc12345", "type et_pwd_confirm abc12345", "click btn_reg", "wait 3");

        host.run(new BufferedReader(new StringReader(script)) {
            @Override
            public String readLine() throws IOException {
                String line = super.readLine();
                // The CODE placeholder is replaced at the moment its line is read, which is after
                // the host has run "click tcGetCode". By then the server's store holds the code it
                // issued for this number with the register purpose.
                return line == null ? null : line.replace("CODE", "" + UserRoutes.lastCode(server().store, "13912345678", "register"));
            }
        });

        // The sport picker was started after the login screen, so it is on top; back closes it and
        // uncovers MainActivity beneath.
        assertEquals(SetSportCategoriesActivity.class, host.current().getClass());
        host.act("back");
        assertEquals(MainActivity.class, host.current().getClass());
    }

    private static String permissionsReason() {
        // Reads the reason text from the app's string resources, so the assertion follows the
        // resource instead of a copied literal.
        return org.robolectric.RuntimeEnvironment.getApplication().getString(com.wx.lorvotix.R.string.permissions_desc_all);
    }
}
