/*
 * Spins a wheel to a random option and saves the option it lands on. initData builds the label
 * list, either from the options passed in "data" or from the built-in titles, and prepares a first
 * animation. Each tap on go or start prepares a fresh animation and plays it with a sound. When a
 * spin ends, the chosen label is shown, and if options came from the server the choice is posted
 * through the presenter. A successful response opens ChooseResultActivity and closes this screen.
 */
package com.telrorix.draw.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrorix.draw.R;
import com.telrorix.draw.base.BaseActivity;
import com.telrorix.draw.contract.ChooseTurntableContract;
import com.telrorix.draw.event.MessageEvent;
import com.telrorix.draw.presenter.ChoiceTurntablePresenter;
import com.telrorix.draw.ui.bean.ChooseBean;
import com.telrorix.draw.ui.bean.DefaultBean;
import com.telrorix.draw.utils.SharepreferenceUtils;
import com.telrorix.draw.utils.Utils;
import com.telrorix.draw.view.TurntableView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class TurntableActivity extends BaseActivity<ChoiceTurntablePresenter> implements ChooseTurntableContract.IView {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.turntable_view)
    public TurntableView turntableView;
    public MediaPlayer mediaPlayer;
    /**
     * Used only when no "data" extra is given; in that case a spin is shown but never saved.
     */
    public String[] titles = new String[]{"火锅", "海鲜", "海底捞", "麻辣烫", "麻辣香锅", "粥", "浙菜", "川菜", "粤菜", "自己做"};
    public List<String> titleList;

    public ObjectAnimator objectAnimator;
    /**
     * Index chosen for the current spin; it is copied to position when the animation ends.
     */
    public int selectPos;
    /**
     * The last index the wheel landed on; response reads it to pick the result label.
     */
    public int position = 0;
    public ChooseBean.DataBean dataBean;
    public String choiceType;

    @Override
    public void initData() {
        choiceType = getIntent().getStringExtra("type");
        dataBean = (ChooseBean.DataBean) getIntent().getSerializableExtra("data");
        if (dataBean != null) {
            tvTitle.setText(dataBean.getChoiceTitle());
            titleList = new ArrayList<>();
            // The labels are added in option order, so index i in titleList matches option i when
            // the choice is saved.
            List<ChooseBean.DataBean.OptionsListDtosBean> optionsBean = dataBean.getOptionsListDtos();
            for (ChooseBean.DataBean.OptionsListDtosBean data : optionsBean) {
                titleList.add(data.getOptions());
            }
        } else {
            titleList = Arrays.asList(titles);
        }
        tvName.setVisibility(View.INVISIBLE);
        mediaPlayer = MediaPlayer.create(context, R.raw.turntable);
        turntableView.setTitleList(titleList);
        // Only builds the animator and does not start it, so the wheel stays still until a button
        // is tapped.
        rotation();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    public final void rotation() {

        // Gives a uniform index from 0 to size-1; an empty option list would throw here.
        selectPos = new Random().nextInt(titleList.size());

        // 360 / size is integer division done before the float conversion, so 10 options give 36
        // and 7 options give 51.
        float degreePer = 360 / titleList.size();

        // 9 * 360
        float pos = 3240 - selectPos * degreePer;
        objectAnimator = ObjectAnimator.ofFloat(turntableView, "rotation", 0, pos);
        objectAnimator.setDuration(5000);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mediaPlayer.start();

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                position = selectPos;
                tvName.setText(titleList.get(position));
                //抽中之后请求接口保存结果
                if (mPresenter == null) {
                    mPresenter = new ChoiceTurntablePresenter(TurntableActivity.this, TurntableActivity.this);
                }
                if (dataBean == null) {
                    return;
                }
                JsonObject json = new JsonObject();
                json.addProperty("titleId", dataBean.getTitleId());
                // Uses the same index as the label shown, so the saved option id matches the text
                // the user sees.
                json.addProperty("id", dataBean.getOptionsListDtos().get(position).getId());
                json.addProperty("userId", SharepreferenceUtils.getInt("userId", context));
                json.addProperty("choiceType", choiceType);
                mPresenter.rotary(json);
            }

            @Override
            public void onAnimationPause(Animator animation) {
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_turntable;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 离开页面时停下转盘（不再保存结果），并释放音效
        objectAnimator.removeAllListeners();
        objectAnimator.cancel();
        mediaPlayer.release();
    }

    @OnClick({R.id.rl_back, R.id.iv_go, R.id.bt_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_go:
                // A tap during a spin is ignored; otherwise a new animator would replace the
                // running one.
                if (objectAnimator.isRunning()) {
                    return;
                }
                rotation();
                objectAnimator.start();
                break;
            case R.id.bt_start:
                if (objectAnimator.isRunning()) {
                    return;
                }
                rotation();
                objectAnimator.start();
                break;
        }
    }

    @Override
    public void response(DefaultBean bean) {
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            // Passes the landed label together with the original options and type on to the result
            // screen.
            startActivity(new Intent(context, ChooseResultActivity.class).putExtra("result", titleList.get(position))
                    .putExtra("data", dataBean).putExtra("type", choiceType));
            EventBus.getDefault().post(new MessageEvent(5));
            finish();
        }
    }
}
