package cn.torrivex.new_concept_english.ui.mine;

/**
 * Injects the fields of a PersonalMsgFragment; called once per fragment instance.
 */
public interface PersonalMsgFragment_GeneratedInjector {
  void injectPersonalMsgFragment(PersonalMsgFragment personalMsgFragment);
}
