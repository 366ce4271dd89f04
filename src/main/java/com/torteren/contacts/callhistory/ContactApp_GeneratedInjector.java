/*
 * Declares the single method through which a ContactApp instance receives its dependencies.
 */
package com.torteren.contacts.callhistory;

public interface ContactApp_GeneratedInjector {
  void injectContactApp(ContactApp contactApp);
}
