/*
 * Shows one image URL as a single page of the image browser, in a zoomable PhotoView. newInstance
 * stores the URL in the arguments and onCreate copies it into imageUrl. onCreateView then binds
 * the view, attaches the listeners and starts the Glide load, so the URL is read before it is
 * used. A long press opens a save dialog for the same URL, and a tap on the photo closes the host
 * activity with a fade.
 */
package com.wx.lorvotix.core.common.imagebrowser;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseFragment;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.weight.photoview.PhotoView;

import com.bumptech.glide.Glide;

import support.sports.base.ui.view.dialog.SaveImageDialog;

public class SiftImageFragment extends BaseFragment {

    public static final String KEY_IMG = "key_img";

    @BindView(R.id.case_image)
    public PhotoView imageView;

    public SaveImageDialog saveDialog;
    public String imageUrl;

    public static SiftImageFragment newInstance(String url) {
        SiftImageFragment caseFragment = new SiftImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_IMG, url);
        caseFragment.setArguments(bundle);
        return caseFragment;
    }

    @Override
    public void initialize() {

    }

    /**
     * Must run after ButterKnife.bind, because imageView is null until the binding assigns it.
     */
    private void setupListeners() {
        imageView.setOnLongClickListener(v -> {
            saveDialog = new SaveImageDialog(getActivity(), imageUrl);
            saveDialog.show();
            return true;
        });
        imageView.setOnPhotoTapListener((view, x, y) -> {
            Activity activity = getActivity();
            // Skips the close when the fragment is detached, where getActivity() is null, or when
            // the activity is already finishing.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an arguments bundle, the URL falls back to an empty string.
        imageUrl = getArguments() != null ? getArguments().getString(KEY_IMG) : "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cases, container, false);
        ButterKnife.bind(this, view);
        setupListeners();
        Glide.with(this).load(imageUrl).apply(GlideOptionsHelper.bannerHolder).into(imageView);
        return view;
    }

}
