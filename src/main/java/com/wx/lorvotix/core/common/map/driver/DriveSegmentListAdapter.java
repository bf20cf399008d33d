/*
 * Adapts a driving route's DriveStep list for an AdapterView, framing the steps with a start row
 * and an end row. The constructor copies the steps between two empty DriveStep placeholders, so
 * there are always two more rows than steps, and index 0 and the last index are the frame rows.
 * getView reuses the SegmentViewHolder kept in a recycled row's tag, then sets the icon, the text
 * and the connector visibility by position. Middle rows take their icon from
 * AmapNavigator.getActionIcon on the step's action and their text from the step's instruction.
 */
package com.wx.lorvotix.core.common.map.driver;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.amap.api.services.route.DriveStep;
import com.wx.lorvotix.R;

import geoutil.AmapNavigator;

import java.util.ArrayList;
import java.util.List;

@Keep
public class DriveSegmentListAdapter extends BaseAdapter {

    public Context mContext;
    public List<DriveStep> mItemList = new ArrayList<>();

    /**
     * With an empty step list there are exactly two rows: index 0 is the start and index 1 is the
     * end.
     */
    public DriveSegmentListAdapter(Context context, List<DriveStep> arrayList) {
        this.mContext = context;
        // placeholder for the start
        mItemList.add(new DriveStep());
        for (DriveStep data : arrayList) {
            this.mItemList.add(data);
        }
        // placeholder for the end
        mItemList.add(new DriveStep());
    }

    @Override
    public int getCount() {
        return mItemList.size();
    }

    @Override
    public Object getItem(int i) {
        return mItemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so a row's id changes if the list content shifts.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SegmentViewHolder segmentViewHolder;
        // Inflating only when no recycled view is given, and caching the lookups in the tag,
        // avoids repeated findViewById calls while scrolling.
        if (view == null) {
            segmentViewHolder = new SegmentViewHolder();
            view = View.inflate(mContext, R.layout.item_bus_segment, null);
            segmentViewHolder.dirIcon = view.findViewById(R.id.bus_dir_icon);
            segmentViewHolder.lineName = view.findViewById(R.id.bus_line_name);
            segmentViewHolder.dirIconUp = view.findViewById(R.id.bus_dir_icon_up);
            segmentViewHolder.dirIconDown = view.findViewById(R.id.bus_dir_icon_down);
            segmentViewHolder.segSplitLine = view.findViewById(R.id.bus_seg_split_line);
            view.setTag(segmentViewHolder);
        } else {
            segmentViewHolder = (SegmentViewHolder) view.getTag();
        }

        // For the first and last index this is a placeholder whose fields are never read.
        DriveStep driveStep = mItemList.get(i);

        // Every branch sets all three visibilities, because a recycled view keeps whatever the
        // previous row set; the start row shows only the lower connector.
        if (i == 0) {  // start
            segmentViewHolder.dirIcon.setImageResource(R.mipmap.dir_start);
            segmentViewHolder.lineName.setText("出发");
            segmentViewHolder.dirIconUp.setVisibility(View.GONE);
            segmentViewHolder.dirIconDown.setVisibility(View.VISIBLE);
            segmentViewHolder.segSplitLine.setVisibility(View.GONE);
        } else if (i == mItemList.size() - 1) {  // end
            segmentViewHolder.dirIcon.setImageResource(R.mipmap.dir_end);
            segmentViewHolder.lineName.setText("到达终点");
            segmentViewHolder.dirIconUp.setVisibility(View.VISIBLE);
            segmentViewHolder.dirIconDown.setVisibility(View.GONE);
            segmentViewHolder.segSplitLine.setVisibility(View.VISIBLE);
        } else {
            int iconID = AmapNavigator.getActionIcon(driveStep.getAction());
            segmentViewHolder.dirIcon.setImageResource(iconID);
            segmentViewHolder.lineName.setText(driveStep.getInstruction());
            segmentViewHolder.dirIconUp.setVisibility(View.VISIBLE);
            segmentViewHolder.dirIconDown.setVisibility(View.VISIBLE);
            segmentViewHolder.segSplitLine.setVisibility(View.VISIBLE);
        }

        return view;
    }

    public class SegmentViewHolder {
        public ImageView dirIcon;
        public TextView lineName;
        public ImageView dirIconUp;
        public ImageView dirIconDown;
        public ImageView segSplitLine;
    }
}
