/*
 * Produces the item picker presenter by reading a view state, a realm and schedulers from their
 * providers and passing them to the module's presenter method. Every get builds a new presenter;
 * the component wraps this factory in DoubleCheck to keep just one.
 */
package org.welvitra.diary.screen.itemPicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;

public final class ItemPickerModule_Presenter$app_normalReleaseFactory
    implements Factory<ItemPickerCoordinator> {
  private final ItemPickerModule module;

  private final Provider<ItemPickerViewState> viewStateProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Schedulers> schedulersProvider;

  public ItemPickerModule_Presenter$app_normalReleaseFactory(
      ItemPickerModule module,
      Provider<ItemPickerViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // provider fails later, inside get.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ItemPickerCoordinator get() {
    // The providers are read in argument order on each call. A null result from the module throws
    // NullPointerException with the message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.presenter$app_normalRelease(
            viewStateProvider.get(), realmProvider.get(), schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemPickerCoordinator> create(
      ItemPickerModule module,
      Provider<ItemPickerViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    return new ItemPickerModule_Presenter$app_normalReleaseFactory(
        module, viewStateProvider, realmProvider, schedulersProvider);
  }
}
