/*
 * Fills the injectable fields of a BaseEntriesContainersViewController using Dagger's
 * MembersInjector contract. Providers are captured once, through create or the constructor, and
 * each injectMembers call pulls values from them again. Presenter, view state and app-event relay
 * are passed to BaseActivity_MembersInjector's static helpers, while preference is assigned
 * directly.
 */
package org.welvitra.diary.screen.entriesContainerList.base;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.base.architecture.Component;
import org.welvitra.diary.base.architecture.ComponentHolder;
import org.welvitra.diary.screen.base.EntriesContainer;

public final class BaseEntriesContainersViewController_MembersInjector<T extends EntriesContainer, S extends BaseEntriesContainersViewState<T>, P extends BaseEntriesContainersCoordinator<T, S>, C extends Component<?, ? extends P>, CH extends ComponentHolder<? extends P, C>>
    implements MembersInjector<BaseEntriesContainersViewController<T, S, P, C, CH>> {
  /**
   * One provider per injected field; they are kept for the injector's lifetime so every
   * injectMembers call can use them again.
   */
  private final Provider<P> presenterProvider;

  private final Provider<S> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceProvider;

  public BaseEntriesContainersViewController_MembersInjector(
      Provider<P> presenterProvider,
      Provider<S> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and the failure appears later, when injectMembers uses it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Static factory that lets the five type parameters be inferred from the call site instead of
   * written out.
   */
  public static <T extends EntriesContainer, S extends BaseEntriesContainersViewState<T>, P extends BaseEntriesContainersCoordinator<T, S>, C extends Component<?, ? extends P>, CH extends ComponentHolder<? extends P, C>> MembersInjector<BaseEntriesContainersViewController<T, S, P, C, CH>> create(
      Provider<P> presenterProvider,
      Provider<S> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider
      ) {
    return new BaseEntriesContainersViewController_MembersInjector<T, S, P, C, CH>(
        presenterProvider, viewStateProvider, appEventProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(BaseEntriesContainersViewController<T, S, P, C, CH> instance) {
    // Rejects a null target up front with a clear message, before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter, view state and app-event providers themselves, not their values, are handed
    // over, so the helper decides when get is called.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // get runs on every injection. Whether two controllers receive the same PreferenceEditor
    // depends on the supplied provider.
    instance.preference = preferenceProvider.get();
  }
}
