/*
 * Ticks the activity's squareProgress down by 0.1 per run and reschedules itself through
 * activity.progressRunnable. It halts once the order status is 4 or above.
 */
package com.galdatro.passenger.order.ui;

class TravelProgressRunnable implements Runnable {
  final TravelOrderActivity activity;

  TravelProgressRunnable(TravelOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Clears any pending post of this instance before it can be queued again.
    this.activity.squareProgress.removeCallbacks(this);
    if (this.activity.orderInfo.getOrderStatus().byteValue() >= 4)
      return; 
    // counts the progress down every 300 ms while it stays within 0..100
    this.activity.progressValue -= 0.1D;
    this.activity.squareProgress.setProgress(this.activity.progressValue);
    if (this.activity.progressValue >= 0.0D && this.activity.progressValue <= 100.0D) {
      this.activity.squareProgress.postDelayed(this.activity.progressRunnable, 300L);
      return;
    } 
    // Leaving the range ends the loop, and adjustProgress sets the value kept. For example, 0.05
    // stepped to -0.05 lands here.
    this.activity.progressValue = TravelOrderActivity.adjustProgress(this.activity, this.activity.progressValue);
  }
}
