package app.city.area;

import com.wx.lorvotix.core.common.city.model.AreaModel;

/**
 * Final holder of static helpers for AreaSelectListener callbacks.
 */
public final class AreaListenerHelper {

    /**
     * 当前定位改变的时候，使用本方法触发
     *
     * @param listener    监听器
     * @param locateArea 定位到的地区
     * @param selectedArea 选中地区
     */
    public static void notifyLocatedAreaChanged(AreaSelectListener listener, AreaModel locateArea, AreaModel selectedArea) {
    }

}
