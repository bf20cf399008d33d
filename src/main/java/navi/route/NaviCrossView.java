/*
 * Renders cross views on an AMap through CrossOverlay objects built from one shared, screen-sized
 * AVectorCrossAttr. showCross adds an image-mode overlay whose bitmap arrives at imageListener.
 * The listener posts the bitmap to a main-looper Handler and removes the overlay, and the Handler
 * passes the bitmap to the stored CrossImageCallback. showArrow keeps a second overlay on the map
 * until clearArrow or the next showArrow replaces it.
 */
package navi.route;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CrossOverlay;
import com.amap.api.maps.model.CrossOverlayOptions;
import com.amap.api.navi.R;
import com.autonavi.base.ae.gmap.gloverlay.AVectorCrossAttr;

import navisdk.core.impl.shared.util.ContextUtils;
import navisdk.core.impl.shared.util.GeoUtils;

public class NaviCrossView {

	public AMap map;

	public AVectorCrossAttr crossAttr;

	public CrossOverlay crossOverlay;

	public CrossOverlay arrowOverlay;

	public Context context;

	public CrossImageCallback callback;

	/**
	 * Passes msg.obj as the bitmap and arg1 as the draw ID to whichever callback is current when
	 * the message runs; with no callback, the result is dropped.
	 */
	public final class CrossHandler extends Handler {
		public CrossHandler(Looper looper) {
			super(looper);
		}

		@Override
		public final void handleMessage(Message msg) {
			try {
				Bitmap bitmap = (Bitmap) msg.obj;
				int drawID = msg.arg1;

				if (callback != null)
					callback.onGenerateComplete(bitmap, drawID);

			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	};

	public CrossHandler handler;

	/**
	 * A null bitmap returns early and leaves crossOverlay in place. Otherwise the bitmap is posted
	 * and the overlay is removed and nulled, so the next showCross has nothing to remove.
	 */
	public CrossOverlay.GenerateCrossImageListener imageListener = new CrossOverlay.GenerateCrossImageListener() {
		@Override
		public final void onGenerateComplete(Bitmap bitmap, int drawID) {

			if (bitmap == null) {
				return;
			}

			try {

				if (handler != null) {
					android.os.Message msg = android.os.Message.obtain();
					msg.obj = bitmap;
					msg.arg1 = drawID;
					handler.sendMessage(msg);
				}

				if (crossOverlay != null) {
					crossOverlay.remove();
					crossOverlay = null;
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}

		}
	};

	public NaviCrossView(Context context, AMap map) {

		this.map = map;
		this.context = context;
		// Because the handler uses the main looper, CrossImageCallback is always called on the
		// main thread.
		handler = new CrossHandler(context.getMainLooper());

		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);

		int width = dm.widthPixels;
		// The area height is the width times 6/11 with integer division; for example, 1080 px wide
		// gives 6480/11 = 589 px.
		int height = width * 6 / 11;

		crossAttr = new AVectorCrossAttr();
		crossAttr.stAreaRect = new Rect(0, 0, width, height);

		crossAttr.stAreaColor = Color.argb(217, 95, 95, 95);
		crossAttr.stArrowBorderColor = Color.argb(0, 0, 50, 20);

		crossAttr.fArrowBorderWidth = GeoUtils.dpToPx(context, 22);
		crossAttr.fArrowLineWidth = GeoUtils.dpToPx(context, 18);
		crossAttr.stArrowLineColor = Color.argb(255, 255, 253, 65);
		crossAttr.dayMode = true;
	}

	public boolean isDayMode() {
		return crossAttr.dayMode;
	}

	/**
	 * A null Rect leaves the area unchanged. A non-null Rect is stored by reference, so setRight
	 * and setBottom then edit the caller's Rect.
	 */
	public void setAreaRect(Rect areaRect) {

		if (areaRect != null)
			crossAttr.stAreaRect = areaRect;
	}

	public int getRight() {
		return crossAttr.stAreaRect.right;
	}

	public int getBottom() {
		return crossAttr.stAreaRect.bottom;
	}
	
	public void setDayMode(boolean dayMode){
		
		crossAttr.dayMode = dayMode;
	}

	public void setRight(int right) {
		crossAttr.stAreaRect.right = right;
	}

	public void setBottom(int bottom) {
		crossAttr.stAreaRect.bottom = bottom;
	}

	/**
	 * A null callback keeps the previous one. Any existing cross overlay is removed before the new
	 * image-mode overlay is added, and the generated image is delivered through imageListener.
	 */
	public void showCross(byte[] data, CrossImageCallback callback) {

		try {

			if (callback != null)
				this.callback = callback;

			if (crossOverlay != null)
				crossOverlay.remove();

			crossOverlay = map
					.addCrossOverlay(new CrossOverlayOptions()
							.setAttribute(crossAttr)
							.setRes(BitmapFactory.decodeResource(
									ContextUtils.getResources(context),
									R.drawable.amap_navi_vector3d_arrow_in)));

			crossOverlay.setImageMode(true);
			crossOverlay.setGenerateCrossImageListener(imageListener);
			crossOverlay.setData(data);
			crossOverlay.setVisible(true);

		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	public void clearArrow() {

		if (arrowOverlay != null) {

			arrowOverlay.remove();
			arrowOverlay = null;
		}
	}

	/**
	 * Null data is ignored. Any previous arrowOverlay is removed before the new one is added.
	 */
	public void showArrow(byte[] data) {

		if (data == null)
			return;

		try {

			clearArrow();

			arrowOverlay = map
					.addCrossOverlay(new CrossOverlayOptions()
							.setAttribute(crossAttr)
							.setRes(BitmapFactory.decodeResource(
									ContextUtils.getResources(context),
									R.drawable.amap_navi_vector3d_arrow_in)));

			arrowOverlay.setData(data);
			arrowOverlay.setVisible(true);

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * Called on the main thread with each generated image and its draw ID.
	 */
	public static interface CrossImageCallback {

		public void onGenerateComplete(Bitmap bitmap, int drawID);
	}

}
