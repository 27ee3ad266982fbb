package com.telrorix.draw.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telrorix.draw.R;
import com.telrorix.draw.base.BaseFragment;
import com.telrorix.draw.contract.UserContract;
import com.telrorix.draw.event.MessageEvent;
import com.telrorix.draw.presenter.UserPresenter;
import com.telrorix.draw.ui.activity.AboutActivity;
import com.telrorix.draw.ui.activity.LoginActivity;
import com.telrorix.draw.ui.activity.UpdateUserNameActivity;
import com.telrorix.draw.ui.activity.UserAgreementActivity;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.telrorix.draw.ui.bean.PartBean;
import com.telrorix.draw.ui.bean.UserCreateListBean;
import com.telrorix.draw.ui.bean.UserPartListBean;
import com.telrorix.draw.utils.SharepreferenceUtils;
import com.telrorix.draw.utils.Utils;
import com.flyco.tablayout.SlidingTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的
 * Shows the stored user and the user's activities: initiated ones on the first page, joined ones on
 * the second. Both lists are loaded here and handed to the two ContentFragments.
 */
public class MyFragment extends BaseFragment<UserPresenter> implements UserContract.IView {
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.mytab)
    public SlidingTabLayout mytab;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    public Unbinder unbinder;
    public int userId;
    public ContentFragment initiateFragment, partFragment;
    public List<String> titleList = new ArrayList<>();
    public List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initData() {
        // EventBus throws when the same subscriber is registered twice. BaseFragment unregisters in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both pages start empty and are filled by the responses below.
        titleList.add("我发起的");
        titleList.add("我参与的");
        initiateFragment = ContentFragment.getInstance(new ArrayList<PartBean>(), 0);
        partFragment = ContentFragment.getInstance(new ArrayList<PartBean>(), 1);
        fragmentList.add(initiateFragment);
        fragmentList.add(partFragment);
        // The pages are children of this fragment, so they use the child fragment manager.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
        mytab.setViewPager(viewPager);
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);

        mPresenter = new UserPresenter(getActivity(), this);
        setUser();
        loadList();
    }

    /**
     * Shows the stored head image and name. With no stored user the name asks the user to log in.
     */
    public final void setUser() {
        userId = SharepreferenceUtils.getInt("userId", context);
        RequestOptions options = new RequestOptions()
                .error(R.drawable.head).circleCrop();
        Glide.with(context)
                .load(SharepreferenceUtils.getInfo("headImage", context))
                .apply(options)
                .into(ivHead);
        if (userId < 1) {
            tvName.setText("点击登录");
        } else {
            tvName.setText(SharepreferenceUtils.getInfo("userName", context));
        }
    }

    /**
     * Loads both lists of the stored user. Nothing is asked while no user is stored.
     */
    public final void loadList() {
        if (userId < 1) {
            return;
        }
        // The pages read userId once; this keeps their own refresh and delete on the current user.
        initiateFragment.userId = userId;
        partFragment.userId = userId;
        mPresenter.initiateList(userId);
        mPresenter.partList(userId);
    }

    /**
     * A page that has not built its view yet has no adapter; then the list waits in its arguments,
     * which its initData reads.
     */
    public final void setList(ContentFragment fragment, List<PartBean> list) {
        if (fragment.joinActivityAdapter != null) {
            fragment.joinActivityAdapter.setNewData(list);
        } else {
            fragment.getArguments().putSerializable("data", (Serializable) list);
        }
    }

    @Subscribe
    public void refresh(MessageEvent messageEvent) {
        // 2: the user info was stored; 5: an activity was created or joined.
        if (messageEvent.getType() == 2 || messageEvent.getType() == 5) {
            setUser();
            loadList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_head, R.id.tv_name, R.id.tv_about, R.id.tv_agreement, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.tv_name:
                // No stored user opens the login screen; otherwise the name can be changed.
                if (SharepreferenceUtils.getInt("userId", context) < 1) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, UpdateUserNameActivity.class));
                }
                break;
            case R.id.tv_about://关于
                startActivity(new Intent(context, AboutActivity.class));
                break;
            case R.id.tv_agreement://用户协议
                UserAgreementActivity.start(context, 0);
                break;
            case R.id.tv_privacy://隐私协议
                UserAgreementActivity.start(context, 1);
                break;
        }
    }

    @Override
    public void partResponse(UserPartListBean bean) {
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            setList(partFragment, bean.getData().getPartDtos());
        }
    }

    @Override
    public void initiateResponse(UserCreateListBean bean) {
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            setList(initiateFragment, bean.getData().getInitiateDtos());
        }
    }

    /**
     * Deletes are made by the ContentFragments through their own presenter, so these never run here.
     */
    @Override
    public void partDelete(DefaultBean bean) {

    }

    @Override
    public void initiateDelete(DefaultBean bean) {

    }
}
