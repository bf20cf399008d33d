/*
 * Drives the profile screen, whose rows AutoViewController builds from the server's field list,
 * along with the extended-info form, the sports list and the ID card screen. openProfile signs in
 * and waits until the user detail has loaded and the form holds item views. field() looks a row up
 * by field_name. Saving goes through the nav bar's menu text. Results are read back from the
 * seeded user's profile object in the server store.
 */
package com.wx.lorvotix.core.user;

import static com.wx.lorvotix.core.find.FindTestSupport.openMainTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.user.userinfo.IDCardActivity;
import com.wx.lorvotix.core.user.userinfo.SportCategoriesManagementActivity;
import com.wx.lorvotix.core.user.userinfo.UserInfoActivity;
import com.wx.lorvotix.core.user.userinfo.WriteUserInfoActivity;
import com.wx.lorvotix.core.user.userinfo.autoview.itemview.AddressItemView;
import com.wx.lorvotix.core.user.userinfo.autoview.itemview.BaseItemView;
import com.wx.lorvotix.core.user.userinfo.autoview.itemview.CheckBoxItemView;
import com.wx.lorvotix.core.user.userinfo.autoview.itemview.ImageUploadItemView;
import com.wx.lorvotix.core.user.userinfo.autoview.itemview.TextAreaItemView;
import com.wx.lorvotix.core.user.userinfo.autoview.itemview.TextItemView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import user.session.userinfo.autoview.AutoViewController;

/** The profile screen, its extended-info form built from the server's field list, and the ID card screen. */
public class ProfileTest extends UserTestSupport {

    private static UserInfoActivity openProfile() throws InterruptedException {
        signIn();
        UserInfoActivity profile = open(UserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        // The form is built only after the user detail arrives, so both are awaited.
        waitFor("form built", () -> profile.userDetail != null && !profile.formHelper.itemViews.isEmpty());
        return profile;
    }

    @SuppressWarnings("unchecked")
    private static <V extends BaseItemView> V field(AutoViewController form, String name) {
        for (BaseItemView view : form.itemViews) {
            if (name.equals(view.model.field_name)) {
                return (V) view;
            }
        }
        // Thrown when the form has no row with that field_name.
        throw new AssertionError("no field " + name);
    }

    private static String profileValue(String name) {
        return user("13800000001").getJSONObject("profile").getString(name);
    }

    @Test
    public void editedNicknameIsSavedToTheProfile() throws Exception {
        UserInfoActivity profile = openProfile();
        TextItemView nickname = field(profile.formHelper, "nickname");
        assertEquals("晨跑者", nickname.textValueTv.getText().toString());

        nickname.textValueTv.setText("晨跑达人");
        profile.commonNavView.navMenuTv.performClick();

        waitFor("saved", () -> "晨跑达人".equals(profileValue("nickname")));
        // A saved nickname also updates the user's userNickname. Fields left alone, such as
        // province_txt, keep their seeded values.
        assertEquals("晨跑达人", user("13800000001").getString("userNickname"));
        assertEquals("贵州", profileValue("province_txt"));
    }

    /** A picked avatar is uploaded and saved as the user's; the mine tab's header then loads it. */
    @Test
    public void savedAvatarIsLoadedByTheMineHeader() throws Exception {
        UserInfoActivity profile = openProfile();
        ImageUploadItemView avatar = field(profile.formHelper, "avatar");
        // Writes a 16x16 PNG to a temp file, so the upload gets a real, decodable image.
        File picture = File.createTempFile("avatar", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        // Delivers the picker's result directly, using the avatar row's viewType as the request
        // code so the activity routes it to that row.
        profile.onActivityResult(avatar.viewType, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Saving sends the uploaded resource, so the upload must finish first.
        waitFor("uploaded", () -> avatar.imageResource != null);
        profile.commonNavView.navMenuTv.performClick();
        waitFor("saved", () -> !user("13800000001").getString("userAvatar").isEmpty());

        ImageView header = openMainTab("我的").findViewById(R.id.userinfo_avatar_riv);
        waitFor("the header shows the avatar", () -> header.getDrawable() != null);
    }

    @Test
    public void formSendsNothingWhileARequiredFieldIsEmptyOrATextTooLong() throws Exception {
        UserInfoActivity profile = openProfile();
        TextItemView nickname = field(profile.formHelper, "nickname");
        nickname.textValueTv.setText("");
        profile.commonNavView.navMenuTv.performClick();
        // An empty required nickname is refused locally with a toast that contains its prompt.
        assertTrue(toast().contains("请输入昵称"));

        // This nickname is 13 characters long. The sleep and looper idle leave time for any
        // request to land before the test checks that the stored nickname is unchanged.
        nickname.textValueTv.setText("一二三四五六七八九十一二三");
        profile.commonNavView.navMenuTv.performClick();
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("晨跑者", profileValue("nickname"));
        assertFalse(profile.isFinishing());
    }

    @Test
    public void extendedInfoFormSavesItsFieldsAndReportsBack() throws Exception {
        // Writes to the store are synchronized on it, as the other store writes here are.
        synchronized (server().store) {
            user("13800000001").getJSONObject("profile").put("certificate", "cert.pdf");
        }
        UserInfoActivity profile = openProfile();
        click(profile, R.id.llGoto);
        WriteUserInfoActivity extend = follow(profile, WriteUserInfoActivity.class);
        TextAreaItemView intro = field(extend.infoForm, "intro");
        assertEquals("每天早上沿南明河跑五公里", intro.textareaValueTv.getText().toString());
        // A checkbox reads as its option's label, ticked as saved ("1,3").
        CheckBoxItemView hobbies = field(extend.infoForm, "hobbies");
        // checkBoxes is keyed by option value, and each box shows its option's label.
        assertEquals("游泳", hobbies.checkBoxes.get("2").getText().toString());
        assertTrue(hobbies.checkBoxes.get("1").isChecked() && hobbies.checkBoxes.get("3").isChecked());
        assertFalse(hobbies.checkBoxes.get("2").isChecked());

        // Out of its range, a field is refused by the name the row shows.
        TextItemView height = field(extend.infoForm, "height");
        height.textValueTv.setText("300");
        extend.commonNavView.navMenuTv.performClick();
        // The message names the row's label and the field's maximum, 250.0.
        assertEquals("身高(cm)不能大于250.0!", ShadowToast.getTextOfLatestToast());
        height.textValueTv.setText("172");

        intro.textareaValueTv.setText("周末去花溪骑行");
        extend.commonNavView.navMenuTv.performClick();

        waitFor("saved", () -> "周末去花溪骑行".equals(profileValue("intro")));
        waitFor("closed", extend::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(extend).getResultCode());
        assertEquals("172", profileValue("height"));
        // The certificate was set in the store before the form opened. Leaving its file row
        // untouched must not clear it.
        assertEquals("a file not picked again is kept", "cert.pdf", profileValue("certificate"));
    }

    @Test
    public void anAreaPickedWithoutADistrictIsCollected() throws Exception {
        UserInfoActivity profile = openProfile();
        AddressItemView area = field(profile.formHelper, "my_address");
        // what the area picker leaves for a city that has no districts
        area.addressText = "贵州-贵阳";
        area.addressCode = "520000-520100";
        Map<String, String> values = profile.formHelper.collectValues();
        // With only two codes, city gets the second one, 520100, and district is an empty string.
        assertEquals("520100", values.get("city"));
        assertEquals("", values.get("district"));
    }

    @Test
    public void managedSportsAreSavedAndTheProfileListsThem() throws Exception {
        // user_motions is not among the tables freshUsers reseeds, so the test copies it here and
        // restores it in the finally block.
        List<JSONObject> chosenBefore = new ArrayList<>(server().store.table("user_motions"));
        try {
            UserInfoActivity profile = openProfile();
            click(profile, R.id.llSports);
            SportCategoriesManagementActivity sports = follow(profile, SportCategoriesManagementActivity.class);
            waitFor("sports listed", () -> !sports.adapter.isEmpty());
            sports.commonNavView.navMenuTv.performClick();
            click(sports, R.id.tv_sub);
            int all = sports.adapter.getItemCount();
            // After the nav action and tv_sub, user 1 must have one stored row per listed sport.
            // user_id goes through String.valueOf, so a numeric id still matches.
            waitFor("saved", () -> server().store.where("user_motions", m -> "1".equals(String.valueOf(m.get("user_id")))).size() == all);

            UserInfoActivity again = openProfile();
            // A freshly opened profile must list the saved sports, including "骑行".
            waitFor("listed", () -> text(again, R.id.tvSports).contains("骑行"));
        } finally {
            synchronized (server().store) {
                server().store.table("user_motions").clear();
                server().store.table("user_motions").addAll(chosenBefore);
            }
        }
    }

    @Test
    public void idCardPhotoNeedsTheOcrServiceWhichRefusesHere() throws Exception {
        UserInfoActivity profile = openProfile();
        assertFalse("已认证".equals(profile.tv_isidcard.getText().toString()));
        // Granting these permissions lets the tap reach the OCR check instead of a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(profile, R.id.ll_idcard);
        IDCardActivity card = follow(profile, IDCardActivity.class);

        click(card, R.id.img_cardfront);
        // With OCR not initialized, the tap shows a toast and starts no camera screen.
        assertEquals("正在初始化，请稍后重试", toast());
        assertNull(shadowOf(card).getNextStartedActivity());
        click(card, R.id.tv_go);
        // Submitting without a photo leaves the user's id_card unset.
        assertNull(user("13800000001").get("id_card"));
    }
}
