/*
 * Collects the thirteen required children of fragment_dashboard, under a ScrollView root, into
 * final fields: nine text views, two PieChart views and two MaterialCardView cards. inflate
 * produces the tree and passes its root to bind, and bind can also be called directly on a root
 * that is already inflated. bind queries every id in turn and either returns a fully populated
 * instance or throws for the first absent id.
 */
package com.zenronix.nexabankemployee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.zenronix.nexabankemployee.R;

/**
 * Binds fragment_dashboard: the figures, the two charts and the pending and report cards.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind makes a ScrollView root a precondition.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView acName;

  @NonNull
  public final TextView active;

  @NonNull
  public final TextView completed;

  @NonNull
  public final PieChart lPendingChart;

  @NonNull
  public final TextView lifetimeCollected;

  @NonNull
  public final TextView lifetimePending;

  @NonNull
  public final MaterialCardView pendingCard;

  @NonNull
  public final TextView pendingLoans;

  @NonNull
  public final MaterialCardView report;

  @NonNull
  public final TextView settled;

  @NonNull
  public final PieChart tPendingChart;

  @NonNull
  public final TextView todayCollected;

  @NonNull
  public final TextView todayPending;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null.
   */
  private FragmentDashboardBinding(@NonNull ScrollView rootView, @NonNull TextView acName,
      @NonNull TextView active, @NonNull TextView completed, @NonNull PieChart lPendingChart,
      @NonNull TextView lifetimeCollected, @NonNull TextView lifetimePending, @NonNull
      MaterialCardView pendingCard, @NonNull TextView pendingLoans, @NonNull MaterialCardView
      report, @NonNull TextView settled, @NonNull PieChart tPendingChart, @NonNull TextView
      todayCollected, @NonNull TextView todayPending) {
    this.rootView = rootView;
    this.acName = acName;
    this.active = active;
    this.completed = completed;
    this.lPendingChart = lPendingChart;
    this.lifetimeCollected = lifetimeCollected;
    this.lifetimePending = lifetimePending;
    this.pendingCard = pendingCard;
    this.pendingLoans = pendingLoans;
    this.report = report;
    this.settled = settled;
    this.tPendingChart = tPendingChart;
    this.todayCollected = todayCollected;
    this.todayPending = todayPending;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent argument lets the inflater build layout params for the root even when
   * attachToParent is false. With true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run sorted by field name in character-code order, and that order decides which
    // id is reported when more than one view is absent. For example, with both ac_name and report
    // missing, the message names ac_name.
    missingId: {
      // Here the field name differs from the id: acName is looked up as ac_name, while every other
      // id below matches its field.
      id = R.id.ac_name;
      TextView acName = ViewBindings.findChildViewById(rootView, id);
      if (acName == null) {
        break missingId;
      }

      id = R.id.active;
      TextView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.completed;
      TextView completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }

      // findChildViewById is generic and infers PieChart from the assignment. A view of another
      // type under this id fails here with ClassCastException rather than returning null.
      id = R.id.lPendingChart;
      PieChart lPendingChart = ViewBindings.findChildViewById(rootView, id);
      if (lPendingChart == null) {
        break missingId;
      }

      id = R.id.lifetimeCollected;
      TextView lifetimeCollected = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeCollected == null) {
        break missingId;
      }

      id = R.id.lifetimePending;
      TextView lifetimePending = ViewBindings.findChildViewById(rootView, id);
      if (lifetimePending == null) {
        break missingId;
      }

      id = R.id.pendingCard;
      MaterialCardView pendingCard = ViewBindings.findChildViewById(rootView, id);
      if (pendingCard == null) {
        break missingId;
      }

      id = R.id.pendingLoans;
      TextView pendingLoans = ViewBindings.findChildViewById(rootView, id);
      if (pendingLoans == null) {
        break missingId;
      }

      id = R.id.report;
      MaterialCardView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.settled;
      TextView settled = ViewBindings.findChildViewById(rootView, id);
      if (settled == null) {
        break missingId;
      }

      id = R.id.tPendingChart;
      PieChart tPendingChart = ViewBindings.findChildViewById(rootView, id);
      if (tPendingChart == null) {
        break missingId;
      }

      id = R.id.todayCollected;
      TextView todayCollected = ViewBindings.findChildViewById(rootView, id);
      if (todayCollected == null) {
        break missingId;
      }

      id = R.id.todayPending;
      TextView todayPending = ViewBindings.findChildViewById(rootView, id);
      if (todayPending == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded.
      return new FragmentDashboardBinding((ScrollView) rootView, acName, active, completed,
          lPendingChart, lifetimeCollected, lifetimePending, pendingCard, pendingLoans, report,
          settled, tPendingChart, todayCollected, todayPending);
    }
    // Example: if every view up to report is present but settled is absent, id still holds
    // R.id.settled and the message ends in its resource name, such as '<package>:id/settled'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
