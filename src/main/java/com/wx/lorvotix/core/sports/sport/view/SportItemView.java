/*
 * A compound LinearLayout that shows one sport metric as a value text with a unit text beside it.
 * The constructors inflate the row, bind its two TextViews, and, when XML attributes are given,
 * pick the metric from the styleable. setType switches the metric and shows its unit and default
 * value; setRealValue formats a value from a SportInfoModel for the current metric. setValue also
 * hands the shown text to the metric through setDefaultValue.
 */
package com.wx.lorvotix.core.sports.sport.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;

import app.sport.metric.SportMetric;
import app.sports.switchtype.util.SportsUtils;

public class SportItemView extends LinearLayout {

    @BindView(R.id.sport_value_tv)
    public TextView sportValueTv;
    @BindView(R.id.sport_unit_tv)
    public TextView sportUnitTv;

    //运动类型对应表
    @NonNull
    public SportMetric dataType = SportMetric.bushu;

    /**
     * This constructor skips readStyleable, so dataType stays bushu and both texts keep their
     * layout values until setType or setRealValue is called.
     */
    public SportItemView(@NonNull Context context) {
        super(context);
        inflateLayout(context);
    }

    public SportItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SportItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
        // Attributes are read after inflating, because setType writes to the TextViews that
        // inflateLayout binds.
        readStyleable(context, attrs, defStyleAttr);

    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false, then bound against the inflated row so the @BindView
        // fields resolve inside it, then added as this layout's only child.
        View v = inflater.inflate(R.layout.sports_view_sportitem, this, false);
        ButterKnife.bind(this, v);
        addView(v);
    }

    private void readStyleable(Context context, AttributeSet attrs, int defStyle) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SportItemView, defStyle, 0);
        //获取自定义属性的数量
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i); //获取属性
            switch (attr) {
                // getIndex returns a position in the R.styleable.SportItemView array, so case 0
                // matches its first attribute, read as an int metric type.
                case 0:
                    int type = ta.getInt(attr, SportMetric.bushu.getType());
                    setType(type);
                    break;
                default:
                    break;
            }
        }
        // The TypedArray must be recycled once all attributes have been read.
        ta.recycle();
    }

    private void setUnit(String unit) {
        sportUnitTv.setText(unit);
    }

    public void setRealValue(SportInfoModel sportInfoModel) {
        // A null model leaves the current value and unit unchanged.
        if (sportInfoModel == null) return;

        // The value is formatted by SportsUtils for the current dataType, and the unit is
        // refreshed to match.
        setValue(SportsUtils.formatSportValue(sportInfoModel, dataType).toString());
        setUnit(dataType.getUnit());
    }

    public void setType(int type) {
        dataType = SportMetric.getInstanceByType(type);
        setUnit(dataType.getUnit());
        setValue(dataType.getDefaultValue());
    }

    public void setValue(String value) {
        dataType.setDefaultValue(value);
        sportValueTv.setText(value);
    }
}
