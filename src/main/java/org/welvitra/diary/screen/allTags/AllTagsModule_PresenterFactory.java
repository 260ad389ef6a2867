/*
 * Supplies the tags screen's AllTagsCoordinator for injection. Each get() pulls a TagRepository,
 * an AllTagsViewState, a Realm and a Schedulers from their providers and passes them to the
 * module's presenter method, rejecting a null result. DaggerAllTagsComponent wraps the factory
 * from create in DoubleCheck, so get() there runs at most once per component.
 */
package org.welvitra.diary.screen.allTags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.data.repository.entriesContainer.tag.TagRepository;

public final class AllTagsModule_PresenterFactory implements Factory<AllTagsCoordinator> {
  private final AllTagsModule module;

  private final Provider<TagRepository> repositoryProvider;

  private final Provider<AllTagsViewState> viewStateProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Schedulers> schedulersProvider;

  public AllTagsModule_PresenterFactory(
      AllTagsModule module,
      Provider<TagRepository> repositoryProvider,
      Provider<AllTagsViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    // These are Java assert statements, so they only check anything when assertions are enabled.
    // Otherwise a null argument is stored as is and only surfaces as a NullPointerException when
    // get() uses it.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AllTagsCoordinator get() {
    // Each call reads every provider again and calls module.presenter again, so nothing is cached
    // at this level. A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.presenter(
            repositoryProvider.get(), viewStateProvider.get(), realmProvider.get(), schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllTagsCoordinator> create(
      AllTagsModule module,
      Provider<TagRepository> repositoryProvider,
      Provider<AllTagsViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    return new AllTagsModule_PresenterFactory(module, repositoryProvider, viewStateProvider, realmProvider, schedulersProvider);
  }
}
