/*
 * Fills an EntryViewController's dependencies in place. The coordinator and view state go through
 * the base-class injection helpers, while shared preferences, the event relay and the
 * comments-list controller are assigned straight to the controller's fields. It keeps only
 * providers, and each injectMembers call resolves all five again, so repeated injection gives the
 * same instances only where the providers cache.
 */
package org.welvitra.diary.screen.entriesCollection.entry;

import android.content.SharedPreferences;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseFragment_MembersInjector;
import org.welvitra.diary.appcore.presentation.screen.entry.EntryCoordinator;
import org.welvitra.diary.appcore.presentation.screen.entry.EntryViewState;
import org.welvitra.diary.feature.commentsList.CommentsListViewController;

public final class EntryViewController_MembersInjector
    implements MembersInjector<EntryViewController> {
  private final Provider<EntryCoordinator> coordinatorProvider;

  private final Provider<EntryViewState> viewStateProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private final Provider<CommentsListViewController> commentsListViewControllerProvider;

  public EntryViewController_MembersInjector(
      Provider<EntryCoordinator> coordinatorProvider,
      Provider<EntryViewState> viewStateProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PublishRelay<AppEvent>> appEventRelayProvider,
      Provider<CommentsListViewController> commentsListViewControllerProvider) {
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert appEventRelayProvider != null;
    this.appEventRelayProvider = appEventRelayProvider;
    assert commentsListViewControllerProvider != null;
    this.commentsListViewControllerProvider = commentsListViewControllerProvider;
  }

  public static MembersInjector<EntryViewController> create(
      Provider<EntryCoordinator> coordinatorProvider,
      Provider<EntryViewState> viewStateProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PublishRelay<AppEvent>> appEventRelayProvider,
      Provider<CommentsListViewController> commentsListViewControllerProvider) {
    return new EntryViewController_MembersInjector(
        coordinatorProvider,
        viewStateProvider,
        sharedPreferencesProvider,
        appEventRelayProvider,
        commentsListViewControllerProvider);
  }

  @Override
  public void injectMembers(EntryViewController instance) {
    // Fails fast on a null controller before any provider is touched, so a bad call resolves no
    // dependencies.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The coordinator and view state are handed over as providers rather than values; what the
    // base-class helpers do with them is up to those helpers.
    BaseFragment_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseFragment_MembersInjector.injectViewState(instance, viewStateProvider);
    // These three fields are set directly, so they must be visible to this class within the
    // package. The values are resolved right here, at injection time.
    instance.shared = sharedPreferencesProvider.get();
    instance.appEventRL = appEventRelayProvider.get();
    instance.commentsListViewController = commentsListViewControllerProvider.get();
  }
}
