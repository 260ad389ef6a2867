package org.welvitra.diary.screen.allTodoSections;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.screen.todoSectionsTimeline.TodoSectionsTimelineViewController;

public final class AllTodoSectionsViewController_MembersInjector implements MembersInjector<AllTodoSectionsViewController> {
  private final Provider<AllTodoSectionsCoordinator> coordinatorProvider;

  private final Provider<AllTodoSectionsViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  private final Provider<TodoSectionsTimelineViewController> todoSectionTimelineViewControllerProvider;

  /**
   * Only references to the providers are stored, and nothing is resolved until injectMembers. The
   * asserts detect null providers only with assertions enabled.
   */
  public AllTodoSectionsViewController_MembersInjector(
      Provider<AllTodoSectionsCoordinator> coordinatorProvider,
      Provider<AllTodoSectionsViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<TodoSectionsTimelineViewController> todoSectionTimelineViewControllerProvider) {  
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
    assert todoSectionTimelineViewControllerProvider != null;
    this.todoSectionTimelineViewControllerProvider = todoSectionTimelineViewControllerProvider;
  }

  public static MembersInjector<AllTodoSectionsViewController> create(
      Provider<AllTodoSectionsCoordinator> coordinatorProvider,
      Provider<AllTodoSectionsViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<TodoSectionsTimelineViewController> todoSectionTimelineViewControllerProvider) {  
    return new AllTodoSectionsViewController_MembersInjector(coordinatorProvider, viewStateProvider, appEventProvider, preferenceEditorProvider, todoSectionTimelineViewControllerProvider);
  }

  @Override
  public void injectMembers(AllTodoSectionsViewController instance) {  
    // Fails before any provider is touched, so a null target never triggers creation of
    // coordinators or view controllers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, and the helpers get the providers rather than resolved
    // values.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // Direct field writes require these fields to be non-private and visible in this package.
    // get() here returns the injector's memoized timeline view controller, so every view
    // controller injected by one injector shares it.
    instance.preference = preferenceEditorProvider.get();
    instance.todoSectionTimelineViewController = todoSectionTimelineViewControllerProvider.get();
  }
}
