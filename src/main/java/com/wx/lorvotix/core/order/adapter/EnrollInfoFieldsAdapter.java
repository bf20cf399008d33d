/*
 * Shows a form's fields as a list with three kinds of row: plain label-and-value text, a labelled
 * horizontal strip of images, and a labelled vertical list of files. The field's type string picks
 * the view type. The view type in turn picks both the layout and the holder class, and
 * onBindViewHolder then branches on the holder class. Image and file rows each own a nested
 * adapter, created once per holder and given the field's attachment list on every bind.
 */
package com.wx.lorvotix.core.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.order.model.EnrollAttachmentModel;
import com.wx.lorvotix.core.order.model.EnrollFieldModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名表附件（文本、图片、文件）
 */
public class EnrollInfoFieldsAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, EnrollFieldModel> {

    /**
     * These are the view type ids returned by getItemViewType. getLayoutResId and onNewViewHolder
     * map the same three values, and each falls back to the text layout or holder for any other
     * value.
     */
    public static final int TYPE_TEXT = 0;
    /**
     * 文件类型：图片
     */
    public static final int TYPE_IMAGE = 1;
    /**
     * 文件类型：文件
     */
    public static final int TYPE_FILE = 2;

    public EnrollInfoFieldsAdapter(@NonNull Context context, @NonNull List<EnrollFieldModel> dataList) {
        super(context, dataList);
    }

    @Override
    public int getItemViewType(int position) {
        // A switch on a String calls hashCode on it, so a field with a null type throws
        // NullPointerException here. Any other string, including an empty one, becomes a text row.
        String type = getItem(position).getType();
        switch (type) {
            case "img":
                return TYPE_IMAGE;
            case "file":
                return TYPE_FILE;
            default:
                return TYPE_TEXT;
        }
    }

    @Override
    public int getLayoutResId(int viewType) {
        switch (viewType) {
            case TYPE_IMAGE:
                return R.layout.order_list_item_enrollfield_image;
            case TYPE_FILE:
                return R.layout.order_list_item_enrollfield_file;
            default:
                return R.layout.order_list_item_enrollfield_text;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onNewViewHolder(View itemView, int viewType) {
        // The holder class must match the layout getLayoutResId chose for the same viewType,
        // because each holder binds ids that exist only in its own layout.
        switch (viewType) {
            case TYPE_IMAGE:
                return new ImageFieldViewHolder(itemView);
            case TYPE_FILE:
                return new FileFieldViewHolder(itemView);
            default:
                return new TextFieldViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        EnrollFieldModel field = getItem(position);
        if (vh instanceof TextFieldViewHolder) {
            TextFieldViewHolder h = (TextFieldViewHolder) vh;
            // Joins the label and value with a full-width colon. Example: label Name with value
            // Tom gives Name：Tom, and an empty or null value gives Name：暂无. trim then strips
            // surrounding whitespace from the joined text. A null label throws in the
            // StringBuilder constructor.
            StringBuilder keyValue = new StringBuilder(field.getLabel());
            if (TextUtils.isEmpty(field.getValue())) {
                keyValue.append("：").append("暂无");
            } else {
                keyValue.append("：").append(field.getValue());
            }
            h.enrollfieldNameTv.setText(keyValue.toString().trim());
        } else if (vh instanceof ImageFieldViewHolder) {
            ImageFieldViewHolder h = (ImageFieldViewHolder) vh;
            h.enrollfieldImagesTv.setText(field.getLabel());

            // Holders are recycled across image rows, so the nested adapter gets the current
            // field's attachment list on every bind. Otherwise it could keep showing the images of
            // an earlier field.
            EnrollImagesAdapter adapter = ImageFieldViewHolder.getImagesAdapter(h);
            adapter.update(field.getList());

        } else if (vh instanceof FileFieldViewHolder) {
            FileFieldViewHolder h = (FileFieldViewHolder) vh;
            h.enrollfieldFilesTv.setText(field.getLabel());
            // The same reuse applies to file rows: the nested file adapter is given this field's
            // list on each bind.
            EnrollFilesAdapter adapter = FileFieldViewHolder.getFilesAdapter(h);
            adapter.update(field.getList());
        }
    }

    public static class TextFieldViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.enrollfield_name_tv)
        public TextView enrollfieldNameTv;

        public TextFieldViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ImageFieldViewHolder extends RecyclerView.ViewHolder {
        /**
         * Label text and the nested image list, filled by ButterKnife from the image-field row
         * layout.
         */
        @BindView(R.id.enrollfield_images_tv)
        public TextView enrollfieldImagesTv;
        @BindView(R.id.enrollfield_images_rv)
        public RecyclerView enrollfieldImagesRv;

        /**
         * Nested adapter created once per holder and reused for whichever image field the holder
         * is bound to.
         */
        public EnrollImagesAdapter imagesAdapter;

        public ImageFieldViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Images scroll sideways within the row. setHasFixedSize tells the nested list that
            // changes to the adapter's contents do not change its own size.
            enrollfieldImagesRv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            enrollfieldImagesRv.setHasFixedSize(true);
            // Starts empty and is filled by onBindViewHolder through update.
            imagesAdapter = new EnrollImagesAdapter(itemView.getContext(), new ArrayList<EnrollAttachmentModel>());
            enrollfieldImagesRv.setAdapter(imagesAdapter);
        }

        /**
         * Returns the holder's own nested adapter, which is how onBindViewHolder reaches it.
         */
        public static EnrollImagesAdapter getImagesAdapter(ImageFieldViewHolder holder) {
            return holder.imagesAdapter;
        }
    }

    public static class FileFieldViewHolder extends RecyclerView.ViewHolder {
        /**
         * Label text and the nested file list, filled by ButterKnife from the file-field row
         * layout.
         */
        @BindView(R.id.enrollfield_files_tv)
        public TextView enrollfieldFilesTv;
        @BindView(R.id.enrollfield_files_rv)
        public RecyclerView enrollfieldFilesRv;

        /**
         * Nested adapter created once per holder and refilled on each bind.
         */
        public EnrollFilesAdapter filesAdapter;

        public FileFieldViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Without an orientation argument, LinearLayoutManager lays the file links out
            // vertically.
            enrollfieldFilesRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            enrollfieldFilesRv.setHasFixedSize(true);
            // Starts with an empty list, and onBindViewHolder supplies the attachments for this
            // field.
            filesAdapter = new EnrollFilesAdapter(itemView.getContext(), new ArrayList<EnrollAttachmentModel>());
            enrollfieldFilesRv.setAdapter(filesAdapter);
        }

        public static EnrollFilesAdapter getFilesAdapter(FileFieldViewHolder holder) {
            return holder.filesAdapter;
        }
    }

}
