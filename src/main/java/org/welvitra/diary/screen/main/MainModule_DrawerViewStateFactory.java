/*
 * Obtains a DrawerViewState from MainModule.drawerViewState() on every get(), rejecting null.
 */
package org.welvitra.diary.screen.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.screen.drawer.DrawerViewState;

public final class MainModule_DrawerViewStateFactory implements Factory<DrawerViewState> {
  private final MainModule module;

  public MainModule_DrawerViewStateFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DrawerViewState get() {
    // Every call goes to the module again; the injector's DoubleCheck wrapper is what makes one
    // shared state.
    return Preconditions.checkNotNull(
        module.drawerViewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DrawerViewState> create(MainModule module) {
    return new MainModule_DrawerViewStateFactory(module);
  }
}
