/*
 * Lists past feedback entries; each row shows its create time, its text and a detail button.
 * onDataBind fills a reused holder from the entry at that position. A detail tap looks the entry
 * up again and hands it to the registered listener, if there is one.
 */
package com.wx.lorvotix.core.mine.feedback.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.mine.feedback.bean.FeedbackContent;
import com.lorvotix.library.adapter.BaseListAdapter;

import java.util.List;

public class FeedbackHistoryListAdapter extends BaseListAdapter<FeedbackHistoryListAdapter.FeedbackHistoryListViewHolder, FeedbackContent> 
{
    /**
     * Set through setOnViewDetailClickListener; when it is null, detail taps do nothing.
     */
    public ViewDetailClickListener viewDetailListener;

    public FeedbackHistoryListAdapter(@NonNull Context context, @NonNull List<FeedbackContent> dataList) 
    {
        super(context, dataList);
    }

    public interface ViewDetailClickListener
    {
        /**
         * 查看详情回调
         * 
         * @param feedbackContent 反馈详情对象
         */
        void onViewDetail(FeedbackContent feedbackContent);
    }

    @Override
    public void onDataBind(FeedbackHistoryListViewHolder holder, int position) 
    {
        FeedbackContent feedbackContent = getItem(position);
        holder.feedbackHistoryDateTv.setText(feedbackContent.getCreate_time());
        holder.feedbackHistoryDescTv.setText(feedbackContent.getContent());

        // The tag carries the position into the click, because the holder may later be rebound to
        // another row.
        holder.feedbackHistoryViewDetailBtn.setTag(position);
        // A new listener is attached on each bind, replacing the one from the row this holder
        // showed before.
        holder.feedbackHistoryViewDetailBtn.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View view)
            {
                // The entry is fetched from the adapter when the click happens, not captured at
                // bind time.
                if (viewDetailListener != null) viewDetailListener.onViewDetail(getItem((Integer) view.getTag()));
            }
        });
    }

    @Override
    public int getLayoutResId() 
    {
        return R.layout.feedback_list_item_history;
    }

    @NonNull
    @Override
    public FeedbackHistoryListViewHolder onNewViewHolder()
    {
        return new FeedbackHistoryListViewHolder();
    }

    public void setOnViewDetailClickListener(ViewDetailClickListener listener)
    {
        viewDetailListener = listener;
    }

    public static class FeedbackHistoryListViewHolder 
    {
        @BindView(R.id.feedback_history_date_tv)
        public TextView feedbackHistoryDateTv;
        @BindView(R.id.feedback_history_desc_tv)
        public TextView feedbackHistoryDescTv;
        @BindView(R.id.feedback_history_viewDetail_btn)
        public Button feedbackHistoryViewDetailBtn;
    }
}
