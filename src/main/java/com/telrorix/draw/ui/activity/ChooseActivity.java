/*
 * Builds a two-tab screen. Each tab is a ChooseFragment created with a type string, "0" for the
 * first page and "1" for the second. The pages are shown in a ViewPager whose tab strip takes its
 * labels from titleList. The back row closes the activity.
 */
package com.telrorix.draw.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrorix.draw.R;
import com.telrorix.draw.base.BaseActivity;
import com.telrorix.draw.ui.fragment.ChooseFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ChooseActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.mytab)
    public SlidingTabLayout mytab;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    /**
     * titleList and fragmentList are read by the same index, so they must keep the same length and
     * order.
     */
    public List<String> titleList = new ArrayList<>();
    public List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void initData() {
        titleList.add("热门选择");
        titleList.add("我的选择");
        fragmentList.add(ChooseFragment.getInstance("0"));
        fragmentList.add(ChooseFragment.getInstance("1"));
        //绑定adapter
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
        });
        // The tab layout reads pages and titles from the adapter, so it is attached after
        // setAdapter.
        mytab.setViewPager(viewPager);
        // With two pages the limit is 1, which keeps the other page alive while one is shown.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_choose;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
