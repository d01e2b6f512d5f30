package cn.torrivex.new_concept_english.ui.mine;

/**
 * Injects the fields of a MineFragment; called once per fragment instance.
 */
public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}
