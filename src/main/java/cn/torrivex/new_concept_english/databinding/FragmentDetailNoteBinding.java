/*
 * Binds the fragment_detail_note layout, whose root is a NestedScrollView holding one required
 * TextView. inflate creates the layout and hands it to bind. bind looks up tv_detail_note and
 * either wraps the two views or throws naming the missing id.
 */
package cn.torrivex.new_concept_english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.new_concept_english.R;

public final class FragmentDetailNoteBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvDetailNote;

  private FragmentDetailNoteBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvDetailNote) {
    this.rootView = rootView;
    this.tvDetailNote = tvDetailNote;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately below, and
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detail_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_detail_note;
      TextView tvDetailNote = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailNote == null) {
        break missingId;
      }

      // The cast needs a NestedScrollView root; getRoot returns that same view typed as
      // NestedScrollView.
      return new FragmentDetailNoteBinding((NestedScrollView) rootView, tvDetailNote);
    }
    // Reached only when tv_detail_note was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
