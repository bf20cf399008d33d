/*
 * Renders one image field of a model-driven form: a label, a required marker and a circular Glide
 * preview. initView inflates and binds the layout and must run before bindData or setEditable. A
 * tap asks for photo permissions and, if they are granted, opens a Matisse picker with camera
 * capture, using viewType as the request code. setImageResourceModel previews a chosen image by
 * its URL. saveData stores that image's save name, or model.photo_value when no image was set.
 */
package com.wx.lorvotix.core.user.userinfo.autoview.itemview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundRelativeLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.common.imageupload.ImageResourceModel;

import app.permission.PermissionHelper;
import com.bumptech.glide.Glide;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

/**
 * 上传图片控件
 */
@SuppressLint("ViewConstructor")
public class ImageUploadItemView extends BaseItemView {
    @BindView(R.id.imageupload_name_tv)
    public TextView imageuploadNameTv;
    @BindView(R.id.imageupload_image_iv)
    public ImageView imageuploadImageIv;
    @BindView(R.id.imageupload_container_rl)
    public RoundRelativeLayout imageuploadContainerRl;
    @BindView(R.id.imageupload_nonempty_tv)
    public TextView imageuploadNonemptyTv;
    /**
     * Chosen image. It stays null until setImageResourceModel gets a non-null one, and saveData
     * checks it first.
     */
    public ImageResourceModel imageResource;

    public ImageUploadItemView(@NonNull Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public void showMessage(String message) {
        MyApplicationLike.getInstance()
                .showToast(message);
    }

    @Override
    public void bindData() {
        imageuploadNameTv.setText(model.field_label);
        // Only is_must equal to 1 shows the required marker.
        if (model.is_must == 1) {
            imageuploadNonemptyTv.setVisibility(VISIBLE);
        } else {
            imageuploadNonemptyTv.setVisibility(GONE);
        }
        // A non-empty value is loaded as the preview; otherwise default_val is loaded. Unlike the
        // text items, there is no hint fallback.
        if (!TextUtils.isEmpty(model.value)) {
            Glide.with(getContext())
                    .load(model.value)
                    .apply(GlideOptionsHelper.circle)
                    .into(imageuploadImageIv);
        } else {
            Glide.with(getContext())
                    .load(model.default_val)
                    .apply(GlideOptionsHelper.circle)
                    .into(imageuploadImageIv);
        }
    }

    @Override
    public void initView() {
        View imageuploadView = LayoutInflater.from(getContext()).inflate(R.layout.autoview_imageupload_view, this, false);
        ButterKnife.bind(this, imageuploadView);
        addView(imageuploadView);
    }

    @Override
    public void saveData() {
        // The saved value comes from getSaveName, not the getImgUrl used for the preview. With
        // nothing chosen it becomes photo_value rather than keeping model.value.
        model.value = imageResource != null ? imageResource.getSaveName() : model.photo_value;
    }

    @Override
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        imageuploadContainerRl.setEnabled(editable);
    }

    public void setImageResourceModel(ImageResourceModel photo) {
        this.imageResource = photo;
        // A null image keeps the current preview while saveData falls back to photo_value.
        if (imageResource != null) {
            Glide.with(getContext())
                    .load(imageResource.getImgUrl())
                    .apply(GlideOptionsHelper.circle)
                    .into(imageuploadImageIv);
        }
    }

    @OnClick(R.id.imageupload_container_rl)
    public void onViewClicked() {
        // The picker opens only after permissions are granted; a refusal shows a toast instead.
        PermissionHelper.requestPhotoPermissions(getContext(),
                (granted) -> {
                    if (granted) {
                        // The context must be an Activity for Matisse.from, or the cast throws
                        // ClassCastException.
                        Matisse.from((Activity) getContext())
                                .choose(com.zhihu.matisse.MimeType.ofImage(), false)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.wx.lorvotix.fileProvider"))
                                .theme(R.style.Matisse_Dracula)
                                .countable(true)
                                .maxSelectable(1)
                                .restrictOrientation(1)
                                .thumbnailScale(0.85f)
                                .forResult(viewType);
                    } else {
                        MyApplicationLike.getInstance()
                                .showToast("没有权限，请去系统设置里面设置允许访问存储和摄像头权限");
                    }
                }, false);

    }
}
