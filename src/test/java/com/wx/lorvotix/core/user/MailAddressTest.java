/*
 * Tests the signed-in user's mail addresses against the server's addresses table. openList signs
 * in, opens the list, waits for the two seeded rows, and lays out the RecyclerView so row() can
 * find view holders. addresses() reads the store rows whose user_id is "1". pick and find walk the
 * area picker dialog's view tree to tap a province, then a city, then a district. Saving and
 * deleting are confirmed by waiting on the store, then on the screen.
 */
package com.wx.lorvotix.core.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.user.userinfo.address.AddEditMailAddressActivity;
import com.wx.lorvotix.core.user.userinfo.address.MailAddressListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.database.DatabaseManager;

/** Mail addresses: the list the profile form opens, adding one with the area picker, editing and deleting. */
public class MailAddressTest extends UserTestSupport {

    private static MailAddressListActivity openList() throws InterruptedException {
        signIn();
        MailAddressListActivity list = open(MailAddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MailAddressListActivity.class));
        // Two rows are expected, matching the seeded addresses for user 1.
        waitFor("addresses listed", () -> list.listRv.getAdapter() != null && list.listRv.getAdapter().getItemCount() == 2);
        // RecyclerView creates view holders only during layout, so without measure and layout,
        // row() would find none and throw a NullPointerException.
        list.listRv.measure(0, 0);
        list.listRv.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View row(MailAddressListActivity list, int i) {
        return list.listRv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static List<JSONObject> addresses() {
        // user_id is compared as the string "1", so a row whose id is stored as a number would not
        // match.
        return server().store.where("addresses", a -> "1".equals(a.getString("user_id")));
    }

    /** Picks the named entry on the picker's current level, as the user taps it. */
    private static void pick(Dialog picker, String name) {
        // Takes the first ListView found depth-first in the dialog window, which is the picker's
        // current level.
        ListView levels = find(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < levels.getAdapter().getCount(); i++) {
            // An entry matches by either its short name or its full area name, so "贵州" and "贵阳"
            // can match short names.
            if (name.equals(((com.wx.lorvotix.core.common.city.model.AreaModel) levels.getAdapter().getItem(i)).getShortname())
                    || name.equals(((com.wx.lorvotix.core.common.city.model.AreaModel) levels.getAdapter().getItem(i)).getAreaname())) {
                // Clicking with a null view and position i as both position and id mimics a tap on
                // that entry.
                levels.performItemClick(null, i, i);
                return;
            }
        }
        // Reached only when no entry on the current level matches the name.
        throw new AssertionError("no area " + name);
    }

    /**
     * Depth-first: the root itself is checked first, then children in order. The first match wins,
     * and the result is null if none is found.
     */
    private static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void newAddressIsAddedWithTheAreaPicker() throws Exception {
        MailAddressListActivity list = openList();
        list.commonNavView.navMenuTv.performClick();
        AddEditMailAddressActivity edit = follow(list, AddEditMailAddressActivity.class);
        type(edit, R.id.etNickName, "王芳");
        type(edit, R.id.etMobile, "13800000005");
        type(edit, R.id.etAddress, "南明区解放路12号");
        edit.commonNavView.navMenuTv.performClick();
        // Saving without an area is refused locally with a toast, before any request.
        assertEquals("请选择地区！", toast());

        // The area table is loaded into the local database asynchronously, and the picker lists
        // from it, so the test waits for rows.
        waitFor("areas loaded", () -> DatabaseManager.getInstance().getDaoSession() != null
                && DatabaseManager.getInstance().getDaoSession().getAreaModelDao().count() > 0);
        click(edit, R.id.tvArea);
        Dialog picker = ShadowDialog.getLatestDialog();
        pick(picker, "贵州");
        pick(picker, "贵阳");
        pick(picker, "南明区");
        // The three picked levels are joined with "-".
        assertEquals("贵州-贵阳-南明区", text(edit, R.id.tvArea));
        edit.commonNavView.navMenuTv.performClick();

        waitFor("saved", () -> addresses().size() == 3);
        // Index 2 is the new row after the two seeded ones, relying on the store keeping insertion
        // order.
        JSONObject added = addresses().get(2);
        assertEquals("王芳", added.getString("name"));
        assertEquals("南明区", added.getString("district_txt"));
        // The new address becomes the default, and the first seeded address loses that flag.
        assertEquals(1, added.getIntValue("is_default"));
        assertEquals(0, addresses().get(0).getIntValue("is_default"));
        waitFor("closed", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void tappedAddressIsEditedAndADeletedOneLeavesTheList() throws Exception {
        MailAddressListActivity list = openList();
        // Row 1 holds the address whose id is 2, the one checked in the store below.
        row(list, 1).performClick();
        AddEditMailAddressActivity edit = follow(list, AddEditMailAddressActivity.class);
        assertEquals("花溪大道中段88号", text(edit, R.id.etAddress));
        type(edit, R.id.etAddress, "花溪大道中段90号");
        edit.commonNavView.navMenuTv.performClick();
        waitFor("edited", () -> "花溪大道中段90号".equals(server().store.find("addresses", "id", 2).getString("address")));
        // Editing only the street keeps the district as it was.
        assertEquals("花溪区", server().store.find("addresses", "id", 2).getString("district_txt"));

        // Deleting row 0, the address with id 1, needs a confirm dialog's positive button. The
        // test then waits for both the store and the adapter to drop it.
        row(list, 0).findViewById(R.id.btnDel).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("deleted", () -> addresses().size() == 1);
        waitFor("row gone", () -> list.listRv.getAdapter().getItemCount() == 1);
        assertTrue(server().store.find("addresses", "id", 1) == null);
    }
}
