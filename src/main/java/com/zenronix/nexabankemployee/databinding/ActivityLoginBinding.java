/*
 * Exposes the seven required children of the activity_login tree as final typed fields, including
 * the two TextInputEditText inputs and the MaterialCardView lcardView. The static inflate methods
 * build the tree and delegate to bind. bind finds the children by id in the order they are
 * declared and returns a holder only when every one is present.
 */
package com.zenronix.nexabankemployee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.zenronix.nexabankemployee.R;

/**
 * Binds activity_login: the splash with its logo, and the login form.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts its argument to FrameLayout, so binding a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView lcardView;

  @NonNull
  public final LinearLayout logInForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextInputEditText passEditText;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final LinearLayout splashSc;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView
      lcardView, @NonNull LinearLayout logInForm, @NonNull ProgressBar loginProgress, @NonNull
      ImageView logo, @NonNull TextInputEditText passEditText, @NonNull TextInputEditText
      phoneEditText, @NonNull LinearLayout splashSc) {
    this.rootView = rootView;
    this.lcardView = lcardView;
    this.logInForm = logInForm;
    this.loginProgress = loginProgress;
    this.logo = logo;
    this.passEditText = passEditText;
    this.phoneEditText = phoneEditText;
    this.splashSc = splashSc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it only supplies layout params at inflate time. The view is added to
   * it afterwards, and only when attachToParent is true, so passing null with true fails at
   * parent.addView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go through ViewBindings.findChildViewById, which searches below rootView rather than
    // matching rootView itself. The labeled block lets any failed lookup jump straight to the
    // error path with id still set to the failing constant.
    missingId: {
      id = R.id.lcardView;
      MaterialCardView lcardView = ViewBindings.findChildViewById(rootView, id);
      if (lcardView == null) {
        break missingId;
      }

      id = R.id.logInForm;
      LinearLayout logInForm = ViewBindings.findChildViewById(rootView, id);
      if (logInForm == null) {
        break missingId;
      }

      id = R.id.loginProgress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.passEditText;
      TextInputEditText passEditText = ViewBindings.findChildViewById(rootView, id);
      if (passEditText == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.splashSc;
      LinearLayout splashSc = ViewBindings.findChildViewById(rootView, id);
      if (splashSc == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast happens last, after every id
      // check.
      return new ActivityLoginBinding((FrameLayout) rootView, lcardView, logInForm,
          loginProgress, logo, passEditText, phoneEditText, splashSc);
    }
    // getResourceName turns the numeric id into the readable 'package:id/name' form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
