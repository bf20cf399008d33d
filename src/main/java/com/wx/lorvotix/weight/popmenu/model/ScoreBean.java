package com.wx.lorvotix.weight.popmenu.model;

import java.io.Serializable;

/**
 * One rated aspect of a site: its label (e.g. "设施") and its score (e.g. "4.5").
 */
public class ScoreBean implements Serializable {

    public String label;
    public String value;

    public ScoreBean() {
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
