/*
 * Wires the About screen: the Builder supplies an AboutModule and a UserScopeInjector, and
 * initialize turns them into providers that feed AboutViewController_MembersInjector. The view
 * state and the coordinator are memoized by DoubleCheck, so getCoordinator and inject share them.
 * Repositories, the app-event relay and the preference editor are looked up on the user-scope
 * injector each time they are requested.
 */
package org.welvitra.diary.screen.about;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;

public final class DaggerAboutInjector implements AboutInjector {
  private Provider<AboutViewState> viewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<AboutCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> publishRelayProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private MembersInjector<AboutViewController> aboutViewControllerMembersInjector;

  private DaggerAboutInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Created first because the coordinator factory below captures this provider; reordering these
    // steps would hand that factory a null reference.
    this.viewStateProvider =
        DoubleCheck.provider(AboutModule_ViewStateFactory.create(builder.module));

    this.repositoriesProvider =
        new RepositoriesProvider(builder.userScopeInjector);

    this.coordinatorProvider =
        DoubleCheck.provider(
            AboutModule_CoordinatorFactory.create(
                builder.module, viewStateProvider, repositoriesProvider));

    // This provider and the preference-editor provider below are not memoized, so repeated inject
    // calls query the user-scope injector anew each time.
    this.publishRelayProvider =
        new PublishRelayProvider(builder.userScopeInjector);

    this.preferenceEditorProvider =
        new PreferenceEditorProvider(builder.userScopeInjector);

    this.aboutViewControllerMembersInjector =
        AboutViewController_MembersInjector.create(
            coordinatorProvider,
            viewStateProvider,
            publishRelayProvider,
            preferenceEditorProvider);
  }

  @Override
  public AboutCoordinator getCoordinator() {
    // Returns the same cached coordinator that inject places into each view controller.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(AboutViewController aboutViewController) {
    aboutViewControllerMembersInjector.injectMembers(aboutViewController);
  }

  public static final class Builder {
    private AboutModule module;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    /**
     * The module defaults to a new AboutModule when none was set, but the user-scope injector is
     * required; for example, builder().build() throws IllegalStateException naming
     * UserScopeInjector.
     */
    public AboutInjector build() {
      if (module == null) {
        this.module = new AboutModule();
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutInjector(this);
    }

    public Builder aboutModule(AboutModule aboutModule) {
      this.module = Preconditions.checkNotNull(aboutModule);
      return this;
    }

    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  /**
   * Each get() delegates to repositoryProvider() and turns a null result into a
   * NullPointerException.
   */
  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserScopeInjector userScopeInjector;

    RepositoriesProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Repositories get() {
      return Preconditions.checkNotNull(
          userScopeInjector.repositoryProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Follows the same pattern for the app-event relay obtained from appEvent().
   */
  private static class PublishRelayProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserScopeInjector userScopeInjector;

    PublishRelayProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          userScopeInjector.appEvent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Follows the same pattern for the preference editor, which the members injector reads at every
   * injection.
   */
  private static class PreferenceEditorProvider implements Provider<PreferenceEditor> {
    private final UserScopeInjector userScopeInjector;

    PreferenceEditorProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
          userScopeInjector.preferenceEditor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
