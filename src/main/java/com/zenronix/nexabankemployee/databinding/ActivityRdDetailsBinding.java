/*
 * Binds the activity_rd_details layout to typed references to its child views. inflate builds the
 * view tree and passes its root to bind. bind looks up each of the 17 required children by ID and
 * passes them to the private constructor, or throws if any is missing. Callers then reach the
 * RecyclerView, ProgressBar, status card and text views through public final fields, and the root
 * ConstraintLayout through getRoot.
 */
package com.zenronix.nexabankemployee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenronix.nexabankemployee.R;

public final class ActivityRdDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView endDate;

  /**
   * Only the view is bound here. A RecyclerView shows no rows until a caller sets an adapter on
   * it.
   */
  @NonNull
  public final RecyclerView installmentsRV;

  @NonNull
  public final TextView interest;

  @NonNull
  public final TextView interest1;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView loanno1;

  @NonNull
  public final TextView rdAmount;

  @NonNull
  public final TextView rdNo;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final MaterialCardView status;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView totalInstallment1;

  @NonNull
  public final TextView totalInvested;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv9;

  /**
   * Private, so the only way to get an instance is bind, after all 17 lookups have returned
   * non-null views.
   */
  private ActivityRdDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView endDate,
      @NonNull RecyclerView installmentsRV, @NonNull TextView interest,
      @NonNull TextView interest1, @NonNull ProgressBar loader, @NonNull TextView loanno1,
      @NonNull TextView rdAmount, @NonNull TextView rdNo, @NonNull TextView startDate,
      @NonNull MaterialCardView status, @NonNull TextView textView11,
      @NonNull TextView totalInstallment1, @NonNull TextView totalInvested, @NonNull TextView tv10,
      @NonNull TextView tv11, @NonNull TextView tv9) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.endDate = endDate;
    this.installmentsRV = installmentsRV;
    this.interest = interest;
    this.interest1 = interest1;
    this.loader = loader;
    this.loanno1 = loanno1;
    this.rdAmount = rdAmount;
    this.rdNo = rdNo;
    this.startDate = startDate;
    this.status = status;
    this.textView11 = textView11;
    this.totalInstallment1 = totalInstallment1;
    this.totalInvested = totalInvested;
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
  public static ActivityRdDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityRdDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not parent. A
    // non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_rd_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRdDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break out of this block leaves the ID that was not found
    // in id for the message below.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.installmentsRV;
      // The declared type decides the cast. A view with this ID that is not a RecyclerView throws
      // ClassCastException rather than taking the missing-view path.
      RecyclerView installmentsRV = ViewBindings.findChildViewById(rootView, id);
      if (installmentsRV == null) {
        break missingId;
      }

      id = R.id.interest;
      TextView interest = ViewBindings.findChildViewById(rootView, id);
      if (interest == null) {
        break missingId;
      }

      id = R.id.interest1;
      TextView interest1 = ViewBindings.findChildViewById(rootView, id);
      if (interest1 == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loanno1;
      TextView loanno1 = ViewBindings.findChildViewById(rootView, id);
      if (loanno1 == null) {
        break missingId;
      }

      id = R.id.rd_amount;
      TextView rdAmount = ViewBindings.findChildViewById(rootView, id);
      if (rdAmount == null) {
        break missingId;
      }

      id = R.id.rd_no;
      TextView rdNo = ViewBindings.findChildViewById(rootView, id);
      if (rdNo == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialCardView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.total_installment1;
      TextView totalInstallment1 = ViewBindings.findChildViewById(rootView, id);
      if (totalInstallment1 == null) {
        break missingId;
      }

      id = R.id.total_invested;
      TextView totalInvested = ViewBindings.findChildViewById(rootView, id);
      if (totalInvested == null) {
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

      // Reached only when every lookup succeeded. rootView must be a ConstraintLayout for this
      // cast to pass.
      return new ActivityRdDetailsBinding((ConstraintLayout) rootView, constraintLayout2, endDate,
          installmentsRV, interest, interest1, loader, loanno1, rdAmount, rdNo, startDate, status,
          textView11, totalInstallment1, totalInvested, tv10, tv11, tv9);
    }
    // For example, a missing end_date produces "Missing required view with ID:
    // com.zenronix.nexabankemployee:id/end_date".
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing ID ends binding, so a layout lacking several views reports only the
    // earliest one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
