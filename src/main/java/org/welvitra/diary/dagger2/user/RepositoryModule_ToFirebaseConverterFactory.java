/*
 * Exposes the module's no-argument toFirebaseConverter method as a Factory of
 * ToFirebaseConverterInterface, calling that method on each get() and keeping only the module.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.data.repository.converter.ToFirebaseConverterInterface;

public final class RepositoryModule_ToFirebaseConverterFactory
    implements Factory<ToFirebaseConverterInterface> {
  private final RepositoryModule module;

  public RepositoryModule_ToFirebaseConverterFactory(RepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ToFirebaseConverterInterface get() {
    // Any null converter from the module causes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.toFirebaseConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToFirebaseConverterInterface> create(RepositoryModule module) {
    return new RepositoryModule_ToFirebaseConverterFactory(module);
  }
}
