/*
 * Adapts area-selection callbacks to a MatchesFragment. An area the user picks is passed straight
 * to the fragment's onAreaSelected. A change of the located area is handed to AreaListenerHelper
 * along with this listener.
 */
package app.find.match;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.find.match.MatchesFragment;

import app.city.area.AreaListenerHelper;
import app.city.area.AreaSelectListener;

public final class MatchesAreaListener implements AreaSelectListener {
    /**
     * Receives every selected area. It is set once in the constructor.
     */
    private final MatchesFragment fragment;

    public MatchesAreaListener(MatchesFragment fragment) {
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
