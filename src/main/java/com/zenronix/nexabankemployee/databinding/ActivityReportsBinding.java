/*
 * Turns the activity_reports view tree into ten final typed references under a FrameLayout root:
 * three buttons, an ExtendedFloatingActionButton, a progress bar, a RecyclerView and four text
 * views. inflate builds the tree and calls bind. bind looks each child up in a fixed order inside
 * a labeled block and constructs the holder only after all ten lookups succeed. A missing child
 * ends the block early, and the id it leaves behind names that child in the thrown exception.
 */
package com.zenronix.nexabankemployee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zenronix.nexabankemployee.R;

/**
 * Binds activity_reports: the date range, the rows, the totals and the export button.
 */
public final class ActivityReportsBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top view to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button apply;

  @NonNull
  public final ExtendedFloatingActionButton fabExport;

  @NonNull
  public final Button fromDateButton;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView loanRV;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button toDateButton;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalLoan;

  @NonNull
  public final TextView totalRd;

  private ActivityReportsBinding(@NonNull FrameLayout rootView, @NonNull Button apply, @NonNull
      ExtendedFloatingActionButton fabExport, @NonNull Button fromDateButton, @NonNull ProgressBar
      loader, @NonNull RecyclerView loanRV, @NonNull TextView name, @NonNull Button toDateButton,
      @NonNull TextView total, @NonNull TextView totalLoan, @NonNull TextView totalRd) {
    this.rootView = rootView;
    this.apply = apply;
    this.fabExport = fabExport;
    this.fromDateButton = fromDateButton;
    this.loader = loader;
    this.loanRV = loanRV;
    this.name = name;
    this.toDateButton = toDateButton;
    this.total = total;
    this.totalLoan = totalLoan;
    this.totalRd = totalRd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads end in bind, so a layout edited to drop any of the ten ids makes inflate throw
   * rather than return a partly filled binding.
   */
  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById looks only below rootView, so an id placed on the root view itself would
    // fail the lookup and trigger the exception.
    missingId: {
      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.fabExport;
      ExtendedFloatingActionButton fabExport = ViewBindings.findChildViewById(rootView, id);
      if (fabExport == null) {
        break missingId;
      }

      id = R.id.fromDateButton;
      Button fromDateButton = ViewBindings.findChildViewById(rootView, id);
      if (fromDateButton == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loanRV;
      RecyclerView loanRV = ViewBindings.findChildViewById(rootView, id);
      if (loanRV == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.toDateButton;
      Button toDateButton = ViewBindings.findChildViewById(rootView, id);
      if (toDateButton == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalLoan;
      TextView totalLoan = ViewBindings.findChildViewById(rootView, id);
      if (totalLoan == null) {
        break missingId;
      }

      id = R.id.totalRd;
      TextView totalRd = ViewBindings.findChildViewById(rootView, id);
      if (totalRd == null) {
        break missingId;
      }

      // Arguments follow the private constructor's parameter list, which is in alphabetical order
      // of field name (apply, fabExport, fromDateButton, ...). A new view must be added at the
      // matching position in both.
      return new ActivityReportsBinding((FrameLayout) rootView, apply, fabExport,
          fromDateButton, loader, loanRV, name, toDateButton, total, totalLoan, totalRd);
    }
    // Example: with apply and fabExport found but fromDateButton missing, the break leaves id at
    // R.id.fromDateButton. The message then reads 'Missing required view with ID: ' followed by
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
