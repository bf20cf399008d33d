/*
 * Opens "my tracks" as the signed-in user on a tall 400×1600 dp screen. It checks that the user's
 * own seeded track appears and that another seeded track does not.
 */
package com.wx.lorvotix.core.sports;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.core.sports.reconnend.MySportTrackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Job: my tracks, the uploaded ones first. */
@Config(qualifiers = "w400dp-h1600dp")
public class MySportTrackTest extends SportsTestBase {

    @Test
    public void uploadedTabListsOnlyMyOwnTracks() throws Exception {
        signIn();
        Activity activity = Robolectric.buildActivity(MySportTrackActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        SportsTestSupport.await("my track", () -> SportsTestSupport.shows(screen, "黔灵山晨跑"));
        // On failure, the message lists every text on the screen.
        assertFalse(SportsTestSupport.texts(screen).toString(), SportsTestSupport.shows(screen, "花溪十里河滩骑行"));
    }
}
