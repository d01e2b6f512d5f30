/*
 * Binds the fragment_about layout: a top bar held as its own LayoutTopBarBinding and a version
 * text view, under a LinearLayout root. bind first finds the topBar view and hands it to
 * LayoutTopBarBinding.bind, then looks for tv_version. The nested binding is therefore built
 * before the outer one is known to be complete.
 */
package cn.torrivex.new_concept_english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.new_concept_english.R;

public final class FragmentAboutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LayoutTopBarBinding topBar;

  public final TextView tvVersion;

  private FragmentAboutBinding(LinearLayout rootView, LayoutTopBarBinding topBar,
      TextView tvVersion) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvVersion = tvVersion;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAboutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAboutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.topBar;
      // Fetched as a plain View because its typed wrapper comes from LayoutTopBarBinding.bind on
      // the next step, not from this lookup.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentAboutBinding((LinearLayout) rootView, binding_topBar, tvVersion);
    }
    // If tv_version is missing, the top-bar binding already built is dropped and this exception
    // names tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
