package app.home.ydapp.apps;

import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;

import java.util.List;

/**
 * Defines the callback interface for YdApp list changes.
 */
public interface YdAppListCallback {
    /**
     * Called when the YdApp list is loaded or changed.
     *
     * @param ydAppModels The updated list of YdApp models
     */
    void onAppsLoaded(List<YdAppModel> ydAppModels);
}
