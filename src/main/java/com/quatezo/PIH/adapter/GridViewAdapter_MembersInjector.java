/*
 * Populates two fields of an existing GridViewAdapter, its SessionManager and an
 * EditProfileDialog, through Dagger's MembersInjector. Both providers are held from construction
 * or create. injectMembers pulls one value from each, the session manager first and then the
 * dialog. The two static methods each set a single field directly from a supplied object.
 */
package com.quatezo.PIH.adapter;

import com.quatezo.PIH.configs.SessionManager;
import com.quatezo.PIH.customviews.EditProfileDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GridViewAdapter_MembersInjector implements MembersInjector<GridViewAdapter> {
  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Feeds the adapter's editCustomDailog field, so renaming that field means updating the
   * assignments here as well.
   */
  private final Provider<EditProfileDialog> editCustomDailogProvider;

  public GridViewAdapter_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<EditProfileDialog> editCustomDailogProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.editCustomDailogProvider = editCustomDailogProvider;
  }

  public static MembersInjector<GridViewAdapter> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<EditProfileDialog> editCustomDailogProvider) {
    return new GridViewAdapter_MembersInjector(sessionManagerProvider, editCustomDailogProvider);
  }

  @Override
  public void injectMembers(GridViewAdapter instance) {
    instance.sessionManager = sessionManagerProvider.get();
    instance.editCustomDailog = editCustomDailogProvider.get();
  }

  public static void injectSessionManager(
      GridViewAdapter instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectEditCustomDailog(
      GridViewAdapter instance, EditProfileDialog editCustomDailog) {
    instance.editCustomDailog = editCustomDailog;
  }
}
