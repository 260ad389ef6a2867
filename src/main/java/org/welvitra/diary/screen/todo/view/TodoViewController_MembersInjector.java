package org.welvitra.diary.screen.todo.view;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.presentation.screen.todo.TodoCoordinator;
import org.welvitra.diary.appcore.presentation.screen.todo.TodoViewState;
import org.welvitra.diary.screen.todoSectionsTimeline.TodoSectionsTimelineViewController;

public final class TodoViewController_MembersInjector
    implements MembersInjector<TodoViewController> {
  private final Provider<TodoCoordinator> coordinatorProvider;

  private final Provider<TodoViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  /**
   * Cached in DaggerTodoInjector, so every controller injected by the same injector gets the same
   * timeline view controller instance.
   */
  private final Provider<TodoSectionsTimelineViewController> timelineViewControllerProvider;

  public TodoViewController_MembersInjector(
      Provider<TodoCoordinator> coordinatorProvider,
      Provider<TodoViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<TodoSectionsTimelineViewController> timelineViewControllerProvider) {
    // Asserts are checked only when assertions are enabled.
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
    assert timelineViewControllerProvider != null;
    this.timelineViewControllerProvider = timelineViewControllerProvider;
  }

  public static MembersInjector<TodoViewController> create(
      Provider<TodoCoordinator> coordinatorProvider,
      Provider<TodoViewState> viewStateProvider, Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<TodoSectionsTimelineViewController> timelineViewControllerProvider) {
    return new TodoViewController_MembersInjector(
        coordinatorProvider, viewStateProvider, appEventProvider, preferenceEditorProvider, timelineViewControllerProvider);
  }

  @Override
  public void injectMembers(TodoViewController instance) {
    // A null controller is rejected before any provider is called, so nothing is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first; these helpers receive providers rather than values.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    instance.preference = preferenceEditorProvider.get();
    // On first use, this get() may build the timeline view controller together with its timeline
    // view state and coordinator.
    instance.todoSectionsTimelineViewController = timelineViewControllerProvider.get();
  }
}
