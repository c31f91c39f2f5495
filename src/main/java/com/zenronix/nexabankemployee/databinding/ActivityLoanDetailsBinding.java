/*
 * Gives typed access to the nine child views of the activity_loan_details layout: seven text
 * views, the installments list and a progress bar. inflate creates the view tree and hands its
 * root to bind. bind looks the children up in a fixed order and stops at the first one that is
 * absent; otherwise it wraps all of them with the root in a new instance. Every field is final and
 * set once in the private constructor, so a binding never changes after bind returns.
 */
package com.zenronix.nexabankemployee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenronix.nexabankemployee.R;

/**
 * Binds activity_loan_details: the loan fields and its installment list.
 */
public final class ActivityLoanDetailsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the passed root to LinearLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completedInstallment;

  @NonNull
  public final TextView currentLoanPrincipal;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView installmentAmount;

  @NonNull
  public final RecyclerView installmentsRV;

  @NonNull
  public final TextView interest;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView loanNo;

  @NonNull
  public final TextView startDate;

  private ActivityLoanDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView
      completedInstallment, @NonNull TextView currentLoanPrincipal, @NonNull TextView endDate,
      @NonNull TextView installmentAmount, @NonNull RecyclerView installmentsRV, @NonNull TextView
      interest, @NonNull ProgressBar loader, @NonNull TextView loanNo, @NonNull TextView startDate)
      {
    this.rootView = rootView;
    this.completedInstallment = completedInstallment;
    this.currentLoanPrincipal = currentLoanPrincipal;
    this.endDate = endDate;
    this.installmentAmount = installmentAmount;
    this.installmentsRV = installmentsRV;
    this.interest = interest;
    this.loader = loader;
    this.loanNo = loanNo;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the layout root rather than the parent.
   * attachToParent true requires a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityLoanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the constant of the lookup in progress, so after a break it names the view
    // that was not found. The order below fixes which id is reported when several views are
    // missing.
    missingId: {
      id = R.id.completedInstallment;
      TextView completedInstallment = ViewBindings.findChildViewById(rootView, id);
      if (completedInstallment == null) {
        break missingId;
      }

      id = R.id.current_loan_principal;
      TextView currentLoanPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (currentLoanPrincipal == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.installment_amount;
      TextView installmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (installmentAmount == null) {
        break missingId;
      }

      id = R.id.installmentsRV;
      RecyclerView installmentsRV = ViewBindings.findChildViewById(rootView, id);
      if (installmentsRV == null) {
        break missingId;
      }

      id = R.id.interest;
      TextView interest = ViewBindings.findChildViewById(rootView, id);
      if (interest == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loan_no;
      TextView loanNo = ViewBindings.findChildViewById(rootView, id);
      if (loanNo == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      return new ActivityLoanDetailsBinding((LinearLayout) rootView, completedInstallment,
          currentLoanPrincipal, endDate, installmentAmount, installmentsRV, interest, loader,
          loanNo, startDate);
    }
    // Example: if every view through interest is found but loader is absent, id is still
    // R.id.loader here and the message ends with its resource name, '<package>:id/loader'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
