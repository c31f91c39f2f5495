/*
 * Binds the activity_pending_user_details layout to typed references to its child views. The
 * inflate overloads build the view tree from that layout and pass its root to bind. bind looks up
 * each required child by ID and hands them all to the private constructor. Callers then reach the
 * image views, text views, cards and text input through public final fields, and the top-level
 * ConstraintLayout through getRoot. An instance holds nothing but these references, and bind
 * either returns a complete instance or throws, so no field is left null.
 */
package com.zenronix.nexabankemployee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenronix.nexabankemployee.R;

/**
 * Implements ViewBinding so that code written against that interface can take this binding and ask
 * only for its root view.
 */
public final class ActivityPendingUserDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's View return type
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once in the constructor from a lookup that bind has already
   * null-checked, so callers can use it without null checks. Field names follow the layout IDs
   * with underscores turned into camelCase, as aadhaar_back becomes aadhaarBack.
   */
  @NonNull
  public final ImageView aadhaarBack;

  @NonNull
  public final ImageView aadhaarFront;

  @NonNull
  public final TextView acName;

  @NonNull
  public final TextView address;

  @NonNull
  public final MaterialCardView approve;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dob;

  @NonNull
  public final TextView emailId;

  @NonNull
  public final TextView gender;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final MaterialCardView mail;

  @NonNull
  public final MaterialCardView materialCardView10;

  @NonNull
  public final MaterialCardView materialCardView11;

  @NonNull
  public final MaterialCardView materialCardView4;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final MaterialCardView materialCardView6;

  @NonNull
  public final MaterialCardView materialCardView8;

  @NonNull
  public final MaterialCardView materialCardView9;

  @NonNull
  public final TextInputLayout msg;

  @NonNull
  public final ImageView owner;

  @NonNull
  public final ImageView panFront;

  @NonNull
  public final MaterialCardView phone;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextView phoneNo;

  @NonNull
  public final MaterialCardView reject;

  @NonNull
  public final ImageView shop;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final ImageView voterBack;

  @NonNull
  public final ImageView voterFront;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private ActivityPendingUserDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aadhaarBack, @NonNull ImageView aadhaarFront, @NonNull TextView acName,
      @NonNull TextView address, @NonNull MaterialCardView approve, @NonNull TextView date,
      @NonNull TextView dob, @NonNull TextView emailId, @NonNull TextView gender,
      @NonNull ConstraintLayout header, @NonNull MaterialCardView mail,
      @NonNull MaterialCardView materialCardView10, @NonNull MaterialCardView materialCardView11,
      @NonNull MaterialCardView materialCardView4, @NonNull MaterialCardView materialCardView5,
      @NonNull MaterialCardView materialCardView6, @NonNull MaterialCardView materialCardView8,
      @NonNull MaterialCardView materialCardView9, @NonNull TextInputLayout msg,
      @NonNull ImageView owner, @NonNull ImageView panFront, @NonNull MaterialCardView phone,
      @NonNull TextInputEditText phoneEditText, @NonNull TextView phoneNo,
      @NonNull MaterialCardView reject, @NonNull ImageView shop, @NonNull TextView textView11,
      @NonNull TextView tv1, @NonNull TextView tv10, @NonNull TextView tv11, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tv9, @NonNull ImageView voterBack, @NonNull ImageView voterFront) {
    this.rootView = rootView;
    this.aadhaarBack = aadhaarBack;
    this.aadhaarFront = aadhaarFront;
    this.acName = acName;
    this.address = address;
    this.approve = approve;
    this.date = date;
    this.dob = dob;
    this.emailId = emailId;
    this.gender = gender;
    this.header = header;
    this.mail = mail;
    this.materialCardView10 = materialCardView10;
    this.materialCardView11 = materialCardView11;
    this.materialCardView4 = materialCardView4;
    this.materialCardView5 = materialCardView5;
    this.materialCardView6 = materialCardView6;
    this.materialCardView8 = materialCardView8;
    this.materialCardView9 = materialCardView9;
    this.msg = msg;
    this.owner = owner;
    this.panFront = panFront;
    this.phone = phone;
    this.phoneEditText = phoneEditText;
    this.phoneNo = phoneNo;
    this.reject = reject;
    this.shop = shop;
    this.textView11 = textView11;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv9 = tv9;
    this.voterBack = voterBack;
    this.voterFront = voterFront;
  }

  /**
   * Returns the same view that was passed to bind, which is the view inflate created from the
   * layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so LayoutInflater has no parent type to build layout params from, and the
   * layout's root attributes for a parent are not applied.
   */
  @NonNull
  public static ActivityPendingUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Takes a nullable parent, yet attachToParent set to true needs a non-null parent, because
   * addView is then called on it.
   */
  @NonNull
  public static ActivityPendingUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so LayoutInflater returns the layout's own root rather than
    // parent. A non-null parent still supplies layout params of its own type. Attaching happens in
    // a separate step below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_pending_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. rootView must be a ConstraintLayout, or the cast
   * before the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityPendingUserDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // throw. id is written before each lookup, so after a jump it still holds the ID that was not
    // found.
    missingId: {
      id = R.id.aadhaar_back;
      // findChildViewById searches the views below rootView and returns null when none has the ID.
      // Its result is cast to the declared type, so a view with this ID but another class throws
      // ClassCastException here instead of yielding null.
      ImageView aadhaarBack = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in this fixed order and stop at the first missing view. If both aadhaar_back
      // and voter_front are absent, only aadhaar_back is reported.
      if (aadhaarBack == null) {
        break missingId;
      }

      id = R.id.aadhaar_front;
      ImageView aadhaarFront = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarFront == null) {
        break missingId;
      }

      id = R.id.ac_name;
      TextView acName = ViewBindings.findChildViewById(rootView, id);
      if (acName == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.approve;
      MaterialCardView approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dob;
      TextView dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.email_id;
      TextView emailId = ViewBindings.findChildViewById(rootView, id);
      if (emailId == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mail;
      MaterialCardView mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.materialCardView10;
      MaterialCardView materialCardView10 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView10 == null) {
        break missingId;
      }

      id = R.id.materialCardView11;
      MaterialCardView materialCardView11 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView11 == null) {
        break missingId;
      }

      id = R.id.materialCardView4;
      MaterialCardView materialCardView4 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView4 == null) {
        break missingId;
      }

      id = R.id.materialCardView5;
      MaterialCardView materialCardView5 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView5 == null) {
        break missingId;
      }

      id = R.id.materialCardView6;
      MaterialCardView materialCardView6 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView6 == null) {
        break missingId;
      }

      id = R.id.materialCardView8;
      MaterialCardView materialCardView8 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView8 == null) {
        break missingId;
      }

      id = R.id.materialCardView9;
      MaterialCardView materialCardView9 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView9 == null) {
        break missingId;
      }

      id = R.id.msg;
      TextInputLayout msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.owner;
      ImageView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.pan_front;
      ImageView panFront = ViewBindings.findChildViewById(rootView, id);
      if (panFront == null) {
        break missingId;
      }

      id = R.id.phone;
      MaterialCardView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phone_no;
      TextView phoneNo = ViewBindings.findChildViewById(rootView, id);
      if (phoneNo == null) {
        break missingId;
      }

      id = R.id.reject;
      MaterialCardView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.shop;
      ImageView shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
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

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.voter_back;
      ImageView voterBack = ViewBindings.findChildViewById(rootView, id);
      if (voterBack == null) {
        break missingId;
      }

      id = R.id.voter_front;
      ImageView voterFront = ViewBindings.findChildViewById(rootView, id);
      if (voterFront == null) {
        break missingId;
      }

      // Reached only when all 38 lookups have succeeded. The arguments must stay in the
      // constructor's parameter order. Where neighbours share a type, such as tv10 and tv11, a
      // swap would still compile and would bind the wrong views.
      return new ActivityPendingUserDetailsBinding((ConstraintLayout) rootView, aadhaarBack,
          aadhaarFront, acName, address, approve, date, dob, emailId, gender, header, mail,
          materialCardView10, materialCardView11, materialCardView4, materialCardView5,
          materialCardView6, materialCardView8, materialCardView9, msg, owner, panFront, phone,
          phoneEditText, phoneNo, reject, shop, textView11, tv1, tv10, tv11, tv2, tv3, tv4, tv5, tv6,
          tv9, voterBack, voterFront);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the exact view. For example, a missing voter_front yields "Missing required view with ID:
    // com.zenronix.nexabankemployee:id/voter_front".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout that lacks a required view fails when bind runs
    // rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
