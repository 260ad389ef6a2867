/*
 * Dagger component that injects a LockViewController with a lock presenter, a fingerprint helper
 * and SharedPreferences. Builder.build() demands both a LockModule and a UserScopeInjector before
 * initialize() wires the providers. Preferences come from the injector on every request, while the
 * presenter and helper are wrapped in DoubleCheck, so each is created once per component. inject()
 * passes the view controller to a members injector built from those three providers.
 */
package org.welvitra.diary.dagger2;

import android.content.SharedPreferences;

import com.pro100svitlo.fingerprintAuthHelper.FingerprintAuthHelper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.screen.lock.LockPresenter;
import org.welvitra.diary.screen.lock.LockViewController;
import org.welvitra.diary.screen.lock.LockViewController_MembersInjector;

public final class DaggerLockComponent implements LockComponent {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<LockPresenter> presenterProvider;

  private Provider<FingerprintAuthHelper> helperProvider;

  private MembersInjector<LockViewController> lockViewControllerMembersInjector;

  private DaggerLockComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // This provider is not cached: each get() asks the injector again, and a null from shared()
    // throws.
    this.sharedPreferencesProvider =
        new SharedPreferencesProvider(builder.userScopeInjector);
    // sharedPreferencesProvider must already be assigned at this point, because Java passes the
    // field's current value to the factory.
    this.presenterProvider =
        DoubleCheck.provider(
            LockModule_PresenterFactory.create(builder.lockModule, sharedPreferencesProvider));
    // DoubleCheck defers creation to the first get(), so the helper is not built until something
    // asks for it.
    this.helperProvider =
        DoubleCheck.provider(LockModule_HelperFactory.create(builder.lockModule));
    this.lockViewControllerMembersInjector =
        LockViewController_MembersInjector.create(
            presenterProvider, helperProvider, sharedPreferencesProvider);
  }

  @Override
  public void inject(LockViewController lockViewController) {
    lockViewControllerMembersInjector.injectMembers(lockViewController);
  }

  public static final class Builder {
    private LockModule lockModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    public LockComponent build() {
      // The setters reject only a null argument, so a setter that was never called shows up here
      // instead.
      if (lockModule == null) {
        throw new IllegalStateException(LockModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerLockComponent(this);
    }

    public Builder lockModule(LockModule lockModule) {
      this.lockModule = Preconditions.checkNotNull(lockModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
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
}
