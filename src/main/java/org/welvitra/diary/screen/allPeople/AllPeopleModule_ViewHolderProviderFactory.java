/*
 * Supplies the PersonViewHolderProvider for the people list by calling
 * AllPeopleModule.viewHolderProvider on each get, and fails with a NullPointerException when the
 * module returns null.
 */
package org.welvitra.diary.screen.allPeople;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.feature.adapter.person.PersonViewHolderProvider;

public final class AllPeopleModule_ViewHolderProviderFactory
    implements Factory<PersonViewHolderProvider> {
  private final AllPeopleModule module;

  /**
   * The null check is an assert, so it is skipped unless assertions are enabled.
   */
  public AllPeopleModule_ViewHolderProviderFactory(AllPeopleModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PersonViewHolderProvider get() {
    return Preconditions.checkNotNull(
        module.viewHolderProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonViewHolderProvider> create(AllPeopleModule module) {
    return new AllPeopleModule_ViewHolderProviderFactory(module);
  }
}
