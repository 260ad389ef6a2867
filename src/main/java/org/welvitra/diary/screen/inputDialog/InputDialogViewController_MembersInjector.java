/*
 * Fills in an InputDialogViewController's dependencies. It passes the stored coordinator and view
 * state providers to the injectPresenter and injectViewState methods of
 * BaseDialogFragment_MembersInjector. In DaggerInputDialogInjector these are the DoubleCheck
 * providers, so the controller shares the injector's single coordinator and view state.
 */
package org.welvitra.diary.screen.inputDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.viewController.BaseDialogFragment_MembersInjector;

public final class InputDialogViewController_MembersInjector
    implements MembersInjector<InputDialogViewController> {
  private final Provider<InputDialogCoordinator> coordinatorProvider;

  private final Provider<InputDialogViewState> viewStateProvider;

  public InputDialogViewController_MembersInjector(
      Provider<InputDialogCoordinator> coordinatorProvider, Provider<InputDialogViewState> viewStateProvider) {
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<InputDialogViewController> create(
      Provider<InputDialogCoordinator> coordinatorProvider, Provider<InputDialogViewState> viewStateProvider) {
    return new InputDialogViewController_MembersInjector(
        coordinatorProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(InputDialogViewController instance) {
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
