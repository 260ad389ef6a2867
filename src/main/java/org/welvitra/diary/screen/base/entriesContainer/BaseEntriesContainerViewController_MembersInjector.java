/*
 * Fills the injectable fields of a BaseEntriesContainerViewController from five Dagger providers
 * that it holds. The constructor and `create` only store the providers. `injectMembers` first
 * hands the presenter, view state and app-event relay to the `BaseActivity_MembersInjector`
 * helpers, then sets `preference` and `entriesListView` directly. `injectEntriesListView` lets
 * another injector set that one field on its own.
 */
package org.welvitra.diary.screen.base.entriesContainer;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.base.architecture.Component;
import org.welvitra.diary.base.architecture.ComponentHolder;
import org.welvitra.diary.feature.entriesList.EntriesListViewController;
import org.welvitra.diary.screen.base.EntriesContainer;

public final class BaseEntriesContainerViewController_MembersInjector<T extends EntriesContainer, S extends BaseEntriesContainerViewState, P extends BaseEntriesContainerCoordinator<T, S>, C extends Component<?, ? extends P>, CH extends ComponentHolder<? extends P, C>>
    implements MembersInjector<BaseEntriesContainerViewController<T, S, P, C, CH>> {
  private final Provider<P> presenterProvider;

  private final Provider<S> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceProvider;

  private final Provider<EntriesListViewController> entriesListViewProvider;

  public BaseEntriesContainerViewController_MembersInjector(
      Provider<P> presenterProvider,
      Provider<S> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider,
      Provider<EntriesListViewController> entriesListViewProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at its first `get()`.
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

  /**
   * Does the same as the constructor, but as a static method, so callers get the five type
   * parameters inferred instead of spelling them out.
   */
  public static <
          T extends EntriesContainer,
          S extends BaseEntriesContainerViewState,
          P extends BaseEntriesContainerCoordinator<T, S>,
          C extends Component<?, ? extends P>,
          CH extends ComponentHolder<? extends P, C>>
      MembersInjector<BaseEntriesContainerViewController<T, S, P, C, CH>> create(
          Provider<P> presenterProvider,
          Provider<S> viewStateProvider,
          Provider<PublishRelay<AppEvent>> appEventProvider,
          Provider<PreferenceEditor> preferenceProvider,
          Provider<EntriesListViewController> entriesListViewProvider) {
    return new BaseEntriesContainerViewController_MembersInjector<T, S, P, C, CH>(
        presenterProvider,
        viewStateProvider,
        appEventProvider,
        preferenceProvider,
        entriesListViewProvider);
  }

  @Override
  public void injectMembers(BaseEntriesContainerViewController<T, S, P, C, CH> instance) {
    // Rejects null before any provider is called, so a bad call leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class members are filled through the base injector's static helpers, which take the
    // providers rather than values, so the base class keeps a single place that decides how its
    // fields are set.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // Each injection calls `get()` once per field; whether two controllers share an instance
    // depends on the provider passed in, such as a DoubleCheck-wrapped one from a component.
    instance.preference = preferenceProvider.get();
    instance.entriesListView = entriesListViewProvider.get();
  }

  public static <
          T extends EntriesContainer,
          S extends BaseEntriesContainerViewState,
          P extends BaseEntriesContainerCoordinator<T, S>,
          C extends Component<?, ? extends P>,
          CH extends ComponentHolder<? extends P, C>>
      void injectEntriesListView(
          BaseEntriesContainerViewController<T, S, P, C, CH> instance,
          Provider<EntriesListViewController> entriesListViewProvider) {
    // There is no null check here, unlike `injectMembers`, so a null `instance` fails with a
    // NullPointerException at the field write.
    instance.entriesListView = entriesListViewProvider.get();
  }
}
