/*
 * Fills the injected members of a CategoryViewController from five providers. The presenter, view
 * state and app event go through BaseActivity_MembersInjector helpers, and the entries list view
 * goes through BaseEntriesContainerViewController_MembersInjector. Only the preference field is
 * assigned directly here. DaggerCategoryComponent builds one instance of this class and calls
 * injectMembers from its inject method.
 */
package org.welvitra.diary.screen.entriesContainer.category;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.feature.entriesList.EntriesListViewController;
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerViewController_MembersInjector;

public final class CategoryViewController_MembersInjector
    implements MembersInjector<CategoryViewController> {
  private final Provider<CategoryCoordinator> presenterProvider;

  private final Provider<CategoryViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceProvider;

  private final Provider<EntriesListViewController> entriesListViewProvider;

  /**
   * Only stores the providers and calls none of them. This lets the component finish building
   * every provider before any injection happens.
   */
  public CategoryViewController_MembersInjector(
      Provider<CategoryCoordinator> presenterProvider,
      Provider<CategoryViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider,
      Provider<EntriesListViewController> entriesListViewProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert entriesListViewProvider != null;
    this.entriesListViewProvider = entriesListViewProvider;
  }

  public static MembersInjector<CategoryViewController> create(
      Provider<CategoryCoordinator> presenterProvider,
      Provider<CategoryViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider,
      Provider<EntriesListViewController> entriesListViewProvider) {
    return new CategoryViewController_MembersInjector(
        presenterProvider, viewStateProvider, appEventProvider, preferenceProvider, entriesListViewProvider);
  }

  /**
   * Providers are read at injection time. An uncached provider can therefore give a different
   * value to each injected view, while the DoubleCheck-wrapped ones from DaggerCategoryComponent
   * give the same instance every time.
   */
  @Override
  public void injectMembers(CategoryViewController instance) {
    // Checked before any provider is touched, so a null view throws without calling a single
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // Assigned straight to the field, which must be visible from this package. The value is read
    // from the provider once per injection.
    instance.preference = preferenceProvider.get();
    BaseEntriesContainerViewController_MembersInjector.injectEntriesListView(instance, entriesListViewProvider);
  }
}
