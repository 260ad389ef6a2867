/*
 * Builds the object graph for the detail item screen from a DetailItemModule and a
 * UserScopeInjector, then hands out its coordinator and fills the fields of a
 * DetailItemViewController. The Builder collects both inputs and build() checks them. The
 * constructor then runs initialize(), which chains providers in dependency order: view state and
 * repositories feed the coordinator factory, and all four dependencies feed the members injector.
 * The view state and coordinator are cached per injector instance, so getCoordinator() and
 * inject() see the same coordinator and view state. Repositories, the event relay and the
 * preference editor are fetched from the UserScopeInjector anew on each get().
 */
package org.welvitra.diary.screen.detailItem;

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

public final class DaggerDetailItemInjector implements DetailItemInjector {
  /**
   * Wrapped in DoubleCheck, so the first get() calls the module and every later get() on this
   * injector returns that same view state, which the coordinator and the view controller then
   * share.
   */
  private Provider<DetailItemViewState> viewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<DetailItemCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private MembersInjector<DetailItemViewController> membersInjector;

  private DaggerDetailItemInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewStateProvider =
        DoubleCheck.provider(DetailItemModule_ViewStateFactory.create(builder.module));
    // Not cached here: each get() asks the UserScopeInjector again, so any reuse of repositories
    // depends on that side.
    this.repositoriesProvider = new RepositoriesProvider(builder.userScopeInjector);
    // Must follow the two assignments above, because create() captures the provider references
    // held at this moment; moving it earlier would pass null into the factory.
    this.coordinatorProvider =
        DoubleCheck.provider(
            DetailItemModule_CoordinatorFactory.create(
                builder.module, viewStateProvider, repositoriesProvider));
    this.appEventRelayProvider = new AppEventRelayProvider(builder.userScopeInjector);
    this.preferenceEditorProvider = new PreferenceEditorProvider(builder.userScopeInjector);
    // Built last because it takes the already cached coordinator and view state providers, so the
    // injected fields match what getCoordinator() returns.
    this.membersInjector =
        DetailItemViewController_MembersInjector.create(
            coordinatorProvider, viewStateProvider, appEventRelayProvider, preferenceEditorProvider);
  }

  @Override
  public DetailItemCoordinator getCoordinator() {
    // The first call builds the coordinator, which in turn builds the view state if inject() has
    // not already done so; later calls return the cached coordinator.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(DetailItemViewController activity) {
    // Throws NullPointerException for a null activity before any field is touched.
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DetailItemModule module;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here with an IllegalStateException naming its
     * class, rather than later inside a provider.
     */
    public DetailItemInjector build() {
      if (module == null) {
        throw new IllegalStateException(DetailItemModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailItemInjector(this);
    }

    public Builder detailItemModule(DetailItemModule detailItemModule) {
      // Rejects null right away with NullPointerException; calling this again replaces the earlier
      // module.
      this.module = Preconditions.checkNotNull(detailItemModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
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
   * Adapts the UserScopeInjector's appEvent() method to a Provider so it can be handed to the
   * members injector.
   */
  private static class AppEventRelayProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserScopeInjector userScopeInjector;

    AppEventRelayProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      // A null from the user scope becomes a NullPointerException with this message instead of
      // being injected.
      return Preconditions.checkNotNull(
          userScopeInjector.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
