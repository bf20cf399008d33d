/*
 * Shows a list of PiclocationActivity.AddressModel entries as rows with a title and an address,
 * and reports the entry a user picks through an optional OnChooseClickListener. The base adapter
 * supplies items through getItem and builds rows through getLayoutResId and onNewViewHolder. Each
 * holder fills its view fields with ButterKnife in its constructor, so they are ready by the time
 * onBindViewHolder runs. Until setOnChooseClickListener is called, choose clicks do nothing.
 */
package com.wx.lorvotix.core.common.map.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.map.PiclocationActivity;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

public class AddressListAdapter extends BaseRecyclerAdapter<AddressListAdapter.AddressViewHolder, PiclocationActivity.AddressModel> {

    public OnChooseClickListener chooseClickListener;

    public AddressListAdapter(@NonNull Context context, @NonNull List<PiclocationActivity.AddressModel> dataList) {
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        PiclocationActivity.AddressModel model = getItem(position);
        // TextUtils.isEmpty is true for both null and a zero-length address; such an entry hides
        // rlView and leaves the texts as the recycled holder last had them.
        if (TextUtils.isEmpty(model.address)) {
            holder.rlView.setVisibility(View.GONE);
        } else {
            holder.rlView.setVisibility(View.VISIBLE);
            holder.rlTvName.setText(model.title);
            holder.rlTvLocation.setText(model.address);
        }
        // The click handler is replaced on every bind and reads getLayoutPosition when the click
        // happens, not the bound position, so it reports the entry shown at that moment even if
        // the list has shifted since binding.
        holder.rlTvSubit.setOnClickListener(v -> {
            if (chooseClickListener != null) {
                chooseClickListener.onAddressChosen(getItem(holder.getLayoutPosition()));
            }
        });
    }

    public void setOnChooseClickListener(OnChooseClickListener listener) {
        this.chooseClickListener = listener;
    }

    public interface OnChooseClickListener {
        void onAddressChosen(PiclocationActivity.AddressModel address);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_listview_location;
    }

    @NonNull
    @Override
    public AddressViewHolder onNewViewHolder(View view, int viewType) {
        return new AddressViewHolder(view);
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_iv_location)
        public ImageView rlIvLocation;
        @BindView(R.id.rl_tv_name)
        public TextView rlTvName;
        @BindView(R.id.rl_tv_location)
        public TextView rlTvLocation;
        @BindView(R.id.rl_tv_subit)
        public TextView rlTvSubit;
        @BindView(R.id.rl_view)
        public LinearLayout rlView;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here fills the @BindView fields once per holder rather than on every bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
