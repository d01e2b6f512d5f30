package cn.torrivex.new_concept_english.ui.splash;

/**
 * Injects the fields of a SplashFragment; called once per fragment instance.
 */
public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
