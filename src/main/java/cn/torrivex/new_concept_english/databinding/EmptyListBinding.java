/*
 * Binds the empty_list layout, whose FrameLayout root holds one image view. inflate creates the
 * views and bind finds iv_btn, throwing rather than returning a binding without it.
 */
package cn.torrivex.new_concept_english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.new_concept_english.R;

public final class EmptyListBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivBtn;

  private EmptyListBinding(FrameLayout rootView, ImageView ivBtn) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static EmptyListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, or from the one-argument overload, the root comes back detached and
   * the caller must add it; true adds it to parent before binding.
   */
  public static EmptyListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_btn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      // The cast requires the inflated or passed-in root to be a FrameLayout.
      return new EmptyListBinding((FrameLayout) rootView, ivBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
