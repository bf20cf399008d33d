package com.wx.lorvotix.core.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.MainActivity;
import com.wx.lorvotix.weight.FollowBottomNavigationBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DynamicTabTest extends DynamicTestBase {

    /** The bottom bar's 动态 item opens 易动圈 with the posts; the other tabs list team posts and mates. */
    @Test
    public void dynamicTabShowsItsThreeLists() throws Exception {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FollowBottomNavigationBar) activity.findViewById(R.id.navigation_bnv)).selectTab(4);
        View root = activity.getWindow().getDecorView();
        await("the moments feed", () -> reveal(root, "约羽毛球的朋友看过来"));
        TabLayout tabs = activity.findViewById(R.id.dynamic_tab_tl);
        assertEquals("易动圈", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());

        tabs.getTabAt(0).select();
        await("the team feed", () -> reveal(root, "团队周日骑行集合，花溪公园门口"));
        tabs.getTabAt(2).select();
        await("the mates", () -> reveal(root, "周六下午羽毛球双打"));
    }

    /** Signed out, the tab reads the public feed as well: posts on screen, no token complaint. */
    @Test
    public void guestSeesTheFeed() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FollowBottomNavigationBar) activity.findViewById(R.id.navigation_bnv)).selectTab(4);
        await("the moments feed", () -> reveal(activity.getWindow().getDecorView(), "约羽毛球的朋友看过来"));
        assertFalse(ShadowToast.showedToast("无效的token"));
    }
}
