/*
 * Fills the userRef field of a MyDriveEventService with a Firebase DatabaseReference from the
 * stored provider; create and the constructor only keep the provider, and nothing is fetched until
 * injectMembers runs.
 */
package org.welvitra.diary.drive;

import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDriveEventService_MembersInjector implements MembersInjector<MyDriveEventService> {
  private final Provider<DatabaseReference> userRefProvider;

  public MyDriveEventService_MembersInjector(Provider<DatabaseReference> userRefProvider) {
    assert userRefProvider != null;
    this.userRefProvider = userRefProvider;
  }

  public static MembersInjector<MyDriveEventService> create(
      Provider<DatabaseReference> userRefProvider) {
    return new MyDriveEventService_MembersInjector(userRefProvider);
  }

  @Override
  public void injectMembers(MyDriveEventService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether two services share one reference depends on
    // that provider.
    instance.userRef = userRefProvider.get();
  }
}
