package cn.torrivex.new_concept_english.ui.mine;

/**
 * Injects the fields of a FeedbackFragment; called once per fragment instance.
 */
public interface FeedbackFragment_GeneratedInjector {
  void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
