/*
 * Each page is built through newInstance, which stores its FamousCategory as a Parcelable
 * argument. initialize reads the category back and gives the adapter a copy of its list, or an
 * empty list when the argument or the list is missing. Row clicks and the adapter's more-click
 * both go to openFamous. search passes the keyword on to the adapter and does nothing until the
 * view has been created.
 */
package com.wx.lorvotix.core.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseFragment;
import com.wx.lorvotix.core.home.adapter.FamousListAdapter;
import com.wx.lorvotix.core.home.model.FamousBean;
import com.wx.lorvotix.core.home.model.FamousCategory;

import app.home.ydapp.apps.YdAppRouter;

import java.util.ArrayList;

/**
 * 一个名人分类的列表；点击名人或"更多"打开他的页面（带 token）
 */
public class FamousFragment extends BaseFragment {

    private static final String KEY_CATEGORY = "key_famous_category";

    public RecyclerView listRv;

    public FamousListAdapter adapter;

    public static FamousFragment newInstance(FamousCategory category) {
        FamousFragment fragment = new FamousFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment_famous, container, false);
        listRv = view.findViewById(R.id.famous_list_rv);
        initialize();
        return view;
    }

    @Override
    public void initialize() {
        FamousCategory category = getArguments() != null ? getArguments().getParcelable(KEY_CATEGORY) : null;
        adapter = new FamousListAdapter(requireContext(),
                category != null && category.getList() != null ? new ArrayList<>(category.getList()) : new ArrayList<FamousBean>());
        adapter.setOnItemClickListener(holder -> openFamous(adapter.getItem(holder.getLayoutPosition())));
        adapter.setOnMoreFamousClickListener(this::openFamous);
        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        listRv.setAdapter(adapter);
    }

    /**
     * 按姓名过滤；空关键字恢复全部
     */
    public void search(String keyword) {
        // adapter stays null until onCreateView has run, so a search that reaches a page with no
        // view yet is dropped.
        if (adapter != null) {
            adapter.search(keyword);
        }
    }

    private void openFamous(FamousBean famous) {
        // A null item or an empty url shows 暂无数据 instead of opening a page.
        if (famous == null || TextUtils.isEmpty(famous.getUrl())) {
            showMessage("暂无数据");
            return;
        }
        gotoWebView(YdAppRouter.appendToken(famous.getUrl()));
    }
}
