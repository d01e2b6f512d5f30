package cn.torrivex.new_concept_english.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import cn.torrivex.new_concept_english.data.repository.TextbookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a TextbookViewModel from providers, deferring lookup of the saved state and repository
 * until get is called.
 */
public final class TextbookViewModel_Factory implements Factory<TextbookViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TextbookRepository> textbookRepositoryProvider;

  public TextbookViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TextbookRepository> textbookRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.textbookRepositoryProvider = textbookRepositoryProvider;
  }

  /**
   * Each call asks both providers again and returns a new view model; nothing is cached in this
   * factory.
   */
  @Override
  public TextbookViewModel get() {
    return newInstance(savedStateHandleProvider.get(), textbookRepositoryProvider.get());
  }

  public static TextbookViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TextbookRepository> textbookRepositoryProvider) {
    return new TextbookViewModel_Factory(savedStateHandleProvider, textbookRepositoryProvider);
  }

  /**
   * Constructor argument order must match TextbookViewModel: saved state first, then repository.
   */
  public static TextbookViewModel newInstance(SavedStateHandle savedStateHandle,
      TextbookRepository textbookRepository) {
    return new TextbookViewModel(savedStateHandle, textbookRepository);
  }
}
