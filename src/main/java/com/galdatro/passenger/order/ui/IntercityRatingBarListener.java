/*
 * Copies each RatingBar change into IntercityTravelOrderActivity.ratingScore, whether the user or
 * code made it.
 */
package com.galdatro.passenger.order.ui;

import android.widget.RatingBar;

class IntercityRatingBarListener implements RatingBar.OnRatingBarChangeListener {
  final IntercityTravelOrderActivity activity;

  IntercityRatingBarListener(IntercityTravelOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    // The cast truncates, so a rating of 3.5 is stored as 3.
    this.activity.ratingScore = (int)rating;
  }
}
