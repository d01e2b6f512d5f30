/*
 * Binds the fragment_account_safe layout under a LinearLayout root: two LinearLayout rows, for
 * changing the bound phone and modifying the password, plus a top bar wrapped in a nested
 * LayoutTopBarBinding. inflate creates the views and defers to bind, which checks the two rows
 * first and the top bar last.
 */
package cn.torrivex.new_concept_english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.new_concept_english.R;

public final class FragmentAccountSafeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout linearChangeBindPhone;

  public final LinearLayout linearModifyPwd;

  public final LayoutTopBarBinding topBar;

  private FragmentAccountSafeBinding(LinearLayout rootView,
      LinearLayout linearChangeBindPhone, LinearLayout linearModifyPwd,
      LayoutTopBarBinding topBar) {
    this.rootView = rootView;
    this.linearChangeBindPhone = linearChangeBindPhone;
    this.linearModifyPwd = linearModifyPwd;
    this.topBar = topBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAccountSafeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAccountSafeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAccountSafeBinding bind(View rootView) {
    int id;
    // Lookup order decides which id the error names. A layout missing both linear_modify_pwd and
    // topBar reports linear_modify_pwd, since the break happens before topBar is searched.
    missingId: {
      id = R.id.linear_change_bind_phone;
      LinearLayout linearChangeBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (linearChangeBindPhone == null) {
        break missingId;
      }

      id = R.id.linear_modify_pwd;
      LinearLayout linearModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (linearModifyPwd == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs only after both rows were found, so the top bar's own binding is the last step before
      // the outer binding is built.
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      // The root cast fails with ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new FragmentAccountSafeBinding((LinearLayout) rootView, linearChangeBindPhone,
          linearModifyPwd, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
