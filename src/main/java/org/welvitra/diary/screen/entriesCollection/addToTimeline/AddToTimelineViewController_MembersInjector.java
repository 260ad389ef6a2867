/*
 * Fills the base dialog-fragment fields of an add-to-timeline view controller from a coordinator
 * provider and a view state provider, leaving the field writes to the base-fragment helpers.
 */
package org.welvitra.diary.screen.entriesCollection.addToTimeline;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.viewController.BaseDialogFragment_MembersInjector;
import org.welvitra.diary.appcore.presentation.screen.entry.EntryCoordinator;
import org.welvitra.diary.appcore.presentation.screen.entry.EntryViewState;

public final class AddToTimelineViewController_MembersInjector
    implements MembersInjector<AddToTimelineViewController> {
  private final Provider<EntryCoordinator> coordinatorProvider;

  private final Provider<EntryViewState> viewStateProvider;

  public AddToTimelineViewController_MembersInjector(
      Provider<EntryCoordinator> coordinatorProvider,
      Provider<EntryViewState> viewStateProvider) {
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<AddToTimelineViewController> create(
      Provider<EntryCoordinator> coordinatorProvider,
      Provider<EntryViewState> viewStateProvider) {
    return new AddToTimelineViewController_MembersInjector(coordinatorProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(AddToTimelineViewController instance) {
    // Throws before either helper runs, so a null target never reaches base-class code.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The coordinator goes in through injectPresenter, and the helpers receive providers, not
    // values; this injector writes no subclass fields.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, coordinatorProvider);
    BaseDialogFragment_MembersInjector.injectViewState(instance, viewStateProvider);
  }
}
