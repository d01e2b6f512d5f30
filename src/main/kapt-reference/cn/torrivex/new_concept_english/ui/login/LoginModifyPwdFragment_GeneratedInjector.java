package cn.torrivex.new_concept_english.ui.login;

/**
 * Injects the fields of a LoginModifyPwdFragment; called once per fragment instance.
 */
public interface LoginModifyPwdFragment_GeneratedInjector {
  void injectLoginModifyPwdFragment(LoginModifyPwdFragment loginModifyPwdFragment);
}
