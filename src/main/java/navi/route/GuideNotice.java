/*
 * Mutable holder for a notice tied to a LatLng location. It carries title, text and extra strings,
 * an index, and highlighted and visible flags, all exposed through getters and setters.
 */
package navi.route;

import com.amap.api.maps.model.LatLng;

public class GuideNotice {

	/**
	 * Stays null until setLocation is called, so readers of getLocation must allow for null.
	 */
	public LatLng location = null;
	
	public String title;
	
	public String text;
	
	public String extra;
	
	public int index = 0;
	
	public boolean highlighted;
	
	/**
	 * Starts false, so isVisible reports false on a new notice until setVisible(true) is called.
	 */
	public boolean visible = false;

	public LatLng getLocation() {
		return location;
	}
	
	public int getIndex() {
		return index;
	}

	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}
	
	public String getExtra() {
		return extra;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public boolean isHighlighted() {
		return highlighted;
	}
	
	public void setLocation(LatLng location) {
		this.location = location;
	}

	public void setTitle(String paramStr) {
		this.title = paramStr;
	}
	
	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setIndex(int index) {
		this.index = index;
	}
	
	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}
	
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setText(String text) {
		this.text = text;
	}

}
