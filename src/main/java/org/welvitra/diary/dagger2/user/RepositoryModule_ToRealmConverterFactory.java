/*
 * Exposes the module's no-argument toRealmConverter method as a Factory of
 * ToRealmConverterInterface. Each get() calls that method again, with the module as the only
 * state.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.data.repository.converter.ToRealmConverterInterface;

public final class RepositoryModule_ToRealmConverterFactory
    implements Factory<ToRealmConverterInterface> {
  private final RepositoryModule module;

  public RepositoryModule_ToRealmConverterFactory(RepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ToRealmConverterInterface get() {
    // A null converter from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.toRealmConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToRealmConverterInterface> create(RepositoryModule module) {
    return new RepositoryModule_ToRealmConverterFactory(module);
  }
}
