/*
 * Implements AccountSettingComponent in three steps. A Builder collects the module and the
 * UserComponent, build() checks that both are set, and the constructor wires the providers once in
 * initialize. Shared preferences are fetched from the UserComponent on each request. The presenter
 * is built through AccountSettingsModule from those preferences and then cached. inject hands a
 * view controller to the members injector, which sets its presenter and preferences from these
 * providers.
 */
package org.welvitra.diary.dagger2;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.screen.settings.account.AccountSettingsPresenter;
import org.welvitra.diary.screen.settings.account.AccountSettingsViewController;
import org.welvitra.diary.screen.settings.account.AccountSettingsViewController_MembersInjector;

public final class DaggerAccountSettingComponent implements AccountSettingComponent {
  /**
   * Asks the UserComponent for its SharedPreferences on every get; nothing is cached at this
   * level.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<AccountSettingsPresenter> presenterProvider;

  private MembersInjector<AccountSettingsViewController> membersInjector;

  private DaggerAccountSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.sharedPreferencesProvider = new SharedPreferencesProvider(builder.userComponent);

    // DoubleCheck memoizes the factory, so every inject on one component instance receives the
    // same presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            AccountSettingsModule_PresenterFactory.create(
                builder.accountSettingsModule, sharedPreferencesProvider));

    // Must run after both providers above are assigned, because the injector keeps references to
    // them and reads them at inject time.
    this.membersInjector =
        AccountSettingsViewController_MembersInjector.create(
            presenterProvider, sharedPreferencesProvider);
  }

  @Override
  public void inject(AccountSettingsViewController target) {
    membersInjector.injectMembers(target);
  }

  public static final class Builder {
    private AccountSettingsModule accountSettingsModule;

    private UserComponent userComponent;

    private Builder() {}

    public AccountSettingComponent build() {
      // Neither dependency gets a default, so calling build() before setting both throws
      // IllegalStateException naming the missing type.
      if (accountSettingsModule == null) {
        throw new IllegalStateException(
            AccountSettingsModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountSettingComponent(this);
    }

    public Builder accountSettingsModule(AccountSettingsModule accountSettingsModule) {
      this.accountSettingsModule = Preconditions.checkNotNull(accountSettingsModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final UserComponent userComponent;

    SharedPreferencesProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public SharedPreferences get() {
      // A null from userComponent.shared() fails here with a NullPointerException at injection
      // time, instead of surfacing later inside the view controller.
      return Preconditions.checkNotNull(
          userComponent.shared(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
