/*
 * Fills the injectable fields of an AllCategoriesViewController from six providers. The
 * coordinator, view state and app-event relay go through BaseActivity_MembersInjector's static
 * helpers, while the preference editor, categories list view controller and items provider are
 * assigned directly from get(). The component makes one instance through create and calls
 * injectMembers for each view it injects; the providers are fixed at construction and never
 * replaced.
 */
package org.welvitra.diary.screen.allCategories;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.feature.entriesContainersList.category.CategoriesListViewController;
import org.welvitra.diary.models.Category;

public final class AllCategoriesViewController_MembersInjector
    implements MembersInjector<AllCategoriesViewController> {
  /**
   * Holds the constructor's presenterProvider argument; it is the provider handed to
   * injectPresenter.
   */
  private final Provider<AllCategoriesCoordinator> coordinatorProvider;

  private final Provider<AllCategoriesViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceProvider;

  private final Provider<CategoriesListViewController> categoriesListViewControllerProvider;

  private final Provider<SimpleAdapterItemsProvider<Category>> itemsProvider;

  public AllCategoriesViewController_MembersInjector(
      Provider<AllCategoriesCoordinator> presenterProvider,
      Provider<AllCategoriesViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider,
      Provider<CategoriesListViewController> categoriesListViewControllerProvider,
      Provider<SimpleAdapterItemsProvider<Category>> itemsProvider) {
    // These asserts only act with assertions enabled; without them a null provider surfaces as a
    // NullPointerException inside injectMembers.
    assert presenterProvider != null;
    this.coordinatorProvider = presenterProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert categoriesListViewControllerProvider != null;
    this.categoriesListViewControllerProvider = categoriesListViewControllerProvider;
    assert itemsProvider != null;
    this.itemsProvider = itemsProvider;
  }

  public static MembersInjector<AllCategoriesViewController> create(
      Provider<AllCategoriesCoordinator> presenterProvider,
      Provider<AllCategoriesViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider,
      Provider<CategoriesListViewController> categoriesListViewControllerProvider,
      Provider<SimpleAdapterItemsProvider<Category>> itemsProvider) {
    return new AllCategoriesViewController_MembersInjector(
        presenterProvider,
        viewStateProvider,
        appEventProvider,
        preferenceProvider,
        categoriesListViewControllerProvider,
        itemsProvider);
  }

  @Override
  public void injectMembers(AllCategoriesViewController instance) {
    // Fails with a clear message on a null view before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These helpers receive the providers themselves, not values, so when they call get() is
    // decided inside them.
    BaseActivity_MembersInjector.injectPresenter(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // Each get() resolves through the component's providers; the list view controller and items
    // provider are cached there, so the same items provider object reaches both this field and the
    // list view controller.
    instance.preference = preferenceProvider.get();
    instance.categoriesListViewController = categoriesListViewControllerProvider.get();
    instance.itemsProvider = itemsProvider.get();
  }
}
