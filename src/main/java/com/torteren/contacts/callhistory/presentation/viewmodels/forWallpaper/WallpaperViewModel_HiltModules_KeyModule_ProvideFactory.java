/*
 * Dagger Factory for WallpaperViewModel's Boolean key entry. get and provide both end in
 * KeyModule.provide. create returns one shared instance.
 */
package com.torteren.contacts.callhistory.presentation.viewmodels.forWallpaper;

import dagger.internal.Factory;

public final class WallpaperViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WallpaperViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WallpaperViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built once, when create first reads this holder class.
   */
  private static final class InstanceHolder {
    private static final WallpaperViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WallpaperViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
