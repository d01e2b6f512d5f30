/*
 * Gives typed, direct references to the views of the fragment_mine layout, so callers need no
 * repeated id lookups. A caller either inflates the layout through inflate, which hands the new
 * root to bind, or passes an already inflated root to bind itself. bind resolves each required
 * child by id in a fixed order and throws on the first absent one. Only when all are found does it
 * build the holder, whose final fields keep the same view objects for its whole life.
 */
package cn.torrivex.new_concept_english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.new_concept_english.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final LinearLayout linearAbout;

  @NonNull
  public final LinearLayout linearAccount;

  @NonNull
  public final LinearLayout linearAgreement;

  @NonNull
  public final LinearLayout linearDestroy;

  @NonNull
  public final LinearLayout linearLoginOut;

  @NonNull
  public final LinearLayout linearPersonalMsg;

  @NonNull
  public final LinearLayout linearPrivacy;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearSettings;

  /**
   * Not looked up by id: bind fills it with the root itself cast to CoordinatorLayout, so it is
   * the same object as rootView and getRoot() rather than some child.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentMineBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView bgImage,
      @NonNull FrameLayout ivBack, @NonNull ImageView ivUserPhoto,
      @NonNull LinearLayout linearAbout, @NonNull LinearLayout linearAccount,
      @NonNull LinearLayout linearAgreement, @NonNull LinearLayout linearDestroy,
      @NonNull LinearLayout linearLoginOut, @NonNull LinearLayout linearPersonalMsg,
      @NonNull LinearLayout linearPrivacy, @NonNull LinearLayout linearReport,
      @NonNull LinearLayout linearSettings, @NonNull CoordinatorLayout rootLayout,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.ivBack = ivBack;
    this.ivUserPhoto = ivUserPhoto;
    this.linearAbout = linearAbout;
    this.linearAccount = linearAccount;
    this.linearAgreement = linearAgreement;
    this.linearDestroy = linearDestroy;
    this.linearLoginOut = linearLoginOut;
    this.linearPersonalMsg = linearPersonalMsg;
    this.linearPrivacy = linearPrivacy;
    this.linearReport = linearReport;
    this.linearSettings = linearSettings;
    this.rootLayout = rootLayout;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no layout params from a
   * container, and the caller must attach the root.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. With true, inflate would return the parent instead of the layout
    // root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips construction and reaches the throw below, with id
    // still holding the id whose lookup returned null. Lookups run in the order written, so if
    // both iv_back and linear_about are absent, the message names iv_back and linear_about is
    // never checked.
    missingId: {
      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      FrameLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.linear_about;
      LinearLayout linearAbout = ViewBindings.findChildViewById(rootView, id);
      if (linearAbout == null) {
        break missingId;
      }

      id = R.id.linear_account;
      LinearLayout linearAccount = ViewBindings.findChildViewById(rootView, id);
      if (linearAccount == null) {
        break missingId;
      }

      id = R.id.linear_agreement;
      LinearLayout linearAgreement = ViewBindings.findChildViewById(rootView, id);
      if (linearAgreement == null) {
        break missingId;
      }

      id = R.id.linear_destroy;
      LinearLayout linearDestroy = ViewBindings.findChildViewById(rootView, id);
      if (linearDestroy == null) {
        break missingId;
      }

      id = R.id.linear_login_out;
      LinearLayout linearLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (linearLoginOut == null) {
        break missingId;
      }

      id = R.id.linear_personal_msg;
      LinearLayout linearPersonalMsg = ViewBindings.findChildViewById(rootView, id);
      if (linearPersonalMsg == null) {
        break missingId;
      }

      id = R.id.linear_privacy;
      LinearLayout linearPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linearPrivacy == null) {
        break missingId;
      }

      id = R.id.linear_report;
      LinearLayout linearReport = ViewBindings.findChildViewById(rootView, id);
      if (linearReport == null) {
        break missingId;
      }

      id = R.id.linear_settings;
      LinearLayout linearSettings = ViewBindings.findChildViewById(rootView, id);
      if (linearSettings == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, so no search is made. This cast runs before the
      // tv_user_name check, so a root of another type throws ClassCastException even when
      // tv_user_name is present.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new FragmentMineBinding((CoordinatorLayout) rootView, bgImage, ivBack, ivUserPhoto,
          linearAbout, linearAccount, linearAgreement, linearDestroy, linearLoginOut,
          linearPersonalMsg, linearPrivacy, linearReport, linearSettings, rootLayout, tvUserName);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message names the
    // absent layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
