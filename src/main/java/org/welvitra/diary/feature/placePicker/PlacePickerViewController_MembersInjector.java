/*
 * Fills a PlacePickerViewController with the place picker coordinator and view state. Both are
 * passed as providers to the base dialog fragment's injector helpers, and the controller gets no
 * fields of its own here.
 */
package org.welvitra.diary.feature.placePicker;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.viewController.BaseDialogFragment_MembersInjector;
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerCoordinator;
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerViewState;

public final class PlacePickerViewController_MembersInjector
    implements MembersInjector<PlacePickerViewController> {
  private final Provider<PlacePickerCoordinator> presenterProvider;

  private final Provider<PlacePickerViewState> viewStateProvider;

  public PlacePickerViewController_MembersInjector(
      Provider<PlacePickerCoordinator> presenterProvider,
      Provider<PlacePickerViewState> viewStateProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<PlacePickerViewController> create(
      Provider<PlacePickerCoordinator> presenterProvider,
      Provider<PlacePickerViewState> viewStateProvider) {
    return new PlacePickerViewController_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(PlacePickerViewController instance) {
    // A null target fails at once, before either provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The coordinator goes in first, then the view state. The presenter provider carries the place
    // picker coordinator.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseDialogFragment_MembersInjector.injectViewState(instance, viewStateProvider);
  }
}
