/*
 * Provides typed, final references to the five required children of fragment_loans under a
 * LinearLayout root: a progress bar, the RecyclerView, a LottieAnimationView, the search EditText
 * and a ShimmerFrameLayout. inflate builds the tree and delegates to bind. bind finds each child
 * by id and constructs the holder once all five exist; otherwise it throws with the name of the
 * first missing id.
 */
package com.zenronix.nexabankemployee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenronix.nexabankemployee.R;

/**
 * Binds fragment_loans: the search field, the list and its loading and empty states.
 */
public final class FragmentLoansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView loanRV;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentLoansBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loader,
      @NonNull RecyclerView loanRV, @NonNull LottieAnimationView lottieAnimationView, @NonNull
      EditText searchEditText, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.loader = loader;
    this.loanRV = loanRV;
    this.lottieAnimationView = lottieAnimationView;
    this.searchEditText = searchEditText;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and attaches separately, so bind always receives the layout's own
   * root. A null parent is allowed only with attachToParent false.
   */
  @NonNull
  public static FragmentLoansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoansBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order loader, loanRV, lottieAnimationView, searchEditText,
    // shimmerViewContainer. id keeps the constant of the current check so the code after the block
    // can report it.
    missingId: {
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

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // This is the only id that differs from its field name: shimmerViewContainer is found under
      // shimmer_view_container.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new FragmentLoansBinding((LinearLayout) rootView, loader, loanRV,
          lottieAnimationView, searchEditText, shimmerViewContainer);
    }
    // Example: a layout without the search field passes the first three checks and breaks with id
    // at R.id.searchEditText, so the thrown message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
