/*
 * Wraps the fragment_lesson_page layout in a holder for its LinearLayout root plus the
 * RecyclerView and SwipeRefreshLayout inside it. Both inflate overloads inflate the layout and
 * pass the result to bind. bind looks up the two children by id under the given root and either
 * builds the holder or throws a NullPointerException naming the first missing one.
 */
package cn.torrivex.new_concept_english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.new_concept_english.R;

public final class FragmentLessonPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView lessonRv;

    @NonNull
    public final SwipeRefreshLayout swipe;

    private FragmentLessonPageBinding(
        @NonNull LinearLayout rootView,
        @NonNull RecyclerView lessonRv,
        @NonNull SwipeRefreshLayout swipe
    ) {
        this.rootView = rootView;
        this.lessonRv = lessonRv;
        this.swipe = swipe;
    }

    /**
     * Typed as LinearLayout, so callers get layout-specific methods on the root directly.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLessonPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLessonPageBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates without attaching, so attachment, if requested, happens once through addView
        // below.
        View root = inflater.inflate(R.layout.fragment_lesson_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLessonPageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            // Here the list id is lesson_rv without an s, unlike the lessons_rv of the lesson list
            // page layout.
            id = R.id.lesson_rv;
            RecyclerView lessonRv = ViewBindings.findChildViewById(rootView, id);
            if (lessonRv == null) {
                break missingId;
            }

            // R.id.swipe is also used by the lesson list page binding; the search is confined to
            // rootView's tree, so only this layout's view is matched.
            id = R.id.swipe;
            SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
            if (swipe == null) {
                break missingId;
            }

            return new FragmentLessonPageBinding((LinearLayout) rootView, lessonRv, swipe);
        }
        // If lesson_rv is absent, the message is the fixed prefix followed by its full name,
        // package:id/lesson_rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
