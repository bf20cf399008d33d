/*
 * Turns a planned driving path into map drawings. addToMap walks the path's steps and puts a
 * marker with the step's instruction at each step's first point. It then draws the step either as
 * one line in the route colour or, when isColorfulline is on and traffic pieces exist, as one line
 * per piece coloured by getTrafficColor. Orange markers for the pass-through points come last. The
 * start and end points and the drawing helpers come from PathOverlay.
 */
package com.wx.lorvotix.core.common.map.driver;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.List;

import geoutil.PathOverlay;

/**
 * Draws a driving route, one line per step. With {@link #setIsColorfulline(boolean)} on, a step
 * with traffic data is drawn in pieces coloured by their state (smooth green, slow yellow,
 * congested red, heavily congested dark red). Pass-through points get markers.
 */
public class DrivingRouteOverlay extends PathOverlay {
    public final DrivePath drivePath;
    public final List<LatLonPoint> throughPointList;
    /**
     * Defaults to true, so traffic colours are drawn unless they are turned off before addToMap.
     */
    public boolean isColorfulline = true;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPointList) {
        super(context, aMap, start, end);
        this.drivePath = path;
        this.throughPointList = throughPointList;
    }

    public void setIsColorfulline(boolean colorfulline) {
        this.isColorfulline = colorfulline;
    }

    /**
     * The colour for an AMap traffic state.
     */
    public static int getTrafficColor(String status) {
        // Null and any state text not listed below both fall to the same blue, #537edc.
        if (status == null) {
            return Color.parseColor("#537edc");
        }
        switch (status) {
            case "畅通":
                return Color.GREEN;
            case "缓行":
                return Color.YELLOW;
            case "拥堵":
                return Color.RED;
            case "严重拥堵":
                return Color.parseColor("#990033");
            default:
                return Color.parseColor("#537edc");
        }
    }

    @Override
    public void addToMap() {
        // With no path or no steps, nothing is drawn at all, not even the pass-through markers.
        if (drivePath == null || drivePath.getSteps() == null) {
            return;
        }
        for (DriveStep step : drivePath.getSteps()) {
            // Steps without points are skipped, because the marker needs the step's first point.
            if (step == null || step.getPolyline() == null || step.getPolyline().isEmpty()) {
                continue;
            }
            addStationMarker(step.getPolyline().get(0), step.getInstruction(), BitmapDescriptorFactory.HUE_AZURE);
            List<TMC> tmcs = step.getTMCs();
            // Colours go per piece only when the step carries traffic data. Otherwise the whole
            // step uses getRouteColor().
            if (isColorfulline && tmcs != null && !tmcs.isEmpty()) {
                for (TMC tmc : tmcs) {
                    addLine(tmc.getPolyline(), getTrafficColor(tmc.getStatus()), false);
                }
            } else {
                addLine(step.getPolyline(), getRouteColor(), false);
            }
        }
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                addStationMarker(point, null, BitmapDescriptorFactory.HUE_ORANGE);
            }
        }
    }
}
