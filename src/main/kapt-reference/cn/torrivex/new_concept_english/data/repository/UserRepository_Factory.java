package cn.torrivex.new_concept_english.data.repository;

import cn.torrivex.new_concept_english.data.db.UserDao;
import cn.torrivex.new_concept_english.net.NewConceptEnglishService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UserRepository, built from a network service and a UserDao.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<NewConceptEnglishService> serviceProvider;

  private final Provider<UserDao> userDaoProvider;

  public UserRepository_Factory(Provider<NewConceptEnglishService> serviceProvider,
      Provider<UserDao> userDaoProvider) {
    this.serviceProvider = serviceProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserRepository get() {
    // Each call asks both providers anew; reuse depends on their scoping.
    return newInstance(serviceProvider.get(), userDaoProvider.get());
  }

  public static UserRepository_Factory create(Provider<NewConceptEnglishService> serviceProvider,
      Provider<UserDao> userDaoProvider) {
    return new UserRepository_Factory(serviceProvider, userDaoProvider);
  }

  public static UserRepository newInstance(NewConceptEnglishService service, UserDao userDao) {
    return new UserRepository(service, userDao);
  }
}
