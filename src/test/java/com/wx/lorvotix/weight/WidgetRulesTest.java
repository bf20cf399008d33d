/*
 * Tests the app's own widgets through the screens that host them. These are a date-wheel filter, a
 * wheel mid-scroll, a loading dialog, a live list card, a sport screen's slide-to-unlock lock, a
 * friend list's letter side bar, an order's star ratings and a draggable app grid. Small static
 * helpers send touch events either straight to a view or through the activity's window. Other
 * helpers move the main looper's clock so posted and delayed work runs, search view and fragment
 * trees, and read back what the server's store received. The app-order test puts the user_apps
 * table back when it ends, since it rewrites a user's saved order.
 */
package com.wx.lorvotix.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.MainActivity;
import com.wx.lorvotix.core.dynamic.frend.MyFriendsActivity;
import com.wx.lorvotix.core.dynamic.mate.MateFragment;
import com.wx.lorvotix.core.find.site.OrderSiteDetailsActivity;
import com.wx.lorvotix.core.home.live.adapter.LiveListHolder;
import com.wx.lorvotix.core.home.ydapp.EditMyYdAppsActivity;
import com.wx.lorvotix.core.home.ydapp.MoreYdSportAppsActivity;
import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;
import com.wx.lorvotix.core.sports.sport.SportActivity;
import com.wx.lorvotix.core.user.model.User;
import com.wx.lorvotix.core.user.model.UserInfo;
import com.wx.lorvotix.weight.dialog.LoadingDialog;
import com.wx.lorvotix.weight.gdview.SlideUnlockView;
import com.wx.lorvotix.weight.ratingstar.RatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.settings.UserAgreementManager;
import standin.routes.UserRoutes;
import thirdparty.wheel.picker.view.WheelView;
import user.session.UserManager;
import user.session.logintype.LoginType;

/** The rules that jobs rest on inside the app's widgets, driven through the screens that use them. */
public class WidgetRulesTest extends AppTestBase {

    /** One touch event at (x, y) in the view's own coordinates, dispatched as the window would. */
    static void touch(View v, int action, float x, float y) {
        // Down time and event time are the same moment. Dispatching on the view itself skips its
        // parents, so no parent can intercept the event.
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // recycle returns the event to MotionEvent's pool once the view has handled it.
        e.recycle();
    }

    /** Lets the screen lay out its views (frames run as the clock moves). */
    static void frames() {
        // Advancing the paused main looper by 100 ms runs everything posted up to then, including
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps a rating bar at the given share (0..1) of star number n (1..5). */
    static void rate(RatingBar bar, int n, float share) {
        // Star size is the smaller of the bar's height and a fifth of the width left after four
        // gaps. For example, width 540, spacing 10 and height 120 give min(120, 100) = 100, and
        // star 4 at share 0.3 then lies at paddingLeft + 3 × 110 + 30.
        int size = Math.min(bar.getHeight(), (bar.getWidth() - 4 * bar.starSpacing) / 5);
        float x = bar.getPaddingLeft() + (n - 1) * (size + bar.starSpacing) + share * size;
        // Down and up at the same point, with no move between them, make a tap.
        touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
    }

    /** Like waitFor, but moves the clock on so that delayed posts (list refreshes) run too. */
    static void awaitShown(String what, BooleanSupplier condition) throws InterruptedException {
        // Each of up to 300 rounds moves the looper clock 50 ms and sleeps 10 ms of real time, so
        // background work can post before the next check. Together this allows up to 15 s of
        // looper time.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Whether a shown view under root has the text. */
    static boolean shows(View root, String text) {
        // A hidden view hides its whole subtree, so the search stops there; the match is on the
        // exact whole text.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The views of a class under root, in layout order. */
    static <T extends View> List<T> all(View root, Class<T> cls, List<T> found) {
        // Depth-first with each parent before its children, which is the order the view tree holds
        // them; one list is filled and returned.
        if (cls.isInstance(root)) {
            found.add(cls.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all(((ViewGroup) root).getChildAt(i), cls, found);
            }
        }
        return found;
    }

    /** Turns a wheel to the item with the text, as a finished scroll reports it. */
    static void turn(WheelView wheel, String item) {
        // indexOf works on the wheel's item strings, so item must match the text exactly.
        int index = wheel.items.indexOf(item);
        assertTrue(item + " offered", index >= 0);
        // The scroll test below shows that setCurrentItem reports no pick, so the listener is
        // called by hand, as a finished scroll would call it.
        wheel.setCurrentItem(index);
        wheel.onItemSelectedListener.onItemSelected(index);
    }

    /** The fragment of the class among the activity's fragments and theirs. */
    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> cls) {
        // Searches depth-first, each fragment before its children; returns null when no fragment
        // of the class is found.
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            // getChildFragmentManager throws for a fragment that is not attached, so only added
            // fragments are searched inside.
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void mateDateFilterPicksADayInTheSelectorsRange() throws Exception {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FollowBottomNavigationBar) activity.findViewById(R.id.navigation_bnv)).selectTab(4);
        awaitShown("the dynamic tab", () -> activity.findViewById(R.id.dynamic_tab_tl) != null);
        ((TabLayout) activity.findViewById(R.id.dynamic_tab_tl)).getTabAt(2).select();
        awaitShown("the mates of every day", () -> {
            MateFragment f = fragment(activity.getSupportFragmentManager(), MateFragment.class);
            return f != null && f.adapter != null && f.adapter.getItemCount() > 1;
        });
        MateFragment mates = fragment(activity.getSupportFragmentManager(), MateFragment.class);

        mates.getView().findViewById(R.id.rl_time).performClick();
        // The date picker is the latest dialog; its wheels in layout order are year, month and
        // day.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<WheelView> wheels = all(picker, WheelView.class, new ArrayList<>());
        WheelView years = wheels.get(0);
        WheelView months = wheels.get(1);
        WheelView days = wheels.get(2);
        // The filter's range runs from 1917 to 2080; it opens on today.
        assertEquals("1917", years.items.get(0));
        assertEquals("2080", years.items.get(years.getItemsCount() - 1));
        // It opens on the current year as the device clock gives it.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), years.items.get(years.getCurrentItem()));
        // The day column follows the month: February of a leap year has 29 days.
        turn(years, "2028");
        turn(months, "02");
        assertEquals(29, days.getItemsCount());

        turn(years, "2027");
        turn(months, "03");
        turn(days, "14");
        // Confirms by finding the dialog's "确定" label among its text views and clicking it.
        all(picker, TextView.class, new ArrayList<>()).stream().filter(t -> "确定".contentEquals(t.getText())).findFirst().get().performClick();
        TextView shownDate = mates.getView().findViewById(R.id.tv_time);
        // The chosen day is shown as year-month-day, with a two-digit month and day.
        assertEquals("2027-03-14", shownDate.getText().toString());
        View list = mates.getView();
        // The list must shrink to the single mate of that day, shown with its title.
        awaitShown("only the mate of that day", () -> mates.adapter.getItemCount() == 1 && shows(list, "植树节环湖健步走"));

        // The left button clears the date and the list holds every day again.
        mates.getView().findViewById(R.id.rl_time).performClick();
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The picker is opened a second time, and its left button is found by its label.
        all(again, TextView.class, new ArrayList<>()).stream().filter(t -> "不限时间".contentEquals(t.getText())).findFirst().get().performClick();
        assertEquals("不限时间", shownDate.getText().toString());
        awaitShown("every day's mates again", () -> mates.adapter.getItemCount() > 1);
    }

    /** A wheel set while a tap's scroll still runs stays where it was set, and reports no pick. */
    @Test
    public void wheelSetDuringAScrollStaysSet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare wheel is used as the whole content view, so frames gives it a real height.
        WheelView wheel = new WheelView(activity);
        activity.setContentView(wheel);
        List<String> items = new ArrayList<>();
        // Twenty items, "0" to "19", leave room to scroll three rows down from the middle.
        for (int i = 0; i < 20; i++) {
            items.add(String.valueOf(i));
        }
        wheel.setItems(items);
        List<Integer> picked = new ArrayList<>();
        // Collects every index that the wheel reports as picked.
        wheel.setOnItemSelectedListener(picked::add);
        frames();
        // A tap three rows below the middle starts a scroll to item 3.
        float below = wheel.getHeight() / 2f + 3 * wheel.getItemHeight();
        touch(wheel, MotionEvent.ACTION_DOWN, 10, below);
        touch(wheel, MotionEvent.ACTION_UP, 10, below);
        // This is set before frames runs, while the scroll started by the tap has not finished.
        wheel.setCurrentItem(10);
        frames();
        assertEquals(10, wheel.getCurrentItem());
        assertTrue(picked.isEmpty());
    }

    /** A loading dialog made non-cancelable stays up on back and tells its listener nothing. */
    @Test
    public void nonCancelableLoadingDialogStaysOnBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> cancelled = new ArrayList<>();
        // The lambda records any cancel report.
        LoadingDialog dialog = new LoadingDialog(activity, () -> cancelled.add("cancelled"));
        dialog.setCancelable(false);
        dialog.show();
        // onBackPressed is called directly, as a back key would reach the dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertTrue(cancelled.isEmpty());
    }

    /** A live card hands a tap to the listener set on it. */
    @Test
    public void liveCardTapReachesItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated without a parent; the holder takes its views from the row layout.
        LiveListHolder holder = new LiveListHolder(LayoutInflater.from(activity).inflate(R.layout.live_list_item, null));
        List<View> taps = new ArrayList<>();
        holder.gsyVideoPlayer.setOnVideoViewClickListener(taps::add);
        holder.gsyVideoPlayer.performClick();
        // Exactly one click, reported with the player view itself.
        assertEquals(List.of(holder.gsyVideoPlayer), taps);
    }

    @Test
    public void lockedSportScreenOpensOnlyToAFullSlide() throws Exception {
        // Marks the user agreement as accepted before the sport screen starts.
        UserAgreementManager.getInstance().setAgreed(true);
        signIn();
        // The screen is started below with the id of this motion_status row, which is for user 1,
        // type 1, in the started state. insert's result carries the new row's id.
        JSONObject started = new JSONObject();
        started.put("user_id", 1);
        started.put("type", 1);
        started.put("status", "started");
        String statusId;
        // The store is locked while written, as the other store writes and row queries in this
        // class are.
        synchronized (server().store) {
            statusId = String.valueOf(server().store.insert("motion_status", started).get("id"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SportActivity.class)
                .putExtra(SportActivity.EXTRA_MOTION_STATUS_ID, statusId)
                .putExtra(SportActivity.EXTRA_WHAT_TYPE, 1);
        SportActivity activity = Robolectric.buildActivity(SportActivity.class, intent).setup().get();
        // The screen is only driven once its sport manager reports that it is initialized.
        waitFor("the sport manager ready", () -> activity.sportManager.isInitialized());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000)); // the 3-2-1 countdown
        assertTrue(activity.sportManager.getCurrentSport().isActive());
        View pause = activity.findViewById(R.id.sport_pause_btn);
        // Before locking, the lock layer is hidden.
        assertEquals(View.GONE, activity.sportLockLl.getVisibility());

        // The lock button shows the lock layer and disables pause.
        activity.findViewById(R.id.sport_lock_ib).performClick();
        frames();
        assertEquals(View.VISIBLE, activity.sportLockLl.getVisibility());
        assertFalse(pause.isEnabled());
        // onKeyDown returning true means the back key was consumed: the locked screen stays and
        // asks for unlocking with a toast.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowToast.showedToast("请先解锁"));

        SlideUnlockView slider = activity.slideUnlockView;
        float y = slider.getHeight() / 2f;
        // The knob's centre at rest is taken to be half the height in from the left edge;
        // getTravel is how far the knob can move.
        float knob = slider.getHeight() / 2f;
        // Let go half way: the knob goes back and the screen stays locked.
        touch(slider, MotionEvent.ACTION_DOWN, knob, y);
        // Half the travel, then release at that point.
        touch(slider, MotionEvent.ACTION_MOVE, knob + slider.getTravel() / 2, y);
        touch(slider, MotionEvent.ACTION_UP, knob + slider.getTravel() / 2, y);
        // knobOffset of 0, within 0.01, means the knob went back to the start.
        assertEquals(0, slider.knobOffset, 0.01);
        assertEquals(View.VISIBLE, activity.sportLockLl.getVisibility());
        assertFalse(pause.isEnabled());

        // Slid to the end: the lock goes, the controls work again, and the knob waits at the start.
        touch(slider, MotionEvent.ACTION_DOWN, knob, y);
        // The full travel, then release at the end.
        touch(slider, MotionEvent.ACTION_MOVE, knob + slider.getTravel(), y);
        touch(slider, MotionEvent.ACTION_UP, knob + slider.getTravel(), y);
        assertEquals(View.GONE, activity.sportLockLl.getVisibility());
        assertTrue(pause.isEnabled());
        assertEquals(0, slider.knobOffset, 0.01);
    }

    /** Signs a seeded user in (seed-widgets.json's own users) as a finished login leaves the app. */
    static void signInAs(int userId) {
        // Builds the session the server would return for the seeded user and converts it to
        // UserInfo through a JSON round trip. It then logs in with that user as a phone login.
        UserInfo info = JSON.parseObject(UserRoutes.session(server(), server().store.user(userId)).toJSONString(), UserInfo.class);
        MyApplicationLike.getInstance().getManager(UserManager.class).onLogin(new User(info.getPhone(), info, LoginType.PHONE));
    }

    @Test
    public void friendListJumpsToTheLetterTouchedOnTheSideBar() throws Exception {
        signInAs(70); // twelve friends, one for each of A B C D F G H L M W Z and a digit (#)
        MyFriendsActivity activity = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        // The list is ready when all twelve rows are in the adapter; frames then lays them out.
        waitFor("friends listed", () -> activity.friendsRv.getAdapter().getItemCount() == 12);
        frames();
        LinearLayoutManager rows = (LinearLayoutManager) activity.friendsRv.getLayoutManager();
        // If every row fitted on screen, the jumps below could not be seen in the first visible
        // position.
        assertTrue("the list is longer than the screen", rows.findLastCompletelyVisibleItemPosition() < 11);
        SideBar bar = activity.sideBar;

        // Touching Z shows the letter in the activity's dialog view and scrolls so that row 10,
        // the Z friend, is on screen.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, letterY(bar, "Z"));
        frames();
        assertEquals("Z", activity.dialog.getText().toString());
        assertEquals(View.VISIBLE, activity.dialog.getVisibility());
        assertEquals("张三丰", shownName(activity, 10));
        // Kept to check that the next move does not scroll.
        int shownFirst = rows.findFirstVisibleItemPosition();
        assertTrue("scrolled down", shownFirst > 0);

        // Sliding on to E, which no friend starts with, leaves the list where it is.
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, letterY(bar, "E"));
        frames();
        assertEquals("E", activity.dialog.getText().toString());
        assertEquals(shownFirst, rows.findFirstVisibleItemPosition());

        // A digit-led name sits under # at the end.
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, letterY(bar, "#"));
        frames();
        assertEquals("9号球衣", shownName(activity, 11));
        // Lifting the finger hides the letter view as INVISIBLE, not GONE.
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, letterY(bar, "#"));
        assertEquals(View.INVISIBLE, activity.dialog.getVisibility());

        // A tap on A scrolls back so that row 0 is the first visible row.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, letterY(bar, "A"));
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, letterY(bar, "A"));
        frames();
        assertEquals(0, rows.findFirstVisibleItemPosition());
        assertEquals("阿杰", shownName(activity, 0));
    }

    /** The y of a letter's middle on the side bar. */
    static float letterY(SideBar bar, String letter) {
        // i is the letter's slot in LETTERS, so the letter must be one of them. The slot's middle
        // is paddingTop + content height × (i + 0.5) / count. For instance, with 20 letters, a
        // content height of 400 and no padding, slot 0 lies at y = 10.
        int i = Arrays.asList(SideBar.LETTERS).indexOf(letter);
        return bar.getPaddingTop() + (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) * (i + 0.5f) / SideBar.LETTERS.length;
    }

    /** The name on the friend row at the adapter position, which must be on screen. */
    static String shownName(MyFriendsActivity activity, int position) {
        RecyclerView.ViewHolder row = activity.friendsRv.findViewHolderForAdapterPosition(position);
        // The holder must exist and overlap the list's visible height: its bottom must be greater
        // than 0 and its top less than the list's height.
        assertTrue("row " + position + " on screen", row != null && row.itemView.getBottom() > 0
                && row.itemView.getTop() < activity.friendsRv.getHeight());
        return ((TextView) row.itemView.findViewById(R.id.tvUserName)).getText().toString();
    }

    @Test
    public void orderEvaluationSendsTheStarsTouched() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSiteDetailsActivity.class)
                .putExtra("order_id", "YD202612060031");
        OrderSiteDetailsActivity activity = Robolectric.buildActivity(OrderSiteDetailsActivity.class, intent).setup().get();
        // The screen adds one row per evaluation label to llOrderComment; this order has two.
        waitFor("evaluation labels shown", () -> activity.llOrderComment.getChildCount() == 2);
        // frames lays the rows out, because rate needs the bar's width and height.
        frames();
        View first = activity.llOrderComment.getChildAt(0);
        View second = activity.llOrderComment.getChildAt(1);
        RatingBar firstBar = first.findViewById(R.id.rbComment);
        assertTrue("bar laid out", firstBar.getWidth() > 0);

        // A touch in the first third of the fourth star rounds up to half a star: 3.5, "好".
        rate(firstBar, 4, 0.3f);
        assertEquals("好", ((TextView) first.findViewById(R.id.tvCommentDes)).getText().toString());

        // The second label is still unrated: nothing is sent.
        activity.findViewById(R.id.tvConfirmComment).performClick();
        assertEquals("请对服务态度进行评价", ShadowToast.getTextOfLatestToast());

        // At 0.9 of the fifth star the bar reads 5.
        rate(second.findViewById(R.id.rbComment), 5, 0.9f);
        assertEquals("非常好", ((TextView) second.findViewById(R.id.tvCommentDes)).getText().toString());
        frames(); // ButterKnife takes a second click only after the main thread has run once
        activity.findViewById(R.id.tvConfirmComment).performClick();
        // The store gets one row per label once the screen sends them.
        waitFor("evaluation stored", () -> stars("YD202612060031").size() == 2);
        Map<String, Float> expected = new HashMap<>();
        // The keys are each label's label_value: the first label took 3.5 stars and the second
        // took 5.
        expected.put("11", 3.5f);
        expected.put("12", 5f);
        assertEquals(expected, stars("YD202612060031"));
        // A finished evaluation closes the screen.
        waitFor("screen closed", activity::isFinishing);

        // An unpaid order's rating bars sit in the rating area that it hides.
        OrderSiteDetailsActivity unpaid = Robolectric.buildActivity(OrderSiteDetailsActivity.class,
                new Intent(intent).putExtra("order_id", "YD202612150001")).setup().get();
        waitFor("labels added", () -> unpaid.llOrderComment.getChildCount() == 2);
        // isShown also checks ancestors, so the rows exist but an ancestor is hidden.
        assertFalse(unpaid.llOrderComment.isShown());
    }

    @Test
    public void myAppsEditingSavesTheDraggedOrder() throws Exception {
        signIn();
        // A copy of the table's rows before the test, put back in the finally block so later tests
        // see the seeded order.
        List<JSONObject> savedBefore = new ArrayList<>(server().store.table("user_apps"));
        try {
            MoreYdSportAppsActivity more = Robolectric.buildActivity(MoreYdSportAppsActivity.class).setup().get();
            waitFor("my apps loaded", () -> !more.myAppsView.getMyApps().isEmpty());
            // The add button starts the edit screen. Its intent is checked and then used to build
            // that screen with the same extras.
            more.findViewById(R.id.my_apps_add_fl).performClick();
            Intent edit = shadowOf(more).getNextStartedActivity();
            assertEquals(EditMyYdAppsActivity.class.getName(), edit.getComponent().getClassName());
            EditMyYdAppsActivity activity = Robolectric.buildActivity(EditMyYdAppsActivity.class, edit).setup().get();
            frames();
            List<Long> before = ids(activity.myAppsView.getMyApps());
            // Moving item 0 over item 2 needs at least three apps.
            assertTrue("at least three apps: " + before, before.size() >= 3);
            GridView grid = activity.findViewById(R.id.my_apps_hgv);

            // Long press on the first app picks it up; moving over the third drops it there.
            View from = grid.getChildAt(0);
            View to = grid.getChildAt(2);
            // windowTouch goes through the activity, so parents such as the scroll view see the
            // events too. Holding for 800 ms of looper time lets the long press fire.
            windowTouch(activity, from, MotionEvent.ACTION_DOWN);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
            assertTrue("the page stops scrolling while an app is dragged", activity.scrollView.isIntercept);
            windowTouch(activity, to, MotionEvent.ACTION_MOVE);
            windowTouch(activity, to, MotionEvent.ACTION_UP);
            frames();
            // The expected order moves the first id to index 2, so [a, b, c, d] becomes [b, c, a,
            // d].
            List<Long> expected = new ArrayList<>(before);
            expected.add(2, expected.remove(0));
            assertEquals(expected, ids(activity.myAppsView.getMyApps()));
            // The grid's first cell now shows the app at the head of the new order.
            assertEquals(activity.myAppsView.getMyApps().get(0).getName(),
                    ((TextView) grid.getChildAt(0).findViewById(R.id.ydapp_name_iv)).getText().toString());

            // Completing sends the order. The test then waits until user 1's stored rows, sorted
            // by user_sort, give the same ids.
            activity.findViewById(R.id.moreapps_complete_tv).performClick();
            waitFor("order saved", () -> savedOrder(1).equals(expected));
            waitFor("screen closed", activity::isFinishing);
        } finally {
            // Restores the rows under the store's lock, even when an assertion has failed.
            synchronized (server().store) {
                server().store.table("user_apps").clear();
                server().store.table("user_apps").addAll(savedBefore);
            }
        }
    }

    /** A touch at the centre of the view, sent through the activity's window as a finger gives it. */
    static void windowTouch(Activity activity, View at, int action) {
        // getLocationInWindow gives the view's top-left corner in window coordinates, and adding
        // half its size aims at the centre.
        int[] xy = new int[2];
        at.getLocationInWindow(xy);
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, xy[0] + at.getWidth() / 2f, xy[1] + at.getHeight() / 2f, 0);
        // Unlike touch, this starts at the activity, so parents can intercept the event on its way
        // down.
        activity.dispatchTouchEvent(e);
        e.recycle();
    }

    private static List<Long> ids(List<YdAppModel> apps) {
        List<Long> ids = new ArrayList<>();
        for (YdAppModel a : apps) {
            ids.add(a.getId());
        }
        return ids;
    }

    private static List<Long> savedOrder(int userId) {
        synchronized (server().store) {
            // where picks the user's rows, and sorting them by user_sort gives the saved order,
            // read as app ids.
            List<JSONObject> rows = server().store.where("user_apps", r -> r.getIntValue("user_id") == userId);
            rows.sort(Comparator.comparingInt(r -> r.getIntValue("user_sort")));
            List<Long> ids = new ArrayList<>();
            for (JSONObject r : rows) {
                ids.add(r.getLong("app_id"));
            }
            return ids;
        }
    }

    private static Map<String, Float> stars(String orderId) {
        Map<String, Float> got = new HashMap<>();
        synchronized (server().store) {
            // Maps each label_value to its stars; a second row for the same label would replace
            // the first.
            for (JSONObject row : server().store.where("order_evaluations", r -> orderId.equals(r.getString("order_id")))) {
                got.put(row.getString("label_value"), row.getFloatValue("stars"));
            }
        }
        return got;
    }
}
