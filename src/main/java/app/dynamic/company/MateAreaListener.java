/*
 * Bridges area-picker events to the mate fragment. A chosen area goes straight to the fragment's
 * applyArea, while a change of the located area is handed to the shared AreaListenerHelper along
 * with this listener.
 */
package app.dynamic.company;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.dynamic.mate.MateFragment;

import app.city.area.AreaListenerHelper;
import app.city.area.AreaSelectListener;

public final class MateAreaListener implements AreaSelectListener {
    private final MateFragment fragment;

    public MateAreaListener(MateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAreaSelected(AreaModel areaModel) {
        fragment.applyArea(areaModel);
    }

    @Override
    public void onLocatedAreaChanged(@NonNull AreaModel oldArea, @Nullable AreaModel newArea) {
        AreaListenerHelper.notifyLocatedAreaChanged(this, oldArea, newArea);
    }
}
