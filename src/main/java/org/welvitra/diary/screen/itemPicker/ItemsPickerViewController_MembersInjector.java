/*
 * Fills in an ItemsPickerViewController's dependencies by handing the stored coordinator and view
 * state providers to BaseDialogFragment_MembersInjector's injectPresenter and injectViewState
 * methods. When created by DaggerItemsPickerInjector, these are the DoubleCheck providers, so the
 * controller shares the single coordinator and view state that getCoordinator uses.
 */
package org.welvitra.diary.screen.itemPicker;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.viewController.BaseDialogFragment_MembersInjector;
import org.welvitra.diary.appcore.presentation.feature.itemsPickerNew.ItemsPickerCoordinator;
import org.welvitra.diary.appcore.presentation.feature.itemsPickerNew.ItemsPickerViewState;

public final class ItemsPickerViewController_MembersInjector
    implements MembersInjector<ItemsPickerViewController> {
  private final Provider<ItemsPickerCoordinator> coordinatorProvider;

  private final Provider<ItemsPickerViewState> viewStateProvider;

  public ItemsPickerViewController_MembersInjector(
      Provider<ItemsPickerCoordinator> coordinatorProvider, Provider<ItemsPickerViewState> viewStateProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider is passed through
    // to the BaseDialogFragment_MembersInjector methods.
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<ItemsPickerViewController> create(
      Provider<ItemsPickerCoordinator> coordinatorProvider, Provider<ItemsPickerViewState> viewStateProvider) {
    return new ItemsPickerViewController_MembersInjector(
        coordinatorProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(ItemsPickerViewController instance) {
    // A null target is rejected before either provider is handed on, so nothing is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The coordinator provider is given to injectPresenter, and the view state provider below to
    // injectViewState.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, coordinatorProvider);
      BaseDialogFragment_MembersInjector.injectViewState(instance, viewStateProvider);
  }
}
