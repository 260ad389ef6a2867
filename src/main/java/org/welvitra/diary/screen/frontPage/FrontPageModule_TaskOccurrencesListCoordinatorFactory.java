package org.welvitra.diary.screen.frontPage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository;
import org.welvitra.diary.feature.todoSectionsList.TodoSectionsListCoordinator;
import org.welvitra.diary.feature.todoSectionsList.TodoSectionsListViewState;

public final class FrontPageModule_TaskOccurrencesListCoordinatorFactory
    implements Factory<TodoSectionsListCoordinator> {
  private final FrontPageModule module;

  private final Provider<TodoSectionsListViewState> viewStateProvider;

  private final Provider<TodoSectionRepository> repositoryProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Schedulers> schedulersProvider;

  /**
   * Argument checks rely on assert and are skipped when assertions are disabled, so a null
   * provider would only fail later inside get().
   */
  public FrontPageModule_TaskOccurrencesListCoordinatorFactory(
      FrontPageModule module,
      Provider<TodoSectionsListViewState> viewStateProvider,
      Provider<TodoSectionRepository> repositoryProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TodoSectionsListCoordinator get() {
    // The four providers are read in parameter order on each call; a null coordinator from the
    // module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.taskOccurrencesListCoordinator(
            viewStateProvider.get(),
            repositoryProvider.get(),
            realmProvider.get(),
            schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TodoSectionsListCoordinator> create(
      FrontPageModule module,
      Provider<TodoSectionsListViewState> viewStateProvider,
      Provider<TodoSectionRepository> repositoryProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    return new FrontPageModule_TaskOccurrencesListCoordinatorFactory(
        module, viewStateProvider, repositoryProvider, realmProvider, schedulersProvider);
  }
}
