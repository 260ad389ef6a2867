/*
 * Supplies AllPeopleViewState by calling AllPeopleModule.viewState on each get and rejects a null
 * result with a NullPointerException. Any single shared instance comes from the wrapping provider,
 * not from here.
 */
package org.welvitra.diary.screen.allPeople;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllPeopleModule_ViewStateFactory implements Factory<AllPeopleViewState> {
  private final AllPeopleModule module;

  public AllPeopleModule_ViewStateFactory(AllPeopleModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AllPeopleViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllPeopleViewState> create(AllPeopleModule module) {
    return new AllPeopleModule_ViewStateFactory(module);
  }
}
