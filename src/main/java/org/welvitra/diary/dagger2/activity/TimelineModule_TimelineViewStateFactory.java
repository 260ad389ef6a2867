/*
 * Supplies a TimelineViewState by calling TimelineModule.timelineViewState on each get, with no
 * caching, and rejects a null result.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineViewState;

public final class TimelineModule_TimelineViewStateFactory implements Factory<TimelineViewState> {
  private final TimelineModule module;

  public TimelineModule_TimelineViewStateFactory(TimelineModule module) {
    // Checked only with assertions enabled; a null module otherwise fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public TimelineViewState get() {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.timelineViewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimelineViewState> create(TimelineModule module) {
    return new TimelineModule_TimelineViewStateFactory(module);
  }

}
