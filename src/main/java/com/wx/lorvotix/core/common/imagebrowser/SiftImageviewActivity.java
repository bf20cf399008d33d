/*
 * A full-screen image browser. Callers pass URLs and a start index through the intent. initialize
 * reads them back and closes the activity at once if the list is null or empty. Otherwise it hands
 * the list to a SiftImagePagerAdapter on the ScaleViewPager. Two labels show the 1-based current
 * page and the total count. The page-change listener refreshes the current-page label, which is
 * also set once after the start index is applied.
 */
package com.wx.lorvotix.core.common.imagebrowser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;

import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class SiftImageviewActivity extends BaseSwipeBackActivity {

    public static final String KEY_IMAGES = "key_images";
    public static final String KEY_POS = "key_pos";

    public List<String> images;
    @BindView(R.id.id_viewpager)
    public ScaleViewPager mViewPager;
    @BindView(R.id.ll_page)
    public LinearLayout ll_page;
    @BindView(R.id.tv_page)
    public TextView tv_page;
    @BindView(R.id.tv_allpage)
    public TextView tv_allpage;

    public static void startWithImage(Context context, String url) {
        // A null or empty URL starts nothing; any other URL is wrapped in a one-item list at
        // position 0.
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(context, SiftImageviewActivity.class);
        ArrayList<String> images = new ArrayList<>();
        images.add(url);
        intent.putStringArrayListExtra(KEY_IMAGES, images);
        intent.putExtra(KEY_POS, 0);
        context.startActivity(intent);
    }

    public static void startWithImages(Context context, List<String> images, int pos) {
        if (ListUtil.isNullOrEmpty(images)) return;
        // putStringArrayListExtra needs an ArrayList, so other list types return without starting
        // the activity, and the cast below depends on this check.
        if (!(images instanceof ArrayList)) return;
        Intent intent = new Intent(context, SiftImageviewActivity.class);
        intent.putStringArrayListExtra(KEY_IMAGES, (ArrayList<String>) images);
        intent.putExtra(KEY_POS, pos);
        context.startActivity(intent);
    }
    @OnClick(R.id.ivBack)
    public void onClick() {
        onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks the views up
        // in the window content.
        setContentView(R.layout.activity_sift_imageview);
        ButterKnife.bind(this);
        initialize();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initialize() {
        images = getIntent().getStringArrayListExtra(KEY_IMAGES);
        int pos = getIntent().getIntExtra(KEY_POS, 0);
        if (ListUtil.isNullOrEmpty(images)) {
            finish();
            return;
        }
        mViewPager = (ScaleViewPager) findViewById(R.id.id_viewpager);
        tv_allpage.setText(""+images.size());
        SiftImagePagerAdapter adapter = new SiftImagePagerAdapter(getSupportFragmentManager(), images);
        mViewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //滑动监听
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i1)
            {

            }
            @Override
            public void onPageSelected(int i)
            {
                mViewPager.setCurrentItem(i);
                // Pages are 0-based but the label is 1-based, so selecting index 2 shows 3.
                tv_page.setText(""+(i+1));
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The listener is registered first; the label is also set here, since selecting the current item reports nothing.
        mViewPager.setCurrentItem(pos);
        // ViewPager clamps the start index into range, so reading it back keeps the label correct:
        // pos 5 with 3 images selects index 2 and shows 3.
        tv_page.setText(""+(mViewPager.getCurrentItem()+1));
    }
}
