/*
 * Fills the fields of an EditTodoViewController from four providers. The coordinator, view state
 * and app event relay go through BaseActivity_MembersInjector's helpers, and the preference editor
 * is written straight into the controller's preference field. DaggerEditTaskInjector creates one
 * instance in initialize() and calls injectMembers() from inject(), so the coordinator and view
 * state come from that injector's cached providers.
 */
package org.welvitra.diary.screen.todo.edit;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.presentation.screen.todo.edit.EditTodoCoordinator;
import org.welvitra.diary.appcore.presentation.screen.todo.edit.EditTodoViewState;

public final class EditTodoViewController_MembersInjector
    implements MembersInjector<EditTodoViewController> {
  private final Provider<EditTodoCoordinator> coordinatorProvider;

  private final Provider<EditTodoViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public EditTodoViewController_MembersInjector(
      Provider<EditTodoCoordinator> coordinatorProvider,
      Provider<EditTodoViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    // Assert checks run only when assertions are enabled.
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  public static MembersInjector<EditTodoViewController> create(
      Provider<EditTodoCoordinator> coordinatorProvider,
      Provider<EditTodoViewState> viewStateProvider, Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    return new EditTodoViewController_MembersInjector(
        coordinatorProvider, viewStateProvider, appEventProvider, preferenceEditorProvider);
  }

  @Override
  public void injectMembers(EditTodoViewController instance) {
    // A null controller is rejected before any provider is touched, so no coordinator or view
    // state gets built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first. These helpers take the provider itself, not a value.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // Resolved immediately: each injection asks the user scope for a preference editor through the
    // non-caching provider.
    instance.preference = preferenceEditorProvider.get();
  }
}
