/*
 * Supplies the planning view state by calling the planning module's viewState method on each get.
 */
package org.welvitra.diary.screen.planning;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlanningModule_ViewStateFactory implements Factory<PlanningViewState> {
  private final PlanningModule planningModule;

  public PlanningModule_ViewStateFactory(PlanningModule planningModule) {
    assert planningModule != null;
    this.planningModule = planningModule;
  }

  @Override
  public PlanningViewState get() {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        planningModule.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlanningViewState> create(PlanningModule planningModule) {
    return new PlanningModule_ViewStateFactory(planningModule);
  }
}
