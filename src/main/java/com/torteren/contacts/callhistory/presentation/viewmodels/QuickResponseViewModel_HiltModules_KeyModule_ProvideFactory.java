/*
 * Dagger Factory for QuickResponseViewModel's Boolean key entry. get calls the static provide,
 * which forwards to KeyModule.provide. create returns one shared instance.
 */
package com.torteren.contacts.callhistory.presentation.viewmodels;

import dagger.internal.Factory;

public final class QuickResponseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuickResponseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuickResponseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create first reads it. JVM class
   * initialization keeps that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final QuickResponseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuickResponseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
