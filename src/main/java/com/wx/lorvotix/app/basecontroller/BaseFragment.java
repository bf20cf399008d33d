package com.wx.lorvotix.app.basecontroller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.HttpResult;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.dialog.LoadingDialog;

import io.reactivex.rxjava3.core.Observable;

/**
 * Base of the app's fragments. A subclass inflates and binds its view in onCreateView and then
 * calls initialize() itself.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The context the fragment is attached to; null before onAttach and after onDetach.
     */
    @Nullable
    public Context context;

    @Nullable
    public LoadingDialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        progressDialog = null;
        super.onDestroyView();
    }

    /**
     * Sets up the views once they are inflated and bound.
     */
    public abstract void initialize();

    /**
     * Runs the request; the callback is called on the main thread.
     */
    public <T> void request(Observable<HttpResult<T>> observable, ResponseCallback<T> callback) {
        HttpRequester.request(observable, callback);
    }

    /**
     * The application-wide manager of the given class. Usable from field initialisers.
     */
    public <T> T getManager(@NonNull Class<T> managerClass) {
        return MyApplicationLike.getInstance().getManager(managerClass);
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(MyApplicationLike.getInstance(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgressDialog() {
        showProgressDialog(null);
    }

    /**
     * Shows the loading dialog over the host activity; does nothing while detached.
     */
    public void showProgressDialog(@Nullable String message) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getActivity());
        }
        progressDialog.setTitleText(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void gotoWebView(String url) {
        if (getContext() != null) {
            WebViewActivity.startWithUrl(getContext(), url);
        }
    }

    public void startActivity(Class<?> activityClass) {
        if (getContext() != null) {
            startActivity(new Intent(getContext(), activityClass));
        }
    }
}
