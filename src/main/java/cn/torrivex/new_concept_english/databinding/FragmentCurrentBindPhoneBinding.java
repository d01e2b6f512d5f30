/*
 * Binds the fragment_current_bind_phone layout to typed fields: a button, the included top bar as
 * a LayoutTopBarBinding, and a TextView. Both inflate overloads end in bind, which checks the
 * children in the order btn_to_change_bind, topBar, tv_current_phone and throws for the first one
 * missing. Any instance it returns therefore holds non-null views for its whole life.
 */
package cn.torrivex.new_concept_english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.new_concept_english.R;

public final class FragmentCurrentBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnToChangeBind;

  @NonNull
  public final LayoutTopBarBinding topBar;

  @NonNull
  public final TextView tvCurrentPhone;

  private FragmentCurrentBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnToChangeBind, @NonNull LayoutTopBarBinding topBar,
      @NonNull TextView tvCurrentPhone) {
    this.rootView = rootView;
    this.btnToChangeBind = btnToChangeBind;
    this.topBar = topBar;
    this.tvCurrentPhone = tvCurrentPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout parameters. addView
    // below does the attaching when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_current_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Because id is reassigned before every lookup, breaking out on a null result leaves the
    // failing id in place. If topBar is absent, id equals R.id.topBar when the exception message
    // is built.
    missingId: {
      id = R.id.btn_to_change_bind;
      Button btnToChangeBind = ViewBindings.findChildViewById(rootView, id);
      if (btnToChangeBind == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The nested binding validates the top bar's own children and can throw with one of their
      // ids instead.
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      id = R.id.tv_current_phone;
      TextView tvCurrentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPhone == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws.
      return new FragmentCurrentBindPhoneBinding((LinearLayout) rootView, btnToChangeBind,
          binding_topBar, tvCurrentPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
