package app.city.area;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wx.lorvotix.core.common.city.model.AreaModel;

/**
 * Callbacks from CityAreaManager, called in registration order. Located-area changes fire only
 * when the area differs.
 */
public interface AreaSelectListener {
    /**
     * 城市已经被选中的时候触发此回调
     *
     * @param selectedArea 被选中的城市
     */
    void onAreaSelected(@NonNull AreaModel selectedArea);

    /**
     * 当前定位改变的时候，使用本方法触发
     *
     * @param locateArea 定位到的地区
     * @param selectedArea 选中地区
     */
    void onLocatedAreaChanged(@NonNull AreaModel locateArea, @Nullable AreaModel selectedArea);
}
