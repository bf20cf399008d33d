package com.wx.lorvotix.weight.easyrecyclerviewsidebar.helper;

import com.wx.lorvotix.weight.easyrecyclerviewsidebar.sections.EasySection;

import java.util.List;

/**
 * Maps index sections (letter codes) to list positions and back, for a letter side bar.
 */
public interface EasyRecyclerSectionIndexer<T extends EasySection> {

    List<T> getSections();

    /**
     * First position under the section, or -1 when none.
     */
    int getPositionForSection(int sectionIndex);

    int getSectionForPosition(int position);
}
