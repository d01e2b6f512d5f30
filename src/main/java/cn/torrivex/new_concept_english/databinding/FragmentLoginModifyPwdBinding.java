/*
 * Wraps the fragment_login_modify_pwd layout in a holder for its LinearLayout root, two buttons,
 * two EditTexts, two ImageViews and two inner LinearLayouts. bind is the single point that checks
 * the layout. It looks up the eight children by id under the root in a fixed order and throws a
 * NullPointerException naming the first one missing; otherwise it passes them all to the private
 * constructor. Both inflate overloads inflate fragment_login_modify_pwd and end in bind.
 */
package cn.torrivex.new_concept_english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.new_concept_english.R;

public final class FragmentLoginModifyPwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etConfirmPwd;

    @NonNull
    public final EditText etNewPwd;

    /**
     * ivPwdIsVisible1 and ivPwdIsVisible2 come from separate ids, and nothing in this class ties
     * either one to etNewPwd or etConfirmPwd, so any pairing is up to the caller.
     */
    @NonNull
    public final ImageView ivPwdIsVisible1;

    @NonNull
    public final ImageView ivPwdIsVisible2;

    @NonNull
    public final LinearLayout linearConfirmPwd;

    @NonNull
    public final LinearLayout linearPwd;

    /**
     * The parameters follow the same order as bind's lookups and the arguments at its return; keep
     * all three aligned when adding a view.
     */
    private FragmentLoginModifyPwdBinding(
        @NonNull LinearLayout rootView,
        @NonNull Button btnCancel,
        @NonNull Button btnSubmit,
        @NonNull EditText etConfirmPwd,
        @NonNull EditText etNewPwd,
        @NonNull ImageView ivPwdIsVisible1,
        @NonNull ImageView ivPwdIsVisible2,
        @NonNull LinearLayout linearConfirmPwd,
        @NonNull LinearLayout linearPwd
    ) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.etConfirmPwd = etConfirmPwd;
        this.etNewPwd = etNewPwd;
        this.ivPwdIsVisible1 = ivPwdIsVisible1;
        this.ivPwdIsVisible2 = ivPwdIsVisible2;
        this.linearConfirmPwd = linearConfirmPwd;
        this.linearPwd = linearPwd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the XML root's layout params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginModifyPwdBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToParent is handled by addView below, so a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_login_modify_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginModifyPwdBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A break from any lookup exits this block with id set to that lookup's id and reaches the
        // throw.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_confirm_pwd;
            EditText etConfirmPwd = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPwd == null) {
                break missingId;
            }

            id = R.id.et_new_pwd;
            EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
            if (etNewPwd == null) {
                break missingId;
            }

            id = R.id.iv_pwd_is_visible1;
            ImageView ivPwdIsVisible1 = ViewBindings.findChildViewById(rootView, id);
            if (ivPwdIsVisible1 == null) {
                break missingId;
            }

            id = R.id.iv_pwd_is_visible2;
            ImageView ivPwdIsVisible2 = ViewBindings.findChildViewById(rootView, id);
            if (ivPwdIsVisible2 == null) {
                break missingId;
            }

            id = R.id.linear_confirm_pwd;
            LinearLayout linearConfirmPwd = ViewBindings.findChildViewById(rootView, id);
            if (linearConfirmPwd == null) {
                break missingId;
            }

            id = R.id.linear_pwd;
            LinearLayout linearPwd = ViewBindings.findChildViewById(rootView, id);
            if (linearPwd == null) {
                break missingId;
            }

            // The root element of fragment_login_modify_pwd must be a LinearLayout, or this cast
            // throws a ClassCastException.
            return new FragmentLoginModifyPwdBinding((LinearLayout) rootView, btnCancel, btnSubmit, etConfirmPwd,
                    etNewPwd, ivPwdIsVisible1, ivPwdIsVisible2, linearConfirmPwd, linearPwd);
        }
        // If btn_submit and et_new_pwd are both absent, btn_submit is checked first, so the
        // message names only it, as package:id/btn_submit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
