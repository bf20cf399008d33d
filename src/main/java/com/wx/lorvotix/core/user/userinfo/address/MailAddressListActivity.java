/*
 * Shows the user's shipping addresses from the user API as a list and lets the user add, edit,
 * delete or mark one as default, returning a chosen address string to the caller. onCreate starts
 * a load through onRefresh, which fills the adapter that initData creates. Adding and editing open
 * AddEditMailAddressActivity for a result, and onActivityResult either finishes with the returned
 * address or reloads the list. Marking a default sends a full update with the flag set to 1 and
 * then closes. Deleting asks for confirmation first and removes the row locally once the server
 * call succeeds.
 */
package com.wx.lorvotix.core.user.userinfo.address;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * description：收货地址管理
 */

public class MailAddressListActivity extends BaseListActivity {

    /**
     * These request codes tell add launches from edit launches, though onActivityResult handles
     * both the same way.
     */
    public static final int REQUEST_CODE_ADD = 111;
    public static final int REQUEST_CODE_EDIT = 112;
    public MailAddressAdapter adapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying an intent from one of the two editor requests is acted on; a
        // cancel, a null intent or another code leaves the list as it is.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == REQUEST_CODE_ADD || requestCode == REQUEST_CODE_EDIT) {
                    // When the editor reports the saved address as default, this screen closes at
                    // once and passes the editor's "intent_data" string on to its own caller;
                    // otherwise it shows loading and reloads the whole list.
                    if (data.getBooleanExtra("isDefault", false)) {
                        String address = data.getStringExtra("intent_data");
                        finishWithData(address);
                    } else {
                        showLoading();
                        onRefresh();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        onRefresh();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mail_address;
    }

    @Override
    public void initData() {
        commonNavView.setTitle("寄件地址管理");
        // Passing null to openAddressEditor selects add mode.
        commonNavView.initMenu("添加新地址", v -> openAddressEditor(null));

        adapter = new MailAddressAdapter(this, new ArrayList<>());
        listRv.setAdapter(adapter);
        // A default click sends the update right away, but a delete click deletes only from the
        // confirm dialog's positive callback.
        adapter.setOnAddressClickListener(new MailAddressAdapter.OnAddressClickListener() {
            @Override
            public void onDefaultClick(PostAddress address) {
                updateAddress(address);
            }

            @Override
            public void onDeleteClick(PostAddress address) {
                ConfirmDialog dialog = new ConfirmDialog(activity,
                        "是否确认删除该地址？",
                        (dialog1, which) -> deleteAddress(address));
                dialog.show();
            }
        });

        // The clicked holder's layout position picks the address, which opens the editor in edit
        // mode.
        adapter.setOnItemClickListener(holder -> openAddressEditor(adapter.getItem(holder.getLayoutPosition())));
    }

    @Override
    public boolean hasMoreData() {
        // The whole list arrives in one response, so there is never a further page to load.
        return false;
    }

    @Override
    public void onRefresh() {
        // On success the response replaces the adapter's contents, and finishLoading(true) ends
        // the loading state even when the adapter is absent.
        request(HttpRequester.userApi().getShippingAddresses(), new ResponseCallback<List<PostAddress>>() {
            @Override
            public void onSuccess(List<PostAddress> response) {
                if (adapter != null) {
                    adapter.update(response);
                }
                finishLoading(true);
            }

            @Override
            public void onFailure(Throwable e) {
                showMessage(message);
                onLoadFailed();
            }
        });
    }

    private void updateAddress(final PostAddress address) {
        showProgressDialog();
        // The request resends every field of the address unchanged, sets the default flag to 1 and
        // passes the id as a string.
        request(HttpRequester.userApi().updateShippingAddress(address.getPhone(), address.getName(), address.getAddress(),
                address.getProvince(), address.getCity(), address.getDistrict(),
                address.getProvinceTxt(), address.getCityTxt(), address.getDistrictTxt(),
                1, String.valueOf(address.getId())), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                dismissProgressDialog();
                if (adapter != null) {
                    // The row is marked default locally. The result is the province, city and
                    // district text joined by hyphens, so "A", "B" and "C" give "A-B-C", and it is
                    // delivered 100 ms later through the application's handler.
                    adapter.setDefaultAddress(address);
                }

                MyApplicationLike.getInstance().getHandler().postDelayed(() -> {
                    finishWithData(address.getProvinceTxt() + "-" + address.getCityTxt() + "-" + address.getDistrictTxt());
                }, 100);
            }

            @Override
            public void onFailure(Throwable e) {
                dismissProgressDialog();
                showMessage(message);
            }
        });
    }

    /**
     * Edit mode sends the address as the parcelable "mailAddress", with isFrom "1" and its id. Add
     * mode sends isFrom "0" and id "0" with no parcel.
     */
    private void openAddressEditor(@Nullable PostAddress address) {
        Intent intent = new Intent(this, AddEditMailAddressActivity.class);
        if (address != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("mailAddress", address);
            intent.putExtras(bundle);
            intent.putExtra("isFrom", "1");
            intent.putExtra("id", String.valueOf(address.getId()));
            startActivityForResult(intent, REQUEST_CODE_EDIT);
        } else {
            intent.putExtra("isFrom", "0");
            intent.putExtra("id", "0");
            startActivityForResult(intent, REQUEST_CODE_ADD);
        }
    }

    private void deleteAddress(@NonNull final PostAddress address) {
        showProgressDialog();
        // The address is deleted by id. On success the row is removed from the adapter without a
        // reload, and on failure the list stays unchanged.
        request(HttpRequester.userApi().deleteShippingAddress(address.getId()), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                dismissProgressDialog();
                if (adapter != null) {
                    adapter.remove(address);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                dismissProgressDialog();
                showMessage(message);
            }
        });
    }

    private void finishWithData(String address) {
        // The intent that started this activity is reused, so the caller gets back its own extras
        // plus the "intent_data" address string.
        Intent intent = getIntent();
        intent.putExtra("intent_data", address);
        setResult(RESULT_OK, intent);
        finish();
    }
}
