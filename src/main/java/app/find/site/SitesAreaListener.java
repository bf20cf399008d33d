/*
 * Adapts area-selection callbacks to a SitesFragment. An area the user picks is passed straight to
 * the fragment's onAreaSelected. A change of the located area is handed to AreaListenerHelper
 * along with this listener.
 */
package app.find.site;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.find.site.SitesFragment;

import app.city.area.AreaListenerHelper;
import app.city.area.AreaSelectListener;

public final class SitesAreaListener implements AreaSelectListener {
    /**
     * Receives every selected area. It is set once in the constructor.
     */
    private final SitesFragment fragment;

    public SitesAreaListener(SitesFragment fragment) {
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
