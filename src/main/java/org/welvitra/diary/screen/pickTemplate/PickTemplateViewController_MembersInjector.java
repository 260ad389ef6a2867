/*
 * Injects a PickTemplateViewController. The base dialog fragment's helpers set its coordinator and
 * view state, taking the providers themselves, while the templates-list view controller field is
 * assigned directly from its provider. When the component passes its memoized providers, the
 * fragment gets the same objects that the component's getCoordinator() returns.
 */
package org.welvitra.diary.screen.pickTemplate;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.viewController.BaseDialogFragment_MembersInjector;
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateCoordinator;
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateViewState;
import org.welvitra.diary.feature.templatesList.TemplatesListViewController;

public final class PickTemplateViewController_MembersInjector implements MembersInjector<PickTemplateViewController> {
  private final Provider<PickTemplateCoordinator> coordinatorProvider;

  private final Provider<PickTemplateViewState> viewStateProvider;

  private final Provider<TemplatesListViewController> templatesListViewControllerProvider;

  public PickTemplateViewController_MembersInjector(
      Provider<PickTemplateCoordinator> coordinatorProvider,
      Provider<PickTemplateViewState> viewStateProvider,
      Provider<TemplatesListViewController> templatesListViewControllerProvider) {
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert templatesListViewControllerProvider != null;
    this.templatesListViewControllerProvider = templatesListViewControllerProvider;
  }

  public static MembersInjector<PickTemplateViewController> create(
      Provider<PickTemplateCoordinator> coordinatorProvider,
      Provider<PickTemplateViewState> viewStateProvider,
      Provider<TemplatesListViewController> templatesListViewControllerProvider) {
    return new PickTemplateViewController_MembersInjector(
        coordinatorProvider, viewStateProvider, templatesListViewControllerProvider);
  }

  @Override
  public void injectMembers(PickTemplateViewController instance) {
    // A null fragment is rejected before any provider or helper is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then this class's own field. Each helper receives the
    // provider itself, not a value already taken from it.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, coordinatorProvider);
    BaseDialogFragment_MembersInjector.injectViewState(instance, viewStateProvider);
    // Resolved on every injection. With the component's memoized provider, every fragment injected
    // by one component receives the same templates-list view controller.
    instance.templatesListViewController = templatesListViewControllerProvider.get();
  }
}
