/*
 * Builds the account settings component. A Builder collects the module and a UserScopeInjector.
 * initialize then creates the providers in dependency order, so each factory captures providers
 * that already exist. The view state and coordinator are wrapped in DoubleCheck, so this component
 * holds one instance of each. The repositories, Firebase, event relay and preference editor
 * providers go back to the user-scope injector on every request. getCoordinator and inject draw
 * from the same providers, so the injected controller gets the coordinator that getCoordinator
 * returns.
 */
package org.welvitra.diary.screen.settings.account;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.data.firebase.Firebase;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;

public final class DaggerAccountSettingsInjector implements AccountSettingsInjector {
  private Provider<AccountSettingsViewState> viewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<Firebase> firebaseProvider;

  private Provider<AccountSettingsCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private MembersInjector<AccountSettingsViewController> accountSettingsViewControllerMembersInjector;

  private DaggerAccountSettingsInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first view state it creates, so the coordinator and the injected
    // controller share it.
    this.viewStateProvider =
        DoubleCheck.provider(AccountSettingsModule_ViewStateFactory.create(builder.module));
    // Each get() asks the user-scope injector again and throws if it returns null. Nothing is
    // cached here; the three factories below work the same way.
    this.repositoriesProvider =
        new Factory<Repositories>() {
          private final UserScopeInjector userScopeInjector = builder.injector;

          @Override
          public Repositories get() {
            return Preconditions.checkNotNull(
                userScopeInjector.repositoryProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.firebaseProvider =
        new Factory<Firebase>() {
          private final UserScopeInjector userScopeInjector = builder.injector;

          @Override
          public Firebase get() {
            return Preconditions.checkNotNull(
                userScopeInjector.firebase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Must come after the three providers above. The factory stores their current references, so a
    // field that is still null at this point would be captured as null.
    this.coordinatorProvider =
        DoubleCheck.provider(
            AccountSettingsModule_CoordinatorFactory.create(
                builder.module, viewStateProvider, repositoriesProvider, firebaseProvider));
    this.appEventRelayProvider =
        new Factory<PublishRelay<AppEvent>>() {
          private final UserScopeInjector userScopeInjector = builder.injector;

          @Override
          public PublishRelay<AppEvent> get() {
            return Preconditions.checkNotNull(
                userScopeInjector.appEvent(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.preferenceEditorProvider =
        new Factory<PreferenceEditor>() {
          private final UserScopeInjector userScopeInjector = builder.injector;

          @Override
          public PreferenceEditor get() {
            return Preconditions.checkNotNull(
                userScopeInjector.preferenceEditor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Created last because it captures the coordinator, view state, relay and preference editor
    // providers.
    this.accountSettingsViewControllerMembersInjector =
        AccountSettingsViewController_MembersInjector.create(
            coordinatorProvider, viewStateProvider, appEventRelayProvider, preferenceEditorProvider);
  }

  @Override
  public AccountSettingsCoordinator getCoordinator() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(AccountSettingsViewController controller) {
    accountSettingsViewControllerMembersInjector.injectMembers(controller);
  }

  public static final class Builder {
    private AccountSettingsModule module;

    private UserScopeInjector injector;

    private Builder() {}

    public AccountSettingsInjector build() {
      // Both the module and the user-scope injector are required. A missing one throws an
      // IllegalStateException that names its class.
      if (module == null) {
        throw new IllegalStateException(
            AccountSettingsModule.class.getCanonicalName() + " must be set");
      }
      if (injector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountSettingsInjector(this);
    }

    public Builder accountSettingsModule(AccountSettingsModule accountSettingsModule) {
      // A null module is rejected immediately with a NullPointerException instead of waiting for
      // build().
      this.module = Preconditions.checkNotNull(accountSettingsModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      // Only the null check runs; the argument is not kept.
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.injector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }
}
