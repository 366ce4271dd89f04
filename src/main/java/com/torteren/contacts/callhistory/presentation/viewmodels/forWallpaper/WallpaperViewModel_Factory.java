/*
 * Dagger Factory that builds WallpaperViewModel from a ServiceWallpaper. It keeps the provider
 * given to create, and each get fetches a service from that provider and passes it to newInstance,
 * which calls the constructor.
 */
package com.torteren.contacts.callhistory.presentation.viewmodels.forWallpaper;

import com.torteren.contacts.callhistory.data.service.forWallpaper.ServiceWallpaper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WallpaperViewModel_Factory implements Factory<WallpaperViewModel> {
  private final Provider<ServiceWallpaper> mServiceWallpaperProvider;

  public WallpaperViewModel_Factory(Provider<ServiceWallpaper> mServiceWallpaperProvider) {
    this.mServiceWallpaperProvider = mServiceWallpaperProvider;
  }

  @Override
  public WallpaperViewModel get() {
    // Each call returns a new view model. Whether the service is also new depends on how the
    // provider is scoped.
    return newInstance(mServiceWallpaperProvider.get());
  }

  /**
   * Unlike the dependency-free factories, create makes a new factory on every call, because each
   * one wraps its own provider.
   */
  public static WallpaperViewModel_Factory create(
      Provider<ServiceWallpaper> mServiceWallpaperProvider) {
    return new WallpaperViewModel_Factory(mServiceWallpaperProvider);
  }

  public static WallpaperViewModel newInstance(ServiceWallpaper mServiceWallpaper) {
    return new WallpaperViewModel(mServiceWallpaper);
  }
}
