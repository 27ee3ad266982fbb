/*
 * Hosts four tab fragments in one container and switches between them from a radio group. Each
 * fragment is created the first time its button is checked; after that, a tab switch only shows it
 * and hides the rest. At setup the activity reads the stored user id and, when it is positive,
 * asks the presenter for the profile. The profile arrives in UserInfo, which saves it and posts an
 * event of type 2. A type 1 event on the bus repeats the request, and the back key must be pressed
 * twice within three seconds to quit.
 */
package com.telrorix.draw;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrorix.draw.base.BaseActivity;
import com.telrorix.draw.contract.UserInforContract;
import com.telrorix.draw.event.MessageEvent;
import com.telrorix.draw.presenter.UserInfoPresenter;
import com.telrorix.draw.ui.bean.UserBean;
import com.telrorix.draw.ui.fragment.ActivityFragment;
import com.telrorix.draw.ui.fragment.HomePageFragment;
import com.telrorix.draw.ui.fragment.MyFragment;
import com.telrorix.draw.ui.fragment.SquareFragment;
import com.telrorix.draw.utils.ActivityManager;
import com.telrorix.draw.utils.SharepreferenceUtils;
import com.telrorix.draw.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity<UserInfoPresenter> implements UserInforContract.IView {

    @BindView(R.id.radioe)
    public RadioGroup radioe;
    @BindView(R.id.radio1s)
    public RadioButton radio1s;
    @BindView(R.id.radio2s)
    public RadioButton radio2s;
    @BindView(R.id.radio3s)
    public RadioButton radio3s;
    @BindView(R.id.radio4s)
    public RadioButton radio4s;
    @BindView(R.id.main_container_content)
    public FrameLayout mainContainerContent;
    @BindView(R.id.rl_head)
    public RelativeLayout rlHead;
    public FragmentManager manager;
    public FragmentTransaction transaction;
    public HomePageFragment homePageFragment;
    public ActivityFragment activityFragment;
    public MyFragment myFragment;
    public SquareFragment squareFragment;
    /**
     * Every fragment added to the container so far; hideOthersFragment walks it to decide which
     * one to show.
     */
    public ArrayList<Fragment> fragments;
    /**
     * Time in milliseconds of the last back press that showed the toast; it starts at 0, so the
     * first press always shows it.
     */
    public long firstime;
    public int userId;

    @Override
    public int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Registration lets refreshUser receive MessageEvent posts from here on.
        EventBus.getDefault().register(this);
        manager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        // The home tab is created and shown at once, so something is visible before any button is
        // checked; the add flag is true because it is not yet in the container.
        homePageFragment = new HomePageFragment();
        fragments.add(homePageFragment);
        hideOthersFragment(homePageFragment, true);
        radioe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each branch follows one rule: a null field means the tab was never shown, so its
                // fragment is created, recorded in fragments and added; otherwise only visibility
                // changes. Adding an already added fragment makes the transaction throw.
                switch (checkedId) {
                    case R.id.radio1s:
                        if (homePageFragment == null) {
                            homePageFragment = new HomePageFragment();
                            fragments.add(homePageFragment);
                            hideOthersFragment(homePageFragment, true);
                        } else {
                            hideOthersFragment(homePageFragment, false);
                        }
                        break;
                    case R.id.radio2s:
                        if (squareFragment == null) {
                            squareFragment = new SquareFragment();
                            fragments.add(squareFragment);
                            hideOthersFragment(squareFragment, true);
                        } else {
                            hideOthersFragment(squareFragment, false);
                        }

                        break;
                    case R.id.radio3s:
                        if (activityFragment == null) {
                            activityFragment = ActivityFragment.getInstance(0);
                            fragments.add(activityFragment);
                            hideOthersFragment(activityFragment, true);
                        } else {
                            hideOthersFragment(activityFragment, false);
                        }
                        break;
                    case R.id.radio4s:
                        if (myFragment == null) {
                            myFragment = new MyFragment();
                            fragments.add(myFragment);
                            hideOthersFragment(myFragment, true);
                        } else {
                            hideOthersFragment(myFragment, false);
                        }
                        break;

                }
            }
        });
        // An id of zero or below counts as no signed-in user, so no presenter is made and no
        // request is sent.
        userId = SharepreferenceUtils.getInt("userId",context);
        if (userId > 0){
            mPresenter = new UserInfoPresenter(MainActivity.this,this);
            mPresenter.getUserInfo(userId);
        }
    }

    @Subscribe
    public void refreshUser(MessageEvent messageEvent){
        // Only type 1 reloads; UserInfo posts type 2, so a successful load does not trigger
        // another request here.
        if (messageEvent.getType() == 1){
            userId = SharepreferenceUtils.getInt("userId",context);
            // The presenter is still null if setup found no valid id, so it is created here on
            // first need.
            if (mPresenter == null)
                mPresenter = new UserInfoPresenter(MainActivity.this,this);
            if (userId > 0)
                mPresenter.getUserInfo(userId);
        }
    }

    /**
     * Builds one transaction that adds f when isAdd is set, then shows f and hides every other
     * recorded fragment. f must already be in fragments, or nothing shows it.
     */
    public final void hideOthersFragment(Fragment f, boolean isAdd) {
        transaction = manager.beginTransaction();
        if (isAdd) {
            //没有添加过
            transaction.add(R.id.main_container_content, f);
        }
        for (Fragment other : fragments) {
            if (f.equals(other)) {
                transaction.show(other);
            } else {
                transaction.hide(other);
            }
        }
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: firstime is 0 at start, so the first press is far over 3000 ms, shows the
            // toast and records the time; a press 1500 ms later takes the else branch and ends the
            // process.
            if (System.currentTimeMillis() - firstime > 3000) {
                Toast.makeText(MainActivity.this, "再按一次返回键退出", Toast.LENGTH_SHORT).show();
                firstime = System.currentTimeMillis();
                // Returning true consumes the press, so the activity stays open.
                return true;
            } else {
                finish();
                ActivityManager.exit();
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void UserInfo(UserBean userBean) {
        // The profile is saved only when Utils.requestResult accepts the code, message and HTTP
        // status.
        boolean network = Utils.requestResult(context, userBean.getCode(),userBean.getMsg(),userBean.getHttpStatus());
        //获取网络已成功
        if (network){
            SharepreferenceUtils.putInfo(context,"userName",userBean.getData().getNickName());
            SharepreferenceUtils.putInfo(context,"headImage",userBean.getData().getUserPic());
            SharepreferenceUtils.putInt(context,"userId",userBean.getData().getUserId());
            EventBus.getDefault().post(new MessageEvent(2));
        }
    }
}
