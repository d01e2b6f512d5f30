package cn.torrivex.new_concept_english.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextbookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TextbookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Fails with a null-pointer error if the module method ever returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TextbookViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class gives one lazily created shared instance, since this factory keeps no state.
   */
  private static final class InstanceHolder {
    private static final TextbookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TextbookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
