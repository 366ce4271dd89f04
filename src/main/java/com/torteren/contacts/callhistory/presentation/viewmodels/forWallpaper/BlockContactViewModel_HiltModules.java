/*
 * Registers BlockContactViewModel for Hilt's view model lookup through two Dagger modules that add
 * map entries under the same class key.
 */
package com.torteren.contacts.callhistory.presentation.viewmodels.forWallpaper;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BlockContactViewModel_HiltModules {
  private BlockContactViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is the constant true, so only the key distinguishes this entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BlockContactViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: Dagger supplies the BlockContactViewModel it builds as the ViewModel map
     * value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BlockContactViewModel.class)
    public abstract ViewModel binds(BlockContactViewModel vm);
  }
}
