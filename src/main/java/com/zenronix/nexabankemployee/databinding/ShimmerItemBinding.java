/*
 * Wraps the shimmer_item layout, a ConstraintLayout root holding six text views, and exposes each
 * one as a public final field. The inflate overloads create the view tree and pass its root to
 * bind. bind checks the six IDs in a fixed order and either returns a complete binding or throws
 * for the first missing ID, so a binding never has a null field.
 */
package com.zenronix.nexabankemployee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenronix.nexabankemployee.R;

public final class ShimmerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acName;

  @NonNull
  public final TextView loanAmount;

  @NonNull
  public final TextView loanNo;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv9;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each field is set once
   * from a view that was found.
   */
  private ShimmerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView acName,
      @NonNull TextView loanAmount, @NonNull TextView loanNo, @NonNull TextView tv10,
      @NonNull TextView tv11, @NonNull TextView tv9) {
    this.rootView = rootView;
    this.acName = acName;
    this.loanAmount = loanAmount;
    this.loanNo = loanNo;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv9 = tv9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back unparented and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new root rather than the parent; attaching is done
    // separately just below, so bind receives the same root in both cases.
    View root = inflater.inflate(R.layout.shimmer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups run in the order ac_name, loan_amount, loan_no, tv10, tv11, tv9. If both loan_no and
    // tv11 are absent, the error names loan_no, because it is reached first.
    missingId: {
      id = R.id.ac_name;
      TextView acName = ViewBindings.findChildViewById(rootView, id);
      if (acName == null) {
        break missingId;
      }

      id = R.id.loan_amount;
      TextView loanAmount = ViewBindings.findChildViewById(rootView, id);
      if (loanAmount == null) {
        break missingId;
      }

      id = R.id.loan_no;
      TextView loanNo = ViewBindings.findChildViewById(rootView, id);
      if (loanNo == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ShimmerItemBinding((ConstraintLayout) rootView, acName, loanAmount, loanNo, tv10,
          tv11, tv9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
