/*
 * Renders one file field of a model-driven form: a label, a required marker, and the current file
 * name, value or hint. initView inflates the layout and binds the views, so it must run before
 * bindData or setEditable touch them. Tapping the container opens the system content picker for
 * any type, using viewType as the request code. setImageResourceModel stores a chosen file and
 * shows its name, and saveData copies that file's URL into model.value.
 */
package com.wx.lorvotix.core.user.userinfo.autoview.itemview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundRelativeLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.imageupload.ImageResourceModel;

/**
 * 上传文件控件
 */
@SuppressLint("ViewConstructor")
public class FileUploadItemView extends BaseItemView {
    @BindView(R.id.fileupload_name_tv)
    public TextView fileuploadNameTv;
    @BindView(R.id.fileupload_value_tv)
    public TextView fileuploadValueTv;
    @BindView(R.id.fileupload_container_rl)
    public RoundRelativeLayout fileuploadContainerRl;
    @BindView(R.id.fileupload_nonempty_tv)
    public TextView fileuploadNonemptyTv;
    /**
     * Chosen file. It stays null until setImageResourceModel gets a non-null resource, and while
     * it is null saveData falls back to the stored value.
     */
    public ImageResourceModel imageResource;

    public FileUploadItemView(@NonNull Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public void showMessage(String message) {
        MyApplicationLike.getInstance()
                .showToast(message);
    }

    @Override
    public void bindData() {
        fileuploadNameTv.setText(model.field_label);
        // Only is_must equal to 1 shows the required marker; 0 or any other value hides it.
        if (model.is_must == 1) {
            fileuploadNonemptyTv.setVisibility(VISIBLE);
        } else {
            fileuploadNonemptyTv.setVisibility(GONE);
        }
        // Display priority is model.value, then default_val, then the hint. For example, an empty
        // value with default_val "a.pdf" shows "a.pdf".
        if (!TextUtils.isEmpty(model.value)) {
            fileuploadValueTv.setText(model.value);
        } else if (!TextUtils.isEmpty(model.default_val)) {
            fileuploadValueTv.setText(model.default_val);
        } else {
            fileuploadValueTv.setHint(model.hint);
        }
    }

    @Override
    public void initView() {
        // The layout is inflated with attachToRoot false so its views can be bound before addView
        // attaches it to this item.
        View fileuploadView = LayoutInflater.from(getContext()).inflate(R.layout.autoview_fileupload_view, this, false);
        ButterKnife.bind(this, fileuploadView);
        addView(fileuploadView);
    }

    @Override
    public void saveData() {
        // With nothing picked this keeps the stored value, or writes an empty string when there is none.
        model.value = imageResource != null ? imageResource.getImgUrl() : (model.value != null ? model.value : "");
    }

    @Override
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        fileuploadContainerRl.setEnabled(editable);
    }

    public void setImageResourceModel(ImageResourceModel resource) {
        this.imageResource = resource;
        if (imageResource != null) {
            // A null resource leaves the old file name on screen, and saveData will then keep the
            // stored value.
            fileuploadValueTv.setText(imageResource.getFileName());
        }
    }

    @OnClick(R.id.fileupload_container_rl)
    public void onViewClicked() {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) getContext();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        // viewType doubles as the request code, so the activity's onActivityResult can tell which
        // item launched the picker.
        activity.startActivityForResult(intent, viewType);
    }
}
