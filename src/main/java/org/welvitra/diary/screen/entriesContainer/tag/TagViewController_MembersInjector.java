/*
 * Fills a TagViewController's dependencies from five providers. The presenter, view state and app
 * event providers go to BaseActivity_MembersInjector helpers, the entries list view provider goes
 * to the BaseEntriesContainerViewController_MembersInjector helper, and the preference field is
 * set directly. The component creates one instance through create and calls injectMembers from its
 * inject method.
 */
package org.welvitra.diary.screen.entriesContainer.tag;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.feature.entriesList.EntriesListViewController;
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerViewController_MembersInjector;

public final class TagViewController_MembersInjector implements MembersInjector<TagViewController> {
  private final Provider<TagCoordinator> presenterProvider;

  private final Provider<TagViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceProvider;

  private final Provider<EntriesListViewController> entriesListViewProvider;

  /**
   * Stores the providers without calling any of them; the asserts catch a null argument only when
   * assertions are enabled.
   */
  public TagViewController_MembersInjector(
      Provider<TagCoordinator> presenterProvider,
      Provider<TagViewState> viewStateProvider,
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

  public static MembersInjector<TagViewController> create(
      Provider<TagCoordinator> presenterProvider,
      Provider<TagViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider,
      Provider<EntriesListViewController> entriesListViewProvider) {
    return new TagViewController_MembersInjector(
        presenterProvider,
        viewStateProvider,
        appEventProvider,
        preferenceProvider,
        entriesListViewProvider);
  }

  /**
   * A null instance throws before any provider is touched; otherwise the members are set in this
   * fixed sequence: presenter, view state, app event, preference, entries list view.
   */
  @Override
  public void injectMembers(TagViewController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // Assigned directly, so preference must be a field visible from this package; each injection
    // calls get again, which reaches the UserComponent through PreferenceProvider.
    instance.preference = preferenceProvider.get();
    BaseEntriesContainerViewController_MembersInjector.injectEntriesListView(
        instance, entriesListViewProvider);
  }
}
