/*
 * Base for one row of a model-driven form built from ItemModel entries. The constructor calls
 * initView, and setData stores the model and calls bindData. validate calls saveData to write the
 * row's input into model.value, then checks it against the model's required flag, numeric range,
 * length limits and regex. It reports only the first failure, through showMessage.
 */
package com.wx.lorvotix.core.user.userinfo.autoview.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.wx.lorvotix.core.user.userinfo.autoview.ItemModel;

import java.util.regex.Pattern;

public abstract class BaseItemView extends FrameLayout {

    public boolean editable; //是否可以编辑
    public int viewType;

    public BaseItemView(@NonNull Context context, int viewType) {
        super(context);
        this.viewType = viewType;
        // initView runs inside the super constructor, before any subclass field initializer. Bound
        // fields must carry no initializer, or it would overwrite the binding, and initView must
        // not use a subclass field that relies on one.
        initView();
    }

    public abstract void bindData();

    public abstract void initView();

    public abstract void saveData();

    public ItemModel model;


    public abstract void showMessage(String msg);

    @CallSuper
    public void setData(ItemModel model) {
        this.model = model;
        // Any exception from bindData is printed and swallowed, so a row with bad model data stays
        // on screen partly filled.
        try {
            bindData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ItemModel getData() {
        return this.model;
    }

    @CallSuper
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean validate() {
        if (model == null) {
            return false;
        }
        saveData();
        // True when the row is required or has a value. Once the required check below has passed,
        // this means model.value is non-empty, so the later checks skip empty optional rows.
        boolean edittextNonNull = model.is_must == 1 || !TextUtils.isEmpty(model.value);
        if (model.is_must == 1 && TextUtils.isEmpty(model.value)) {
            if (!TextUtils.isEmpty(model.hint)) {
                showMessage(model.field_label + model.hint + "!");
            } else {
                showMessage(model.field_label + "不能为空!");
            }
            return false;
        }

        // A value that does not parse as a number counts as 0. With min_val 5, text 'abc' gives 0
        // < 5 and fails, while the max_val check below lets it through.
        if (model.min_val > 0 && edittextNonNull) {
            double value = 0;
            try {
                value = Double.parseDouble(model.value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (value < model.min_val) {
                showMessage(model.field_label + "不能小于" + model.min_val + "!");
                return false;
            }
        }
        if (model.max_val > 0 && edittextNonNull) {
            double value = 0;
            try {
                value = Double.parseDouble(model.value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (value > model.max_val) {
                showMessage(model.field_label + "不能大于" + model.max_val + "!");
                return false;
            }
        }
        // Lengths count the chars of model.value, so with min_length 3 the value 'ab' fails.
        if (model.min_length > 0 && edittextNonNull) {
            if (model.value.length() < model.min_length) {
                showMessage(model.field_label + "长度不能小于" + model.min_length + "!");
                return false;
            }
        }
        if (model.max_length > 0 && edittextNonNull) {
            if (model.value.length() > model.max_length) {
                showMessage(model.field_label + "长度不能大于" + model.max_length + "!");
                return false;
            }
        }

        if (!TextUtils.isEmpty(model.reg) && edittextNonNull) {
            // Pattern.matches needs the whole value to match: reg '[0-9]+' accepts '123' but
            // rejects '12a'.
            if (!Pattern.matches(model.reg, model.value)) {
                showMessage(model.field_label + "输入错误!");
                return false;
            }
        }


        return true;
    }
}
