/*
 * Gives typed, non-null access to the views of the black battery saver layout: the app_1 to app_4
 * and rem_app_1 to rem_app_4 images, icons named dots, internet, messages, phone and settings, a
 * DigitalClock, a Done button and three text views. inflate builds the layout and hands its root
 * to bind. bind resolves every id in declaration order and returns an instance only once all
 * eighteen views are found; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvatro.wifihelpermaster.R;

public final class WifimasterhelperActivityBatterySaverBlackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView app1;

  @NonNull
  public final ImageView app2;

  @NonNull
  public final ImageView app3;

  @NonNull
  public final ImageView app4;

  /**
   * Typed as TextView, like disable and timeremaning; the field names keep the spelling of their
   * ids.
   */
  @NonNull
  public final TextView batteryremaning;

  @NonNull
  public final Button btnDone;

  /**
   * android.widget.DigitalClock keeps its displayed time current on its own, so callers do not
   * need to set text on it.
   */
  @NonNull
  public final DigitalClock clock;

  @NonNull
  public final TextView disable;

  @NonNull
  public final ImageView dots;

  @NonNull
  public final ImageView internet;

  @NonNull
  public final ImageView messages;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final ImageView remApp1;

  @NonNull
  public final ImageView remApp2;

  @NonNull
  public final ImageView remApp3;

  @NonNull
  public final ImageView remApp4;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final TextView timeremaning;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private WifimasterhelperActivityBatterySaverBlackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView app1, @NonNull ImageView app2, @NonNull ImageView app3,
      @NonNull ImageView app4, @NonNull TextView batteryremaning, @NonNull Button btnDone,
      @NonNull DigitalClock clock, @NonNull TextView disable, @NonNull ImageView dots,
      @NonNull ImageView internet, @NonNull ImageView messages, @NonNull ImageView phone,
      @NonNull ImageView remApp1, @NonNull ImageView remApp2, @NonNull ImageView remApp3,
      @NonNull ImageView remApp4, @NonNull ImageView settings, @NonNull TextView timeremaning) {
    this.rootView = rootView;
    this.app1 = app1;
    this.app2 = app2;
    this.app3 = app3;
    this.app4 = app4;
    this.batteryremaning = batteryremaning;
    this.btnDone = btnDone;
    this.clock = clock;
    this.disable = disable;
    this.dots = dots;
    this.internet = internet;
    this.messages = messages;
    this.phone = phone;
    this.remApp1 = remApp1;
    this.remApp2 = remApp2;
    this.remApp3 = remApp3;
    this.remApp4 = remApp4;
    this.settings = settings;
    this.timeremaning = timeremaning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root is not attached to anything; the caller attaches it, for example
   * by passing getRoot() to setContentView.
   */
  @NonNull
  public static WifimasterhelperActivityBatterySaverBlackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifimasterhelperActivityBatterySaverBlackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; with attach set to true the inflater
    // would return parent instead, which bind would then try to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.wifimasterhelper_activity_battery_saver_black, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifimasterhelperActivityBatterySaverBlackBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id that was not
    // found.
    int id;
    // Each lookup runs in order, and the first null breaks out. Example: if clock is missing,
    // app_1 through btn_done have already been found, id is R.id.clock at the break, and the
    // message ends in id/clock even if later ids are also missing.
    missingId: {
      id = R.id.app_1;
      ImageView app1 = rootView.findViewById(id);
      if (app1 == null) {
        break missingId;
      }

      id = R.id.app_2;
      ImageView app2 = rootView.findViewById(id);
      if (app2 == null) {
        break missingId;
      }

      id = R.id.app_3;
      ImageView app3 = rootView.findViewById(id);
      if (app3 == null) {
        break missingId;
      }

      id = R.id.app_4;
      ImageView app4 = rootView.findViewById(id);
      if (app4 == null) {
        break missingId;
      }

      id = R.id.batteryremaning;
      // findViewById is generic, so if the view with this id exists but is not a TextView, the
      // assignment throws ClassCastException instead of taking the missing-id path.
      TextView batteryremaning = rootView.findViewById(id);
      if (batteryremaning == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.clock;
      DigitalClock clock = rootView.findViewById(id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.disable;
      TextView disable = rootView.findViewById(id);
      if (disable == null) {
        break missingId;
      }

      id = R.id.dots;
      ImageView dots = rootView.findViewById(id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.internet;
      ImageView internet = rootView.findViewById(id);
      if (internet == null) {
        break missingId;
      }

      id = R.id.messages;
      ImageView messages = rootView.findViewById(id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rem_app_1;
      ImageView remApp1 = rootView.findViewById(id);
      if (remApp1 == null) {
        break missingId;
      }

      id = R.id.rem_app_2;
      ImageView remApp2 = rootView.findViewById(id);
      if (remApp2 == null) {
        break missingId;
      }

      id = R.id.rem_app_3;
      ImageView remApp3 = rootView.findViewById(id);
      if (remApp3 == null) {
        break missingId;
      }

      id = R.id.rem_app_4;
      ImageView remApp4 = rootView.findViewById(id);
      if (remApp4 == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.timeremaning;
      TextView timeremaning = rootView.findViewById(id);
      if (timeremaning == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new WifimasterhelperActivityBatterySaverBlackBinding((ConstraintLayout) rootView, app1,
          app2, app3, app4, batteryremaning, btnDone, clock, disable, dots, internet, messages,
          phone, remApp1, remApp2, remApp3, remApp4, settings, timeremaning);
    }
    // getResourceName turns the integer id into a readable package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
