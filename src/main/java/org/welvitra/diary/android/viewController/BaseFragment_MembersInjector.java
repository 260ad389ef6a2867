/*
 * Static helpers that pull one value from a raw Provider, cast it and assign it to a
 * BaseFragment's coordinator or viewState field; the private constructor keeps the class from
 * being instantiated.
 */
package org.welvitra.diary.android.viewController;

import javax.inject.Provider;

/**
 * Sets the @Inject fields that BaseFragment declares.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BaseFragment_MembersInjector {
  private BaseFragment_MembersInjector() {
  }

  public static void injectCoordinator(BaseFragment instance, Provider coordinatorProvider) {
    instance.coordinator = (org.welvitra.diary.appcore.architecture.BaseCoordinator) coordinatorProvider.get();
  }

  public static void injectViewState(BaseFragment instance, Provider viewStateProvider) {
    instance.viewState = (org.welvitra.diary.core.component.architecture.ViewState) viewStateProvider.get();
  }
}
