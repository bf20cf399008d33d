/*
 * Shows the coaches for one sport category as a horizontal list that settles on one card at a
 * time, and reloads it when the selected area changes. newInstance sets the category as a
 * Parcelable argument, and onCreate reads it before onCreateView runs. onCreateView then binds and
 * sets up the list, registers the area listener and starts the first load. Each load sends the
 * category's motion id and the CityAreaManager's selected parent and area ids. The result then
 * switches the loading layout to content, empty or error, and retrying from the error state runs
 * the same load again.
 */
package com.wx.lorvotix.core.find.train.coach;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingFragment;
import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import app.find.coach.area.CoachAreaListener;
import app.city.area.AreaSelectListener;
import app.city.area.CityAreaManager;

import java.util.ArrayList;
import java.util.List;

public class CoachesFragment extends BaseLoadingFragment {
    /**
     * Bundle key shared by newInstance and onCreate; both must use it for the category to arrive.
     */
    public static final String ARG_MOTION_CATEGORY = "motion_c";
    @BindView(R.id.common_list_rv)
    public RecyclerView commonListRv;

    public CoachesListAdapter adapter;
    public SportCategoryModel category;

    public CityAreaManager areaManager = getManager(CityAreaManager.class);
    /**
     * Created once per fragment instance, so the same object is registered and later unregistered.
     */
    public AreaSelectListener areaSelectListener = new CoachAreaListener(this);

    @Override
    public void initialize() {
        // A horizontal layout combined with PagerSnapHelper makes each swipe settle on a single
        // coach card.
        commonListRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(commonListRv);
        adapter = new CoachesListAdapter(getContext(), new ArrayList<>());
        commonListRv.setAdapter(adapter);
        // Opens the coach's view_link in a web page and passes the numeric id as a string.
        adapter.setOnBuyServiceListener(model -> WebViewActivity.start(getContext(), model.getView_link(), String.valueOf(model.getId()), "0"));
        cardLoadingLayout.setRetryListener(v -> loadCoaches());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null if no arguments or no category were set; loadCoaches then shows a message
        // instead of sending a request.
        category = getArguments() != null ? getArguments().getParcelable(ARG_MOTION_CATEGORY) : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find_fragment_coaches, container, false);
        ButterKnife.bind(this, view);
        // Must run after binding because it configures commonListRv. It also rebuilds the adapter
        // for each new view.
        initialize();
        areaManager.registerAreaSelectListeners(areaSelectListener);
        loadCoaches();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so the manager holds the listener only
        // while a view exists.
        areaManager.unregisterAreaSelectListeners(areaSelectListener);
    }

    public static CoachesFragment newInstance(SportCategoryModel model) {
        CoachesFragment fragment = new CoachesFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_MOTION_CATEGORY, model);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ignores the area passed in and reloads with whatever ids the area manager currently reports
     * as selected.
     */
    public void onAreaSelected(AreaModel areaModel) {
        loadCoaches();
    }

    private void loadCoaches() {
        if (category == null) {
            showMessage("参数错误");
            return;
        }
        showLoading();
        // The area ids are read when the call is made, so an area change that comes later is
        // picked up by the next load, not by the request already in flight.
        request(HttpRequester.findApi().getCoaches(1, category.getMotion_id(), areaManager.getSelectedParentId(), areaManager.getSelectedAreaId()), new ResponseCallback<List<CoachModel>>() {
            @Override
            public void onSuccess(List<CoachModel> coachModels) {
                // The check guards against a response arriving when no list adapter exists.
                if (adapter != null) {
                    adapter.update(coachModels);
                    // Emptiness is checked after update, so an empty result replaces older cards
                    // and shows the empty state.
                    if (!adapter.isEmpty()) {
                        showContent();
                    } else {
                        showEmpty();
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Ends in the error state, where the retry listener set in initialize calls
                // loadCoaches again.
                showMessage(message);
                showError();
            }
        });
    }
}
