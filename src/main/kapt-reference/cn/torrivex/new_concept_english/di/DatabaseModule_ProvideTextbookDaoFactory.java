/*
 * Supplies TextbookDao instances by pulling an AppDatabase from its provider and passing it to the
 * module's provideTextbookDao method. The instance path through get and the static
 * provideTextbookDao end in the same call, and create is a static alternative to the constructor.
 */
package cn.torrivex.new_concept_english.di;

import cn.torrivex.new_concept_english.data.db.AppDatabase;
import cn.torrivex.new_concept_english.data.db.TextbookDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideTextbookDaoFactory implements Factory<TextbookDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideTextbookDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public TextbookDao get() {
    return provideTextbookDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideTextbookDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideTextbookDaoFactory(module, appDatabaseProvider);
  }

  public static TextbookDao provideTextbookDao(DatabaseModule instance, AppDatabase appDatabase) {
    // A null from the module method is turned into an exception here rather than handed to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTextbookDao(appDatabase));
  }
}
