/*
 * Injects the item picker presenter and view state into a view controller by delegating each field
 * to the base dialog fragment's injector, which receives the providers rather than ready values.
 */
package org.welvitra.diary.screen.itemPicker;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.viewController.BaseDialogFragment_MembersInjector;

public final class ItemPickerViewController_MembersInjector
    implements MembersInjector<ItemPickerViewController> {
  private final Provider<ItemPickerCoordinator> presenterProvider;

  private final Provider<ItemPickerViewState> viewStateProvider;

  public ItemPickerViewController_MembersInjector(
      Provider<ItemPickerCoordinator> presenterProvider,
      Provider<ItemPickerViewState> viewStateProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<ItemPickerViewController> create(
      Provider<ItemPickerCoordinator> presenterProvider,
      Provider<ItemPickerViewState> viewStateProvider) {
    return new ItemPickerViewController_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(ItemPickerViewController instance) {
    // A null instance fails fast with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected before the view state. With the component's cached providers,
    // these are the same presenter and view state objects used by getPresenter and by the
    // presenter's own construction.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseDialogFragment_MembersInjector.injectViewState(instance, viewStateProvider);
  }
}
