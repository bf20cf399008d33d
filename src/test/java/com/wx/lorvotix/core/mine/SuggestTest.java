/*
 * Drives the suggestion form through three cases: empty text, a malformed contact and an empty
 * contact. suggestions reads the server's stored rows with a given content. This lets the test
 * prove that a refused form stored nothing and an accepted one stored exactly one row.
 */
package com.wx.lorvotix.core.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.mine.feedback.SuggestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The older suggestion form (userFeedback/create). */
public class SuggestTest extends AppTestBase {

    static List<JSONObject> suggestions(String content) {
        return server().store.where("suggestions", r -> content.equals(r.getString("content")));
    }

    /** SuggestActivity.validateInput: text required; a contact that is neither phone nor email is refused; none sends the user's phone. */
    @Test
    public void suggestionNeedsTextAndAValidContact() throws Exception {
        signIn();
        SuggestActivity activity = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        EditText text = (EditText) activity.findViewById(R.id.etFeed);
        EditText contact = (EditText) activity.findViewById(R.id.etPhone);

        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入您的建议！", ShadowToast.getTextOfLatestToast());

        text.setText("希望增加羽毛球场地筛选");
        contact.setText("abc");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入正确手机号或者邮箱！", ShadowToast.getTextOfLatestToast());
        // Idling runs any work posted to the main looper before the store is checked to be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(suggestions("希望增加羽毛球场地筛选").isEmpty());

        contact.setText("");
        activity.findViewById(R.id.btnSubmit).performClick();
        waitFor("suggestion stored", () -> suggestions("希望增加羽毛球场地筛选").size() == 1);
        // With the contact field empty, the stored contact is the signed-in user's phone,
        // 13800000001.
        assertEquals("13800000001", suggestions("希望增加羽毛球场地筛选").get(0).getString("contact"));
        // The form finishes itself after the server accepts the suggestion.
        waitFor("form closed", activity::isFinishing);
    }
}
