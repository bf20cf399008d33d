/*
 * Forwards area events for the more-apps activity: a chosen area goes straight to the activity's
 * onAreaSelected, while a change of located area is passed to AreaListenerHelper along with this
 * listener.
 */
package app.home.ydapp.apps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.home.ydapp.MoreYdSportAppsActivity;

import app.city.area.AreaListenerHelper;
import app.city.area.AreaSelectListener;

public final class MoreAppsAreaListener implements AreaSelectListener {
    private final MoreYdSportAppsActivity activity;

    public MoreAppsAreaListener(MoreYdSportAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAreaSelected(AreaModel areaModel) {
        this.activity.onAreaSelected(areaModel);
    }

    @Override
    public void onLocatedAreaChanged(@NonNull AreaModel areaModel, @Nullable AreaModel areaModel2) {
        AreaListenerHelper.notifyLocatedAreaChanged(this, areaModel, areaModel2);
    }
}
