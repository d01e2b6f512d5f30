/*
 * Wraps the fragment_lesson_list_page layout in a holder for its LinearLayout root, a RecyclerView
 * and a SwipeRefreshLayout. inflate hands off to bind, which looks up both children by id beneath
 * the root. If one is missing, bind throws a NullPointerException naming the first missing one
 * instead of returning a partial holder.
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

public final class FragmentLessonListPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView lessonsRv;

    @NonNull
    public final SwipeRefreshLayout swipe;

    private FragmentLessonListPageBinding(
        @NonNull LinearLayout rootView,
        @NonNull RecyclerView lessonsRv,
        @NonNull SwipeRefreshLayout swipe
    ) {
        this.rootView = rootView;
        this.lessonsRv = lessonsRv;
        this.swipe = swipe;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLessonListPageBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the XML root's layout params are dropped and the view stays
        // unattached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLessonListPageBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToParent is not passed to the inflater; the view is added below only when asked,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_lesson_list_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLessonListPageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            // This layout's list id is lessons_rv, with an s; an element using lesson_rv would be
            // reported missing.
            id = R.id.lessons_rv;
            RecyclerView lessonsRv = ViewBindings.findChildViewById(rootView, id);
            if (lessonsRv == null) {
                break missingId;
            }

            id = R.id.swipe;
            SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
            if (swipe == null) {
                break missingId;
            }

            // The root element must be a LinearLayout, or this cast throws a ClassCastException.
            return new FragmentLessonListPageBinding((LinearLayout) rootView, lessonsRv, swipe);
        }
        // lessons_rv is checked first, so a layout lacking both views reports lessons_rv, not
        // swipe.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
