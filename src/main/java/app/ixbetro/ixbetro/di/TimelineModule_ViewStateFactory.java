/*
 * Turns the module's viewState method into a Factory with no inputs. Each get() calls it again and
 * throws a NullPointerException if it returns null.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineViewState;

public final class TimelineModule_ViewStateFactory implements Factory<TimelineViewState> {
  private final TimelineModule module;

  public TimelineModule_ViewStateFactory(TimelineModule module) {
    this.module = module;
  }

  @Override
  public TimelineViewState get() {
    // The message states that the module method must not return null.
    return Preconditions.checkNotNull(module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimelineViewState> create(TimelineModule module) {
    return new TimelineModule_ViewStateFactory(module);
  }
}
