/*
 * Binds the fragment_feedback layout: a submit button, three EditText fields and the included top
 * bar wrapped in a LayoutTopBarBinding. Both inflate overloads finish in bind, which fetches each
 * child in a fixed order and throws naming the first missing one. A returned instance therefore
 * never holds a null view.
 */
package cn.torrivex.new_concept_english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.new_concept_english.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etFeedbackContactInfo;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final EditText etFeedbackTitle;

  @NonNull
  public final LayoutTopBarBinding topBar;

  /**
   * Reachable only through bind, after all five child lookups have returned non-null.
   */
  private FragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etFeedbackContactInfo, @NonNull EditText etFeedbackContent,
      @NonNull EditText etFeedbackTitle, @NonNull LayoutTopBarBinding topBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFeedbackContactInfo = etFeedbackContactInfo;
    this.etFeedbackContent = etFeedbackContent;
    this.etFeedbackTitle = etFeedbackTitle;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root get layout parameters from it, while addView
    // below decides attachment. A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The lookups run btn_submit, the three EditText ids, then topBar, and the first null breaks
    // out with id set to that lookup. If both et_feedback_content and et_feedback_title are
    // missing, only et_feedback_content is reported, because the block exits before the title is
    // searched.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_feedback_contact_info;
      EditText etFeedbackContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContactInfo == null) {
        break missingId;
      }

      id = R.id.et_feedback_content;
      EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.et_feedback_title;
      EditText etFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The nested bind can throw for a missing view inside the top bar, using that inner id in
      // its message.
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      // Needs a LinearLayout root; any other root type throws ClassCastException at this cast.
      return new FragmentFeedbackBinding((LinearLayout) rootView, btnSubmit, etFeedbackContactInfo,
          etFeedbackContent, etFeedbackTitle, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
