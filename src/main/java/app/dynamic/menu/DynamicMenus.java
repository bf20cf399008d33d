/*
 * Builds and shows the pop-up menus behind the friend, mate and team header buttons. Each call
 * creates a fresh PopWindowHelper, fills it with ContextMenuItem rows, registers an index-based
 * selection listener and anchors the menu to the given button. The index passed to the listener is
 * the row's position in the item list, so reordering rows requires changing the matching branches.
 */
package app.dynamic.menu;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.search.CommonSearchActivity;
import com.wx.lorvotix.core.dynamic.frend.BlackFriendListActivity;
import com.wx.lorvotix.core.dynamic.frend.FindFriendActivity;
import com.wx.lorvotix.core.dynamic.frend.MyFriendsActivity;
import com.wx.lorvotix.core.dynamic.mate.MateWithMyPublish;
import com.wx.lorvotix.core.dynamic.team.FindTeamActivity;
import com.wx.lorvotix.weight.popmenu.PopWindowHelper;
import com.wx.lorvotix.weight.popmenu.model.ContextMenuItem;

import java.util.ArrayList;
import java.util.List;

public class DynamicMenus {
    /**
     * activity must be non-null, since it supplies the icons and starts each target screen.
     */
    public static void showFriendMenu(Activity activity, ImageButton imageButton) {
        // Friend menu: index 0 opens the friends list, 1 friend discovery, 2 user search, 3 the
        // blacklist.
        PopWindowHelper popWindowHelper = new PopWindowHelper(activity);

        List<ContextMenuItem> items = new ArrayList();
        // Every row uses black text ("#000000"); the first and last rows share one icon and the
        // middle two share another.
        items.add(new ContextMenuItem(activity.getResources().getDrawable(R.mipmap.friend), "我的好友", true, "#000000"));
        items.add(new ContextMenuItem(activity.getResources().getDrawable(R.mipmap.find), "发现好友", true, "#000000"));
        items.add(new ContextMenuItem(activity.getResources().getDrawable(R.mipmap.find), "搜索用户", true, "#000000"));
        items.add(new ContextMenuItem(activity.getResources().getDrawable(R.mipmap.friend), "黑名单", true, "#000000"));
        // Rows are set before the listener and before showMenu, so the menu is complete when it
        // appears.
        popWindowHelper.setItemList(items);
        popWindowHelper.setOnItemSelectListener(new PopWindowHelper.OnItemSelectListener() {
            @Override
            public void onItemSelect(int index) {
                if (index == 0) {
                    // Rows 0 and 3 start their screens with a plain Intent and no extras.
                    activity.startActivity(new Intent(activity, MyFriendsActivity.class));
                } else if (index == 1) {
                    Intent intent = new Intent(activity, FindFriendActivity.class);
                    activity.startActivity(intent);
                } else if (index == 2) {
                    // The search screen is opened through its start helper with the "yh" key
                    // instead of an explicit Intent.
                    CommonSearchActivity.start(activity, "yh");
                } else if (index == 3) {
                    activity.startActivity(new Intent(activity, BlackFriendListActivity.class));
                }
            }
        });
        popWindowHelper.showMenu(imageButton);
    }

    /**
     * Two rows, both opening MateWithMyPublish; only the second argument differs.
     */
    public static void showMateMenu(Activity activity, ImageButton imageButton) {
        PopWindowHelper popWindowHelper = new PopWindowHelper(activity);
        List<ContextMenuItem> items = new ArrayList();
        items.add(new ContextMenuItem(activity.getResources().getDrawable(R.drawable.company_my_release), "我的发布", true, "#000000"));
        items.add(new ContextMenuItem(activity.getResources().getDrawable(R.drawable.company_my_message), "我的结伴", true, "#000000"));
        popWindowHelper.setItemList(items);
        popWindowHelper.setOnItemSelectListener(new PopWindowHelper.OnItemSelectListener() {
            @Override
            public void onItemSelect(int index) {
                if (index == 0) {
                    // Row 0 passes 1 and row 1 passes 2 to the same screen.
                    MateWithMyPublish.start(activity, 1);
                } else if (index == 1) {
                    MateWithMyPublish.start(activity, 2);
                } else if (index == 2) {
                    CommonSearchActivity.start(activity, "yh");
                }
            }
        });
        popWindowHelper.showMenu(imageButton);
    }

    /**
     * A single-row menu whose only row opens the team-finding screen.
     */
    public static void showTeamMenu(Activity activity, ImageButton imageButton) {
        PopWindowHelper popWindowHelper = new PopWindowHelper(activity);
        List<ContextMenuItem> items = new ArrayList();
        items.add(new ContextMenuItem(activity.getResources().getDrawable(R.drawable.team_find_team), "发现团队", true, "#000000"));
        popWindowHelper.setItemList(items);
        popWindowHelper.setOnItemSelectListener(new PopWindowHelper.OnItemSelectListener() {
            @Override
            public void onItemSelect(int index) {
                if (index == 0) {
                    activity.startActivity(new Intent(activity, FindTeamActivity.class));
                } else if (index == 1) {
                    CommonSearchActivity.start(activity, "td");
                }
            }
        });
        popWindowHelper.showMenu(imageButton);
    }
}
