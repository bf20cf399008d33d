/*
 * Collects a rating for each item in a list and hands the ratings to a listener when the submit
 * control is clicked. onFinishInflate binds the child views and the click handler, then creates
 * the adapter that owns the item list. updateEvaluates fills that list. The submit handler reads
 * the same list back through getDataList, checks that every item is rated, and builds an
 * id-to-rating map with getEvaluates. The adapter is null before inflation completes, so updates
 * sent before then are dropped.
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
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.order.adapter.EvaluatesAdapter;
import com.wx.lorvotix.core.order.model.OrderEvaluateModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单评价view
 */
public class OrderEvaluateView extends LinearLayout {
    @BindView(R.id.order_evaluate_title_sv)
    public TextView orderEvaluateTitleSv;
    @BindView(R.id.order_evaluates_rv)
    public RecyclerView orderEvaluatesRv;

    public EvaluatesAdapter evaluatesAdapter;

    /**
     * Optional. When it is null, a valid submit still builds the map but sends it nowhere.
     */
    public OnEvaluateClickListener evaluateClickListener;

    public OrderEvaluateView(Context context) {
        super(context);
    }

    public OrderEvaluateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderEvaluateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Relies on orderEvaluatesRv being bound, which is why it is called after ButterKnife.bind.
     */
    private void setupRecyclerView() {
        orderEvaluatesRv.setLayoutManager(new LinearLayoutManager(getContext()));
        evaluatesAdapter = new EvaluatesAdapter(getContext(), new ArrayList<>());
        orderEvaluatesRv.setAdapter(evaluatesAdapter);
        orderEvaluatesRv.setHasFixedSize(true);

    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        setupRecyclerView();
    }

    public void setOnEvaluateClickListener(OnEvaluateClickListener evaluateClickListener) {
        this.evaluateClickListener = evaluateClickListener;
    }

    /**
     * Ignored until onFinishInflate has created the adapter.
     */
    public void updateEvaluates(List<OrderEvaluateModel> list) {
        if (evaluatesAdapter != null) {
            evaluatesAdapter.update(list);
        }
    }

    /**
     * Submits only when every item has a rating, with -1 marking an unrated item. The first
     * unrated label in the list gets a toast and nothing is sent.
     */
    @OnClick(R.id.evaluate_submit_tv)
    public void onViewClicked() {
        // Example: ratings [4.0, -1.0, 3.0] stop at the second item, whose label appears in the
        // toast, and the listener is not called.
        for (OrderEvaluateModel m : evaluatesAdapter.getDataList()) {
            if (m.evaluate == -1.0f) {
                MyApplicationLike.getInstance().showToast("请对" + m.getLabel() + "进行评价");
                return;
            }
        }
        Map<String, Float> evaluates = getEvaluates();
        if (evaluateClickListener != null) {
            evaluateClickListener.onEvaluate(evaluates);
        }
    }

    /**
     * Keys are the items' values ({"词条id":"评价"}), so items sharing a value collapse into one
     * entry, and the later one in the list wins. Call only after onFinishInflate, which creates
     * evaluatesAdapter.
     */
    public Map<String, Float> getEvaluates() {
        List<OrderEvaluateModel> evaluates = evaluatesAdapter.getDataList();
        // Sized to the item count. Duplicate values can only make the map smaller than that.
        Map<String, Float> map = new HashMap<>(evaluates.size());
        for (OrderEvaluateModel m : evaluates) {
            map.put(m.getValue(), m.evaluate);
        }
        return map;
    }

    public interface OnEvaluateClickListener {
        void onEvaluate(Map<String, Float> evaluates);
    }
}
