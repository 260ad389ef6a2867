/*
 * Builds the object graph for the note screen and injects it into a NoteViewController. A Builder
 * gathers three modules and a UserScopeInjector; build refuses to proceed unless all four are set,
 * and initialize wires every provider once. Objects made by the modules are wrapped in
 * DoubleCheck: view states, coordinators and child view controllers. Each is therefore created at
 * most once per DaggerNoteInjector and shared by everything that depends on it. Repositories, the
 * app-event relay and the preference editor are fetched from the user-scope injector on every
 * request. getCoordinator and inject read the same cached provider, so the returned coordinator is
 * the one placed in the controller.
 */
package org.welvitra.diary.screen.note;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListCoordinator;
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListViewState;
import org.welvitra.diary.appcore.presentation.screen.note.NoteCoordinator;
import org.welvitra.diary.appcore.presentation.screen.note.NoteViewState;
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.NoteItemsCoordinator;
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.NoteItemsViewState;
import org.welvitra.diary.dagger2.activity.ActivityScopeModule;
import org.welvitra.diary.dagger2.activity.CommentsListModule;
import org.welvitra.diary.dagger2.activity.CommentsListModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.CommentsListModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.CommentsListModule_ViewStateFactory;
import org.welvitra.diary.dagger2.activity.NoteItemsModule;
import org.welvitra.diary.dagger2.activity.NoteItemsModule_CoordinatorFactory;
import org.welvitra.diary.dagger2.activity.NoteItemsModule_ViewControllerFactory;
import org.welvitra.diary.dagger2.activity.NoteItemsModule_ViewStateFactory;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.feature.commentsList.CommentsListViewController;
import org.welvitra.diary.screen.note.noteItems.NoteItemsViewController;

public final class DaggerNoteInjector implements NoteInjector {
  /**
   * Each provider field is assigned exactly once, in initialize, and not reassigned afterwards.
   */
  private Provider<NoteViewState> viewStateProvider;

  private Provider<Repositories> repositoriesProvider;

  private Provider<CommentsListViewState> commentsListViewStateProvider;

  private Provider<CommentsListCoordinator> commentsListCoordinatorProvider;

  private Provider<NoteItemsViewState> noteItemsViewStateProvider;

  private Provider<NoteItemsCoordinator> noteItemsCoordinatorProvider;

  private Provider<NoteCoordinator> noteCoordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<PreferenceEditor> preferenceEditorProvider;

  private Provider<CommentsListViewController> commentsListViewControllerProvider;

  private Provider<NoteItemsViewController> noteItemsViewControllerProvider;

  /**
   * Built from the same cached providers the coordinators use, so the controller's view state is
   * the instance its coordinator was given.
   */
  private MembersInjector<NoteViewController> noteViewControllerMembersInjector;

  private DaggerNoteInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Cached, so the note view state is created once and shared by the note coordinator and the
    // view controller.
    this.viewStateProvider =
        DoubleCheck.provider(NoteModule_ViewStateFactory.create(builder.noteModule));
    // Not wrapped in DoubleCheck, so each get() calls into the user-scope injector; any caching is
    // left to that injector.
    this.repositoriesProvider = new RepositoriesProvider(builder.userScopeInjector);
    this.commentsListViewStateProvider =
        DoubleCheck.provider(
            CommentsListModule_ViewStateFactory.create(builder.commentsListModule));
    // Built on the cached comments view state. The comments view controller made later receives
    // this same coordinator and view state.
    this.commentsListCoordinatorProvider =
        DoubleCheck.provider(
            CommentsListModule_CoordinatorFactory.create(
                builder.commentsListModule, commentsListViewStateProvider));
    this.noteItemsViewStateProvider =
        DoubleCheck.provider(NoteItemsModule_ViewStateFactory.create(builder.noteItemsModule));
    this.noteItemsCoordinatorProvider =
        DoubleCheck.provider(
            NoteItemsModule_CoordinatorFactory.create(
                builder.noteItemsModule, noteItemsViewStateProvider));
    // Every provider passed here must already be assigned above. A field still null at this point
    // would be captured as null and would only fail when get() runs.
    this.noteCoordinatorProvider =
        DoubleCheck.provider(
            NoteModule_CoordinatorFactory.create(
                builder.noteModule,
                viewStateProvider,
                repositoriesProvider,
                commentsListCoordinatorProvider,
                noteItemsCoordinatorProvider));
    // Like repositoriesProvider, these two ask the user-scope injector on every get() and reject a
    // null result.
    this.appEventProvider = new AppEventRelayProvider(builder.userScopeInjector);
    this.preferenceEditorProvider = new PreferenceEditorProvider(builder.userScopeInjector);
    // Depends on both cached comments providers, so the child view controller and the note
    // coordinator share one comments coordinator.
    this.commentsListViewControllerProvider =
        DoubleCheck.provider(
            CommentsListModule_ViewControllerFactory.create(
                builder.commentsListModule,
                commentsListCoordinatorProvider,
                commentsListViewStateProvider));
    this.noteItemsViewControllerProvider =
        DoubleCheck.provider(
            NoteItemsModule_ViewControllerFactory.create(
                builder.noteItemsModule, noteItemsViewStateProvider, noteItemsCoordinatorProvider));
    // Assigned last because it captures six providers that must all exist by now.
    this.noteViewControllerMembersInjector =
        NoteViewController_MembersInjector.create(
            noteCoordinatorProvider,
            viewStateProvider,
            appEventProvider,
            preferenceEditorProvider,
            commentsListViewControllerProvider,
            noteItemsViewControllerProvider);
  }

  @Override
  public NoteCoordinator getCoordinator() {
    // The first call builds the view state, fetches repositories and creates both child
    // coordinators; later calls return the cached coordinator.
    return noteCoordinatorProvider.get();
  }

  @Override
  public void inject(NoteViewController target) {
    // A null target throws NullPointerException from the members injector.
    noteViewControllerMembersInjector.injectMembers(target);
  }

  /**
   * Turns a user-scope component method into a provider and checks for null on every call,
   * throwing NullPointerException with the message below.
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

  private static class AppEventRelayProvider implements Provider<PublishRelay<AppEvent>> {
    private final UserScopeInjector userScopeInjector;

    AppEventRelayProvider(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = userScopeInjector;
    }

    @Override
    public PublishRelay<AppEvent> get() {
      return Preconditions.checkNotNull(
          userScopeInjector.appEvent(),
          "Cannot return null from a non-@Nullable component method");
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

  /**
   * Setters reject null at once through checkNotNull, and calling a setter twice keeps the last
   * value. build reports any module that was never set.
   */
  public static final class Builder {
    private NoteModule noteModule;

    private CommentsListModule commentsListModule;

    private NoteItemsModule noteItemsModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    public NoteInjector build() {
      // Each missing dependency throws IllegalStateException naming the class, checked in the
      // order listed; only the first missing one is reported.
      if (noteModule == null) {
        throw new IllegalStateException(NoteModule.class.getCanonicalName() + " must be set");
      }
      if (commentsListModule == null) {
        throw new IllegalStateException(
            CommentsListModule.class.getCanonicalName() + " must be set");
      }
      if (noteItemsModule == null) {
        throw new IllegalStateException(NoteItemsModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      // Every build produces a separate graph with its own cached instances; nothing is shared
      // between two injectors built from the same Builder.
      return new DaggerNoteInjector(this);
    }

    public Builder noteModule(NoteModule noteModule) {
      this.noteModule = Preconditions.checkNotNull(noteModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityScopeModule(ActivityScopeModule activityScopeModule) {
      Preconditions.checkNotNull(activityScopeModule);
      return this;
    }

    public Builder commentsListModule(CommentsListModule commentsListModule) {
      this.commentsListModule = Preconditions.checkNotNull(commentsListModule);
      return this;
    }

    public Builder noteItemsModule(NoteItemsModule noteItemsModule) {
      this.noteItemsModule = Preconditions.checkNotNull(noteItemsModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }
}
