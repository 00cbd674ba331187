package com.galdatro.passenger.placeanorder.ui;

import android.widget.RatingBar;

/**
 * Stores the rating as an int in ratingScore. The cast truncates, so a half-star rating like 3.5
 * becomes 3.
 */
class ArriveActivityRatingListener implements RatingBar.OnRatingBarChangeListener {
    final ArriveActivity activity;

    ArriveActivityRatingListener(ArriveActivity activity){
        this.activity = activity;
    }
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.ratingScore = (int) rating;
    }
}
