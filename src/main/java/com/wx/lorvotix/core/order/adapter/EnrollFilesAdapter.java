/*
 * Shows each attachment of a list as a link in one text view per row. The base adapter supplies
 * the context, the data list and getItem. This class names the single row layout, builds the
 * holder and fills its text. Each row's text is an HTML anchor, with the file path as target and
 * the file name as label, which Html.fromHtml turns into a styled link span.
 */
package com.wx.lorvotix.core.order.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.order.model.EnrollAttachmentModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 报名表附件
 */
public class EnrollFilesAdapter extends BaseRecyclerAdapter<EnrollFilesAdapter.EnrollFilesViewHolder, EnrollAttachmentModel> {

    public EnrollFilesAdapter(@NonNull Context context, @NonNull List<EnrollAttachmentModel> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.order_list_item_enrollattchment_file;
    }

    @NonNull
    @Override
    public EnrollFilesViewHolder onNewViewHolder(View itemView, int viewType) {
        return new EnrollFilesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull EnrollFilesAdapter.EnrollFilesViewHolder vh, int position) {
        EnrollAttachmentModel file = getItem(position);
        // String.valueOf turns a null path or name into the text "null" instead of throwing, so a
        // missing value shows up as that word in the href or the label.
        String filePath = file.getFilepath();
        // Builds an anchor tag with the file path as its href and the file name as its visible
        // text. Both values are HTML-escaped before they are inserted.
        String fileClickUrl = "<a href=\"" + TextUtils.htmlEncode(String.valueOf(filePath)) + "\" >"
                + TextUtils.htmlEncode(String.valueOf(file.getFilename())) + "</a>";
        // Because of the escaping, a name like a<b.pdf is shown literally and is not read as the
        // start of a tag. Html.fromHtml parses the anchor into a URL span covering the file name.
        vh.enrollAttachmentTv.setText(Html.fromHtml(fileClickUrl));
    }

    public static class EnrollFilesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.enroll_attachment_tv)
        public TextView enrollAttachmentTv;

        public EnrollFilesViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills enrollAttachmentTv from itemView. This has to happen in the constructor,
            // because onBindViewHolder uses that field straight away on every bind.
            ButterKnife.bind(this, itemView);
        }
    }

}
