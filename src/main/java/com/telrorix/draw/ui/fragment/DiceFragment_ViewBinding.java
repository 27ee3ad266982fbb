/*
 * Connects DiceFragment to its inflated view. The constructor finds each required view by id,
 * checks its type and stores it on the target. It also gives five clickable views a listener that
 * forwards to onViewClicked. unbind reverses this by clearing the target fields and those
 * listeners, and may run only once.
 */
package com.telrorix.draw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorix.draw.R;

public class DiceFragment_ViewBinding<T extends DiceFragment> implements Unbinder {
  public T target;

  /**
   * These five fields keep the clickable views so unbind can remove their listeners; fl_voice,
   * fl_shock and fl_start have no field on the target and are held only here.
   */
  public View view2131361973;

  public View view2131361964;

  public View view2131361981;

  public View view2131361978;

  public View view2131361979;

  @UiThread
  public DiceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout mismatch shows up at binding time.
    target.dice1 = Utils.findRequiredViewAsType(source, R.id.dice1, "field 'dice1'", ImageView.class);
    target.dice2 = Utils.findRequiredViewAsType(source, R.id.dice2, "field 'dice2'", ImageView.class);
    target.dice3 = Utils.findRequiredViewAsType(source, R.id.dice3, "field 'dice3'", ImageView.class);
    target.dice4 = Utils.findRequiredViewAsType(source, R.id.dice4, "field 'dice4'", ImageView.class);
    target.dice5 = Utils.findRequiredViewAsType(source, R.id.dice5, "field 'dice5'", ImageView.class);
    target.dice6 = Utils.findRequiredViewAsType(source, R.id.dice6, "field 'dice6'", ImageView.class);
    // Views that are both a field and a click target are looked up once and then cast, so the same
    // instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.fl_reduce, "field 'flReduce' and method 'onViewClicked'");
    target.flReduce = Utils.castView(view, R.id.fl_reduce, "field 'flReduce'", FrameLayout.class);
    view2131361973 = view;
    // ButterKnife's debouncing listener drops repeat clicks until the main thread has run its
    // pending work, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_add, "field 'flAdd' and method 'onViewClicked'");
    target.flAdd = Utils.castView(view, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
    view2131361964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.flNum = Utils.findRequiredViewAsType(source, R.id.fl_num, "field 'flNum'", FrameLayout.class);
    target.diceGai = Utils.findRequiredViewAsType(source, R.id.dice_gai, "field 'diceGai'", ImageView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_voice, "method 'onViewClicked'");
    view2131361981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_shock, "method 'onViewClicked'");
    view2131361978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_start, "method 'onViewClicked'");
    view2131361979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a finished unbind, so a second call throws instead of acting on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
    target.dice4 = null;
    target.dice5 = null;
    target.dice6 = null;
    target.flReduce = null;
    target.tvNum = null;
    target.flAdd = null;
    target.flNum = null;
    target.diceGai = null;
    target.ivVoice = null;

    // Removing the listeners cuts the link from the views back to the fragment; the fields are
    // then nulled so nothing is held after unbind.
    view2131361973.setOnClickListener(null);
    view2131361973 = null;
    view2131361964.setOnClickListener(null);
    view2131361964 = null;
    view2131361981.setOnClickListener(null);
    view2131361981 = null;
    view2131361978.setOnClickListener(null);
    view2131361978 = null;
    view2131361979.setOnClickListener(null);
    view2131361979 = null;

    this.target = null;
  }
}
