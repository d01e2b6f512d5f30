/*
 * Wraps the fragment_lesson_list layout in a typed holder for its CoordinatorLayout root and its
 * required child views. Both inflate overloads end in bind, which finds each child by id under the
 * root and either builds the holder or throws a NullPointerException naming the first absent id.
 * The constructor is private and is called only after every lookup succeeds, so a holder never has
 * a null field.
 */
package cn.torrivex.new_concept_english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.torrivex.new_concept_english.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentLessonListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView ivSplashBg;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private FragmentLessonListBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull ImageView ivSplashBg,
        @NonNull TabLayout tabLayout,
        @NonNull ViewPager viewPager
    ) {
        this.rootView = rootView;
        this.ivSplashBg = ivSplashBg;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root as a CoordinatorLayout rather than a View, so callers can use coordinator
     * features without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLessonListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the XML root's layout params are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLessonListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent only supplies layout params here, and attaching happens below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_lesson_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLessonListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Any break skips the return and falls through to the throw, with id still set to the
        // lookup that failed.
        missingId: {
            id = R.id.iv_splash_bg;
            ImageView ivSplashBg = ViewBindings.findChildViewById(rootView, id);
            if (ivSplashBg == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentLessonListBinding((CoordinatorLayout) rootView, ivSplashBg, tabLayout, viewPager);
        }
        // Lookups run in the order above, so if both tabLayout and viewPager are absent, the
        // message names only tabLayout, in the form package:id/tabLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
