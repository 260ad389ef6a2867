/*
 * Builds a TimelineViewController from a PhotoStorage, a timeline coordinator and the timeline
 * view state, passed in that order to TimelineModule.timelineViewController. Each get call fetches
 * all three from their providers and calls the module again, so the factory holds no instance.
 * create assembles the factory from the module and the three providers in constructor order.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator;
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineViewState;
import org.welvitra.diary.feature.timeline.TimelineViewController;

public final class TimelineModule_TimelineViewControllerFactory
    implements Factory<TimelineViewController> {
  private final TimelineModule module;

  /**
   * Supplies the PhotoStorage handed to the view controller as its first argument.
   */
  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<TimelineCoordinator> coordinatorProvider;

  private final Provider<TimelineViewState> viewStateProvider;

  public TimelineModule_TimelineViewControllerFactory(
      TimelineModule module,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<TimelineCoordinator> coordinatorProvider,
      Provider<TimelineViewState> viewStateProvider) {
    // The asserts guard each argument against null, but only when assertions are enabled at run
    // time.
    assert module != null;
    this.module = module;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public TimelineViewController get() {
    // Evaluation runs left to right: photo storage, then coordinator, then view state. A null view
    // controller from the module is rejected with a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.timelineViewController(
            photoStorageProvider.get(), coordinatorProvider.get(), viewStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimelineViewController> create(
      TimelineModule module,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<TimelineCoordinator> coordinatorProvider,
      Provider<TimelineViewState> viewStateProvider) {
    return new TimelineModule_TimelineViewControllerFactory(
        module, photoStorageProvider, coordinatorProvider, viewStateProvider);
  }

}
