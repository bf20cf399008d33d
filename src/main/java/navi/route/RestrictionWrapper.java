package navi.route;

import com.autonavi.ae.route.RestrictionInfo;

/**
 * A traffic restriction (e.g. number-plate rules of a city) affecting a navigation route.
 */
public class RestrictionWrapper {
    public String title;
    public String description;
    public String tips;
    public int cityCode;
    public int type;

    public RestrictionWrapper(RestrictionInfo info) {
        this.title = info.title;
        this.description = info.desc;
        this.tips = info.tips;
        this.cityCode = info.cityCode;
        this.type = info.type;
    }
}
