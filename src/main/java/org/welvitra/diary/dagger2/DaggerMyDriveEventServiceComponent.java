/*
 * Implements MyDriveEventServiceComponent as a chain of cached providers. The Application from
 * AppModule feeds SharedPreferences, which in turn feeds a Firebase DatabaseReference from
 * FirebaseModule. inject sets that reference on a MyDriveEventService. The Builder requires an
 * AppModule, creates a FirebaseModule if none was given, and accepts but drops a
 * MyDriveEventServiceModule. Each provider is wrapped in DoubleCheck, so within one component
 * every value is built at most once, on first use.
 */
package org.welvitra.diary.dagger2;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.dagger2.app.AppModule;
import org.welvitra.diary.dagger2.app.AppModule_AppFactory;
import org.welvitra.diary.dagger2.app.AppModule_ProvidesSharedPreferencesFactory;
import org.welvitra.diary.dagger2.user.FirebaseModule;
import org.welvitra.diary.dagger2.user.FirebaseModule_ProvidesUserFirebaseReferenceFactory;
import org.welvitra.diary.drive.MyDriveEventService;
import org.welvitra.diary.drive.MyDriveEventService_MembersInjector;

public final class DaggerMyDriveEventServiceComponent implements MyDriveEventServiceComponent {
  private Provider<Application> applicationProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<DatabaseReference> databaseReferenceProvider;

  private MembersInjector<MyDriveEventService> myDriveEventServiceMembersInjector;

  private DaggerMyDriveEventServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created from the one assigned just before it, so reordering
   * these steps would pass null into a factory.
   */
  private void initialize(final Builder builder) {

    this.applicationProvider =
        DoubleCheck.provider(AppModule_AppFactory.create(builder.appModule));

    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvidesSharedPreferencesFactory.create(
                builder.appModule, applicationProvider));

    // Cached after the first get, so later changes to the preferences do not rebuild the reference
    // held by this component.
    this.databaseReferenceProvider =
        DoubleCheck.provider(
            FirebaseModule_ProvidesUserFirebaseReferenceFactory.create(
                builder.firebaseModule, sharedPreferencesProvider));

    this.myDriveEventServiceMembersInjector =
        MyDriveEventService_MembersInjector.create(databaseReferenceProvider);
  }

  @Override
  public void inject(MyDriveEventService myDriveEventService) {
    myDriveEventServiceMembersInjector.injectMembers(myDriveEventService);
  }

  public static final class Builder {
    private FirebaseModule firebaseModule;

    private AppModule appModule;

    private Builder() {}

    public MyDriveEventServiceComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // FirebaseModule can be defaulted with its no-argument constructor and AppModule cannot, so
      // only AppModule is mandatory.
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      return new DaggerMyDriveEventServiceComponent(this);
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder myDriveEventServiceModule(MyDriveEventServiceModule myDriveEventServiceModule) {
      // Passing null still throws NullPointerException, even though the module is then discarded.
      Preconditions.checkNotNull(myDriveEventServiceModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
