/*
 * Gives typed access to the dialog_privacy layout: agree and disagree buttons and a text view for
 * the privacy content, under a FrameLayout root. inflate always ends in bind, which returns a
 * binding only when all three children are found. It looks for them in the order btn_agree,
 * btn_disagree, txt_privacy_content.
 */
package cn.torrivex.new_concept_english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.new_concept_english.R;

public final class DialogPrivacyBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button btnAgree;

  public final Button btnDisagree;

  public final TextView txtPrivacyContent;

  private DialogPrivacyBinding(FrameLayout rootView, Button btnAgree,
      Button btnDisagree, TextView txtPrivacyContent) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.txtPrivacyContent = txtPrivacyContent;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogPrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPrivacyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPrivacyBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below,
    // skipping the constructor, so a returned binding never holds a null field.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      Button btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.txt_privacy_content;
      TextView txtPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyContent == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((FrameLayout) rootView, btnAgree, btnDisagree,
          txtPrivacyContent);
    }
    // Reached only by a break, with id still holding the first missing view, e.g.
    // txt_privacy_content when both buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
