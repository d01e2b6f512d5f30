/*
 * Binds the dialog_loading_custom layout to one message text view plus its FrameLayout root.
 * inflate creates the views, and bind looks up tv_msg, throwing an exception when it is not found
 * under the root.
 */
package cn.torrivex.new_concept_english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.new_concept_english.R;

public final class DialogLoadingCustomBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvMsg;

  private DialogLoadingCustomBinding(FrameLayout rootView, TextView tvMsg) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogLoadingCustomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLoadingCustomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the layout params here; attaching happens in the next step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLoadingCustomBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new DialogLoadingCustomBinding((FrameLayout) rootView, tvMsg);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
