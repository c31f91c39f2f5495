/*
 * Gives typed access to the controls of the take_installment_popup layout, inside a
 * MaterialCardView root: a submit button, two text fields, a spinner and a material switch. The
 * inflate overloads build the view tree and finish in bind. bind resolves the five children by ID
 * in order and returns the binding only when every one exists; otherwise it throws
 * NullPointerException naming the missing ID.
 */
package com.zenronix.nexabankemployee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenronix.nexabankemployee.R;

public final class TakeInstallmentPopupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final EditText editTextNumber;

  @NonNull
  public final EditText note;

  @NonNull
  public final Spinner option;

  @NonNull
  public final SwitchMaterial sendNoti;

  private TakeInstallmentPopupBinding(@NonNull MaterialCardView rootView,
      @NonNull Button buttonSubmit, @NonNull EditText editTextNumber, @NonNull EditText note,
      @NonNull Spinner option, @NonNull SwitchMaterial sendNoti) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editTextNumber = editTextNumber;
    this.note = note;
    this.option = option;
    this.sendNoti = sendNoti;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TakeInstallmentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakeInstallmentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here, and attach false keeps the return value the
    // card root that bind casts.
    View root = inflater.inflate(R.layout.take_installment_popup, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; if attachToParent is true and the parent is null, this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakeInstallmentPopupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.buttonSubmit;
      // The ID is looked for among the root's descendants. The generic result is cast to the
      // declared type, so a view with this ID but a different class fails here with
      // ClassCastException.
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editTextNumber;
      EditText editTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextNumber == null) {
        break missingId;
      }

      id = R.id.note;
      EditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.option;
      Spinner option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.send_noti;
      SwitchMaterial sendNoti = ViewBindings.findChildViewById(rootView, id);
      if (sendNoti == null) {
        break missingId;
      }

      // The cast requires the bound root to be a MaterialCardView.
      return new TakeInstallmentPopupBinding((MaterialCardView) rootView, buttonSubmit,
          editTextNumber, note, option, sendNoti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the layout had no view with ID note, id would still hold R.id.note when
    // control leaves the block, and getResourceName turns it into the full package:type/name
    // string used in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
