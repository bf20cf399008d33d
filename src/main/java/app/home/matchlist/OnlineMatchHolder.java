/*
 * Wraps a possibly null list of online match models in one object; the public field and the getter
 * return the same list.
 */
package app.home.matchlist;

import androidx.annotation.Nullable;

import com.wx.lorvotix.core.home.match.OnlineMatchModel;

import java.util.List;

/**
 * 线上赛事
 */

public class OnlineMatchHolder {
    @Nullable public List<OnlineMatchModel> onlineMatches;

    public OnlineMatchHolder(@Nullable List<OnlineMatchModel> onlineMatches) {
        this.onlineMatches = onlineMatches;
    }

    @Nullable public List<OnlineMatchModel> getOnlineMatches() {
        return onlineMatches;
    }
}
