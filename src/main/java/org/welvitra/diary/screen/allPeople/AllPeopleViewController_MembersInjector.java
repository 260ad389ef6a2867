/*
 * Fills the injectable fields of an AllPeopleViewController from six providers. The presenter,
 * view state and app event relay go through BaseActivity_MembersInjector, which handles the base
 * activity's fields. The preference, peopleListViewController and itemsProvider fields are
 * assigned directly here. injectMembers must run before the controller reads any of these fields.
 */
package org.welvitra.diary.screen.allPeople;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.feature.peopleList.PeopleListViewController;
import org.welvitra.diary.models.Person;

public final class AllPeopleViewController_MembersInjector
    implements MembersInjector<AllPeopleViewController> {
  private final Provider<AllPeopleCoordinator> presenterProvider;

  private final Provider<AllPeopleViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceProvider;

  private final Provider<PeopleListViewController> peopleListViewControllerProvider;

  private final Provider<SimpleAdapterItemsProvider<Person>> itemsProvider;

  public AllPeopleViewController_MembersInjector(
      Provider<AllPeopleCoordinator> presenterProvider,
      Provider<AllPeopleViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider,
      Provider<PeopleListViewController> peopleListViewControllerProvider,
      Provider<SimpleAdapterItemsProvider<Person>> itemsProvider) {
    // The asserts check for null providers only when assertions are enabled; otherwise a null
    // provider fails later, when injectMembers calls get on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert peopleListViewControllerProvider != null;
    this.peopleListViewControllerProvider = peopleListViewControllerProvider;
    assert itemsProvider != null;
    this.itemsProvider = itemsProvider;
  }

  public static MembersInjector<AllPeopleViewController> create(
      Provider<AllPeopleCoordinator> presenterProvider,
      Provider<AllPeopleViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider,
      Provider<PeopleListViewController> peopleListViewControllerProvider,
      Provider<SimpleAdapterItemsProvider<Person>> itemsProvider) {
    return new AllPeopleViewController_MembersInjector(
        presenterProvider,
        viewStateProvider,
        appEventProvider,
        preferenceProvider,
        peopleListViewControllerProvider,
        itemsProvider);
  }

  @Override
  public void injectMembers(AllPeopleViewController instance) {
    // A null controller is rejected up front, so no provider is queried and no partial injection
    // happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are handled first by BaseActivity_MembersInjector, which receives the
    // providers themselves rather than their values.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // Each get takes whatever the provider supplies now. With DaggerAllPeopleComponent's
    // DoubleCheck wrappers, itemsProvider is the same object that the people list view controller
    // was built with.
    instance.preference = preferenceProvider.get();
    instance.peopleListViewController = peopleListViewControllerProvider.get();
    instance.itemsProvider = itemsProvider.get();
  }
}
