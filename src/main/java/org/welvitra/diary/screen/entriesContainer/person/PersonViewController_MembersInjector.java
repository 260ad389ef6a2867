/*
 * Fills the injectable fields of a PersonViewController from six providers, the work the
 * component's inject method delegates here. The presenter, view state and event relay go through
 * the BaseActivity injector helpers, and the entries-list view goes through the base
 * entries-container helper. The preference and photo storage fields are assigned directly.
 */
package org.welvitra.diary.screen.entriesContainer.person;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.feature.entriesList.EntriesListViewController;
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerViewController_MembersInjector;

public final class PersonViewController_MembersInjector
    implements MembersInjector<PersonViewController> {
  private final Provider<PersonCoordinator> presenterProvider;

  private final Provider<PersonViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceProvider;

  private final Provider<EntriesListViewController> entriesListViewProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  /**
   * The non-null checks are asserts, so without enabled assertions a null provider is only noticed
   * when injectMembers uses it.
   */
  public PersonViewController_MembersInjector(
      Provider<PersonCoordinator> presenterProvider,
      Provider<PersonViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider,
      Provider<EntriesListViewController> entriesListViewProvider,
      Provider<PhotoStorage> photoStorageProvider) {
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
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
  }

  /**
   * Static entry point used by the component. The argument order must match the constructor, since
   * several parameters share the Provider type.
   */
  public static MembersInjector<PersonViewController> create(
      Provider<PersonCoordinator> presenterProvider,
      Provider<PersonViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider,
      Provider<EntriesListViewController> entriesListViewProvider,
      Provider<PhotoStorage> photoStorageProvider) {
    return new PersonViewController_MembersInjector(
        presenterProvider,
        viewStateProvider,
        appEventProvider,
        preferenceProvider,
        entriesListViewProvider,
        photoStorageProvider);
  }

  /**
   * Rejects a null target before touching any provider. The base-class fields are injected first,
   * then this class's own.
   */
  @Override
  public void injectMembers(PersonViewController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // get is called at injection time, so the field holds whatever the UserComponent-backed
    // provider returns at that moment.
    instance.preference = preferenceProvider.get();
    // Handed the provider rather than a value, so it works through the same memoized entries-list
    // view controller the component built.
    BaseEntriesContainerViewController_MembersInjector.injectEntriesListView(
        instance, entriesListViewProvider);
    instance.photoStorage = photoStorageProvider.get();
  }
}
