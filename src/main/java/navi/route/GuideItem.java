/*
 * Mutable bean for one guidance item. It holds a numeric kind, level, order, count and state, a
 * duration and a distance, line and arrow sizes with a color, name and label texts, an image, an
 * attached NaviGuide and an ArrayPair. Each field is public and also has a getter and a setter,
 * and the setters keep object references as given, so Bitmap, NaviGuide and ArrayPair instances
 * may be shared. ImageOverlayInfo extends this class, and its copyFrom reads most of these fields
 * back through the getters.
 */
package navi.route;

import android.graphics.Bitmap;

public class GuideItem {

	public int order;
	public int type;
	public int level;
	public int count;
	/**
	 * This is the only long field, since the other numeric fields are int, and
	 * ImageOverlayInfo.copyFrom does not copy it.
	 */
	public long id;
	public int color;
	public int state;
	public int duration;
	public int distance;
	public int lineWidth;
	public int arrowWidth;
	public int arrowHeight;
	public String name;
	public String label;
	/**
	 * ImageOverlayInfo.copyFrom does not copy this field; that class keeps its own separate bitmap
	 * field.
	 */
	public Bitmap image;
	public NaviGuide attachment;
	
	public ArrayPair pair;

	public void setId(long id) {
		this.id = id;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getArrowHeight() {
		return arrowHeight;
	}

	public void setArrowHeight(int arrowHeight) {
		this.arrowHeight = arrowHeight;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getArrowWidth() {
		return arrowWidth;
	}

	public void setArrowWidth(int arrowWidth) {
		this.arrowWidth = arrowWidth;
	}

	public String getName() {
		return name;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public int getOrder() {
		return order;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public ArrayPair getPair() {
		return pair;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Bitmap getImage() {
		return image;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getDistance() {
		return distance;
	}

	public void setLineWidth(int lineWidth) {
		this.lineWidth = lineWidth;
	}

	public int getType() {
		return type;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getLabel() {
		return label;
	}

	public NaviGuide getAttachment() {
		return attachment;
	}

	public long getId() {
		return id;
	}

	public int getDuration() {
		return duration;
	}

	public int getLineWidth() {
		return lineWidth;
	}

	public int getState() {
		return state;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setAttachment(NaviGuide attachment) {
		this.attachment = attachment;
	}

	public void setPair(ArrayPair pair) {
		this.pair = pair;
	}

	public int getCount() {
		return count;
	}
}
