/*
 * Lists famous people with avatar, name and introduction, and supports an in-place name search.
 * search copies the full list into originalList on the first non-empty query. Each query then
 * replaces the shown data with matches from that copy, and an empty query restores it. keyword
 * stays set, so onBindViewHolder colours the matched text through highlightKeyword. Taps on a
 * row's more button go to the registered OnFamousMoreClickListener.
 */
package com.wx.lorvotix.core.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.home.model.FamousBean;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FamousListAdapter extends BaseRecyclerAdapter<FamousListAdapter.FamousPersonsViewHolder, FamousBean> {

    /**
     * Full data saved while a search is active, and null otherwise; search uses the null to tell
     * whether there is anything to restore.
     */
    public List<FamousBean> originalList;
    /**
     * The last query given to search; an empty or null value turns highlighting off.
     */
    public String keyword;
    public OnFamousMoreClickListener moreClickListener;

    public FamousListAdapter(@NonNull Context context, @NonNull List<FamousBean> dataList) {
        super(context, dataList);
    }

    /**
     * Matches case-sensitive substrings against the saved full list, not the rows shown now, so
     * narrowing from "Li" to "Li B" still checks every item. Items with empty names are skipped.
     * originalList must be non-null here.
     */
    private List<FamousBean> filterByName(@NonNull String filter) {
        List<FamousBean> list = new ArrayList<>();
        if (!originalList.isEmpty()) {
            for (FamousBean item : originalList) {
                String name = item.getName();
                if (!TextUtils.isEmpty(name) && name.contains(filter)) list.add(item);
            }
        }
        return list;
    }

    /**
     * 过滤查询
     */
    public void search(String filter) {
        // An empty query with no active search has nothing to restore, so it returns early and
        // keyword stays unchanged.
        if (TextUtils.isEmpty(filter) && originalList == null) return;

        this.keyword = filter;
        // The list is copied only once per search session, before the first update replaces the
        // shown data.
        if (originalList == null) originalList = new ArrayList<>(dataList);

        // For [Li Bai, Du Fu, Li Qingzhao], "Li" shows two rows. An empty query then restores all
        // three and drops the copy, so the next query takes a fresh copy.
        if (!TextUtils.isEmpty(filter)) update(filterByName(filter));
        else {
            // 重置
            super.update(originalList);
            originalList = null;
        }
    }

    public void setOnMoreFamousClickListener(OnFamousMoreClickListener listener) {
        this.moreClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull FamousPersonsViewHolder holder, int position) {
        FamousBean bean = getItem(position);
        Glide.with(context)
                .load(bean.getAvatar())
                .apply(GlideOptionsHelper.circle)
                .into(holder.famousAvatarCiv);
        holder.famousIntroduceTv.setText(bean.getIntroduce());
        holder.famousNameTv.setText(highlightKeyword(bean.getName()));
        // Each bind sets a new listener, replacing the recycled holder's old one.
        holder.famousMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so a row that has moved reports its current
                // item. Taps are dropped while no listener is set.
                if (moreClickListener != null) moreClickListener.onMoreClick(getItem(holder.getLayoutPosition()));
            }
        });
    }

    @NonNull
    @Override
    public FamousPersonsViewHolder onNewViewHolder(View itemView, int viewType) {
        return new FamousPersonsViewHolder(itemView);
    }

    public CharSequence highlightKeyword(String str) {
        // With no active query the plain string is returned unchanged.
        if (TextUtils.isEmpty(keyword)) return str;

        SpannableStringBuilder sb = new SpannableStringBuilder(str);
        // the keyword is matched literally, as in filterByName
        Matcher matcher = Pattern.compile(Pattern.quote(this.keyword)).matcher(sb.toString());
        int start = 0;
        int end = 0;
        int keywordLen = keyword.length();
        // Each non-overlapping match gets its own span. For "Li Li" with keyword "Li" the spans
        // cover 0–2 and 3–5, and for "aaa" with "aa" only 0–2 is coloured.
        while (matcher.find()) {
            start = matcher.start();
            // The pattern is literal, so start plus the keyword length equals the match end.
            end = start + keywordLen;
            // With INCLUSIVE_EXCLUSIVE, text inserted at the span start takes the colour and text
            // inserted at its end does not.
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#6379ff")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.famous_list_item;
    }

    public static class FamousPersonsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.famous_avatar_civ)
        public ImageView famousAvatarCiv;
        @BindView(R.id.famous_name_tv)
        public TextView famousNameTv;
        @BindView(R.id.famous_introduce_tv)
        public TextView famousIntroduceTv;
        @BindView(R.id.famous_more_btn)
        public TextView famousMoreBtn;

        public FamousPersonsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for the more button; it receives the item at the row's layout position when the
     * button is tapped.
     */
    public interface OnFamousMoreClickListener {
        void onMoreClick(FamousBean famousItem);
    }
}
