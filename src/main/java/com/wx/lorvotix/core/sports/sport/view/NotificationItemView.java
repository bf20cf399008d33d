/*
 * Shows a name label and a value label from the sport_view_notification_item layout as one
 * reusable view. Each constructor inflates that layout as a child and binds the two labels. The
 * XML constructor then applies the optional name and value attributes, while the Context-only
 * constructor skips them. setName and setValue update the labels later.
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

public class NotificationItemView extends LinearLayout {
    @BindView(R.id.notification_item_name)
    public TextView notificationItemName;
    @BindView(R.id.notification_item_value)
    public TextView notificationItemValue;

    public NotificationItemView(@NonNull Context context) {
        super(context);
        inflateItem(context);
    }

    public NotificationItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateItem(context);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void inflateItem(Context context) {
        // Inflated without attaching so that addView adds the root exactly once; binding against
        // that root finds the two labels inside it.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.sport_view_notification_item, this, false);
        ButterKnife.bind(this, view);
        addView(view);
    }

    private void initAttributes(Context context, AttributeSet attrs, @AttrRes int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.NotificationItemView, defStyleAttr, 0);

        // getIndexCount covers only the attributes actually set, so an unset name or value leaves
        // that label with its inflated text.
        final int N = typedArray.getIndexCount();
        for (int i = 0; i < N; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                // Indices 0 and 1 are positions within the NotificationItemView styleable; any
                // other index is ignored.
                case 0:
                    // 名称属性
                    setName(typedArray.getString(index));
                    break;

                case 1:
                    // 数值属性
                    setValue(typedArray.getString(index));
                    break;

                default:
                    break;
            }
        }
        // Returns the TypedArray to the framework; it must not be read after this call.
        typedArray.recycle();
    }

    public void setName(String name) {
        // Null-checked so a call with no bound label is skipped rather than throwing.
        if (notificationItemName != null) {
            notificationItemName.setText(name);
        }
    }

    public void setValue(String value) {
        if (notificationItemValue != null) {
            notificationItemValue.setText(value);
        }
    }
}
