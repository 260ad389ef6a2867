/*
 * Builds the object graph for the entries-collection screen from an EntriesCollectionModule and a
 * UserScopeInjector, and build() refuses to run without both. The module's view state and
 * coordinator are wrapped in DoubleCheck, so each is created at most once per injector.
 * Repositories, the app-event relay and the preference editor are looked up from the user scope on
 * every get() and not cached here. getCoordinator() and inject() read the same cached coordinator,
 * so a controller injected by this instance and any caller of getCoordinator() share one
 * coordinator and one view state.
 */
package org.welvitra.diary.screen.entriesCollection;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.EntriesCollectionCoordinator;
import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.EntriesCollectionViewState;
import org.welvitra.diary.dagger2.user.UserScopeInjector;

public final class DaggerEntriesCollectionInjector implements EntriesCollectionInjector {
  private Provider<Repositories> repositoriesProvider;

  private Provider<EntriesCollectionViewState> viewStateProvider;

  private Provider<EntriesCollectionCoordinator> presenterProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private MembersInjector<EntriesCollectionViewController> entriesCollectionViewControllerMembersInjector;

  private DaggerEntriesCollectionInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory captures provider objects, not values.
   * repositoriesProvider and viewStateProvider must be set before the presenter factory is
   * created, and all four providers must be set before the members injector. A null passed in
   * would fail the factory's assert when assertions are on, or throw NullPointerException on the
   * first get() when they are off.
   */
  private void initialize(final Builder builder) {
    this.repositoriesProvider =
        new RepositoriesProvider(builder.userScopeInjector);
    // The module's viewState() runs at most once per injector, and every later get() returns that
    // same object to both the coordinator and the view controller.
    this.viewStateProvider =
        DoubleCheck.provider(
            EntriesCollectionModule_ViewStateFactory.create(builder.entriesCollectionModule));
    // The first get() asks for a Repositories and the cached view state and calls the module once;
    // later calls return that first coordinator.
    this.presenterProvider =
        DoubleCheck.provider(
            EntriesCollectionModule_Presenter$app_normalReleaseFactory.create(
                builder.entriesCollectionModule, repositoriesProvider, viewStateProvider));
    this.appEventProvider = new AppEventRelayProvider(builder.userScopeInjector);
    this.preferenceEditorProvider = new PreferenceEditorProvider(builder.userScopeInjector);
    this.entriesCollectionViewControllerMembersInjector =
        EntriesCollectionViewController_MembersInjector.create(
            presenterProvider, viewStateProvider, appEventProvider, preferenceEditorProvider);
  }

  @Override
  public EntriesCollectionCoordinator getCoordinator() {
    // The first call, from here or from inject(), builds and caches the coordinator.
    return presenterProvider.get();
  }

  @Override
  public void inject(EntriesCollectionViewController entriesCollectionViewController) {
    entriesCollectionViewControllerMembersInjector.injectMembers(entriesCollectionViewController);
  }

  public static final class Builder {
    private EntriesCollectionModule entriesCollectionModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    /**
     * A missing field raises IllegalStateException naming the absent type; for example, a builder
     * given only a module fails on the UserScopeInjector check.
     */
    public EntriesCollectionInjector build() {
      if (entriesCollectionModule == null) {
        throw new IllegalStateException(
            EntriesCollectionModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerEntriesCollectionInjector(this);
    }

    public Builder entriesCollectionModule(EntriesCollectionModule entriesCollectionModule) {
      // checkNotNull throws NullPointerException at the setter, so a null never reaches build().
      this.entriesCollectionModule = Preconditions.checkNotNull(entriesCollectionModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }

  private static class RepositoriesProvider implements Provider<Repositories> {
    private final UserScopeInjector userScopeInjector;

    RepositoriesProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public Repositories get() {
      // Each get() asks the user scope again, and a null answer becomes a NullPointerException
      // carrying this message.
      return Preconditions.checkNotNull(
          userScopeInjector.repositoryProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppEventRelayProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserScopeInjector userScopeInjector;

    AppEventRelayProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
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
          userScopeInjector.preferenceEditor(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
