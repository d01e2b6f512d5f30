package cn.torrivex.new_concept_english.data.repository;

import cn.torrivex.new_concept_english.data.db.UserDao;
import cn.torrivex.new_concept_english.net.NewConceptEnglishService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LessonRepository, built from a network service and a UserDao.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LessonRepository_Factory implements Factory<LessonRepository> {
  private final Provider<NewConceptEnglishService> serviceProvider;

  private final Provider<UserDao> userDaoProvider;

  public LessonRepository_Factory(Provider<NewConceptEnglishService> serviceProvider,
      Provider<UserDao> userDaoProvider) {
    this.serviceProvider = serviceProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public LessonRepository get() {
    // Each call asks both providers anew, so whether instances are shared depends on how those
    // providers are scoped.
    return newInstance(serviceProvider.get(), userDaoProvider.get());
  }

  public static LessonRepository_Factory create(Provider<NewConceptEnglishService> serviceProvider,
      Provider<UserDao> userDaoProvider) {
    return new LessonRepository_Factory(serviceProvider, userDaoProvider);
  }

  // Builds the repository directly from ready dependencies, for callers that bypass the providers.
  public static LessonRepository newInstance(NewConceptEnglishService service, UserDao userDao) {
    return new LessonRepository(service, userDao);
  }
}
