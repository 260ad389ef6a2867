/*
 * Supplies an ObjectBox BoxStore by passing the Application and a String name from their providers
 * to RepositoryModule.boxStore each time get() runs. Nothing is cached, so repeated get() calls
 * reach the module again, and whether one store is shared depends on the provider wrapped around
 * this factory. A null store raises a NullPointerException with the message shown.
 */
package org.welvitra.diary.dagger2.user;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

/** Factory for {@link BoxStore} instances. */
public final class RepositoryModule_BoxStoreFactory implements Factory<BoxStore> {
  private final RepositoryModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<String> nameProvider;

  public RepositoryModule_BoxStoreFactory(
      RepositoryModule module,
      Provider<Application> applicationProvider,
      Provider<String> nameProvider) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert nameProvider != null;
    this.nameProvider = nameProvider;
  }

  @Override
  public BoxStore get() {
    // The Application is fetched before the name, following Java's left-to-right argument order.
    return Preconditions.checkNotNull(
        module.boxStore(applicationProvider.get(), nameProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoxStore> create(
      RepositoryModule module,
      Provider<Application> applicationProvider,
      Provider<String> nameProvider) {
    return new RepositoryModule_BoxStoreFactory(module, applicationProvider, nameProvider);
  }
}
