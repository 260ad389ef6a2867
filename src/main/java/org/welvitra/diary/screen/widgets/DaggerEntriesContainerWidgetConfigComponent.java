/*
 * Builds the dependency graph for the entries-container widget configuration screen. The Builder
 * requires a configuration module and a UserComponent, and initialize() derives providers from
 * them. The module supplies a view state and a coordinator, each cached so that one instance lives
 * per component. Realm, schedulers, the widget helper, the app event relay and the preference
 * editor are pulled from the user component on demand. getPresenter() and inject() read from those
 * same providers, so the view controller and the returned coordinator work on the same view state
 * object.
 */
package org.welvitra.diary.screen.widgets;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.business.widget.WidgetHelper;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.user.UserComponent;

public final class DaggerEntriesContainerWidgetConfigComponent
    implements EntriesContainerWidgetConfigComponent {
  /**
   * DoubleCheck memoizes the first instance, which is what lets the coordinator and the injected
   * view controller share one view state.
   */
  private Provider<EntriesContainerWidgetConfigViewState> viewStateProvider;

  private Provider<Realm> realmProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<WidgetHelper> widgetHelperProvider;

  private Provider<EntriesContainerWidgetConfigCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private Provider<PreferenceEditor> preferenceProvider;

  private MembersInjector<EntriesContainerWidgetConfigViewController> viewControllerMembersInjector;

  private DaggerEntriesContainerWidgetConfigComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are passed by current field value, so each one must be assigned before any factory
   * that takes it. The view state and the three user-component providers come first, then the
   * coordinator, then the members injector. Reordering these lines would give a factory a null
   * provider.
   */
  private void initialize(final Builder builder) {
    this.viewStateProvider =
        DoubleCheck.provider(
            EntriesContainerWidgetConfigModule_ViewStateFactory.create(
                builder.entriesContainerWidgetConfigModule));
    // Each adapter holds the user component and asks it afresh on every get(); any caching of
    // these values is up to the user component.
    this.realmProvider = new RealmProvider(builder.userComponent);
    this.schedulersProvider = new SchedulersProvider(builder.userComponent);
    this.widgetHelperProvider = new WidgetHelperProvider(builder.userComponent);
    this.coordinatorProvider =
        DoubleCheck.provider(
            EntriesContainerWidgetConfigModule_CoordinatorFactory.create(
                builder.entriesContainerWidgetConfigModule,
                viewStateProvider,
                realmProvider,
                schedulersProvider,
                widgetHelperProvider));
    this.appEventRelayProvider = new AppEventRelayProvider(builder.userComponent);
    this.preferenceProvider = new PreferenceProvider(builder.userComponent);
    // Populates a view controller's fields with the cached coordinator and view state plus the
    // relay and preference editor from the user component.
    this.viewControllerMembersInjector =
        EntriesContainerWidgetConfigViewController_MembersInjector.create(
            coordinatorProvider,
            viewStateProvider,
            appEventRelayProvider,
            preferenceProvider);
  }

  @Override
  public EntriesContainerWidgetConfigCoordinator getPresenter() {
    // Returns the cached coordinator; the first call creates it, and with it the view state if
    // nothing has requested that yet.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(EntriesContainerWidgetConfigViewController view) {
    viewControllerMembersInjector.injectMembers(view);
  }

  /**
   * Turns a null from preference() into a NullPointerException with the message below instead of
   * letting null propagate into the graph.
   */
  private static class PreferenceProvider implements Provider<PreferenceEditor> {
    private final UserComponent userComponent;

    PreferenceProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
          userComponent.preference(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppEventRelayProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserComponent userComponent;

    AppEventRelayProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          userComponent.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the widget helper that only this screen's coordinator depends on, under the same null
   * check as the other adapters.
   */
  private static class WidgetHelperProvider implements Provider<WidgetHelper> {
    private final UserComponent userComponent;

    WidgetHelperProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public WidgetHelper get() {
      return Preconditions.checkNotNull(
          userComponent.widgetHelper(), "Cannot return null from a non-@Nullable component method");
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
          userComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RealmProvider implements Provider<Realm> {
    private final UserComponent userComponent;

    RealmProvider(UserComponent userComponent) {
      this.userComponent = userComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(
          userComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the module and user component until build(). Setters throw at once on null and overwrite
   * on repeat calls.
   */
  public static final class Builder {
    private EntriesContainerWidgetConfigModule entriesContainerWidgetConfigModule;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * Reports a missing module before a missing user component, each as an IllegalStateException
     * whose message is the type's canonical name followed by " must be set".
     */
    public EntriesContainerWidgetConfigComponent build() {
      if (entriesContainerWidgetConfigModule == null) {
        throw new IllegalStateException(
            EntriesContainerWidgetConfigModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEntriesContainerWidgetConfigComponent(this);
    }

    public Builder entriesContainerWidgetConfigModule(
        EntriesContainerWidgetConfigModule entriesContainerWidgetConfigModule) {
      this.entriesContainerWidgetConfigModule =
          Preconditions.checkNotNull(entriesContainerWidgetConfigModule);
      return this;
    }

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
}
