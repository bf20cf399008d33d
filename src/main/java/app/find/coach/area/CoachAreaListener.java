/*
 * Adapts area-selection callbacks for the coaches fragment. A chosen area goes straight to the
 * fragment. A change of located area, with its nullable second area, is handed together with this
 * listener to AreaListenerHelper.notifyLocatedAreaChanged.
 */
package app.find.coach.area;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.find.train.coach.CoachesFragment;

import app.city.area.AreaListenerHelper;
import app.city.area.AreaSelectListener;

public final class CoachAreaListener implements AreaSelectListener {

    private final CoachesFragment fragment;

    public CoachAreaListener(CoachesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAreaSelected(AreaModel areaModel) {
        fragment.onAreaSelected(areaModel);
    }

    @Override
    public void onLocatedAreaChanged(@NonNull AreaModel areaModel, @Nullable AreaModel areaModel1) {
        AreaListenerHelper.notifyLocatedAreaChanged(this, areaModel, areaModel1);
    }
}
