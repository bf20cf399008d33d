package geoutil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wx.lorvotix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Step list of a route on the route detail screen, laid out like the driving one: a "出发" row,
 * one row per step (icon and text from the subclass), and a "到达终点" row.
 */
public abstract class SegmentListAdapter<T> extends BaseAdapter {
    public Context mContext;
    /** The steps; the start and end rows are not in it. */
    public List<T> mItemList = new ArrayList<>();

    public SegmentListAdapter(Context context, List<T> steps) {
        this.mContext = context;
        if (steps != null) {
            mItemList.addAll(steps);
        }
    }

    /**
     * Drawable for a step row.
     */
    public abstract int getStepIcon(T step);

    /**
     * Text of a step row.
     */
    public abstract CharSequence getStepText(T step);

    @Override
    public int getCount() {
        return mItemList.size() + 2;
    }

    /**
     * The step shown in the row, null for the start and end rows.
     */
    @Override
    public T getItem(int position) {
        if (position <= 0 || position > mItemList.size()) {
            return null;
        }
        return mItemList.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The text a row shows.
     */
    public CharSequence getRowText(int position) {
        if (position == 0) {
            return "出发";
        }
        if (position == getCount() - 1) {
            return "到达终点";
        }
        return getStepText(getItem(position));
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_bus_segment, null);
            holder.dirIcon = view.findViewById(R.id.bus_dir_icon);
            holder.lineName = view.findViewById(R.id.bus_line_name);
            holder.dirIconUp = view.findViewById(R.id.bus_dir_icon_up);
            holder.dirIconDown = view.findViewById(R.id.bus_dir_icon_down);
            holder.segSplitLine = view.findViewById(R.id.bus_seg_split_line);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        boolean first = position == 0;
        boolean last = position == getCount() - 1;
        if (first) {
            holder.dirIcon.setImageResource(R.mipmap.dir_start);
        } else if (last) {
            holder.dirIcon.setImageResource(R.mipmap.dir_end);
        } else {
            holder.dirIcon.setImageResource(getStepIcon(getItem(position)));
        }
        holder.lineName.setText(getRowText(position));
        // the connectors do not run past the start and the end
        holder.dirIconUp.setVisibility(first ? View.GONE : View.VISIBLE);
        holder.dirIconDown.setVisibility(last ? View.GONE : View.VISIBLE);
        holder.segSplitLine.setVisibility(first ? View.GONE : View.VISIBLE);
        return view;
    }

    public static class ViewHolder {
        public ImageView dirIcon;
        public TextView lineName;
        public ImageView dirIconUp;
        public ImageView dirIconDown;
        public ImageView segSplitLine;
    }
}
