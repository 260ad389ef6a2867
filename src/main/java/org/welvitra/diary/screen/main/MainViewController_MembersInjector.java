/*
 * Fills the injectable fields of a MainViewController from seven providers fixed at construction.
 * injectMembers first passes the coordinator, view state and app-event providers to the base
 * activity's injector. It then assigns the preference editor, shared preferences, pager adapter
 * and drawer controller straight from each provider's get(). Providers are asked again on every
 * injectMembers call, so whether two controllers share an object depends only on the provider
 * passed in.
 */
package org.welvitra.diary.screen.main;

import android.content.SharedPreferences;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.presentation.screen.main.MainCoordinator;
import org.welvitra.diary.appcore.presentation.screen.main.MainViewState;
import org.welvitra.diary.screen.drawer.DrawerViewController;

public final class MainViewController_MembersInjector implements MembersInjector<MainViewController> {
  private final Provider<MainCoordinator> coordinatorProvider;

  private final Provider<MainViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SectionsPagerAdapter> sectionsPagerAdapterProvider;

  private final Provider<DrawerViewController> drawerViewControllerProvider;

  public MainViewController_MembersInjector(
      Provider<MainCoordinator> coordinatorProvider,
      Provider<MainViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SectionsPagerAdapter> sectionsPagerAdapterProvider,
      Provider<DrawerViewController> drawerViewControllerProvider) {
    // These asserts run only when assertions are enabled. With them off, a null provider is stored
    // here and the failure appears at the first injectMembers call instead.
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert sectionsPagerAdapterProvider != null;
    this.sectionsPagerAdapterProvider = sectionsPagerAdapterProvider;
    assert drawerViewControllerProvider != null;
    this.drawerViewControllerProvider = drawerViewControllerProvider;
  }

  /**
   * Static entry point used to obtain the injector; it does nothing beyond calling the constructor
   * with the same seven providers.
   */
  public static MembersInjector<MainViewController> create(
      Provider<MainCoordinator> coordinatorProvider,
      Provider<MainViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SectionsPagerAdapter> sectionsPagerAdapterProvider,
      Provider<DrawerViewController> drawerViewControllerProvider) {
    return new MainViewController_MembersInjector(
        coordinatorProvider,
        viewStateProvider,
        appEventProvider,
        preferenceEditorProvider,
        sharedPreferencesProvider,
        sectionsPagerAdapterProvider,
        drawerViewControllerProvider);
  }

  @Override
  public void injectMembers(MainViewController instance) {
    // A null target fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own fields. The base injector receives
    // providers rather than values, so it decides when get() is called.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // Assigned directly, so these fields must stay non-private and visible from this package;
    // making one private breaks this line.
    instance.preference = preferenceEditorProvider.get();
    instance.shared = sharedPreferencesProvider.get();
    instance.sectionsPagerAdapter = sectionsPagerAdapterProvider.get();
    instance.drawerViewController = drawerViewControllerProvider.get();
  }
}
