/*
 * Builds a PermissionHelper by fetching a Context from its provider and passing it to the app
 * module's permissionHelper method on each get().
 */
package org.welvitra.diary.dagger2.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.PermissionHelper;

public final class AppModule_PermissionHelperFactory implements Factory<PermissionHelper> {
  private final AppModule module;

  /**
   * The Context binding is not made here; one of the component's modules has to supply it, or the
   * component fails to build.
   */
  private final Provider<Context> contextProvider;

  public AppModule_PermissionHelperFactory(
      AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionHelper get() {
    // Context is resolved before the module call, so a failing Context provider stops the helper
    // from being built.
    return Preconditions.checkNotNull(
        module.permissionHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionHelper> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_PermissionHelperFactory(module, contextProvider);
  }
}
