/*
 * Adapts area-selection callbacks to a TrainsFragment. An area the user picks is passed straight
 * to the fragment's onAreaSelected. A change of the located area is handed to AreaListenerHelper
 * along with this listener.
 */
package app.find.train;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.find.train.TrainsFragment;

import app.city.area.AreaListenerHelper;
import app.city.area.AreaSelectListener;

public final class TrainsAreaListener implements AreaSelectListener {
    /**
     * Receives every selected area. It is set once in the constructor.
     */
    private final TrainsFragment fragment;

    public TrainsAreaListener(TrainsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAreaSelected(AreaModel areaModel) {
        this.fragment.onAreaSelected(areaModel);
    }

    @Override
    public void onLocatedAreaChanged(@NonNull AreaModel previousLocated,
                                     @Nullable AreaModel updatedLocated) {
        // previousLocated is non-null and updatedLocated may be null; both reach the helper
        // unchanged.
        AreaListenerHelper.notifyLocatedAreaChanged(this, previousLocated, updatedLocated);
    }
}
