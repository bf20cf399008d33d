/*
 * Routes area-picker events to the activities fragment. A picked area goes to the fragment's own
 * onAreaSelected, and a change of the located area is passed, with this listener, to
 * AreaListenerHelper.
 */
package app.find.activities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.find.activity.ActivitiesFragment;

import app.city.area.AreaListenerHelper;
import app.city.area.AreaSelectListener;

public final class ActivitiesAreaListener implements AreaSelectListener {
    private final ActivitiesFragment fragment;

    public ActivitiesAreaListener(ActivitiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAreaSelected(AreaModel areaModel) {
        fragment.onAreaSelected(areaModel);
    }

    @Override
    public void onLocatedAreaChanged(@NonNull AreaModel oldArea, @Nullable AreaModel newArea) {
        AreaListenerHelper.notifyLocatedAreaChanged(this, oldArea, newArea);
    }
}
