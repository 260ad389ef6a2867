/*
 * Wires the object graph for the all-notes screen. The Builder collects two modules and a
 * user-scope injector, build checks that all three are set, and the constructor runs initialize to
 * create every provider. Both view states, both coordinators and the notes-list view controller
 * are cached per injector instance. Repositories, the app-event relay and the preference editor
 * are fetched from the user-scope injector on each request. getCoordinator and inject read the
 * same cached coordinator provider, so the coordinator returned and the one placed in the
 * controller are a single instance.
 */
package org.welvitra.diary.screen.allNotes;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.NotesListModule;
import org.welvitra.diary.dagger2.activity.NotesListModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.NotesListModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.NotesListModule_ViewStateFactory;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.feature.notesList.NotesListCoordinator;
import org.welvitra.diary.feature.notesList.NotesListViewController;
import org.welvitra.diary.feature.notesList.NotesListViewState;

public final class DaggerAllNotesInjector implements AllNotesInjector {
  /**
   * Every provider field is assigned once, in initialize, and afterwards only read by
   * getCoordinator and inject.
   */
  private Provider<AllNotesViewState> viewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<NotesListViewState> notesListViewStateProvider;

  private Provider<NotesListCoordinator> notesListCoordinatorProvider;

  private Provider<AllNotesCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private Provider<NotesListViewController> notesListViewControllerProvider;

  private MembersInjector<AllNotesViewController> allNotesViewControllerMembersInjector;

  private DaggerAllNotesInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: create stores the field's current value, so each provider must be created
   * after the providers passed into it. Moving a line above one of its dependencies would capture
   * null.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck caches the first value produced, so every later get on this injector returns the
    // same view state.
    this.viewStateProvider =
        DoubleCheck.provider(AllNotesModule_ViewStateFactory.create(builder.allNotesModule));
    // This provider is not cached, so every get asks the user-scope injector again.
    this.repositoriesProvider = new AllNotesRepositoriesProvider(builder.userScopeInjector);
    this.notesListViewStateProvider =
        DoubleCheck.provider(NotesListModule_ViewStateFactory.create(builder.notesListModule));
    // The notes-list coordinator shares the cached notes-list view state and draws on the uncached
    // repositories provider.
    this.notesListCoordinatorProvider =
        DoubleCheck.provider(
            NotesListModule_CoordinatorFactory.create(
                builder.notesListModule, notesListViewStateProvider, repositoriesProvider));
    // The all-notes coordinator receives the cached notes-list coordinator, so the one inside it
    // is the same instance later given to the notes-list view controller.
    this.coordinatorProvider =
        DoubleCheck.provider(
            AllNotesModule_CoordinatorFactory.create(
                builder.allNotesModule,
                viewStateProvider,
                repositoriesProvider,
                notesListCoordinatorProvider));
    this.appEventProvider = new AllNotesPublishRelayProvider(builder.userScopeInjector);
    this.preferenceEditorProvider = new AllNotesPreferenceEditorProvider(builder.userScopeInjector);
    // This is built from the same notes-list view state and coordinator providers, so the view
    // controller and the coordinator share those objects.
    this.notesListViewControllerProvider =
        DoubleCheck.provider(
            NotesListModule_ViewControllerFactory.create(
                builder.notesListModule, notesListViewStateProvider, notesListCoordinatorProvider));
    // The members injector is created last because it needs five of the providers above.
    this.allNotesViewControllerMembersInjector =
        AllNotesViewController_MembersInjector.create(
            coordinatorProvider,
            viewStateProvider,
            appEventProvider,
            preferenceEditorProvider,
            notesListViewControllerProvider);
  }

  @Override
  public AllNotesCoordinator getCoordinator() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(AllNotesViewController controller) {
    allNotesViewControllerMembersInjector.injectMembers(controller);
  }

  /**
   * Adapts the user-scope injector's repositoryProvider method to a Provider, turning a null
   * result into a NullPointerException with the message below.
   */
  private static class AllNotesRepositoriesProvider implements Provider<Repositories> {
    private final UserScopeInjector injector;

    AllNotesRepositoriesProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public Repositories get() {
      return Preconditions.checkNotNull(
          injector.repositoryProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AllNotesPublishRelayProvider
      implements Provider<PublishRelay<AppEvent>> {
    private final UserScopeInjector injector;

    AllNotesPublishRelayProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          injector.appEvent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AllNotesPreferenceEditorProvider
      implements Provider<PreferenceEditor> {
    private final UserScopeInjector injector;

    AllNotesPreferenceEditorProvider(UserScopeInjector injector) {
      this.injector = injector;
    }

    @Override
    public PreferenceEditor get() {
      return Preconditions.checkNotNull(
          injector.preferenceEditor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private UserScopeInjector userScopeInjector;

    private AllNotesModule allNotesModule;

    private NotesListModule notesListModule;

    private Builder() {}

    /**
     * The required inputs are checked in a fixed order, so when several are missing, the
     * IllegalStateException names only the first one, allNotesModule.
     */
    public AllNotesInjector build() {
      if (allNotesModule == null) {
        throw new IllegalStateException(AllNotesModule.class.getCanonicalName() + " must be set");
      }
      if (notesListModule == null) {
        throw new IllegalStateException(
            NotesListModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllNotesInjector(this);
    }

    public Builder allNotesModule(AllNotesModule allNotesModule) {
      // Null is rejected here with a NullPointerException rather than at build time, and calling a
      // setter again replaces the earlier value.
      this.allNotesModule = Preconditions.checkNotNull(allNotesModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     * is a no-op.
     */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder notesListModule(NotesListModule notesListModule) {
      this.notesListModule = Preconditions.checkNotNull(notesListModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }
}
