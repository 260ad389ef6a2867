/*
 * Fills the injectable fields of a RemindersListViewController from five providers fixed at
 * construction. Coordinator, view state and app event relay are passed as providers to
 * BaseActivity_MembersInjector helpers, while the preference editor and entities list controller
 * are read here and assigned to fields directly. One instance can inject many controllers; whether
 * they share objects depends on the caching of the providers it was given.
 */
package org.welvitra.diary.screen.remindersList;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.entity.Reminder;
import org.welvitra.diary.feature.entitiesList.EntitiesListViewController;

public final class RemindersListViewController_MembersInjector implements MembersInjector<RemindersListViewController> {
  private final Provider<RemindersListCoordinator> coordinatorProvider;
  private final Provider<RemindersListViewState> viewStateProvider;
  private final Provider<PublishRelay<AppEvent>> appEventProvider;
  private final Provider<PreferenceEditor> preferenceProvider;
  private final Provider<EntitiesListViewController<Reminder>> entitiesListViewControllerProvider;

  /**
   * The asserts take effect only with assertions enabled; a null provider otherwise fails on first
   * use in injectMembers.
   */
  public RemindersListViewController_MembersInjector(Provider<RemindersListCoordinator> coordinatorProvider, Provider<RemindersListViewState> viewStateProvider, Provider<PublishRelay<AppEvent>> appEventProvider, Provider<PreferenceEditor> preferenceProvider, Provider<EntitiesListViewController<Reminder>> entitiesListViewControllerProvider) {  
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert entitiesListViewControllerProvider != null;
    this.entitiesListViewControllerProvider = entitiesListViewControllerProvider;
  }

  public static MembersInjector<RemindersListViewController> create(Provider<RemindersListCoordinator> coordinatorProvider, Provider<RemindersListViewState> viewStateProvider, Provider<PublishRelay<AppEvent>> appEventProvider, Provider<PreferenceEditor> preferenceProvider, Provider<EntitiesListViewController<Reminder>> entitiesListViewControllerProvider) {  
    return new RemindersListViewController_MembersInjector(coordinatorProvider, viewStateProvider, appEventProvider, preferenceProvider, entitiesListViewControllerProvider);
  }

  @Override
  public void injectMembers(RemindersListViewController instance) {  
    // Rejects null before any helper or field assignment runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These three hand providers, not values, to the base activity helpers; when each provider is
    // read is decided there.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // With DaggerRemindersListInjector's PreferenceEditorProvider, every injection asks the user
    // scope for the editor again.
    instance.preference = preferenceProvider.get();
    // Read once per injection; the DoubleCheck provider from DaggerRemindersListInjector gives
    // repeated injections the same list controller.
    instance.entitiesListViewController = entitiesListViewControllerProvider.get();
  }
}
