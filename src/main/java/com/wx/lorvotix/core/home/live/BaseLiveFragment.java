/*
 * Base for live-page fragments that hold a LiveModel and a LevelType display mode. create builds
 * an instance of a given subclass and stores both values in its argument Bundle, and onCreate
 * reads them back. A DisplayModeChangeEvent delivered on the main thread later replaces both
 * values and then calls the subclass hook onDisplayModeChanged, so subclasses react to mode
 * switches without reading arguments again.
 */
package com.wx.lorvotix.core.home.live;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.wx.lorvotix.app.basecontroller.BaseFragment;
import com.wx.lorvotix.core.home.live.event.DisplayModeChangeEvent;
import com.wx.lorvotix.core.home.live.model.LiveModel;

import app.home.autoplay.LevelType;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseLiveFragment extends BaseFragment {
    public static final String KEY_LIVE = "key_live";
    public static final String KEY_MODE = "key_mode";
    public static final String TAG = "LiveFragment";

    /**
     * Stays primary until onCreate or an event overwrites it.
     */
    @NonNull
    public LevelType displayMode = LevelType.primary;
    public LiveModel liveModel;

    /**
     * Returns null when reflection fails, because the exceptions are only printed, so the subclass
     * needs an accessible no-argument constructor. The mode is stored as its enum name and the
     * model as a Parcelable.
     */
    public static <T extends BaseLiveFragment> T create(Class<T> aClass, LiveModel liveModel, LevelType mode) {
        T frag = null;
        try {
            frag = aClass.newInstance();
            Bundle bundle = new Bundle();
            bundle.putParcelable(KEY_LIVE, liveModel);
            bundle.putString(KEY_MODE, mode.name());
            frag.setArguments(bundle);
        } catch (IllegalAccessException | Fragment.InstantiationException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveModel = getArguments() != null ? getArguments().getParcelable(KEY_LIVE) : null;
        // The mode is read back from the name string that create wrote; without arguments,
        // createByName receives null.
        displayMode = LevelType.createByName(getArguments() != null ? getArguments().getString(KEY_MODE) : null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DisplayModeChangeEvent event) {
        // A null event is ignored, and both fields are replaced before the hook runs, so the hook
        // sees the new model and mode together.
        if (event != null) {
            this.displayMode = event.displayMode;
            this.liveModel = event.liveModel;
            onDisplayModeChanged();
        }
    }

    public abstract void onDisplayModeChanged();

}
