/*
 * Dagger component that injects a SetPasswordViewController with a set-password presenter and
 * SharedPreferences. Three uncached providers adapt UserScopeInjector accessors for the user's
 * database reference, the preferences and the Firebase wrapper. The model factory takes all three
 * plus the module, and the presenter factory takes the model provider. Model and presenter are
 * wrapped in DoubleCheck, so each is built once per component, while the injector-backed values
 * are fetched again on every request.
 */
package org.welvitra.diary.dagger2;

import android.content.SharedPreferences;

import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.firebase.Firebase;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.screen.settings.setPassword.SetPasswordModel;
import org.welvitra.diary.screen.settings.setPassword.SetPasswordPresenter;
import org.welvitra.diary.screen.settings.setPassword.SetPasswordViewController;
import org.welvitra.diary.screen.settings.setPassword.SetPasswordViewController_MembersInjector;

public final class DaggerSetPasswordComponent implements SetPasswordComponent {
  private Provider<DatabaseReference> firebaseReferenceProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Firebase> firebaseProvider;

  private Provider<SetPasswordModel> modelProvider;

  private Provider<SetPasswordPresenter> presenterProvider;

  private MembersInjector<SetPasswordViewController> setPasswordViewControllerMembersInjector;

  private DaggerSetPasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each field is read when the next factory is created, so the three
   * injector-backed providers come first, then the model, then the presenter; moving one of them
   * later would hand null to whatever consumes it.
   */
  private void initialize(final Builder builder) {
    this.firebaseReferenceProvider =
        new DatabaseReferenceProvider(builder.userScopeInjector);
    this.sharedPreferencesProvider =
        new SharedPreferencesProvider(builder.userScopeInjector);
    this.firebaseProvider =
        new FirebaseProvider(builder.userScopeInjector);
    // The three providers have distinct types, so the compiler enforces this order: reference,
    // preferences, Firebase.
    this.modelProvider =
        DoubleCheck.provider(
            SetPasswordModule_ModelFactory.create(
                builder.setPasswordModule,
                firebaseReferenceProvider,
                sharedPreferencesProvider,
                firebaseProvider));
    this.presenterProvider =
        DoubleCheck.provider(
            SetPasswordModule_PresenterFactory.create(builder.setPasswordModule, modelProvider));
    // SharedPreferences goes both to the model factory and straight to the view controller. Both
    // paths use the same uncached provider, which asks the injector each time.
    this.setPasswordViewControllerMembersInjector =
        SetPasswordViewController_MembersInjector.create(
            presenterProvider, sharedPreferencesProvider);
  }

  @Override
  public void inject(SetPasswordViewController setPasswordViewController) {
    setPasswordViewControllerMembersInjector.injectMembers(setPasswordViewController);
  }

  public static final class Builder {
    private SetPasswordModule setPasswordModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    public SetPasswordComponent build() {
      if (setPasswordModule == null) {
        throw new IllegalStateException(
            SetPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetPasswordComponent(this);
    }

    public Builder setPasswordModule(SetPasswordModule setPasswordModule) {
      this.setPasswordModule = Preconditions.checkNotNull(setPasswordModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  /**
   * Each provider class below wraps one injector accessor and throws NullPointerException if that
   * accessor returns null.
   */
  private static class FirebaseProvider implements Provider<Firebase> {
    private final UserScopeInjector userScopeInjector;

    FirebaseProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Firebase get() {
      return Preconditions.checkNotNull(
          userScopeInjector.firebase(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final UserScopeInjector userScopeInjector;

    SharedPreferencesProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          userScopeInjector.shared(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DatabaseReferenceProvider implements Provider<DatabaseReference> {
    private final UserScopeInjector userScopeInjector;

    DatabaseReferenceProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public DatabaseReference get() {
      // userRef() is the only source of the DatabaseReference within this component.
      return Preconditions.checkNotNull(
          userScopeInjector.userRef(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
