package cn.torrivex.new_concept_english.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TextbookViewModel_HiltModules {
  private TextbookViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string that KeyModule adds to the set, or the view model cannot
     * be looked up.
     */
    @Binds
    @IntoMap
    @StringKey("cn.torrivex.new_concept_english.viewmodel.TextbookViewModel")
    public abstract ViewModel binds(TextbookViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this view model's class name to the set of keys; it must stay identical to the
     * StringKey above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "cn.torrivex.new_concept_english.viewmodel.TextbookViewModel";
    }
  }
}
