/*
 * Builds the ordered category lists for the publish and filter pickers; each call returns a new
 * ArrayList, so callers may reorder or trim it.
 */
package app.dynamic.company;

import java.util.ArrayList;
import java.util.List;

public class CompanyTypeLists {

    /**
     * Leaves out ALL and puts ACTIVITY and MATCH ahead of NORMAL and GAME.
     */
    public static List<CompanyType> getPublishTypes() {
        List<CompanyType> publishTypeLists = new ArrayList<>();
        publishTypeLists.add(CompanyType.ACTIVITY);
        publishTypeLists.add(CompanyType.MATCH);
        publishTypeLists.add(CompanyType.NORMAL);
        publishTypeLists.add(CompanyType.GAME);
        return publishTypeLists;
    }

    /**
     * Starts with ALL, then follows declaration order.
     */
    public static List<CompanyType> getFilterTypes() {
        List<CompanyType> filterTypeLists = new ArrayList<>();
        filterTypeLists.add(CompanyType.ALL);
        filterTypeLists.add(CompanyType.NORMAL);
        filterTypeLists.add(CompanyType.GAME);
        filterTypeLists.add(CompanyType.ACTIVITY);
        filterTypeLists.add(CompanyType.MATCH);
        return filterTypeLists;
    }
}
