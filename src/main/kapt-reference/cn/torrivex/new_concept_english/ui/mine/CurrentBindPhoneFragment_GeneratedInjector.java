package cn.torrivex.new_concept_english.ui.mine;

/**
 * Injects the fields of a CurrentBindPhoneFragment; called once per fragment instance.
 */
public interface CurrentBindPhoneFragment_GeneratedInjector {
  void injectCurrentBindPhoneFragment(CurrentBindPhoneFragment currentBindPhoneFragment);
}
