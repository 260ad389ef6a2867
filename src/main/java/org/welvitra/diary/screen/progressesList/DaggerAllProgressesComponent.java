/*
 * Wires the all-progresses screen: a Builder collects an AllProgressesModule and a UserComponent,
 * and initialize turns them into a provider graph. The view state and the coordinator come from
 * the module and are wrapped in DoubleCheck, so each component instance creates them once. Realm,
 * repository, schedulers, the app-event relay and preferences are fetched from the UserComponent
 * through small adapter providers. getPresenter and inject both read the same cached coordinator
 * provider, so the presenter a caller obtains is the one injected into the view controller.
 */
package org.welvitra.diary.screen.progressesList;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserComponent;
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository;

public final class DaggerAllProgressesComponent implements AllProgressesComponent {
  private Provider<AllProgressesViewState> viewStateProvider;

  private Provider<Realm> realmProvider;

  private Provider<ProgressRepository> progressRepositoryProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<AllProgressesCoordinator> presenterProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  private MembersInjector<AllProgressesViewController> allProgressesViewControllerMembersInjector;

  private DaggerAllProgressesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider must exist before it is passed into a factory. So the view
   * state and the three UserComponent adapters come before the presenter, and the presenter comes
   * before the members injector.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck memoizes the first value, so the presenter factory and the members injector both
    // receive this single view state.
    this.viewStateProvider =
        DoubleCheck.provider(
            AllProgressesModule_ViewStateFactory.create(builder.allProgressesModule));
    // These adapters do not cache; each get calls the UserComponent again.
    this.realmProvider = new RealmProvider(builder.userComponent);
    this.progressRepositoryProvider = new ProgressRepositoryProvider(builder.userComponent);
    this.schedulersProvider = new SchedulersProvider(builder.userComponent);
    // Because this is cached, the module's presenter method runs at most once per component. The
    // Realm, repository and schedulers it receives are the ones fetched on that first call.
    this.presenterProvider =
        DoubleCheck.provider(
            AllProgressesModule_PresenterFactory.create(
                builder.allProgressesModule,
                viewStateProvider,
                realmProvider,
                progressRepositoryProvider,
                schedulersProvider));
    this.appEventProvider = new AppEventProvider(builder.userComponent);
    this.preferenceProvider = new PreferenceProvider(builder.userComponent);
    // The injector is built from the cached presenter and view state providers, so an injected
    // controller gets the same instances that getPresenter returns.
    this.allProgressesViewControllerMembersInjector =
        AllProgressesViewController_MembersInjector.create(
            presenterProvider, viewStateProvider, appEventProvider, preferenceProvider);
  }

  @Override
  public AllProgressesCoordinator getPresenter() {
    return presenterProvider.get();
  }

  @Override
  public void inject(AllProgressesViewController view) {
    // Each call reassigns the view's fields from the providers, fetching preferences and the
    // app-event relay from UserComponent again.
    allProgressesViewControllerMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private AllProgressesModule allProgressesModule;

    private UserComponent userComponent;

    private Builder() {
    }

    /**
     * Both dependencies are mandatory; build fails with an IllegalStateException naming the
     * missing type instead of producing a component with null inputs.
     */
    public AllProgressesComponent build() {
      if (allProgressesModule == null) {
        throw new IllegalStateException(AllProgressesModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllProgressesComponent(this);
    }

    public Builder allProgressesModule(AllProgressesModule allProgressesModule) {
      // checkNotNull throws at once for a null module, so a bad argument is reported at this
      // setter rather than at build.
      this.allProgressesModule = Preconditions.checkNotNull(allProgressesModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }

  /**
   * Each adapter below forwards get to one UserComponent accessor and turns a null result into a
   * NullPointerException; none of them keeps the value.
   */
  private static class RealmProvider implements Provider<Realm> {
    private final UserComponent userComponent;

    RealmProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(
          userComponent.realm(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProgressRepositoryProvider implements Provider<ProgressRepository> {
    private final UserComponent userComponent;

    ProgressRepositoryProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public ProgressRepository get() {
      return Preconditions.checkNotNull(
          userComponent.progressRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulersProvider implements Provider<Schedulers> {
    private final UserComponent userComponent;

    SchedulersProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Schedulers get() {
      return Preconditions.checkNotNull(
          userComponent.schedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppEventProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserComponent userComponent;

    AppEventProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          userComponent.appEvent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceProvider implements Provider<PreferenceEditor> {
    private final UserComponent userComponent;

    PreferenceProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
          userComponent.preference(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
