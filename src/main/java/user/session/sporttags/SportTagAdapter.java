/*
 * Supplies sport categories to a tag cloud as clickable text views and tracks which ones the user
 * has toggled on. Each click flips the view's selected state, adds or removes that category in
 * selectedCategories and reports the new count through SportChoseListener. setCategories replaces
 * the data, clears the selection, reports zero and refreshes the cloud.
 */
package user.session.sporttags;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.weight.tagcloudview.TagsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选体育类型
 */
public class SportTagAdapter extends TagsAdapter {

  public List<SportCategoryModel> sportCategories;
  public SportChoseListener choseListener;
  public List<SportCategoryModel> selectedCategories;

  public SportTagAdapter(@NonNull List<SportCategoryModel> sportCategories) {
    // Copies the caller's list, so later changes to it do not reach the adapter.
    this.sportCategories = new ArrayList<>();
    this.selectedCategories = new ArrayList<>();
    this.sportCategories.clear();
    this.sportCategories.addAll(sportCategories);
  }

  public void setCategories(@NonNull List<SportCategoryModel> categories) {
    this.sportCategories.clear();
    this.sportCategories.addAll(categories);
    // A new data set invalidates old picks, so the selection is emptied and the listener is told
    // the count is 0.
    this.selectedCategories.clear();
    if (choseListener != null) {
      choseListener.onSelectionCountChanged(0);
    }
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return sportCategories.size();
  }

  @Override
  public Object getItem(int position) {
    return sportCategories.get(position);
  }

  @Override
  public int getPopularity(int position) {
    // Popularity cycles 0 to 6 by position; for example, position 9 gives 2.
    return position % 7;
  }

  @Override
  public View getView(Context context, final int position, ViewGroup parent) {
    TextView tv =
        (TextView) View.inflate(context, R.layout.user_list_item_sportcategory, null);
    // Fixed 100 by 100 pixel size for every tag.
    tv.setLayoutParams(new ViewGroup.MarginLayoutParams(100,100));
    tv.setText(sportCategories.get(position).getName());
    tv.setGravity(Gravity.CENTER);
    // The position is stored as the tag and read back in the click handler.
    tv.setTag(position);
    tv.setOnClickListener(v -> {
      int _position = (int) v.getTag();
      // The view's selected flag decides whether to add or remove, so the list stays in step with
      // what is shown.
      tv.setSelected(!tv.isSelected());
      if (tv.isSelected()) {
        selectedCategories.add(sportCategories.get(_position));
      } else {
        selectedCategories.remove(sportCategories.get(_position));
      }

      if (choseListener != null) {
        choseListener.onSelectionCountChanged(selectedCategories.size());
      }
    });
    return tv;
  }

  @Override public void onThemeColorChanged(View view, int themeColor, float alpha) {
    view.setAlpha(alpha);
    // Selected and unselected tags get different fixed text colours; themeColor is not used, only
    // alpha.
    if (view.isSelected()) {
      ((TextView) view).setTextColor(0x99FA4F00);
    } else {
      ((TextView) view).setTextColor(0x99000000);
    }
  }

  /**
   * Notified with the size of the selection after each change.
   */
  public interface SportChoseListener {
    /**
     * 更新已经选择的体育类型数据
     * @param count 当前已经选择的数量
     */
    void onSelectionCountChanged(int count);

  }

  /**
   * Replaces any earlier listener; only one is kept.
   */
  public void setOnChoseChangListener(SportChoseListener listener) {
    this.choseListener = listener;
  }
}
