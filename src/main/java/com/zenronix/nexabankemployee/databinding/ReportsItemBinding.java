/*
 * Holds typed references to the three text views of the reports_item layout, under a LinearLayout
 * root. Both inflate overloads build the view tree and end in bind, and a view that is already
 * inflated can be passed to bind directly; bind builds the binding only once all three children
 * are found.
 */
package com.zenronix.nexabankemployee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenronix.nexabankemployee.R;

public final class ReportsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loanAmount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rdAmount;

  private ReportsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView loanAmount,
      @NonNull TextView name, @NonNull TextView rdAmount) {
    this.rootView = rootView;
    this.loanAmount = loanAmount;
    this.name = name;
    this.rdAmount = rdAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets it supply layout parameters only, and
    // makes the call return the inflated root itself rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.reports_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportsItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.loanAmount;
      TextView loanAmount = ViewBindings.findChildViewById(rootView, id);
      if (loanAmount == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rdAmount;
      TextView rdAmount = ViewBindings.findChildViewById(rootView, id);
      if (rdAmount == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ReportsItemBinding((LinearLayout) rootView, loanAmount, name, rdAmount);
    }
    // id still holds the last ID tried, so the message names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
