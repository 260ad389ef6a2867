package org.welvitra.diary.android.viewController;

import javax.inject.Provider;

/**
 * Sets the @Inject fields that BaseActivity declares; the screens' own injectors call these
 * before setting their own fields. "presenter" is the older name of the coordinator field.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BaseActivity_MembersInjector {
  private BaseActivity_MembersInjector() {
  }

  public static void injectCoordinator(BaseActivity instance, Provider coordinatorProvider) {
    instance.coordinator = (org.welvitra.diary.appcore.architecture.BaseCoordinator) coordinatorProvider.get();
  }

  public static void injectPresenter(BaseActivity instance, Provider presenterProvider) {
    injectCoordinator(instance, presenterProvider);
  }

  public static void injectViewState(BaseActivity instance, Provider viewStateProvider) {
    instance.viewState = (org.welvitra.diary.core.component.architecture.ViewState) viewStateProvider.get();
  }

  public static void injectAppEvent(BaseActivity instance, Provider appEventProvider) {
    instance.appEvent = (com.jakewharton.rxrelay2.PublishRelay) appEventProvider.get();
  }
}
