/*
 * Checks the moments screens under Robolectric: the feed on the main screen, a post's details and
 * the list of likers. After signing in, each test builds its screen and waits for known seeded
 * text. It then compares on-screen counts or adapter data with rows in the server's store.
 */
package com.wx.lorvotix.core.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.MainActivity;
import com.wx.lorvotix.core.dynamic.commom.DynamicDetailsActivity;
import com.wx.lorvotix.core.dynamic.commom.MoreLikeUsersActivity;
import com.wx.lorvotix.weight.FollowBottomNavigationBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The moments feed, a post's details with its comments and likes, and the likers list. */
public class MomentsTest extends DynamicTestBase {

    /** Liking a post in the feed is stored by the server and the row's count goes up by one; a tap opens its details. */
    @Test
    public void feedLikesAPostAndOpensIt() throws Exception {
        signIn();
        // Tab 4 of the bottom bar holds the moments feed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FollowBottomNavigationBar) activity.findViewById(R.id.navigation_bnv)).selectTab(4);
        View root = activity.getWindow().getDecorView();
        await("the feed", () -> reveal(root, "今天晨跑10公里，配速5分20"));
        TextView likes = inRow(root, "今天晨跑10公里，配速5分20", R.id.dynamic_likes_tv);
        // The count is read before the tap, so the check holds for any seeded count: for example,
        // 3 must become 4.
        int before = Integer.parseInt(likes.getText().toString());
        likes.performClick();
        await("the like counted", () -> likes.getText().toString().equals(String.valueOf(before + 1)));
        // Exactly one like row for post 2 by user 1 shows the tap was stored once.
        assertEquals(1, rows("dynamic_likes", "dynamic_id", "2", "yid", "1").size());

        // The row's comment count opens details; the started intent carries post 2 under
        // dynamic_id.
        inRow(root, "今天晨跑10公里，配速5分20", R.id.dynamic_comments_tv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DynamicDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("dynamic_id"));
    }

    /** Details show the post and its comments; a comment sent from the dialog is stored and listed. */
    @Test
    public void detailsShowCommentsAndSendOne() throws Exception {
        signIn();
        Intent intent = new Intent().putExtra("dynamic_id", "1").putExtra("type", "2");
        DynamicDetailsActivity activity = Robolectric.buildActivity(DynamicDetailsActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        await("the post", () -> shows(root, "周末环阿哈湖骑了60公里，风景太好了"));
        // Comments are checked in the adapter's data rather than on screen, so a comment outside
        // the visible rows still counts.
        await("the comments", () -> activity.detailAdapter.getDataList().stream().anyMatch(c -> "下次带上我！".equals(c.getContent())));

        activity.findViewById(R.id.llToComment).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.comment_content_et)).setText("  风景真美  ");
        // The text is sent with surrounding spaces; both the list and the store must hold it
        // trimmed, as 风景真美.
        dialog.findViewById(R.id.comment_send_tv).performClick();
        await("the new comment listed", () -> activity.detailAdapter.getDataList().stream().anyMatch(c -> "风景真美".equals(c.getContent())));
        assertEquals(1, rows("dynamic_comments", "dynamic_id", "1", "yid", "1", "content", "风景真美").size());
    }

    /** The likers list shows who liked the post. */
    @Test
    public void likersListShowsWhoLiked() throws Exception {
        signIn();
        Intent intent = new Intent().putExtra("dynamic_id", "1").putExtra("type", 2);
        MoreLikeUsersActivity activity = Robolectric.buildActivity(MoreLikeUsersActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        await("the likers", () -> shows(root, "Amy跑团") && shows(root, "羽球小王"));
    }
}
