/*
 * Builds the DrawerPresenter by resolving a DrawerModel and an Analytics from the given providers
 * and passing both to MainModule. A null presenter throws. The component memoizes the result and
 * supplies a memoized model.
 */
package org.welvitra.diary.screen.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.data.Analytics;
import org.welvitra.diary.screen.drawer.DrawerModel;
import org.welvitra.diary.screen.drawer.DrawerPresenter;

public final class MainModule_DrawerPresenter$app_normalReleaseFactory
    implements Factory<DrawerPresenter> {
  private final MainModule mainModule;

  private final Provider<DrawerModel> modelProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The analytics argument arrives as analyticsManagerProvider and is stored as analyticsProvider;
   * all three arguments are asserted non-null.
   */
  public MainModule_DrawerPresenter$app_normalReleaseFactory(
      MainModule module,
      Provider<DrawerModel> modelProvider,
      Provider<Analytics> analyticsManagerProvider) {
    assert module != null;
    this.mainModule = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert analyticsManagerProvider != null;
    this.analyticsProvider = analyticsManagerProvider;
  }

  @Override
  public DrawerPresenter get() {
    // Both providers are read on every get(), in argument order, before the module method runs.
    return Preconditions.checkNotNull(
        mainModule.drawerPresenter$app_normalRelease(modelProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DrawerPresenter> create(
      MainModule module,
      Provider<DrawerModel> modelProvider,
      Provider<Analytics> analyticsProvider) {
    return new MainModule_DrawerPresenter$app_normalReleaseFactory(module, modelProvider, analyticsProvider);
  }
}
