package com.wx.lorvotix.weight.easyrecyclerviewsidebar.sections;

/**
 * An entry that belongs under an index letter.
 */
public interface EasySection {

    String getLetter();
}
