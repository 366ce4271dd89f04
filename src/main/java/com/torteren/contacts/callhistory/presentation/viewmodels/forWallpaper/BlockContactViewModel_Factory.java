/*
 * Dagger Factory for BlockContactViewModel, which has no dependencies. create returns one shared
 * factory from InstanceHolder, and each get call goes through newInstance to build a new view
 * model.
 */
package com.torteren.contacts.callhistory.presentation.viewmodels.forWallpaper;

import dagger.internal.Factory;

public final class BlockContactViewModel_Factory implements Factory<BlockContactViewModel> {
  @Override
  public BlockContactViewModel get() {
    return newInstance();
  }

  public static BlockContactViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BlockContactViewModel newInstance() {
    return new BlockContactViewModel();
  }

  private static final class InstanceHolder {
    private static final BlockContactViewModel_Factory INSTANCE = new BlockContactViewModel_Factory();
  }
}
