/*
 * Base holder for all search result cards. The constructor inflates the subclass's child layout
 * into a shared frame, then binds the header, the "more" row and the dividers that every card has.
 * bind sets the type name and decides which of these parts to show from the model's first/last
 * flags and its position. Subclasses call bind first and then fill their own views.
 */
package com.wx.lorvotix.core.common.search.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.search.model.SearchBaseResultModel;

/**
 * 搜索结果类型父VH
 */

public abstract class SearchBaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Context of the item view; subclasses use it to create Glide requests and TagViews.
     */
    public Context context;
    @BindView(R.id.result_type_sv)
    public TextView resultTypeSv;
    @BindView(R.id.result_more_tv)
    public TextView resultMoreTv;
    @BindView(R.id.result_more_ll)
    public LinearLayout resultMoreLl;
    @BindView(R.id.result_category_divider_view)
    public View resultCategoryDivider;
    @BindView(R.id.result_divider_view)
    public View resultDivider;

    /**
     * @return 每个类型需要的子layout，为0时不添加
     */
    @LayoutRes
    public abstract int getLayoutRes();

    /**
     * @return 类型名字
     */
    public abstract String getTypeName();

    /**
     * initContentLayout must run before binding, because subclass bindings look up views that
     * exist only once the child layout is added. It calls the abstract getLayoutRes from inside
     * the constructor, before subclass fields are set, so overrides should just return a constant.
     */
    public SearchBaseViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        initContentLayout(itemView);
        ButterKnife.bind(this, itemView);
    }


    /**
     * A layout id of 0 leaves the content frame empty.
     */
    private void initContentLayout(@NonNull View itemView) {
        FrameLayout contentLayout = itemView.findViewById(R.id.result_content_fl);
        Context context = itemView.getContext();
        @LayoutRes int resId = getLayoutRes();
        if (resId == 0) {
            return;
        }

        // The view is inflated with no parent, so it has no layout params until addView gives it
        // default frame params. Reading them before addView would return null and the cast would
        // fail.
        View view = LayoutInflater.from(context).inflate(resId, null);
        contentLayout.addView(view);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        // Sets the child to full width and content height; root layout attributes are dropped when
        // inflating with a null parent.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Subclasses must call this first; it only changes the shared views.
     */
    @SuppressLint("SetTextI18n")
    @CallSuper
    public void bind(SearchBaseResultModel model, String key) {
        String typeName = this.getTypeName();
        resultTypeSv.setText(typeName);
        resultMoreTv.setText("查看更多" + typeName);
        // The type header shows only on the first result of its group.
        if (model.isFirstResult()) {
            resultTypeSv.setVisibility(View.VISIBLE);
        } else {
            resultTypeSv.setVisibility(View.GONE);
        }

        // The last result of a group gets the category divider instead of the item divider. It
        // shows the "more" row only when getPosition() is at least 1, so a last result at position
        // 0 has no "more" row.
        if (model.isLastResult()) {
            resultCategoryDivider.setVisibility(View.VISIBLE);
            resultDivider.setVisibility(View.GONE);
            if (model.getPosition() >= 1) {
                resultMoreLl.setVisibility(View.VISIBLE);
            } else {
                resultMoreLl.setVisibility(View.GONE);
            }
        } else {
            resultCategoryDivider.setVisibility(View.GONE);
            resultDivider.setVisibility(View.VISIBLE);
            resultMoreLl.setVisibility(View.GONE);
        }
    }
}
