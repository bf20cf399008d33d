/*
 * Shows, for one sport type, the years that have records in a horizontal list and the months of
 * the chosen year as tabbed pages. onCreate reads the sport type from the fragment arguments;
 * onCreateView then binds the views, builds both adapters and starts the request for the available
 * years. When the request succeeds, the years list is filled and its first entry is preselected,
 * and a year chosen in the list is passed to the months pager adapter. Tapping the count text
 * opens SportsCountActivity for the same sport type.
 */
package com.wx.lorvotix.core.sports.moment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseFragment;
import com.wx.lorvotix.core.sports.moment.adapter.SportYearsAdapter;
import com.wx.lorvotix.core.sports.moment.adapter.SportsMonthsPagerAdapter;
import com.wx.lorvotix.core.sports.moment.model.SportYearModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import app.sport.metric.SportType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SportsDateFragment extends BaseFragment {

  /**
   * Bundle key under which newInstance stores the SportType that onCreate reads back.
   */
  public static final String SPORT_TYPE_KEY = "key_sport_type";

  @BindView(R.id.momentnum_years_rv)
  public RecyclerView momentnumYearsRv;
  @BindView(R.id.momentnum_count_tv)
  public TextView momentnumCountTv;
  @BindView(R.id.momentnum_months_tl)
  public TabLayout momentnumMonthsTl;
  @BindView(R.id.momentnum_months_vp)
  public ViewPager2 momentnumMonthsVp;

  public SportYearsAdapter yearsAdapter;
  public SportsMonthsPagerAdapter monthsAdapter;
  @NonNull
  public SportType sportType = SportType.all;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If arguments exist but lack this key, requireNonNull throws, so create the fragment through
    // newInstance.
    sportType = getArguments() != null ?
        Objects.requireNonNull((SportType) getArguments().getSerializable(SPORT_TYPE_KEY))
        : SportType.all;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.sports_fragment_date, container, false);
    // Must run before initialize, which uses the bound views.
    ButterKnife.bind(this, view);
    initialize();
    // Started after initialize because the response callback writes into yearsAdapter.
    loadYears();
    return view;
  }

  @Override
  public void initialize() {
    yearsAdapter = new SportYearsAdapter(getContext(), new ArrayList<>());
    LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    momentnumYearsRv.setLayoutManager(manager);
    momentnumYearsRv.setAdapter(yearsAdapter);

    monthsAdapter = new SportsMonthsPagerAdapter(this, new ArrayList<>(), sportType);
    momentnumMonthsVp.setAdapter(monthsAdapter);
    momentnumMonthsVp.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
    momentnumMonthsVp.setAdapter(monthsAdapter);

    // attach needs the pager's adapter to be set already; each tab's title comes from
    // monthsAdapter.getPageTitle for its position.
    new TabLayoutMediator(momentnumMonthsTl, momentnumMonthsVp, (tab, position) ->
      tab.setText(monthsAdapter.getPageTitle(position))
    ).attach();

    // This listener is the only path in this class by which a year choice reaches the months
    // pager.
    yearsAdapter.setOnYearSelectedListener(this::selectYear);
  }

  @OnClick(R.id.momentnum_count_tv)
  public void onViewClicked(){
    Intent intent = new Intent();
    intent.setClass(getContext(), SportsCountActivity.class);
    // The count screen receives the type as two extras, motionType and motionCategory, rather than
    // the SportType itself.
    intent.putExtra("motionType", sportType.getUniqueType());
    intent.putExtra("motionCategory", sportType.getCategory());
    startActivity(intent);
  }

  public static SportsDateFragment newInstance(SportType sportType) {
    SportsDateFragment fragment = new SportsDateFragment();
    Bundle args = new Bundle();
    args.putSerializable(SPORT_TYPE_KEY, sportType);
    fragment.setArguments(args);
    return fragment;
  }

  private void loadYears() {
    showProgressDialog();
    request(HttpRequester.sportsApi().getSportsDateArr(sportType.getUniqueType(), sportType.getCategory()), new ResponseCallback<List<SportYearModel>>() {
      @Override
      public void onSuccess(List<SportYearModel> data) {
        dismissProgressDialog();
        showYears(data);
      }

      @Override
      public void onFailure(Throwable cause) {
        dismissProgressDialog();
        SportsDateFragment.this.showToast(message);
      }
    });
  }

  private void showYears(List<SportYearModel> data) {
    yearsAdapter.update(data);
    // Preselects index 0, the first year in the order the server returned.
    yearsAdapter.selectPosition(0);
  }

  private void selectYear(SportYearModel data) {
    monthsAdapter.setYear(data);
  }
}
