package com.wx.lorvotix.core.common.webview.event;

import androidx.annotation.Keep;

/**
 * A page's request (JS getAppMap) to navigate to a place: parsed from the page's JSON
 * {lat, lng, name} and posted on EventBus to the web page screen, which offers the map apps.
 */
@Keep
public class OpenMapNavEvent {

    private double lat;
    private double lng;
    private String name;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
