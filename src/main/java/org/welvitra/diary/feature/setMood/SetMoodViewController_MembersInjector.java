/*
 * Sets a SetMoodViewController's coordinator and view state through the base dialog fragment's
 * injector, using the two providers supplied at creation; it fills no fields declared on the
 * controller itself.
 */
package org.welvitra.diary.feature.setMood;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.viewController.BaseDialogFragment_MembersInjector;

public final class SetMoodViewController_MembersInjector
    implements MembersInjector<SetMoodViewController> {
  private final Provider<SetMoodCoordinator> coordinatorProvider;

  private final Provider<SetMoodViewState> viewStateProvider;

  public SetMoodViewController_MembersInjector(
      Provider<SetMoodCoordinator> coordinatorProvider,
      Provider<SetMoodViewState> viewStateProvider) {
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<SetMoodViewController> create(
      Provider<SetMoodCoordinator> coordinatorProvider,
      Provider<SetMoodViewState> viewStateProvider) {
    return new SetMoodViewController_MembersInjector(coordinatorProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(SetMoodViewController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseDialogFragment_MembersInjector.injectPresenter(instance, coordinatorProvider);
    BaseDialogFragment_MembersInjector.injectViewState(instance, viewStateProvider);
  }
}
