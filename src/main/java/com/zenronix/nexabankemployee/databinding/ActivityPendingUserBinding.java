/*
 * Holds the activity_pending_user root together with its progress bar and RecyclerView, each found
 * once by id. Callers use inflate, which delegates to bind on the new root, or call bind on a root
 * they already have. Either way the result is complete, or an exception is thrown.
 */
package com.zenronix.nexabankemployee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenronix.nexabankemployee.R;

/**
 * Binds activity_pending_user: the list of users awaiting review.
 */
public final class ActivityPendingUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView pendingAcRV;

  private ActivityPendingUserBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar
      loader, @NonNull RecyclerView pendingAcRV) {
    this.rootView = rootView;
    this.loader = loader;
    this.pendingAcRV = pendingAcRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_pending_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingUserBinding bind(@NonNull View rootView) {
    int id;
    // loader is checked before pendingAcRV, so when both are missing the message names loader. id
    // carries the last attempted constant into the code after the block.
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.pendingAcRV;
      RecyclerView pendingAcRV = ViewBindings.findChildViewById(rootView, id);
      if (pendingAcRV == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout root type; it is checked only after both
      // children were found.
      return new ActivityPendingUserBinding((LinearLayout) rootView, loader, pendingAcRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
