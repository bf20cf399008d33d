/*
 * Plain holder for one course: public fields whose getters and setters read and write them
 * directly, with no checks or defaults, so the ints start at 0 and the strings at null.
 */
package com.wx.lorvotix.core.find.train;

import androidx.annotation.Keep;

/**
 * One training course in the train list.
 */
@Keep
public class TrainModel {

    public String name;
    public String cover_url;
    /**
     * Page opened when the course is tapped.
     */
    public String view_link;
    /**
     * Number of people signed up.
     */
    public int count;
    /**
     * Total visits.
     */
    public int hits;
    /**
     * The class checks no value of status; the setter stores any int as given.
     */
    public int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getView_link() {
        return view_link;
    }

    public void setView_link(String view_link) {
        this.view_link = view_link;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
