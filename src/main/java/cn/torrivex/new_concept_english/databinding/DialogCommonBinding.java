/*
 * Wraps the dialog_common layout's two buttons, two text views and one plain view in final fields,
 * with the FrameLayout root returned by getRoot. Both inflate overloads end in bind, so any
 * binding they return has passed the same five lookups. bind checks the children in a fixed order
 * and stops at the first one that is absent.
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

public final class DialogCommonBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button btnAgree;

  public final Button btnDisagree;

  public final TextView tvContent;

  public final TextView tvTitle;

  public final View viewLine;

  private DialogCommonBinding(FrameLayout rootView, Button btnAgree,
      Button btnDisagree, TextView tvContent, TextView tvTitle,
      View viewLine) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogCommonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCommonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCommonBinding bind(View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the missing view. For
    // example, if btn_agree and btn_disagree exist but tv_content does not, the exception reports
    // tv_content and the later ids are never checked.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a FrameLayout; any other type throws
      // ClassCastException here.
      return new DialogCommonBinding((FrameLayout) rootView, btnAgree, btnDisagree, tvContent,
          tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
