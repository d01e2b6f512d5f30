/*
 * Holds typed references to the fragment_settings layout: three RadioGroups, ten RadioButtons, a
 * SwitchCompat and the included top bar as its own binding. inflate creates the layout and calls
 * bind, which resolves every view by id in a fixed order and only then constructs the holder. A
 * single missing view, whether a group or one of the buttons, makes bind throw. Callers can
 * therefore use every field without null checks.
 */
package cn.torrivex.new_concept_english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.new_concept_english.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Groups and buttons are separate required fields. Removing one button from the layout, such as
   * rb_timing4, makes bind throw even though radioGroup_timing is still found.
   */
  @NonNull
  public final RadioGroup radioGroupFontSize;

  @NonNull
  public final RadioGroup radioGroupTiming;

  @NonNull
  public final RadioGroup radioGroupVisible;

  @NonNull
  public final RadioButton rbSize1;

  @NonNull
  public final RadioButton rbSize2;

  @NonNull
  public final RadioButton rbSize3;

  @NonNull
  public final RadioButton rbTiming1;

  @NonNull
  public final RadioButton rbTiming2;

  @NonNull
  public final RadioButton rbTiming3;

  @NonNull
  public final RadioButton rbTiming4;

  @NonNull
  public final RadioButton rbVisible1;

  @NonNull
  public final RadioButton rbVisible2;

  @NonNull
  public final RadioButton rbVisible3;

  /**
   * The view with id switch_timing must be a SwitchCompat or a subclass; otherwise the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchTiming;

  /**
   * Built by LayoutTopBarBinding.bind from the view with id topBar; it is not a View itself.
   */
  @NonNull
  public final LayoutTopBarBinding topBar;

  /**
   * Private, so the only way to get an instance is bind, after every lookup has returned a view.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroupFontSize, @NonNull RadioGroup radioGroupTiming,
      @NonNull RadioGroup radioGroupVisible, @NonNull RadioButton rbSize1,
      @NonNull RadioButton rbSize2, @NonNull RadioButton rbSize3, @NonNull RadioButton rbTiming1,
      @NonNull RadioButton rbTiming2, @NonNull RadioButton rbTiming3, @NonNull RadioButton rbTiming4,
      @NonNull RadioButton rbVisible1, @NonNull RadioButton rbVisible2,
      @NonNull RadioButton rbVisible3, @NonNull SwitchCompat switchTiming,
      @NonNull LayoutTopBarBinding topBar) {
    this.rootView = rootView;
    this.radioGroupFontSize = radioGroupFontSize;
    this.radioGroupTiming = radioGroupTiming;
    this.radioGroupVisible = radioGroupVisible;
    this.rbSize1 = rbSize1;
    this.rbSize2 = rbSize2;
    this.rbSize3 = rbSize3;
    this.rbTiming1 = rbTiming1;
    this.rbTiming2 = rbTiming2;
    this.rbTiming3 = rbTiming3;
    this.rbTiming4 = rbTiming4;
    this.rbVisible1 = rbVisible1;
    this.rbVisible2 = rbVisible2;
    this.rbVisible3 = rbVisible3;
    this.switchTiming = switchTiming;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root; with true the
    // inflater would return the parent, and bind needs the root. A true attachToParent then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every break leaves id at the lookup that returned null and skips to the throw. The groups
    // are checked first, so if radioGroup_visible and rb_size2 are both absent, the message names
    // radioGroup_visible and no button is looked up.
    missingId: {
      id = R.id.radioGroup_font_size;
      RadioGroup radioGroupFontSize = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFontSize == null) {
        break missingId;
      }

      id = R.id.radioGroup_timing;
      RadioGroup radioGroupTiming = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTiming == null) {
        break missingId;
      }

      id = R.id.radioGroup_visible;
      RadioGroup radioGroupVisible = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupVisible == null) {
        break missingId;
      }

      id = R.id.rb_size1;
      RadioButton rbSize1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSize1 == null) {
        break missingId;
      }

      id = R.id.rb_size2;
      RadioButton rbSize2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSize2 == null) {
        break missingId;
      }

      id = R.id.rb_size3;
      RadioButton rbSize3 = ViewBindings.findChildViewById(rootView, id);
      if (rbSize3 == null) {
        break missingId;
      }

      id = R.id.rb_timing1;
      RadioButton rbTiming1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTiming1 == null) {
        break missingId;
      }

      id = R.id.rb_timing2;
      RadioButton rbTiming2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTiming2 == null) {
        break missingId;
      }

      id = R.id.rb_timing3;
      RadioButton rbTiming3 = ViewBindings.findChildViewById(rootView, id);
      if (rbTiming3 == null) {
        break missingId;
      }

      id = R.id.rb_timing4;
      RadioButton rbTiming4 = ViewBindings.findChildViewById(rootView, id);
      if (rbTiming4 == null) {
        break missingId;
      }

      id = R.id.rb_visible1;
      RadioButton rbVisible1 = ViewBindings.findChildViewById(rootView, id);
      if (rbVisible1 == null) {
        break missingId;
      }

      id = R.id.rb_visible2;
      RadioButton rbVisible2 = ViewBindings.findChildViewById(rootView, id);
      if (rbVisible2 == null) {
        break missingId;
      }

      id = R.id.rb_visible3;
      RadioButton rbVisible3 = ViewBindings.findChildViewById(rootView, id);
      if (rbVisible3 == null) {
        break missingId;
      }

      id = R.id.switch_timing;
      SwitchCompat switchTiming = ViewBindings.findChildViewById(rootView, id);
      if (switchTiming == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs only after topBar was found non-null; its result, not the raw view, is passed to the
      // constructor.
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here
      // once all lookups succeed.
      return new FragmentSettingsBinding((LinearLayout) rootView, radioGroupFontSize,
          radioGroupTiming, radioGroupVisible, rbSize1, rbSize2, rbSize3, rbTiming1, rbTiming2,
          rbTiming3, rbTiming4, rbVisible1, rbVisible2, rbVisible3, switchTiming, binding_topBar);
    }
    // getResourceName gives the package:type/entry name for id, so the exception text points at
    // the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
