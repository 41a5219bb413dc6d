/*
 * Puts the reminder list into the target fragment, wires the add button to addReminder through a
 * debouncing listener and reads the week_simple string array into weekSimple. Unbinding detaches
 * only that button's listener.
 */
package com.talnotec.gym.dumbbellworkout.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.gym.dumbbellworkout.R.array;
import com.talnotec.gym.dumbbellworkout.R.id;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReminderFragment_ViewBinding implements Unbinder {
  public ReminderFragment_ViewBinding(ReminderFragment target, View source) {
    target.mReminderRc = Utils.castView(Utils.findRequiredView(source, id.rc_reminder, "field 'mReminderRc'"), id.rc_reminder, "field 'mReminderRc'", RecyclerView.class);
    View view = Utils.findRequiredView(source, id.fb_add_reminder, "method 'addReminder'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addReminder();
      }
    });
    // The array is read once, from the resources of the source view's context, when the binding is
    // made.
    target.weekSimple = source.getContext().getResources().getStringArray(array.week_simple);
  }

  public View view2;

  /**
   * Because unbind sets view2 to null, a second call throws NullPointerException, so it must run
   * only once.
   */
  @Override
  public void unbind() {
    view2.setOnClickListener(null);
    view2 = null;
  }
}
