/*
 * Binds the fragment_lesson layout to fourteen typed child views under a LinearLayout root. They
 * are a FrameLayout, five ImageViews, a nested LinearLayout, two Spinners, a Material TabLayout,
 * three TextViews and an androidx ViewPager. Both inflate overloads inflate the layout and pass
 * its root to bind, which searches every child in a fixed order and throws naming the first id it
 * cannot find. No included layout is bound here, so every field is a plain view.
 */
package cn.torrivex.new_concept_english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.torrivex.new_concept_english.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed FrameLayout, matching what the lookup in bind assigns for iv_back, so ImageView methods
   * are not available on it.
   */
  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout linearSpeed;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnerCircle;

  @NonNull
  public final TabLayout tabLayout2;

  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final TextView tvSpeed3;

  /**
   * Typed as androidx.viewpager.widget.ViewPager, so it takes a PagerAdapter rather than a
   * RecyclerView adapter.
   */
  @NonNull
  public final ViewPager viewPager2;

  /**
   * Called only from bind once all fourteen lookups have succeeded, so every field is non-null.
   */
  private FragmentLessonBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ivBack,
      @NonNull ImageView ivNext, @NonNull ImageView ivPhoto, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPre, @NonNull ImageView ivSet, @NonNull LinearLayout linearSpeed,
      @NonNull Spinner spinner, @NonNull Spinner spinnerCircle, @NonNull TabLayout tabLayout2,
      @NonNull TextView tvSpeed1, @NonNull TextView tvSpeed2, @NonNull TextView tvSpeed3,
      @NonNull ViewPager viewPager2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
    this.ivPre = ivPre;
    this.ivSet = ivSet;
    this.linearSpeed = linearSpeed;
    this.spinner = spinner;
    this.spinnerCircle = spinnerCircle;
    this.tabLayout2 = tabLayout2;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed2 = tvSpeed2;
    this.tvSpeed3 = tvSpeed3;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; parent only shapes the root's layout parameters.
    // addView below attaches the root when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each lookup sets id first, and a null result breaks out with that id kept for the message
    // after the block. With fourteen checks in sequence, only the first gap is reported. If both
    // iv_play and spinner are missing, iv_back through iv_photo are found, id becomes
    // R.id.iv_play, and spinner is never searched.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById is generic, so its result is cast to the local variable's type. A view
      // of a different class under this id fails with ClassCastException rather than null.
      FrameLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.linear_speed;
      LinearLayout linearSpeed = ViewBindings.findChildViewById(rootView, id);
      if (linearSpeed == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_circle;
      Spinner spinnerCircle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCircle == null) {
        break missingId;
      }

      id = R.id.tabLayout2;
      TabLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_speed1;
      TextView tvSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed1 == null) {
        break missingId;
      }

      id = R.id.tv_speed2;
      TextView tvSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed2 == null) {
        break missingId;
      }

      id = R.id.tv_speed3;
      TextView tvSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed3 == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type throws ClassCastException at this cast.
      return new FragmentLessonBinding((LinearLayout) rootView, ivBack, ivNext, ivPhoto, ivPlay,
          ivPre, ivSet, linearSpeed, spinner, spinnerCircle, tabLayout2, tvSpeed1, tvSpeed2,
          tvSpeed3, viewPager2);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies which id
    // in which package was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
