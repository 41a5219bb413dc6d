/*
 * Wires btn_quit and btn_no_quit in DialogQuit's layout to the dialog's onClick; there are no
 * fields to bind.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.gym.dumbbellworkout.R;

import butterknife.internal.Utils;

public class DialogQuit_ViewBinding implements Unbinder {
  public View quitView;

  public View noQuitView;

  /**
   * A missing id makes findRequiredView throw during ButterKnife.bind in onCreateView.
   */
  public DialogQuit_ViewBinding(DialogQuit target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btn_quit, "method 'onClick'");
    quitView = view;
    view.setOnClickListener(new DialogQuit_ViewBinding$QuitClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_no_quit, "method 'onClick'");
    noQuitView = view;
    view.setOnClickListener(new DialogQuit_ViewBinding$NoQuitClickListener(target));
  }

  /** Nothing is released: the dialog keeps its views while it lives. */
  @Override
  public void unbind() {
  }
}
