/*
 * Fills the injectable fields of an EditProgressViewController from two providers, passing both to
 * the base dialog fragment's injector helpers. The component supplies DoubleCheck-wrapped
 * providers, so every controller injected by one component receives the same coordinator and view
 * state.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.viewController.BaseDialogFragment_MembersInjector;
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressCoordinator;
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressViewState;

public final class EditProgressViewController_MembersInjector
    implements MembersInjector<EditProgressViewController> {
  private final Provider<EditProgressCoordinator> coordinatorProvider;

  private final Provider<EditProgressViewState> viewStateProvider;

  public EditProgressViewController_MembersInjector(
      Provider<EditProgressCoordinator> coordinatorProvider,
      Provider<EditProgressViewState> viewStateProvider) {
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<EditProgressViewController> create(
      Provider<EditProgressCoordinator> coordinatorProvider,
      Provider<EditProgressViewState> viewStateProvider) {
    return new EditProgressViewController_MembersInjector(coordinatorProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(EditProgressViewController instance) {
    // A null target fails here, before either helper or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The coordinator provider is handed to the helper that fills the base class's presenter. The
    // view-state provider goes to the matching view-state helper on the next line.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, coordinatorProvider);
    BaseDialogFragment_MembersInjector.injectViewState(instance, viewStateProvider);
  }
}
