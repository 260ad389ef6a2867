/*
 * Builds SearchCoordinator from four collaborators: the entries list coordinator, the search view
 * state, a Realm and the Schedulers. Each get() pulls a fresh value from every provider and hands
 * all four to MainModule.searchPresenter. The constructor only stores the module and the
 * providers. Nothing is resolved until get() runs, so providers may be wired before their sources
 * are ready.
 */
package org.welvitra.diary.screen.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator;
import org.welvitra.diary.screen.search.SearchCoordinator;
import org.welvitra.diary.screen.search.SearchViewState;

public final class MainModule_SearchPresenterFactory implements Factory<SearchCoordinator> {
  private final MainModule module;

  private final Provider<EntriesListCoordinator> entriesListCoordinatorProvider;

  private final Provider<SearchViewState> viewStateProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Schedulers> schedulersProvider;

  public MainModule_SearchPresenterFactory(
      MainModule module,
      Provider<EntriesListCoordinator> entriesListCoordinatorProvider,
      Provider<SearchViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails only later, at get().
    assert module != null;
    this.module = module;
    assert entriesListCoordinatorProvider != null;
    this.entriesListCoordinatorProvider = entriesListCoordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SearchCoordinator get() {
    // The providers are called left to right in the argument order. Whether the coordinator gets
    // shared or new instances depends on how each provider was wrapped by its caller. A null
    // coordinator from the module throws NullPointerException.
    return
        Preconditions.checkNotNull(
            module.searchPresenter(
                entriesListCoordinatorProvider.get(),
                viewStateProvider.get(),
                realmProvider.get(),
                schedulersProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchCoordinator> create(
      MainModule module,
      Provider<EntriesListCoordinator> entriesListCoordinatorProvider,
      Provider<SearchViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    return new MainModule_SearchPresenterFactory(module, entriesListCoordinatorProvider, viewStateProvider, realmProvider, schedulersProvider);
  }
}
