/*
 * View helpers: a hit test of a touch against a view's on-screen bounds, and measurements of
 * ListView content. setListViewHeightToContent and getListViewContentHeight both measure every
 * adapter row at its natural size and sum the heights; only the first adds divider heights and
 * applies the result as the view's height. Other helpers measure single views with unbounded specs
 * and read the status bar height.
 */
package app.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wx.lorvotix.weight.DensityUtil;

public class ViewUtil {

    /**
     * The view's rectangle is in screen coordinates with inclusive edges, so the event's getX/getY
     * must also be screen-based for the test to be meaningful.
     */
    public static boolean isTouchInsideView(View v, MotionEvent ev) {
        int[] locationRecord = new int[2];
        v.getLocationOnScreen(locationRecord);
        int left = locationRecord[0];
        int top = locationRecord[1];
        if (ev.getX() < left || ev.getX() > (left + v.getWidth())
                || ev.getY() < top || ev.getY() > (top + v.getHeight())) {
            return false;
        }
        return true;
    }

    public static void setListViewHeightToContent(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter there is nothing to measure and the height is left as it is.
        if (listAdapter == null) {
            // pre-condition
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // Passing null as the convertView makes the adapter build a fresh view for every row.
            View listItem = listAdapter.getView(i, null, listView);
            // A spec of 0 means UNSPECIFIED with size 0, so each row takes its natural height
            // regardless of the list's width.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        // The list must already have layout params, since getLayoutParams gives null for a view
        // never attached to a parent.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers only go between rows, e.g. 3 rows of 40px with 1px dividers give 122. Math.max
        // keeps an empty adapter at 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * 获取View的宽度
     *
     * @return View的宽度
     */
    public static int getMeasuredWidthOf(View view) {
        // Measuring without limits gives the view's natural width, which can differ from its width
        // after layout.
        measureView(view);
        return view.getMeasuredWidth();
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context){
        int result = 0;

        //获取状态栏高度的资源id
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The system "status_bar_height" dimension is used when it exists; otherwise 28dp is
        // converted to pixels by DensityUtil.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            result = DensityUtil.dip2px(context,28);
        }

        return result;
    }



    /**
     * 获取ListView内容的总高度
     *
     * @param listView  ListView
     * @return ListView内容的总高度
     */
    public static int getListViewContentHeight(ListView listView){
        // Same row measurement as setListViewHeightToContent, but without dividers, and 0 when
        // there is no adapter.
        ListAdapter listAdapter = listView.getAdapter();
        if(listAdapter == null){
            return 0;
        }

        int totalHeight = 0;
        for(int i = 0, len = listAdapter.getCount(); i < len; i++){
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        return totalHeight;
    }

    /**
     * 获取View的高度
     *
     * @return View的高度
     */
    public static int getMeasuredHeightOf(View view) {
        measureView(view);
        return view.getMeasuredHeight();
    }

    /**
     * 以不限制大小的模式测量View
     */
    public static void measureView(View view){
        // UNSPECIFIED in both directions lets the view take whatever size its content wants.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }


}
