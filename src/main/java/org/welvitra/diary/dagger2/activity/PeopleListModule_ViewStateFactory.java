/*
 * Supplies a PeopleListViewState by calling PeopleListModule.viewState() on each get(), without
 * caching, and turns a null result into a NullPointerException.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.feature.peopleList.PeopleListViewState;

public final class PeopleListModule_ViewStateFactory implements Factory<PeopleListViewState> {
  private final PeopleListModule module;

  public PeopleListModule_ViewStateFactory(PeopleListModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public PeopleListViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PeopleListViewState> create(PeopleListModule module) {
    return new PeopleListModule_ViewStateFactory(module);
  }
}
