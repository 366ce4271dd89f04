/*
 * Fills the quickResponseDAO field of a ContactApp instance. injectMembers takes a value from the
 * stored provider and passes it to the static setter, which writes the field directly.
 */
package com.torteren.contacts.callhistory;

import com.torteren.contacts.callhistory.data.forQuickResponse.dao.QuickResponseDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactApp_MembersInjector implements MembersInjector<ContactApp> {
  private final Provider<QuickResponseDAO> quickResponseDAOProvider;

  public ContactApp_MembersInjector(Provider<QuickResponseDAO> quickResponseDAOProvider) {
    this.quickResponseDAOProvider = quickResponseDAOProvider;
  }

  public static MembersInjector<ContactApp> create(
      Provider<QuickResponseDAO> quickResponseDAOProvider) {
    return new ContactApp_MembersInjector(quickResponseDAOProvider);
  }

  @Override
  public void injectMembers(ContactApp instance) {
    // get() runs on every injectMembers call; whether repeated calls yield the same DAO depends on
    // how that binding is scoped.
    injectQuickResponseDAO(instance, quickResponseDAOProvider.get());
  }

  public static void injectQuickResponseDAO(ContactApp instance,
      QuickResponseDAO quickResponseDAO) {
    // A direct field write from this class, so the field must stay accessible from this package.
    instance.quickResponseDAO = quickResponseDAO;
  }
}
