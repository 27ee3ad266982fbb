/*
 * Wires CreateChooseActivity's annotated fields and click handlers to views found under a given
 * source view, and undoes that wiring on unbind. The constructor looks up six fields by id and
 * type, then attaches a debouncing listener to each of the back, add and submit views. All three
 * listeners route to onViewClicked with the clicked view. unbind may run only once: it clears the
 * fields, detaches the listeners and drops the target, so a second call throws.
 */
package com.telrorix.draw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrorix.draw.R;
import com.telrorix.draw.view.MyLinearLayout;

public class CreateChooseActivity_ViewBinding<T extends CreateChooseActivity> implements Unbinder {
  public T target;

  public View view2131362530;

  public View view2131362439;

  public View view2131361893;

  /**
   * findRequiredViewAsType throws when an id is missing from source or its view has another type,
   * so the layout must hold every bound view.
   */
  @UiThread
  public CreateChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvChooseTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_title, "field 'tvChooseTitle'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.switchBright1 = Utils.findRequiredViewAsType(source, R.id.switch_bright1, "field 'switchBright1'", Switch.class);
    target.myLlt = Utils.findRequiredViewAsType(source, R.id.my_llt, "field 'myLlt'", MyLinearLayout.class);
    // The same local is reused for each clickable view; the field copy is what unbind later uses
    // to detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131362530 = view;
    // Debouncing drops a click that comes right after another, so a quick double tap on submit
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
    view2131362439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_success, "method 'onViewClicked'");
    view2131361893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvChooseTitle = null;
    target.ivTitle = null;
    target.etTitle = null;
    target.switchBright1 = null;
    target.myLlt = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131362530.setOnClickListener(null);
    view2131362530 = null;
    view2131362439.setOnClickListener(null);
    view2131362439 = null;
    view2131361893.setOnClickListener(null);
    view2131361893 = null;

    this.target = null;
  }
}
