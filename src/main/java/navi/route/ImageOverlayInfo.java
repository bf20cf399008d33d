/*
 * Extends GuideItem with x, y and z coordinates, a mode, a flag and its own bitmap. copyFrom fills
 * the inherited fields from another item, and the extra fields are set separately.
 */
package navi.route;

import android.graphics.Bitmap;

public class ImageOverlayInfo extends GuideItem {

	public int x;
	public int y;
	
	public int z;
	
	/**
	 * A null source is ignored. id and image are not copied, and the extra fields here keep their
	 * values; pair and attachment are shared by reference. If a getter throws part-way, the fields
	 * copied before it stay overwritten.
	 */
	public void copyFrom(GuideItem guideItem){
		
		if(guideItem == null)
			return;
		
		try{
		
			type = guideItem.getType();
			name = guideItem.getName();
			label = guideItem.getLabel();
			distance = guideItem.getDistance();
			duration = guideItem.getDuration();
			lineWidth = guideItem.getLineWidth();
			color = guideItem.getColor();
			arrowWidth = guideItem.getArrowWidth();
			arrowHeight = guideItem.getArrowHeight();
			level = guideItem.getLevel();
			count = guideItem.getCount();
			order =  guideItem.getOrder();
			pair = guideItem.getPair();
			state = guideItem.getState();
			attachment = guideItem.getAttachment();
		
		}catch(Throwable e){
			
			e.printStackTrace();
		}
		
	}
	
	public int mode = 0;
	
	public int flag = 0;
	
	public Bitmap bitmap = null;

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getZ() {
		return z;
	}

	public int getY() {
		return y;
	}

	public int getX() {
		return x;
	}
	
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setZ(int z) {
		this.z = z;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setX(int x) {
		this.x = x;
	}
	
	public int getFlag() {
		return flag;
	}
	
	public int getMode() {
		return mode;
	}
	
	public void setFlag(int flag) {
		this.flag = flag;
	}
	
	public void setMode(int mode) {
		this.mode = mode;
	}
	
}
