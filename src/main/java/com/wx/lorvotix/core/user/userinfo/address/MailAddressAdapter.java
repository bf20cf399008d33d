/*
 * Feeds a RecyclerView with shipping addresses, each row showing name, phone, full address and
 * whether it is the default. Rows are inflated from one layout and filled by onBindViewHolder.
 * Delete and set-default taps are only reported to the OnAddressClickListener, which may then call
 * setDefaultAddress to move the default flag and redraw the list. The adapter never deletes or
 * changes an address on a tap itself.
 */
package com.wx.lorvotix.core.user.userinfo.address;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import app.util.ListUtil;

import java.util.List;

/**
 * 寄件地址列表
 */
public class MailAddressAdapter extends
    BaseRecyclerAdapter<MailAddressAdapter.MailAddressViewHolder, PostAddress> {

  public OnAddressClickListener listener;

  public MailAddressAdapter(@NonNull Context context, @NonNull List<PostAddress> dataList) {
    super(context, dataList);
  }

  public void setDefaultAddress(PostAddress selected) {

    // A null selection or an empty list leaves all flags untouched.
    if (selected == null || ListUtil.isNullOrEmpty(this.dataList)) return;

    for (PostAddress address : this.dataList) {
      // Matches by reference, so only the item that is the same instance becomes default. For
      // example, selecting the second of three gives flags 0, 1, 0, while a copy that is not in
      // the list gives 0, 0, 0.
      if (address == selected) {
        address.setIsDefault(1);
      } else {
        address.setIsDefault(0);
      }
    }

    // A full refresh rebinds every row, so the old default loses its highlight.
    this.notifyDataSetChanged();
  }

  public void setOnAddressClickListener(OnAddressClickListener listener) {
    this.listener = listener;
  }

  @Override @NonNull public MailAddressViewHolder onNewViewHolder(View view, int viewType) {
    return new MailAddressViewHolder(view);
  }

  @SuppressLint("SetTextI18n") @Override
  public void onBindViewHolder(@NonNull MailAddressViewHolder viewHolder, int position) {
    PostAddress address = getItem(position);
    ImageButton btnDefaultAddress = viewHolder.btnDefaultAddress;
    viewHolder.tvUserName.setText(address.getName());
    viewHolder.tvMobile.setText(address.getPhone());
    // The parts are joined with no separator after the prefix.
    viewHolder.tvAddrStr.setText("地址："+ address.getProvinceTxt() + address.getCityTxt() + address.getDistrictTxt() +address.getAddress());
    if (address.isDefault()) {
      btnDefaultAddress.setSelected(true);
      viewHolder.tvHint.setText("默认地址");
      viewHolder.tvHint.setTextColor(ContextCompat.getColor(context, R.color.app_color_ee452e));
    } else {
      btnDefaultAddress.setSelected(false);
      viewHolder.tvHint.setText("设置为默认地址");
      viewHolder.tvHint.setTextColor(ContextCompat.getColor(context, R.color.app_color_595466));
    }

    // region controller event

    viewHolder.btnDel.setOnClickListener(view -> {
      if (listener != null) {
        // The position is read at click time rather than captured, because a recycled holder may
        // now show a different item. Taps are ignored while no listener is set.
        listener.onDeleteClick(getItem(viewHolder.getLayoutPosition()));
      }
    });

    viewHolder.llSetDefault.setOnClickListener(view -> {
      if (listener != null) {
        listener.onDefaultClick(getItem(viewHolder.getLayoutPosition()));
      }
    });

    // endregion
  }

  @Override public int getLayoutResId(int viewType) {
    // Every view type uses the same row layout.
    return R.layout.lv_mail_address;
  }

  public static class MailAddressViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.llItem) public LinearLayout llItem;
    @BindView(R.id.tvUserName) public TextView tvUserName;
    @BindView(R.id.tvMobile) public TextView tvMobile;
    @BindView(R.id.tvAddrStr) public TextView tvAddrStr;
    @BindView(R.id.btnDefaultAddress) public ImageButton btnDefaultAddress;
    @BindView(R.id.tvHint) public TextView tvHint;
    @BindView(R.id.llSetDefault) public LinearLayout llSetDefault;
    @BindView(R.id.btnDel) public TextView btnDel;

    public MailAddressViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public interface OnAddressClickListener {

    void onDeleteClick(PostAddress address);

    void onDefaultClick(PostAddress address);
  }
}
