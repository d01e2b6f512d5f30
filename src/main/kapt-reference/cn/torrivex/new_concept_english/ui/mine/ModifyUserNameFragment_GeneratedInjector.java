package cn.torrivex.new_concept_english.ui.mine;

/**
 * Injects the fields of a ModifyUserNameFragment; called once per fragment instance.
 */
public interface ModifyUserNameFragment_GeneratedInjector {
  void injectModifyUserNameFragment(ModifyUserNameFragment modifyUserNameFragment);
}
