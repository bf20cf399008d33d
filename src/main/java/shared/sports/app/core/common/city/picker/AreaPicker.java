/*
 * Builds its whole UI in code: a header with a close button, a row of four tabs with underline
 * indicators, and a list of the areas at one level. Three pieces of state must agree: selected
 * holds the choice for each level, currentLevel the level being listed, and items the rows the
 * adapter draws. An item tap goes through onItemPicked, which records the choice and then either
 * moves to the next level through showLevel or reports the result. Tabs call showLevel to go back.
 * The style setters store a value and then redraw the tabs and, where it matters, the rows.
 */
package shared.sports.app.core.common.city.picker;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.db.greendao.AreaModelDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.database.DatabaseManager;
import app.database.dao.DaoSession;

/**
 * Area picker: province, city, district and street chosen one after another from the local area
 * table (the tree CityAreaManager keeps in greenDAO). A tab per chosen level leads back to that
 * level; when a chosen area has no children the choice is complete and the listener gets the
 * chosen levels (the ones not reached are null).
 */
public class AreaPicker extends LinearLayout {

    public interface OnAddressSelectedListener {
        void onAddressSelected(AreaModel province, AreaModel city, AreaModel district, AreaModel street);
    }

    /**
     * The arrays below are indexed by level, 0 through 3, in the listener's argument order.
     */
    private static final int LEVELS = 4;

    private final TextView[] tabs = new TextView[LEVELS];
    private final View[] indicators = new View[LEVELS];
    /**
     * selected[i] is the area chosen at level i. Each slot past the newest pick is null because
     * onItemPicked clears the deeper slots.
     */
    private final AreaModel[] selected = new AreaModel[LEVELS];
    private final List<AreaModel> items = new ArrayList<>();
    private final ItemAdapter adapter = new ItemAdapter();
    /**
     * Only showLevel(int, List) changes this value.
     */
    private int currentLevel = 0;

    private float textSize = 14f;
    private int indicatorColor = Color.RED;
    private int selectedTextColor = Color.RED;
    private int normalTextColor = Color.DKGRAY;

    @Nullable
    private OnAddressSelectedListener onAddressSelectedListener;
    @Nullable
    private AreaPickerCallback dismissListener;

    public AreaPicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        initViews(context);
        // Provinces are loaded right away, so the area database must be open when the picker is
        // built; otherwise the list starts empty.
        showLevel(0);
    }

    /**
     * Truncates rather than rounds, for example 48 dp at density 2.625 gives 126 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initViews(Context context) {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Width 0 with weight 1 lets the title take all the width the 48 dp close button leaves.
        header.addView(title, new LayoutParams(0, dp(48), 1f));
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setPadding(dp(12), dp(12), dp(12), dp(12));
        // The picker neither hides itself nor resets its selection here; all it does is call the
        // callback.
        close.setOnClickListener(v -> {
            if (dismissListener != null) {
                dismissListener.dismissAreaPicker();
            }
        });
        header.addView(close, new LayoutParams(dp(48), dp(48)));
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(HORIZONTAL);
        for (int i = 0; i < LEVELS; i++) {
            // Copied into a final local so each tab's click lambda keeps its own index.
            final int level = i;
            LinearLayout tabBox = new LinearLayout(context);
            tabBox.setOrientation(VERTICAL);
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding(dp(8), dp(10), dp(8), dp(8));
            // showLevel(int) ignores a tab whose parent level has no choice yet.
            tab.setOnClickListener(v -> showLevel(level));
            tabBox.addView(tab, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View indicator = new View(context);
            tabBox.addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));
            tabRow.addView(tabBox, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tabs[i] = tab;
            indicators[i] = indicator;
        }
        addView(tabRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        // position indexes items directly, since the adapter draws items in the same order.
        listView.setOnItemClickListener((parent, view, position, id) -> onItemPicked(items.get(position)));
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));
    }

    /**
     * Example: at level 1, picking a city clears selected[2] and selected[3] and loads that city's
     * districts; if there are none, the listener gets (province, city, null, null).
     */
    private void onItemPicked(AreaModel area) {
        selected[currentLevel] = area;
        for (int i = currentLevel + 1; i < LEVELS; i++) {
            selected[i] = null;
        }
        // At level 3 no query runs, so a street pick always completes the choice.
        List<AreaModel> children = currentLevel + 1 < LEVELS ? loadAreas(area) : Collections.emptyList();
        // On completion currentLevel stays put: the list remains on the level just picked and the
        // adapter refresh highlights the new row.
        if (children.isEmpty()) {
            refreshTabs();
            adapter.notifyDataSetChanged();
            if (onAddressSelectedListener != null) {
                // Tapping another row on this level calls the listener again with the new choice.
                onAddressSelectedListener.onAddressSelected(selected[0], selected[1], selected[2], selected[3]);
            }
        } else {
            // The children already loaded are passed on, so the next level needs no second query.
            showLevel(currentLevel + 1, children);
        }
    }

    private void showLevel(int level) {
        // Level 0 is always allowed; any deeper level needs a choice at its parent level first.
        if (level > 0 && selected[level - 1] == null) {
            return;
        }
        // Re-queries on every call. Choices below the shown level stay in selected until a new
        // item is picked.
        showLevel(level, loadAreas(level == 0 ? null : selected[level - 1]));
    }

    /**
     * items is cleared and refilled in place because the adapter reads this same list.
     */
    private void showLevel(int level, List<AreaModel> areas) {
        currentLevel = level;
        items.clear();
        items.addAll(areas);
        adapter.notifyDataSetChanged();
        refreshTabs();
    }

    /**
     * A tab shows when its parent level has a choice and it is at or above currentLevel or already
     * chosen. Example: selected = [P, C, null, null] with currentLevel 2 shows tabs 0 to 2, tab 2
     * with the placeholder text, and hides tab 3.
     */
    private void refreshTabs() {
        for (int i = 0; i < LEVELS; i++) {
            TextView tab = tabs[i];
            boolean reachable = i == 0 || selected[i - 1] != null;
            tab.setVisibility(reachable && (i <= currentLevel || selected[i] != null) ? VISIBLE : GONE);
            // Unchosen levels show the placeholder text; chosen levels show the area's option
            // name.
            tab.setText(selected[i] != null ? selected[i].getOptionName() : "请选择");
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tab.setTextColor(i == currentLevel ? selectedTextColor : normalTextColor);
            // Only the current level gets the coloured underline. Each tab's box then takes the
            // tab's visibility, so a hidden tab's indicator disappears with it.
            indicators[i].setBackgroundColor(i == currentLevel ? indicatorColor : Color.TRANSPARENT);
            ((View) tab.getParent()).setVisibility(tab.getVisibility());
        }
    }

    /**
     * Provinces (level 1) for no parent, else the parent's children; empty when the area table
     * is not open.
     */
    private List<AreaModel> loadAreas(@Nullable AreaModel parent) {
        // With no open session the list comes back empty, and the UI shows no rows instead of
        // failing.
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session == null) {
            return Collections.emptyList();
        }
        AreaModelDao dao = session.getAreaModelDao();
        if (parent == null) {
            // The top level is every row with level 1, in ascending sort order.
            return dao.queryBuilder().where(AreaModelDao.Properties.level.eq(1))
                    .orderAsc(AreaModelDao.Properties.sort).list();
        }
        // Looked up by the parent's area id; a null result becomes an empty list so callers can
        // test isEmpty.
        List<AreaModel> children = dao.queryByParentId(parent.getAreaId());
        return children == null ? Collections.emptyList() : children;
    }

    public void setOnAddressSelectedListener(@Nullable OnAddressSelectedListener listener) {
        this.onAddressSelectedListener = listener;
    }

    public void setDialogDismisListener(@Nullable AreaPickerCallback listener) {
        this.dismissListener = listener;
    }

    /**
     * The size applies to both the tabs and the rows, so both are redrawn.
     */
    public void setTextSize(float sp) {
        this.textSize = sp;
        refreshTabs();
        adapter.notifyDataSetChanged();
    }

    /**
     * The colour resource is resolved once, here. The indicator appears only on tabs, so the list
     * is not refreshed.
     */
    public void setIndicatorColor(@ColorRes int colorRes) {
        this.indicatorColor = ContextCompat.getColor(getContext(), colorRes);
        refreshTabs();
    }

    public void setSelectedTextColor(@ColorRes int colorRes) {
        this.selectedTextColor = ContextCompat.getColor(getContext(), colorRes);
        refreshTabs();
        adapter.notifyDataSetChanged();
    }

    public void setNormalTextColor(@ColorRes int colorRes) {
        this.normalTextColor = ContextCompat.getColor(getContext(), colorRes);
        refreshTabs();
        adapter.notifyDataSetChanged();
    }

    private class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public AreaModel getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused only when it is a TextView, which is the only kind of row
            // this adapter creates.
            TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            textView.setPadding(dp(16), dp(12), dp(16), dp(12));
            AreaModel area = getItem(position);
            textView.setText(area.getOptionName());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            // Matches by AreaModel equality against the current level's choice, so after going
            // back to a level its earlier pick stays highlighted.
            boolean isSelected = area.equals(selected[currentLevel]);
            textView.setTextColor(isSelected ? selectedTextColor : normalTextColor);
            return textView;
        }
    }
}
