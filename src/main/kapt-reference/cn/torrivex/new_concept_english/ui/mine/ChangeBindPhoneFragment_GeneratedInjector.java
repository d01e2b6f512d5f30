package cn.torrivex.new_concept_english.ui.mine;

/**
 * Injects the fields of a ChangeBindPhoneFragment; called once per fragment instance.
 */
public interface ChangeBindPhoneFragment_GeneratedInjector {
  void injectChangeBindPhoneFragment(ChangeBindPhoneFragment changeBindPhoneFragment);
}
