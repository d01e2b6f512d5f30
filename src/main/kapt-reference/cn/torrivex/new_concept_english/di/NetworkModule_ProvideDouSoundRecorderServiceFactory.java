/*
 * Supplies NewConceptEnglishService by delegating to the module's provideDouSoundRecorderService,
 * which takes no dependencies, so the factory holds only the module. Each get call reaches the
 * module method again.
 */
package cn.torrivex.new_concept_english.di;

import cn.torrivex.new_concept_english.net.NewConceptEnglishService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideDouSoundRecorderServiceFactory implements Factory<NewConceptEnglishService> {
  private final NetworkModule module;

  public NetworkModule_ProvideDouSoundRecorderServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NewConceptEnglishService get() {
    return provideDouSoundRecorderService(module);
  }

  public static NetworkModule_ProvideDouSoundRecorderServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideDouSoundRecorderServiceFactory(module);
  }

  public static NewConceptEnglishService provideDouSoundRecorderService(NetworkModule instance) {
    // A null return from the module method makes this throw instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.provideDouSoundRecorderService());
  }
}
