/*
 * Fills the injectable fields of an AllTemplatesViewController from five providers. The
 * coordinator, view state and app event relay are set through BaseActivity_MembersInjector's
 * static helpers. The preference editor and templates-list view controller are assigned directly
 * to the instance's fields. DaggerAllTemplatesInjector builds one of these in initialize() and
 * calls injectMembers from its inject() method.
 */
package org.welvitra.diary.screen.allTemplates;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.presentation.screen.allTemplates.AllTemplatesCoordinator;
import org.welvitra.diary.appcore.presentation.screen.allTemplates.AllTemplatesViewState;
import org.welvitra.diary.feature.templatesList.TemplatesListViewController;

public final class AllTemplatesViewController_MembersInjector implements MembersInjector<AllTemplatesViewController> {
  private final Provider<AllTemplatesCoordinator> coordinatorProvider;

  private final Provider<AllTemplatesViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  private final Provider<TemplatesListViewController> templatesListViewControllerProvider;

  /**
   * Only the providers are kept, and none is queried until injectMembers runs. The asserts catch
   * null providers only when assertions are enabled.
   */
  public AllTemplatesViewController_MembersInjector(
      Provider<AllTemplatesCoordinator> coordinatorProvider,
      Provider<AllTemplatesViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<TemplatesListViewController> templatesListViewControllerProvider) {  
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
    assert templatesListViewControllerProvider != null;
    this.templatesListViewControllerProvider = templatesListViewControllerProvider;
  }

  public static MembersInjector<AllTemplatesViewController> create(
      Provider<AllTemplatesCoordinator> coordinatorProvider,
      Provider<AllTemplatesViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<TemplatesListViewController> templatesListViewControllerProvider) {  
    return new AllTemplatesViewController_MembersInjector(coordinatorProvider, viewStateProvider, appEventProvider, preferenceEditorProvider, templatesListViewControllerProvider);
  }

  @Override
  public void injectMembers(AllTemplatesViewController instance) {  
    // A null target is rejected up front, so no provider is queried for an instance that cannot
    // receive values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass fields. The helpers receive the provider
    // itself rather than a resolved value.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // These two fields are written directly, so they must be visible to this package. get() builds
    // a new object on each call unless the provider memoizes. The injector's DoubleCheck-wrapped
    // view controller provider does memoize.
    instance.preference = preferenceEditorProvider.get();
    instance.templatesListViewController = templatesListViewControllerProvider.get();
  }
}
