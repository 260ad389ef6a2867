/*
 * Supplies AllNotesViewState by calling AllNotesModule.viewState on each get and turning a null
 * result into a NullPointerException; the injector wraps this factory so that one instance is
 * shared.
 */
package org.welvitra.diary.screen.allNotes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllNotesModule_ViewStateFactory implements Factory<AllNotesViewState> {
  private final AllNotesModule module;

  public AllNotesModule_ViewStateFactory(AllNotesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AllNotesViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllNotesViewState> create(AllNotesModule module) {
    return new AllNotesModule_ViewStateFactory(module);
  }
}
