/*
 * Shows an enrollment summary as a vertical list of label and value rows. After inflation the view
 * binds its child views with ButterKnife and then builds the list and its adapter. updateFields
 * and setEnrollInfo both hand a list to that adapter. Until onFinishInflate has run, fieldsAdapter
 * is null and both update methods do nothing.
 */
package com.wx.lorvotix.core.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.order.adapter.EnrollInfoFieldsAdapter;
import com.wx.lorvotix.core.order.model.EnrollFieldModel;

import java.util.ArrayList;
import java.util.List;

public class EnrollInfoView extends LinearLayout {

    @BindView(R.id.enrollinfo_title_tv)
    public TextView enrollinfoTitleTv;
    @BindView(R.id.enrollinfo_fields_rv)
    public RecyclerView enrollinfoFieldsRv;

    /**
     * Created in setupRecyclerView and stays null until inflation finishes.
     */
    public EnrollInfoFieldsAdapter fieldsAdapter;

    public EnrollInfoView(Context context) {
        super(context);
    }

    public EnrollInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EnrollInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs enrollinfoFieldsRv already bound, so it runs only after ButterKnife.bind. The adapter
     * starts with an empty list.
     */
    private void setupRecyclerView() {
        enrollinfoFieldsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        enrollinfoFieldsRv.setHasFixedSize(true);
        fieldsAdapter = new EnrollInfoFieldsAdapter(getContext(), new ArrayList<>());
        enrollinfoFieldsRv.setAdapter(fieldsAdapter);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before setupRecyclerView, which dereferences the bound RecyclerView.
        ButterKnife.bind(this);
        setupRecyclerView();
    }

    public void updateFields(List<EnrollFieldModel> fields) {
        if (fieldsAdapter != null) {
            fieldsAdapter.update(fields);
        }
    }

    /**
     * Builds a fixed two-row list with the fee first and the project second, then passes it to the
     * adapter. For example, fee "50" and project "5km" give two rows in that order under their
     * fixed labels.
     */
    public void setEnrollInfo(String fee, String project) {
        List<EnrollFieldModel> fields = new ArrayList<>();
        EnrollFieldModel f = new EnrollFieldModel();
        f.setLabel("报名费");
        f.setValue(fee);
        fields.add(f);
        EnrollFieldModel p = new EnrollFieldModel();
        p.setLabel("参赛项目：");
        p.setValue(project);
        fields.add(p);
        if (fieldsAdapter != null) {
            fieldsAdapter.update(fields);
        }
    }
}
