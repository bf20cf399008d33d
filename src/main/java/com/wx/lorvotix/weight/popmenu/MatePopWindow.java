/*
 * Shows a list of CompanyType entries in a popup placed above an anchor view, and dims the host
 * activity window while the popup is open. showMenu stores the anchor, hides it, sets the window
 * alpha to 0.5 and positions the inner popupWindow from the anchor's screen position and the
 * list's content height. Each close path (item click, dismiss, tapping image_edit) makes the
 * anchor visible again and sets the alpha back to 1.0. setItemList swaps the list that the inner
 * adapter reads. The close handlers read view_image, which showMenu sets, and backgroundAlpaha
 * casts the context to Activity.
 */
package com.wx.lorvotix.weight.popmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.DensityUtil;

import app.dynamic.company.CompanyType;
import app.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class MatePopWindow extends PopupWindow {
    public Context mContext;
    /**
     * The window that is actually shown and dismissed. It is created once in initPopWindow.
     */
    public PopupWindow popupWindow;
    /**
     * Anchor passed to showMenu. It is hidden while the menu is open and shown again by the close
     * handlers.
     */
    public View view_image;
    // 列表
    public ListView mLvMenuList;
    public View contentView;
    // 列表的适配器
    public MatePopMenuAdapter menuAdapter;
    // 数据
    public List<CompanyType> itemList;
    public ImageView image_edit;

    /**
     * The context must be an Activity, because backgroundAlpaha casts it to reach the window
     * attributes.
     */
    public MatePopWindow(Context context) {
        this.mContext = context;
        itemList = new ArrayList<>();
        initPopWindow();
    }

    private void initPopWindow() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.view_pop_mate, null);
        // Both dimensions wrap content, so the popup's size follows the inflated layout and the
        // list rows.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 定义列表对象
        mLvMenuList = (ListView) contentView.findViewById(R.id.lv_select);
        // The adapter reads the outer itemList field on every call, so a list set through
        // setItemList shows up after notifyDataSetChanged.
        menuAdapter = new MatePopMenuAdapter();
        image_edit = contentView.findViewById(R.id.image_edit);
        // 设置Adapter
        mLvMenuList.setAdapter(menuAdapter);
        // 设置列表点击事件
        mLvMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (onItemSelectListener != null) {
                    // The position indexes the same itemList the adapter draws from, so the
                    // listener gets the CompanyType shown in the tapped row.
                    onItemSelectListener.onItemSelect(itemList.get(position));
                }
                if (view_image.getVisibility() != View.VISIBLE) {
                    view_image.setVisibility(View.VISIBLE);
                }
                popupWindow.dismiss();
                backgroundAlpaha(1.0f);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Outside touches and Back close the popup without going through the click
                // handlers, so this listener restores the anchor and the alpha for those cases
                // too.
                if (view_image.getVisibility() != View.VISIBLE) {
                    view_image.setVisibility(View.VISIBLE);
                }
                popupWindow.dismiss();
                backgroundAlpaha(1.0f);
            }
        });
        image_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (view_image.getVisibility() != View.VISIBLE) {
                    view_image.setVisibility(View.VISIBLE);
                }
                popupWindow.dismiss();
                backgroundAlpaha(1.0f);
            }
        });


    }

    /**
     * 背景透明
     */
    public void backgroundAlpaha(float f) {
        // Changes the alpha of the whole activity window: showMenu passes 0.5 and every close path
        // passes 1.0.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = f;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * 设置列表
     */
    public void setItemList(List<CompanyType> itemList) {
        // The list is kept by reference, so later changes to it show only after another
        // notifyDataSetChanged.
        this.itemList = itemList;
        menuAdapter.notifyDataSetChanged();
    }

    public OnItemSelectListener onItemSelectListener;

    /**
     * 设置选中监听
     */
    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public void showMenu(View view) {
        this.view_image = view;
        if (popupWindow == null) {
            return;
        }

        // Rows slide in as a layout animation in reverse order, so the last row starts first. Each
        // following row starts 0.3 of the animation's duration after the one before.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.slide_right);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_REVERSE);
        controller.setDelay(0.3f);
        mLvMenuList.setLayoutAnimation(controller);
        backgroundAlpaha(0.5f);

        // location[0]为左上角的X值，location[1]为左上角的Y值
        int[] location = new int[2];
        // 获取左上角的屏幕坐标
        view.getLocationOnScreen(location);

        // The anchor's position is read before it is hidden, so the offset below is based on where
        // the anchor was drawn.
        view.setVisibility(View.GONE);

        // 计算列表内容高度
        int popwidht = ViewUtil.getListViewContentHeight(mLvMenuList);

        if (popupWindow != null && !popupWindow.isShowing()) {
            // Example: anchor top at 1200 px, content height 300 px, and 20 dp = 60 px at 3x
            // density give y = 1200 - 300 - 60 = 840.
            int y = location[1]-popwidht - DensityUtil.dip2px(mContext, 20);
            popupWindow.showAtLocation(view, Gravity.BOTTOM, location[0], y);
        }
    }

    public interface OnItemSelectListener {
        void onItemSelect(CompanyType menuCompany);
    }

    /**
     * 列表的数据适配器
     */
    public class MatePopMenuAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // A null list yields zero rows instead of an exception.
            return (itemList == null) ? 0 : itemList.size();
        }

        @Override
        public Object getItem(int i) {
            return itemList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            MatePopViewHolder holder;
            // Recycled rows keep their holder in the tag, so the two findViewById lookups run only
            // when a row is first inflated.
            if (view == null) {
                holder = new MatePopViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_mate, null);
                holder.nameView = (TextView) view.findViewById(R.id.tv_name);
                holder.typeImageView = view.findViewById(R.id.image_type);
                view.setTag(holder);
            } else {
                holder = (MatePopViewHolder) view.getTag();
            }

            holder.nameView.setText(itemList.get(i).getName());

            // getLogoRes supplies a drawable resource id, which is set directly on the row's
            // image.
            holder.typeImageView.setImageResource(itemList.get(i).getLogoRes());

            return view;
        }

        public class MatePopViewHolder {
            public ImageView typeImageView;
            public TextView nameView;
        }

    }

}
