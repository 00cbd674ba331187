/*
 * Forwards clicks on the back view to SelectCityActivity.onClick through ButterKnife's
 * DebouncingOnClickListener, which ignores repeat clicks arriving in quick succession.
 */
package com.galdatro.passenger.main.intercitybus.ui.selectcity.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectCityClickListener extends DebouncingOnClickListener {
  final SelectCityActivity_ViewBinding binding;
  final SelectCityActivity activity;

  SelectCityClickListener(SelectCityActivity_ViewBinding binding, SelectCityActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
