package cn.torrivex.new_concept_english.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import cn.torrivex.new_concept_english.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a UserViewModel from providers, deferring lookup of the saved state and repository until
 * get is called.
 */
public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Each call asks both providers again and returns a new view model; nothing is cached.
   */
  @Override
  public UserViewModel get() {
    return newInstance(savedStateHandleProvider.get(), userRepositoryProvider.get());
  }

  public static UserViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserViewModel_Factory(savedStateHandleProvider, userRepositoryProvider);
  }

  /**
   * Constructor argument order must match UserViewModel: saved state first, then repository.
   */
  public static UserViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepository userRepository) {
    return new UserViewModel(savedStateHandle, userRepository);
  }
}
