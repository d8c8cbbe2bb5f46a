/*
 * Binds the pick-apps layout to typed view references. inflate turns the layout resource into a
 * view tree and then calls bind. bind looks up six ImageViews and six LinearLayouts by id under
 * that root, and only when all twelve are found does it call the private constructor to store them
 * with the ConstraintLayout root. Callers either use inflate or call bind on a tree already
 * inflated from the same layout. A failed lookup throws instead of returning a partial binding, so
 * a returned object always has every field set.
 */
package com.melvatro.wifihelpermaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvatro.wifihelpermaster.R;

/**
 * Every public field is final and assigned once in the constructor, so its value never changes
 * after bind returns.
 */
public final class WifimasterhelperActivityPickAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addcalculator;

  @NonNull
  public final ImageView addcamera;

  @NonNull
  public final ImageView addclock;

  @NonNull
  public final ImageView addcontacts;

  @NonNull
  public final ImageView addmap;

  @NonNull
  public final ImageView addplaystore;

  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llCalculator;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final LinearLayout llPlayStore;

  /**
   * Private, so bind is the only way to build an instance; it receives views that bind has already
   * checked for null and stores them without further checks.
   */
  private WifimasterhelperActivityPickAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addcalculator, @NonNull ImageView addcamera, @NonNull ImageView addclock,
      @NonNull ImageView addcontacts, @NonNull ImageView addmap, @NonNull ImageView addplaystore,
      @NonNull LinearLayout llAlarm, @NonNull LinearLayout llCalculator,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llContacts, @NonNull LinearLayout llMap,
      @NonNull LinearLayout llPlayStore) {
    this.rootView = rootView;
    this.addcalculator = addcalculator;
    this.addcamera = addcamera;
    this.addclock = addclock;
    this.addcontacts = addcontacts;
    this.addmap = addmap;
    this.addplaystore = addplaystore;
    this.llAlarm = llAlarm;
    this.llCalculator = llCalculator;
    this.llCamera = llCamera;
    this.llContacts = llContacts;
    this.llMap = llMap;
    this.llPlayStore = llPlayStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and nothing
   * is attached.
   */
  @NonNull
  public static WifimasterhelperActivityPickAppsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifimasterhelperActivityPickAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // which is the view bind expects; any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.wifimasterhelper_activity_pick_apps, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifimasterhelperActivityPickAppsBinding bind(@NonNull View rootView) {
    // id is set to the id of the lookup in progress, so after a break leaves the labeled block it
    // still names the view that was not found.
    int id;
    missingId: {
      id = R.id.addcalculator;
      // findViewById searches rootView and its descendants; a view that has this id but a
      // different class fails at the cast with a ClassCastException before reaching the null
      // check.
      ImageView addcalculator = (ImageView) rootView.findViewById(id);
      if (addcalculator == null) {
        break missingId;
      }

      id = R.id.addcamera;
      ImageView addcamera = (ImageView) rootView.findViewById(id);
      if (addcamera == null) {
        break missingId;
      }

      id = R.id.addclock;
      ImageView addclock = (ImageView) rootView.findViewById(id);
      if (addclock == null) {
        break missingId;
      }

      id = R.id.addcontacts;
      ImageView addcontacts = (ImageView) rootView.findViewById(id);
      if (addcontacts == null) {
        break missingId;
      }

      id = R.id.addmap;
      ImageView addmap = (ImageView) rootView.findViewById(id);
      if (addmap == null) {
        break missingId;
      }

      id = R.id.addplaystore;
      ImageView addplaystore = (ImageView) rootView.findViewById(id);
      if (addplaystore == null) {
        break missingId;
      }

      id = R.id.ll_alarm;
      LinearLayout llAlarm = (LinearLayout) rootView.findViewById(id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.ll_calculator;
      LinearLayout llCalculator = (LinearLayout) rootView.findViewById(id);
      if (llCalculator == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = (LinearLayout) rootView.findViewById(id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_contacts;
      LinearLayout llContacts = (LinearLayout) rootView.findViewById(id);
      if (llContacts == null) {
        break missingId;
      }

      id = R.id.ll_map;
      LinearLayout llMap = (LinearLayout) rootView.findViewById(id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.ll_play_store;
      LinearLayout llPlayStore = (LinearLayout) rootView.findViewById(id);
      if (llPlayStore == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast also requires the layout's
      // root itself to be a ConstraintLayout.
      return new WifimasterhelperActivityPickAppsBinding((ConstraintLayout) rootView, addcalculator,
          addcamera, addclock, addcontacts, addmap, addplaystore, llAlarm, llCalculator, llCamera,
          llContacts, llMap, llPlayStore);
    }
    // Example: if only addclock is absent, the addcalculator and addcamera lookups succeed, the
    // break happens with id equal to R.id.addclock, and the message ends with that id's full
    // resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
