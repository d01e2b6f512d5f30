/*
 * Gathers the views of the fragment_personal_msg layout (an ImageView, two LinearLayout rows and
 * the included top bar) into one holder. inflate creates the layout and calls bind. bind finds
 * each child by id in a fixed order and turns the top bar view into a LayoutTopBarBinding. It
 * throws at the first absent id instead of returning.
 */
package cn.torrivex.new_concept_english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.new_concept_english.R;

public final class FragmentPersonalMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout linearModifyPhoto;

  @NonNull
  public final LinearLayout linearModifyUserName;

  /**
   * Nested binding made from the view with id topBar; the included layout is reached through it.
   */
  @NonNull
  public final LayoutTopBarBinding topBar;

  private FragmentPersonalMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout linearModifyPhoto, @NonNull LinearLayout linearModifyUserName,
      @NonNull LayoutTopBarBinding topBar) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.linearModifyPhoto = linearModifyPhoto;
    this.linearModifyUserName = linearModifyUserName;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_personal_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break jumps to the throw with id left at the failed lookup. For a missing
    // linear_modify_photo, the message names that id and the later lookups are skipped.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.linear_modify_photo;
      LinearLayout linearModifyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (linearModifyPhoto == null) {
        break missingId;
      }

      id = R.id.linear_modify_user_name;
      LinearLayout linearModifyUserName = ViewBindings.findChildViewById(rootView, id);
      if (linearModifyUserName == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException at this cast.
      return new FragmentPersonalMsgBinding((LinearLayout) rootView, ivPhoto, linearModifyPhoto,
          linearModifyUserName, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
