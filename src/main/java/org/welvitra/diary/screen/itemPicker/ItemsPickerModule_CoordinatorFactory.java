/*
 * Makes a new ItemsPickerCoordinator on every get. It pulls a view state and Repositories from its
 * two providers and passes them to ItemsPickerModule.coordinator. It has no cache of its own;
 * DaggerItemsPickerInjector wraps it in DoubleCheck, so the module method runs once per injector
 * and the coordinator shares the injector's single view state.
 */
package org.welvitra.diary.screen.itemPicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.itemsPickerNew.ItemsPickerCoordinator;
import org.welvitra.diary.appcore.presentation.feature.itemsPickerNew.ItemsPickerViewState;

public final class ItemsPickerModule_CoordinatorFactory
    implements Factory<ItemsPickerCoordinator> {
  private final ItemsPickerModule module;

  private final Provider<ItemsPickerViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public ItemsPickerModule_CoordinatorFactory(
      ItemsPickerModule module,
      Provider<ItemsPickerViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    // These asserts only run with assertions enabled; without them a null argument is only noticed
    // as a NullPointerException at the first get.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public ItemsPickerCoordinator get() {
    // Arguments are evaluated left to right, so the view state is fetched before Repositories. A
    // null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemsPickerCoordinator> create(
      ItemsPickerModule module,
      Provider<ItemsPickerViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new ItemsPickerModule_CoordinatorFactory(module, viewStateProvider, repositoriesProvider);
  }
}
