/*
 * Supplies a DrawerViewState on each get() by calling the module's drawerViewState method with no
 * inputs. It throws a NullPointerException if that method returns null.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.drawer.DrawerViewState;

public final class DrawerModule_DrawerViewStateFactory implements Factory<DrawerViewState> {
  private final DrawerModule module;
  public DrawerModule_DrawerViewStateFactory(DrawerModule module) {
    this.module = module;
  }

  @Override
  public DrawerViewState get() {
    return Preconditions.checkNotNull(
        module.drawerViewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the given module without calling it.
   */
  public static Factory<DrawerViewState> create(DrawerModule module) {
    return new DrawerModule_DrawerViewStateFactory(module);
  }
}
