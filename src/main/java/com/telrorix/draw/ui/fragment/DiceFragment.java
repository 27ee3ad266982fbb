/*
 * Rolls one to six dice with a lid animation and an optional rattle sound. A roll is started by a
 * button or, for type 1 only, by shaking the phone while the fragment is visible. The +/- buttons
 * keep diceCount between 1 and 6. A roll first snaps the lid back, then either plays the sound,
 * whose completion calls animator, or calls animator directly when sound is off. animator
 * throttles rolls, draws new faces through setDice and dice, and lifts and fades the lid; the
 * MediaPlayer and shake listener are shared by both triggers and freed in onDestroy.
 */
package com.telrorix.draw.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telrorix.draw.R;
import com.telrorix.draw.base.BaseFragment;
import com.telrorix.draw.utils.ShadowManager;
import com.telrorix.draw.view.ShakeListener;

import java.util.Random;

public class DiceFragment extends BaseFragment {
    @BindView(R.id.dice1)
    public ImageView dice1;
    @BindView(R.id.dice2)
    public ImageView dice2;
    @BindView(R.id.dice3)
    public ImageView dice3;
    @BindView(R.id.dice4)
    public ImageView dice4;
    @BindView(R.id.dice5)
    public ImageView dice5;
    @BindView(R.id.dice6)
    public ImageView dice6;
    @BindView(R.id.fl_reduce)
    public FrameLayout flReduce;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.fl_add)
    public FrameLayout flAdd;
    @BindView(R.id.fl_num)
    public FrameLayout flNum;
    @BindView(R.id.dice_gai)
    public ImageView diceGai;
    @BindView(R.id.iv_voice)
    public ImageView ivVoice;
    public Unbinder unbinder;

    /**
     * Number of dice shown, held between 1 and 6 by the +/- handlers and read by setDice on the
     * next roll.
     */
    public int diceCount = 1;
    public int type;
    public boolean isVoice = true;
    public MediaPlayer mediaPlayer;
    /**
     * Time of the last accepted roll in epoch milliseconds; starting at 0 lets the first roll
     * through.
     */
    public long oldTime = 0;
    public Random random;
    /**
     * Built once in initData on diceGai and replayed by every roll: the lift moves the lid 1200 px
     * up while the fade runs.
     */
    public ObjectAnimator liftAnimator, fadeAnimator;
    public ShakeListener shakeListener;

    public static DiceFragment getInstance(int type) {
        DiceFragment fragment = new DiceFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dice;
    }

    @Override
    public void initData() {
        type = getArguments().getInt("type");
        ShadowManager.addRadius(context, flNum, "#80e4e4e4", 30);
        tvNum.setText(diceCount + "");
        random = new Random();
        liftAnimator = ObjectAnimator.ofFloat(diceGai, "translationY", 0, -1200);
        // The four keyframes are evenly spaced, so with the 1000 ms set duration the lid stays
        // opaque until about 667 ms and fades out between 667 and 1000 ms.
        fadeAnimator = ObjectAnimator.ofFloat(diceGai, "alpha", 1.0f, 1.0f, 1.0f, 0.0f);
        mediaPlayer = MediaPlayer.create(context, R.raw.dice);
        // With sound on, the roll is drawn only when the clip ends, so the faces change after the
        // rattle rather than during it.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                animator();
            }
        });
    }

    /**
     * Shake detection follows visibility: for type 1 the listener is created on first show,
     * started on every show and stopped when hidden, so shakes on another page roll nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (type == 1) {
                if (shakeListener == null) {
                    shakeListener = new ShakeListener(context);
                    shakeListener.setOnShakeListener(new ShakeListener.OnShakeListenerCallBack() {
                        @Override
                        public void onShake() {
                            // Same roll path as the start button: the lid is snapped back over 60
                            // ms before the sound or the animation.
                            diceGai.animate().alpha(1.0f).translationY(0).setDuration(60).start();
                            if (isVoice) {
                                mediaPlayer.start();
                            } else {
                                animator();
                            }
                        }
                    });
                    shakeListener.start();
                } else {
                    shakeListener.start();
                }
            }
        } else {
            if (type == 1 && shakeListener != null) {
                shakeListener.stop();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.fl_reduce, R.id.fl_add, R.id.fl_voice, R.id.fl_shock, R.id.fl_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_reduce:
                // Decrement then clamp, so tapping at 1 leaves 1; the label is refreshed either
                // way.
                diceCount--;
                if (diceCount < 1) {
                    diceCount = 1;
                }
                tvNum.setText(diceCount + "");
                break;
            case R.id.fl_add:
                diceCount++;
                if (diceCount > 6) {
                    diceCount = 6;
                }
                tvNum.setText(diceCount + "");
                break;
            case R.id.fl_voice:
                // Toggles isVoice and its icon; the change applies from the next roll.
                if (isVoice) {
                    ivVoice.setImageResource(R.drawable.novoice);
                    isVoice = false;
                } else {
                    isVoice = true;
                    ivVoice.setImageResource(R.drawable.voice);
                }
                break;
            case R.id.fl_start:
                // Returns the lid to its covering place at full opacity, undoing the previous
                // lift, before the next roll begins.
                diceGai.animate().alpha(1.0f).translationY(0).setDuration(60).start();
                if (isVoice) {
                    mediaPlayer.start();
                } else {
                    animator();
                }
                break;
        }
    }

    public final void animator() {
        // Rolls closer together than the clip length plus 500 ms are dropped. With a 1500 ms clip,
        // a call 1800 ms after the last accepted roll returns early, while one at 2100 ms rolls.
        // The same gap applies when sound is off.
        long newTime = System.currentTimeMillis();
        long offset = newTime - oldTime;
        if (offset < mediaPlayer.getDuration() + 500) {
            return;
        }
        oldTime = newTime;
        // Faces are set before the lid starts moving, so they are already in place as it lifts.
        setDice();
        AnimatorSet set = new AnimatorSet();
        set.play(liftAnimator).with(fadeAnimator);
        set.setDuration(1000);
        set.start();
    }

    public final void setDice() {
        // nextInt(6) + 1 gives 1 to 6, so dice always finds a matching image; all six values are
        // drawn even when fewer dice are shown.
        int num1 = random.nextInt(6) + 1;
        int num2 = random.nextInt(6) + 1;
        int num3 = random.nextInt(6) + 1;
        int num4 = random.nextInt(6) + 1;
        int num5 = random.nextInt(6) + 1;
        int num6 = random.nextInt(6) + 1;
        // Each count sets the visibility of all six views, which hides dice left visible by an
        // earlier larger count; counts 3 to 5 use their own subsets of views rather than the first
        // n.
        switch (diceCount) {
            case 1:
                dice(dice1, num1);
                dice1.setVisibility(View.VISIBLE);
                dice2.setVisibility(View.GONE);
                dice3.setVisibility(View.GONE);
                dice4.setVisibility(View.GONE);
                dice5.setVisibility(View.GONE);
                dice6.setVisibility(View.GONE);
                break;
            case 2:
                dice(dice1, num1);
                dice(dice2, num2);
                dice1.setVisibility(View.VISIBLE);
                dice2.setVisibility(View.VISIBLE);
                dice3.setVisibility(View.GONE);
                dice4.setVisibility(View.GONE);
                dice5.setVisibility(View.GONE);
                dice6.setVisibility(View.GONE);
                break;
            case 3:
                dice(dice1, num1);
                dice(dice4, num2);
                dice(dice3, num3);
                dice1.setVisibility(View.VISIBLE);
                dice2.setVisibility(View.GONE);
                dice3.setVisibility(View.VISIBLE);
                dice4.setVisibility(View.VISIBLE);
                dice5.setVisibility(View.GONE);
                dice6.setVisibility(View.GONE);
                break;
            case 4:
                dice(dice5, num1);
                dice(dice6, num2);
                dice(dice3, num3);
                dice(dice4, num4);
                dice1.setVisibility(View.GONE);
                dice2.setVisibility(View.GONE);
                dice3.setVisibility(View.VISIBLE);
                dice4.setVisibility(View.VISIBLE);
                dice5.setVisibility(View.VISIBLE);
                dice6.setVisibility(View.VISIBLE);
                break;
            case 5:
                dice(dice6, num1);
                dice(dice2, num2);
                dice(dice3, num3);
                dice(dice4, num4);
                dice(dice5, num5);
                dice1.setVisibility(View.GONE);
                dice2.setVisibility(View.VISIBLE);
                dice3.setVisibility(View.VISIBLE);
                dice4.setVisibility(View.VISIBLE);
                dice5.setVisibility(View.VISIBLE);
                dice6.setVisibility(View.VISIBLE);
                break;
            case 6:
                dice(dice1, num1);
                dice(dice2, num2);
                dice(dice3, num3);
                dice(dice4, num4);
                dice(dice5, num5);
                dice(dice6, num6);
                dice1.setVisibility(View.VISIBLE);
                dice2.setVisibility(View.VISIBLE);
                dice3.setVisibility(View.VISIBLE);
                dice4.setVisibility(View.VISIBLE);
                dice5.setVisibility(View.VISIBLE);
                dice6.setVisibility(View.VISIBLE);
                break;
        }
    }

    public final void dice(ImageView view, int number) {
        // Numbers outside 1 to 6 match no case and leave the current image.
        switch (number) {
            case 1://1
                view.setImageResource(R.drawable.dice1);
                break;
            case 2://2
                view.setImageResource(R.drawable.dice2);
                break;
            case 3://3
                view.setImageResource(R.drawable.dice3);
                break;
            case 4://4
                view.setImageResource(R.drawable.dice4);
                break;
            case 5://5
                view.setImageResource(R.drawable.dice5);
                break;
            case 6://6
                view.setImageResource(R.drawable.dice6);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is freed here, after the view is gone, since both roll triggers share it.
        if (shakeListener != null) {
            shakeListener.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
