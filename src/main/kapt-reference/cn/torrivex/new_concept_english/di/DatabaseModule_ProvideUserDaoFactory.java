/*
 * Builds a UserDao on each get call: the provider is asked for an AppDatabase, and the module's
 * provideUserDao turns it into the DAO. The static provideUserDao holds that logic so it can be
 * called without a factory instance.
 */
package cn.torrivex.new_concept_english.di;

import cn.torrivex.new_concept_english.data.db.AppDatabase;
import cn.torrivex.new_concept_english.data.db.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideUserDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UserDao get() {
    return provideUserDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideUserDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideUserDaoFactory(module, appDatabaseProvider);
  }

  public static UserDao provideUserDao(DatabaseModule instance, AppDatabase appDatabase) {
    // checkNotNullFromProvides throws if the module returns null, so get never yields a null
    // UserDao.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDao(appDatabase));
  }
}
