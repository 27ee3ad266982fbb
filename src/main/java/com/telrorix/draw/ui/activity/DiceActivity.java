/*
 * Shows a dice screen with two tabs, each a DiceFragment built from index 0 or 1. initData fills
 * the title and fragment lists in matching order and hands them to a pager adapter. It then links
 * the sliding tab bar to the pager, so tab labels come from titleList by position.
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
import com.telrorix.draw.ui.fragment.DiceFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 摇骰子主界面
 */
public class DiceActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.mytab)
    public SlidingTabLayout mytab;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    /**
     * Tab labels, indexed in step with fragmentList; both lists must keep the same length or
     * getPageTitle reads past the end.
     */
    public List<String> titleList = new ArrayList<>();
    public List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_dice;
    }

    @Override
    public void initData() {
        tvTitle.setText("摇骰子");
        titleList.add("手动开");
        titleList.add("自动开");

        fragmentList.add(DiceFragment.getInstance(0));
        fragmentList.add(DiceFragment.getInstance(1));

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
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
        mytab.setViewPager(viewPager);
        // With two fragments the limit is 1, so the page next to the visible one stays alive and
        // both dice fragments keep their state while switching tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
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
