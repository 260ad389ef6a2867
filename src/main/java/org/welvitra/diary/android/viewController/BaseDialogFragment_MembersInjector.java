/*
 * Static helpers that take one value from a raw javax.inject Provider, cast it and store it in a
 * BaseDialogFragment field; the private constructor keeps the class from being instantiated.
 */
package org.welvitra.diary.android.viewController;

import javax.inject.Provider;

/**
 * Sets the @Inject fields that BaseDialogFragment declares; "presenter" is the coordinator field.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BaseDialogFragment_MembersInjector {
  private BaseDialogFragment_MembersInjector() {
  }

  // Despite the method name, this writes the coordinator field; a provided value of another type
  // fails at the cast.
  public static void injectPresenter(BaseDialogFragment instance, Provider presenterProvider) {
    instance.coordinator = (org.welvitra.diary.appcore.architecture.BaseCoordinator) presenterProvider.get();
  }

  public static void injectViewState(BaseDialogFragment instance, Provider viewStateProvider) {
    instance.viewState = (org.welvitra.diary.core.component.architecture.ViewState) viewStateProvider.get();
  }
}
