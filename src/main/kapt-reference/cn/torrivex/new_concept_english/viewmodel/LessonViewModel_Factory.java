package cn.torrivex.new_concept_english.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import cn.torrivex.new_concept_english.data.repository.LessonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LessonViewModel from providers, so each dependency is resolved only when get is called.
 */
public final class LessonViewModel_Factory implements Factory<LessonViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LessonRepository> lessonRepositoryProvider;

  public LessonViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LessonRepository> lessonRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.lessonRepositoryProvider = lessonRepositoryProvider;
  }

  /**
   * Each call asks both providers again and returns a new view model; nothing is cached here.
   */
  @Override
  public LessonViewModel get() {
    return newInstance(savedStateHandleProvider.get(), lessonRepositoryProvider.get());
  }

  public static LessonViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LessonRepository> lessonRepositoryProvider) {
    return new LessonViewModel_Factory(savedStateHandleProvider, lessonRepositoryProvider);
  }

  /**
   * Constructor argument order must match LessonViewModel: saved state first, then repository.
   */
  public static LessonViewModel newInstance(SavedStateHandle savedStateHandle,
      LessonRepository lessonRepository) {
    return new LessonViewModel(savedStateHandle, lessonRepository);
  }
}
