/*
 * Wraps a possibly null list of offline match models in one object; the public field and the
 * getter expose the same list, and null means no list was given.
 */
package app.home.matchlist;

import androidx.annotation.Nullable;

import com.wx.lorvotix.core.home.match.OfflineMatchModel;

import java.util.List;

/**
 * 线下赛事
 */

public class OfflineMatchHolder {
    @Nullable public List<OfflineMatchModel> offlineMatches;

    public OfflineMatchHolder(@Nullable List<OfflineMatchModel> offlineMatches) {
        this.offlineMatches = offlineMatches;
    }

    @Nullable public List<OfflineMatchModel> getOfflineMatches() {
        return offlineMatches;
    }
}
