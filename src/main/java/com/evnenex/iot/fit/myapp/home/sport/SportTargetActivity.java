/*
 * Shows a target picker with three pages (distance, duration and calories) held in a pager backed
 * by JourneyFragment, TimeFragment and ConsumptionFragment, in that order. The three header tabs
 * and the pager stay in step: a tab tap moves the pager, and every page change recolors the tabs.
 * The Start button hands the sport type from the type extra back to the caller as an OK result,
 * while Back just closes the screen.
 */
package com.evnenex.iot.fit.myapp.home.sport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.CustomViewPager;
import com.evnenex.iot.fit.ui.adapter.SportFragmentAdapter;
import com.evnenex.iot.fit.myapp.utils.MyScrollView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SportTargetActivity extends AppCompatActivity {
    private ConsumptionFragment consumptionFragment;
    public List<String> strings1;
    private TimeFragment timeFragment;

    private JourneyFragment journeyFragment;
    public Context mContext;
    private RelativeLayout mLlBack;
    private TextView mTvTitleCenter;
    private LinearLayout mLlTab;
    private MyScrollView mMyScrollview;
    private LinearLayout mLlDistance;
    private TextView mTvDistance;
    private ImageView mIvDistance;
    private LinearLayout mLlDuration;
    private TextView mTvDuration;
    private ImageView mIvDuration;
    private LinearLayout mLlCalories;
    private TextView mTvCalories;
    private ImageView mIvCalories;
    private CustomViewPager mViewPager;
    private TextView mTxtValue;
    private SportFragmentAdapter mFragmentAdapter;
    private List<Fragment> mFragmentList;
    private LinearLayout mLlFragment;
    private Button mBtStart;
    private MyScrollView scrollView;
    /**
     * Sport type sent back on Start. It defaults to 1 and is replaced in initView by the type
     * extra, which itself falls back to 1 when absent.
     */
    private int mSportType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_target);
        mContext = this;
        initView();
        initListener();
    }

    private void initView(){
        mLlBack = (RelativeLayout)findViewById(R.id.ll_back);
        mTvTitleCenter = (TextView)findViewById(R.id.tv_title_center);
        mLlFragment = (LinearLayout)findViewById(R.id.ll_fragment);

        mLlTab = (LinearLayout)findViewById(R.id.ll_tab);
        mLlDistance = (LinearLayout)findViewById(R.id.ll_distance);
        mTvDistance = (TextView)findViewById(R.id.tv_distance);
        mIvDistance = (ImageView)findViewById(R.id.iv_distance);
        mLlDuration = (LinearLayout)findViewById(R.id.ll_duration);
        mTvDuration = (TextView)findViewById(R.id.tv_duration);
        mIvDuration = (ImageView)findViewById(R.id.iv_duration);
        mLlCalories = (LinearLayout)findViewById(R.id.ll_calories);
        mTvCalories = (TextView)findViewById(R.id.tv_calories);
        mIvCalories = (ImageView)findViewById(R.id.iv_calories);
        mViewPager = (CustomViewPager)findViewById(R.id.mainViewPager);
        mBtStart = (Button)findViewById(R.id.bt_start);
        mTvTitleCenter.setText(getResources().getString(R.string.mine_set_target));
        // List order fixes the page positions: 0 is distance, 1 is duration and 2 is calories,
        // matching the tab handlers and onPageSelected.
        journeyFragment = new JourneyFragment();
        timeFragment = new TimeFragment();
        consumptionFragment = new ConsumptionFragment();
        mFragmentList = new ArrayList<>();
        mFragmentList.add(journeyFragment);
        mFragmentList.add(timeFragment);
        mFragmentList.add(consumptionFragment);
        mFragmentAdapter = new SportFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        // Must run after mFragmentAdapter is built, because setListener hands that adapter to the
        // pager.
        setListener();
        int sportTYpe = getIntent().getIntExtra("type",1);
        Log.e("sportWSF",sportTYpe+"*----");
        mSportType = sportTYpe;
    }

    private void setListener(){

        // A limit of 4 is more than the three pages, so every fragment stays alive while the user
        // swipes and keeps its state.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.setScanScroll(true);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected tab gets the main text color and a visible indicator.
                // Positions 0 and 1 are matched explicitly, and any other position, which with
                // three pages means 2, selects calories.
                if(position==0){
                    mTvDistance.setTextColor(getResources().getColor(R.color.text_color));
                    mIvDistance.setVisibility(View.VISIBLE);
                    mTvDuration.setTextColor(getResources().getColor(R.color.sport_no_select_text));
                    mIvDuration.setVisibility(View.GONE);
                    mTvCalories.setTextColor(getResources().getColor(R.color.sport_no_select_text));
                    mIvCalories.setVisibility(View.GONE);
                }else if(position==1){
                    mTvDistance.setTextColor(getResources().getColor(R.color.sport_no_select_text));
                    mIvDistance.setVisibility(View.GONE);
                    mTvDuration.setTextColor(getResources().getColor(R.color.text_color));
                    mIvDuration.setVisibility(View.VISIBLE);
                    mTvCalories.setTextColor(getResources().getColor(R.color.sport_no_select_text));
                    mIvCalories.setVisibility(View.GONE);
                }else{
                    mTvDistance.setTextColor(getResources().getColor(R.color.sport_no_select_text));
                    mIvDistance.setVisibility(View.GONE);
                    mTvDuration.setTextColor(getResources().getColor(R.color.sport_no_select_text));
                    mIvDuration.setVisibility(View.GONE);
                    mTvCalories.setTextColor(getResources().getColor(R.color.text_color));
                    mIvCalories.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initListener() {
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        // Tab taps only move the pager with a smooth scroll, and the highlight then follows from
        // onPageSelected; the duration and calories tabs below work the same way with pages 1 and
        // 2.
        mLlDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewPager.setCurrentItem(0,true);
            }
        });

        mLlDuration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewPager.setCurrentItem(1,true);
            }
        });

        mLlCalories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewPager.setCurrentItem(2,true);
            }
        });
        mBtStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result carries the sport type under start and targetState set to true.
                // setResult has to come before finish, because finish hands the result set at that
                // moment to the caller.
                Intent intent = new Intent();
                intent.putExtra("start", mSportType);
                intent.putExtra("targetState", true);
                setResult(RESULT_OK,intent);
                Log.e("sportWSF","133");
                finish();
            }
        });
    }

    private void generateJuli() {
        String[] juli = {
                "1.00","2.00","3.00","4.00","5.00","6.00","7.00","10.00","15.00","30.00"
        };
        Float[] juliValues = {1.0F, 2.0F, 3.0F, 4.0F, 5.0F, 6.0F, 7.0F, 10.0F, 15.0F, 30.0F};
        int index = 0;
        List<String> arrList = Arrays.asList(juli);
        final List<String> arrList1 = new ArrayList<>(arrList);
        float selected = Float.valueOf(arrList1.get(1));
        // Insert the value at the front when it is not one of the preset distances
        int found = Arrays.binarySearch(juliValues, Float.valueOf(selected));
        if (found < 0) {
            arrList1.add(0, String.valueOf(selected));
        } else {
            index = found;
        }
        String[] juliArray = arrList1.toArray(new String[arrList1.size()]);
        final int finalIndex = index;

        scrollView.post(new Runnable() {
            @Override
            public void run() {
                ScrollViewAdapter adapter = new ScrollViewAdapter(getApplicationContext(), arrList1) {
                };

                scrollView.setAdatper(adapter);
                // 延迟200ms，让view全部加载完成后在滑动
                Flowable.timer(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                scrollView.setPosition(finalIndex);
                            }
                        });

                scrollView.setOnItemClickListener(new MyScrollView.OnItemClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                    }
                });
            }
        });
    }

}
