/*
 * Provides PersonViewState by calling PersonModule.viewState on every get, throwing
 * NullPointerException if that returns null. The component memoizes it, so presenter and view
 * share one instance.
 */
package org.welvitra.diary.screen.entriesContainer.person;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonModule_ViewStateFactory implements Factory<PersonViewState> {
  private final PersonModule module;

  public PersonModule_ViewStateFactory(PersonModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PersonViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonViewState> create(PersonModule module) {
    return new PersonModule_ViewStateFactory(module);
  }
}
