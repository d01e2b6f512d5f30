package cn.torrivex.new_concept_english.ui.mine;

/**
 * Injects the fields of a ModifyPwdFragment; called once per fragment instance.
 */
public interface ModifyPwdFragment_GeneratedInjector {
  void injectModifyPwdFragment(ModifyPwdFragment modifyPwdFragment);
}
