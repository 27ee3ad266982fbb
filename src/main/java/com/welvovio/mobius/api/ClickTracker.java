/*
 * Records where and when the latest touch went down and came up on the view it is attached to, and
 * exposes the values through getters. View-relative coordinates come from getX/getY and
 * screen-absolute ones from getRawX/getRawY. Each new down or up overwrites the previous values,
 * so the getters always reflect the most recent gesture.
 */
package com.welvovio.mobius.api;

import android.view.MotionEvent;
import android.view.View;

public class ClickTracker implements View.OnTouchListener {

  public double downX;
  public double upX;

  public double downY;
  public double upY;

  public double downRawX;
  public double upRawX;

  public double downRawY;
  public double upRawY;

  public long downTime;
  public long upTime;

  public long getDownTime() {
    return downTime;
  }

  public double getDownRawX() {
    return downRawX;
  }

  public double getDownRawY() {
    return downRawY;
  }

  public double getUpRawX() {
    return upRawX;
  }

  public double getUpRawY() {
    return upRawY;
  }

  public long getUpTime() {
    return upTime;
  }

  public double getDownX() {
    return downX;
  }

  public double getDownY() {
    return downY;
  }

  public double getUpX() {
    return upX;
  }

  public double getUpY() {
    return upY;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        // Times are wall-clock milliseconds, not the event's own uptime timestamp.
        downTime = System.currentTimeMillis();
        MobiusLog.debug("MobiusAd", String.format("ClickInfo Down %.2f %.2f %.2f %.2f %d", downX, downY, downRawX, downRawY, downTime));
        break;
      case MotionEvent.ACTION_UP:
        upX = event.getX();
        upY = event.getY();
        upRawX = event.getRawX();
        upRawY = event.getRawY();
        upTime = System.currentTimeMillis();
        MobiusLog.debug("MobiusAd", String.format("ClickInfo Up %.2f %.2f %.2f %.2f %d", upX, upY, upRawX, upRawY, upTime));
        break;
    }
    // Returning false leaves the event unconsumed, so the view's own click and touch handling
    // still run after recording.
    return false;
  }

}
