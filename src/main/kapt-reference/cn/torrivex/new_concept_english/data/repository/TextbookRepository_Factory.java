package cn.torrivex.new_concept_english.data.repository;

import cn.torrivex.new_concept_english.data.db.TextbookDao;
import cn.torrivex.new_concept_english.data.db.UserDao;
import cn.torrivex.new_concept_english.net.NewConceptEnglishService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for TextbookRepository; the constructor takes the service, UserDao and
 * TextbookDao in this order, and newInstance must keep that order.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TextbookRepository_Factory implements Factory<TextbookRepository> {
  private final Provider<NewConceptEnglishService> serviceProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<TextbookDao> textbookDaoProvider;

  public TextbookRepository_Factory(Provider<NewConceptEnglishService> serviceProvider,
      Provider<UserDao> userDaoProvider, Provider<TextbookDao> textbookDaoProvider) {
    this.serviceProvider = serviceProvider;
    this.userDaoProvider = userDaoProvider;
    this.textbookDaoProvider = textbookDaoProvider;
  }

  @Override
  public TextbookRepository get() {
    // Each provider is asked once per get call; sharing depends on their scoping.
    return newInstance(serviceProvider.get(), userDaoProvider.get(), textbookDaoProvider.get());
  }

  public static TextbookRepository_Factory create(
      Provider<NewConceptEnglishService> serviceProvider, Provider<UserDao> userDaoProvider,
      Provider<TextbookDao> textbookDaoProvider) {
    return new TextbookRepository_Factory(serviceProvider, userDaoProvider, textbookDaoProvider);
  }

  // Argument order must match the TextbookRepository constructor: service, userDao, textbookDao.
  public static TextbookRepository newInstance(NewConceptEnglishService service, UserDao userDao,
      TextbookDao textbookDao) {
    return new TextbookRepository(service, userDao, textbookDao);
  }
}
