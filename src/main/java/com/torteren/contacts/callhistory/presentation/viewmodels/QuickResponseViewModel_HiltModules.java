/*
 * Registers QuickResponseViewModel for Hilt's view model lookup through two Dagger modules that
 * add map entries under the same class key.
 */
package com.torteren.contacts.callhistory.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuickResponseViewModel_HiltModules {
  private QuickResponseViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, so the entry carries information only through its key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(QuickResponseViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: Dagger puts its own QuickResponseViewModel instance into the ViewModel map
     * under the matching key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(QuickResponseViewModel.class)
    public abstract ViewModel binds(QuickResponseViewModel vm);
  }
}
