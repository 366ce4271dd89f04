/*
 * Empty final class with no members, fields or methods.
 */
package com.torteren.contacts.callhistory;

public final class ContactApp_ComponentTreeDeps {
}
