/*
 * Enumerates the companion-post categories and exposes them as selectable options, so pickers can
 * compare and show them. Each constant carries a numeric type, a display label and a drawable. ALL
 * sits outside the numbered range with type -1.
 */
package app.dynamic.company;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.wx.lorvotix.R;

import app.dynamic.company.option.OptionComparisons;
import app.dynamic.company.option.SelectableOption;

import java.io.Serializable;

public enum CompanyType implements SelectableOption, Serializable {
    ALL(-1, "结伴类型", R.drawable.company_with_common),
    NORMAL(0, "普通结伴", R.drawable.company_with_common),
    GAME(1, "约战", R.drawable.company_drawn_battle),
    ACTIVITY(2, "活动结伴", R.drawable.company_with_active),
    MATCH(3, "赛事结伴", R.drawable.company_with_competition);

    /**
     * Fields are public and have setters; since each constant is one shared instance, any change
     * here affects every user of that constant.
     */
    public int type;
    public String name;
    public int logoRes;

    CompanyType(int type, String name, @DrawableRes int logoRes) {
        this.type = type;
        this.name = name;
        this.logoRes = logoRes;
    }

    @Override
    public boolean isSameOption(SelectableOption option) {
        return OptionComparisons.isSameOption(this, option);
    }


    @NonNull
    @Override
    public String getOptionId() {
        // ALL yields an empty id and every other constant yields its type as text, e.g. GAME gives
        // "1".
        if (this.type == ALL.type) {
            return "";
        } else {
            return String.valueOf(type);
        }
    }

    @NonNull
    @Override
    public String getOptionName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLogoRes() {
        return logoRes;
    }

    public void setLogoRes(@DrawableRes int logoRes) {
        this.logoRes = logoRes;
    }
}
