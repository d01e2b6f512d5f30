/*
 * Binds the fragment_forget_pwd layout to nine typed child views plus its LinearLayout root: a
 * button, two EditText fields, a VerCodeTextView, two ImageViews, a nested LinearLayout, a
 * TextView and the included top bar wrapped in LayoutTopBarBinding. Both inflate overloads inflate
 * the layout and pass its root to bind. bind checks each child in a fixed order and throws for the
 * first one missing, so an instance exists only when the full set was found.
 */
package cn.torrivex.new_concept_english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.new_concept_english.R;
import cn.torrivex.new_concept_english.widget.VerCodeTextView;

public final class FragmentForgetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwdCode;

  @NonNull
  public final VerCodeTextView getCode;

  @NonNull
  public final ImageView ivPwdIsVisible1;

  @NonNull
  public final ImageView ivPwdIsVisible2;

  @NonNull
  public final LinearLayout linearCode;

  @NonNull
  public final LayoutTopBarBinding topBar;

  @NonNull
  public final TextView tvTitle;

  private FragmentForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etPhone, @NonNull EditText etPwdCode, @NonNull VerCodeTextView getCode,
      @NonNull ImageView ivPwdIsVisible1, @NonNull ImageView ivPwdIsVisible2,
      @NonNull LinearLayout linearCode, @NonNull LayoutTopBarBinding topBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPhone = etPhone;
    this.etPwdCode = etPwdCode;
    this.getCode = getCode;
    this.ivPwdIsVisible1 = ivPwdIsVisible1;
    this.ivPwdIsVisible2 = ivPwdIsVisible2;
    this.linearCode = linearCode;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; parent only informs the root's layout
    // parameters. addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each step first stores the id it is about to search, then breaks out on null, so the id read
    // after the block is the first missing one. If get_code is absent, for example, the button and
    // both EditText fields are found, id becomes R.id.get_code, and the exception names that
    // entry.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd_code;
      EditText etPwdCode = ViewBindings.findChildViewById(rootView, id);
      if (etPwdCode == null) {
        break missingId;
      }

      id = R.id.get_code;
      VerCodeTextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.iv_pwd_is_visible1;
      ImageView ivPwdIsVisible1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdIsVisible1 == null) {
        break missingId;
      }

      // The two image views have separate ids and each must be present; finding one does not
      // satisfy the other.
      id = R.id.iv_pwd_is_visible2;
      ImageView ivPwdIsVisible2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdIsVisible2 == null) {
        break missingId;
      }

      id = R.id.linear_code;
      LinearLayout linearCode = ViewBindings.findChildViewById(rootView, id);
      if (linearCode == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Binding the included top bar checks its own children too, so a missing child inside it
      // throws from LayoutTopBarBinding.bind instead.
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentForgetPwdBinding((LinearLayout) rootView, btnSubmit, etPhone, etPwdCode,
          getCode, ivPwdIsVisible1, ivPwdIsVisible2, linearCode, binding_topBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
