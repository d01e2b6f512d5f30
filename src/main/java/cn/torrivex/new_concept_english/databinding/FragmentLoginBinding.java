/*
 * Wraps the fragment_login layout in a holder whose root is a NestedScrollView and whose public
 * final fields hold its buttons, agreement checkbox, privacy row and text views. The inflate
 * overloads inflate the layout without attaching, optionally add it to the parent, and hand the
 * root to bind. bind looks up each child by id in a fixed order and jumps to a single throw on the
 * first absent one. Callers therefore get either every field filled or a NullPointerException
 * naming that id.
 */
package cn.torrivex.new_concept_english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.new_concept_english.R;

public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button btnLocalLogin;

    @NonNull
    public final Button btnOtherLogin;

    @NonNull
    public final CheckBox checkAgree;

    @NonNull
    public final LinearLayout linearPrivacy;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvLocalPhone;

    @NonNull
    public final TextView tvPrivacy;

    /**
     * The constructor is private, so bind is the only way to build a holder, and every argument
     * has already been checked for null.
     */
    private FragmentLoginBinding(
        @NonNull NestedScrollView rootView,
        @NonNull Button btnLocalLogin,
        @NonNull Button btnOtherLogin,
        @NonNull CheckBox checkAgree,
        @NonNull LinearLayout linearPrivacy,
        @NonNull TextView tvAgreement,
        @NonNull TextView tvLocalPhone,
        @NonNull TextView tvPrivacy
    ) {
        this.rootView = rootView;
        this.btnLocalLogin = btnLocalLogin;
        this.btnOtherLogin = btnOtherLogin;
        this.checkAgree = checkAgree;
        this.linearPrivacy = linearPrivacy;
        this.tvAgreement = tvAgreement;
        this.tvLocalPhone = tvLocalPhone;
        this.tvPrivacy = tvPrivacy;
    }

    /**
     * Returns the NestedScrollView itself, letting callers use its scrolling methods without
     * casting.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent lets the inflater build layout params for the root, while attaching stays
        // under the check below; a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Each break leaves id pointing at the lookup that failed, and the code after the block
        // turns that id into a name.
        missingId: {
            id = R.id.btn_local_login;
            Button btnLocalLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLocalLogin == null) {
                break missingId;
            }

            id = R.id.btn_other_login;
            Button btnOtherLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnOtherLogin == null) {
                break missingId;
            }

            id = R.id.check_agree;
            CheckBox checkAgree = ViewBindings.findChildViewById(rootView, id);
            if (checkAgree == null) {
                break missingId;
            }

            id = R.id.linear_privacy;
            LinearLayout linearPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (linearPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_local_phone;
            TextView tvLocalPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalPhone == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            // The cast needs fragment_login's root element to be a NestedScrollView; any other
            // root throws a ClassCastException here.
            return new FragmentLoginBinding((NestedScrollView) rootView, btnLocalLogin, btnOtherLogin, checkAgree,
                    linearPrivacy, tvAgreement, tvLocalPhone, tvPrivacy);
        }
        // Lookups follow the order above, so a layout missing both tv_agreement and tv_privacy
        // produces a message naming only tv_agreement, in the form package:id/tv_agreement.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
