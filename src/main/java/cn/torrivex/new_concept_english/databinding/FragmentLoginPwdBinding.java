/*
 * Wraps the fragment_login_pwd layout in a holder for its LinearLayout root, its input fields,
 * buttons, checkbox, a VerCodeTextView and text views. It also holds a nested LayoutTopBarBinding
 * for the included top bar. Both inflate overloads inflate the layout and pass its root to bind,
 * which looks up each child by id in a fixed order and, on the first absent one, breaks to a
 * single throw that names it. The top bar is found as a plain View and bound through
 * LayoutTopBarBinding.bind before the remaining lookups continue, and the holder is built only
 * after every lookup succeeds.
 */
package cn.torrivex.new_concept_english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.new_concept_english.R;
import cn.torrivex.new_concept_english.widget.VerCodeTextView;

public final class FragmentLoginPwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final CheckBox checkAgree;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etPwdCode;

    /**
     * Typed as the app's VerCodeTextView, so the view with id get_code must be that class;
     * findChildViewById is generic, and a mismatched type shows up as a ClassCastException at the
     * assignment in bind.
     */
    @NonNull
    public final VerCodeTextView getCode;

    @NonNull
    public final ImageView ivPwdIsVisible;

    @NonNull
    public final ImageView ivWechatLogin;

    @NonNull
    public final LinearLayout linearPrivacy;

    /**
     * Holds a binding, not a view: the top bar's own views are reached through it, and its root
     * through topBar.getRoot().
     */
    @NonNull
    public final LayoutTopBarBinding topBar;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvCodeLogin;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvPwdLogin;

    @NonNull
    public final TextView tvTips;

    /**
     * The arguments match bind's lookup order, with the nested top bar binding passed in the slot
     * where the topBar view is found.
     */
    private FragmentLoginPwdBinding(
        @NonNull LinearLayout rootView,
        @NonNull Button btnLogin,
        @NonNull CheckBox checkAgree,
        @NonNull EditText etPhone,
        @NonNull EditText etPwdCode,
        @NonNull VerCodeTextView getCode,
        @NonNull ImageView ivPwdIsVisible,
        @NonNull ImageView ivWechatLogin,
        @NonNull LinearLayout linearPrivacy,
        @NonNull LayoutTopBarBinding topBar,
        @NonNull TextView tvAgreement,
        @NonNull TextView tvCodeLogin,
        @NonNull TextView tvForgetPwd,
        @NonNull TextView tvPrivacy,
        @NonNull TextView tvPwdLogin,
        @NonNull TextView tvTips
    ) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.checkAgree = checkAgree;
        this.etPhone = etPhone;
        this.etPwdCode = etPwdCode;
        this.getCode = getCode;
        this.ivPwdIsVisible = ivPwdIsVisible;
        this.ivWechatLogin = ivWechatLogin;
        this.linearPrivacy = linearPrivacy;
        this.topBar = topBar;
        this.tvAgreement = tvAgreement;
        this.tvCodeLogin = tvCodeLogin;
        this.tvForgetPwd = tvForgetPwd;
        this.tvPrivacy = tvPrivacy;
        this.tvPwdLogin = tvPwdLogin;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the XML root's layout params are dropped and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginPwdBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent, if any, only shapes the root's layout params; attaching is done by addView
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_login_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginPwdBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Every break leaves id set to the lookup that just failed and goes straight to the throw
        // after the block.
        missingId: {
            id = R.id.btn_login;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.check_agree;
            CheckBox checkAgree = ViewBindings.findChildViewById(rootView, id);
            if (checkAgree == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_pwd_code;
            EditText etPwdCode = ViewBindings.findChildViewById(rootView, id);
            if (etPwdCode == null) {
                break missingId;
            }

            id = R.id.get_code;
            VerCodeTextView getCode = ViewBindings.findChildViewById(rootView, id);
            if (getCode == null) {
                break missingId;
            }

            id = R.id.iv_pwd_is_visible;
            ImageView ivPwdIsVisible = ViewBindings.findChildViewById(rootView, id);
            if (ivPwdIsVisible == null) {
                break missingId;
            }

            id = R.id.iv_wechat_login;
            ImageView ivWechatLogin = ViewBindings.findChildViewById(rootView, id);
            if (ivWechatLogin == null) {
                break missingId;
            }

            id = R.id.linear_privacy;
            LinearLayout linearPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (linearPrivacy == null) {
                break missingId;
            }

            id = R.id.topBar;
            // Found as a plain View because topBar is an included layout that is wrapped in its
            // own binding on the next step.
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            // LayoutTopBarBinding.bind runs before tv_agreement and the later ids are looked up,
            // so whatever it requires of the included views is settled first.
            LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_code_login;
            TextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeLogin == null) {
                break missingId;
            }

            id = R.id.tv_forget_pwd;
            TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPwd == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_pwd_login;
            TextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvPwdLogin == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The cast requires fragment_login_pwd's root to be a LinearLayout; a different root
            // element throws a ClassCastException here.
            return new FragmentLoginPwdBinding((LinearLayout) rootView, btnLogin, checkAgree, etPhone, etPwdCode,
                    getCode, ivPwdIsVisible, ivWechatLogin, linearPrivacy, binding_topBar, tvAgreement, tvCodeLogin,
                    tvForgetPwd, tvPrivacy, tvPwdLogin, tvTips);
        }
        // Lookups follow the order above, so if both et_phone and tv_tips are missing, the message
        // names et_phone, as package:id/et_phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
