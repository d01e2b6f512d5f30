package cn.torrivex.new_concept_english.ui.login;

/**
 * Injects the fields of a LoginPwdFragment; called once per fragment instance.
 */
public interface LoginPwdFragment_GeneratedInjector {
  void injectLoginPwdFragment(LoginPwdFragment loginPwdFragment);
}
