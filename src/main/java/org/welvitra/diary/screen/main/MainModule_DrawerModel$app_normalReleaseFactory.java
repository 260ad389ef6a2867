/*
 * Asks MainModule for the DrawerModel on each get() and refuses null; the component memoizes the
 * result so one model feeds the drawer presenter.
 */
package org.welvitra.diary.screen.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.screen.drawer.DrawerModel;

public final class MainModule_DrawerModel$app_normalReleaseFactory
    implements Factory<DrawerModel> {
  private final MainModule mainModule;

  public MainModule_DrawerModel$app_normalReleaseFactory(MainModule module) {
    assert module != null;
    this.mainModule = module;
  }

  @Override
  public DrawerModel get() {
    // Called at most once per component, because the component wraps this factory in DoubleCheck.
    return Preconditions.checkNotNull(
        mainModule.drawerModel$app_normalRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DrawerModel> create(MainModule module) {
    return new MainModule_DrawerModel$app_normalReleaseFactory(module);
  }
}
