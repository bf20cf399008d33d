// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here).
// Up to three option wheels added to the given layout. Linked (setPicker) the second wheel shows
// the sub-list of the first wheel's item and the third that of the second; unlinked (setNPicker)
// the three lists are independent. getCurrentItems returns the three chosen positions.
package com.bigkoo.pickerview.view;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Keeps three option wheels and their lists, reloads the dependent wheels when a linked wheel
 * moves, and reports positions to the change listener; unlike the library, it creates its own
 * WheelViews and appends them to the given view instead of finding the library layout's wheels by
 * id.
 */
public class WheelOptions<T> {
    private final WheelView wv_option1;
    private final WheelView wv_option2;
    private final WheelView wv_option3;
    private final boolean isRestoreItem;
    private boolean linkage = true;
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;
    private OnOptionsSelectChangeListener optionsSelectChangeListener;

    public WheelOptions(View view, boolean isRestoreItem) {
        this.isRestoreItem = isRestoreItem;
        wv_option1 = new WheelView(view.getContext());
        wv_option2 = new WheelView(view.getContext());
        wv_option3 = new WheelView(view.getContext());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (WheelView wv : new WheelView[]{wv_option1, wv_option2, wv_option3}) {
                if (group instanceof LinearLayout) {
                    group.addView(wv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                } else {
                    group.addView(wv);
                }
            }
        }
        wv_option1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linkage) {
                    // When isRestoreItem is set this keeps the lower wheels' positions and
                    // otherwise resets them to 0; the library does the reverse, resetting to the
                    // first item when it is set and otherwise keeping the old position, capped at
                    // the new list's last index.
                    reloadSecond(isRestoreItem ? wv_option2.getCurrentItem() : 0);
                    reloadThird(isRestoreItem ? wv_option3.getCurrentItem() : 0);
                }
                notifyChanged();
            }
        });
        wv_option2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linkage) {
                    reloadThird(isRestoreItem ? wv_option3.getCurrentItem() : 0);
                }
                notifyChanged();
            }
        });
        wv_option3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                notifyChanged();
            }
        });
    }

    private void notifyChanged() {
        if (optionsSelectChangeListener != null) {
            int[] items = getCurrentItems();
            optionsSelectChangeListener.onOptionsSelectChanged(items[0], items[1], items[2]);
        }
    }

    private void reloadSecond(int keep) {
        if (mOptions2Items == null) {
            return;
        }
        int o1 = wv_option1.getCurrentItem();
        wv_option2.setItems(o1 < mOptions2Items.size() ? mOptions2Items.get(o1) : null);
        wv_option2.setCurrentItem(keep);
    }

    private void reloadThird(int keep) {
        if (mOptions3Items == null) {
            return;
        }
        int o1 = wv_option1.getCurrentItem();
        int o2 = wv_option2.getCurrentItem();
        List<T> items = null;
        if (o1 < mOptions3Items.size() && mOptions3Items.get(o1) != null && o2 < mOptions3Items.get(o1).size()) {
            items = mOptions3Items.get(o1).get(o2);
        }
        wv_option3.setItems(items);
        wv_option3.setCurrentItem(keep);
    }

    /** Linked lists: options2.get(i) belongs to options1's item i, and so on. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linkage = true;
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        wv_option1.setItems(options1Items);
        wv_option1.setCurrentItem(0);
        wv_option2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wv_option3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        reloadSecond(0);
        reloadThird(0);
    }

    /** Three independent lists. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linkage = false;
        wv_option1.setItems(options1Items);
        wv_option2.setItems(options2Items);
        wv_option3.setItems(options3Items);
        wv_option2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wv_option3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
    }

    public void setLinkage(boolean linkage) {
        this.linkage = linkage;
    }

    public int[] getCurrentItems() {
        return new int[]{wv_option1.getCurrentItem(), wv_option2.getCurrentItem(), wv_option3.getCurrentItem()};
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        wv_option1.setCurrentItem(option1);
        if (linkage) {
            reloadSecond(option2);
            reloadThird(option3);
            if (mOptions2Items == null) {
                wv_option2.setCurrentItem(option2);
            }
            if (mOptions3Items == null) {
                wv_option3.setCurrentItem(option3);
            }
        } else {
            wv_option2.setCurrentItem(option2);
            wv_option3.setCurrentItem(option3);
        }
    }

    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        optionsSelectChangeListener = listener;
    }

    // ---- style, applied to the three wheels ----

    public void setTextContentSize(int textSize) {
        wv_option1.setTextSize(textSize);
        wv_option2.setTextSize(textSize);
        wv_option3.setTextSize(textSize);
    }

    public void setItemsVisible(int itemsVisible) {
        wv_option1.setItemsVisibleCount(itemsVisible);
        wv_option2.setItemsVisibleCount(itemsVisible);
        wv_option3.setItemsVisibleCount(itemsVisible);
    }

    public void setAlphaGradient(boolean isAlphaGradient) {
        wv_option1.setAlphaGradient(isAlphaGradient);
        wv_option2.setAlphaGradient(isAlphaGradient);
        wv_option3.setAlphaGradient(isAlphaGradient);
    }

    public void setLabels(String label1, String label2, String label3) {
        wv_option1.setLabel(label1);
        wv_option2.setLabel(label2);
        wv_option3.setLabel(label3);
    }

    public void setTextXOffset(int x_offset_one, int x_offset_two, int x_offset_three) {
        wv_option1.setTextXOffset(x_offset_one);
        wv_option2.setTextXOffset(x_offset_two);
        wv_option3.setTextXOffset(x_offset_three);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wv_option1.setCyclic(cyclic1);
        wv_option2.setCyclic(cyclic2);
        wv_option3.setCyclic(cyclic3);
    }

    public void setTypeface(Typeface font) {
        wv_option1.setTypeface(font);
        wv_option2.setTypeface(font);
        wv_option3.setTypeface(font);
    }

    public void setDividerColor(int dividerColor) {
        wv_option1.setDividerColor(dividerColor);
        wv_option2.setDividerColor(dividerColor);
        wv_option3.setDividerColor(dividerColor);
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        wv_option1.setDividerType(dividerType);
        wv_option2.setDividerType(dividerType);
        wv_option3.setDividerType(dividerType);
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        wv_option1.setLineSpacingMultiplier(lineSpacingMultiplier);
        wv_option2.setLineSpacingMultiplier(lineSpacingMultiplier);
        wv_option3.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    public void setTextColorOut(int textColorOut) {
        wv_option1.setTextColorOut(textColorOut);
        wv_option2.setTextColorOut(textColorOut);
        wv_option3.setTextColorOut(textColorOut);
    }

    public void setTextColorCenter(int textColorCenter) {
        wv_option1.setTextColorCenter(textColorCenter);
        wv_option2.setTextColorCenter(textColorCenter);
        wv_option3.setTextColorCenter(textColorCenter);
    }

    public void isCenterLabel(boolean isCenterLabel) {
        wv_option1.isCenterLabel(isCenterLabel);
        wv_option2.isCenterLabel(isCenterLabel);
        wv_option3.isCenterLabel(isCenterLabel);
    }
}
