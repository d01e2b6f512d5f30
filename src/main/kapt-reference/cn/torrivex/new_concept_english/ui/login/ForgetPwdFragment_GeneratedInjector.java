package cn.torrivex.new_concept_english.ui.login;

/**
 * Injects the fields of a ForgetPwdFragment; called once per fragment instance.
 */
public interface ForgetPwdFragment_GeneratedInjector {
  void injectForgetPwdFragment(ForgetPwdFragment forgetPwdFragment);
}
