/*
 * Builds a DetailItemWidgetHelper by fetching a PreferenceEditor and passing it to the app
 * module's widgetHelper method on each get(). The editor is resolved before the module call, so a
 * failure in building the editor stops the helper from being made.
 */
package org.welvitra.diary.dagger2.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.widget.DetailItemWidgetHelper;

public final class AppModule_WidgetHelperFactory implements Factory<DetailItemWidgetHelper> {
  private final AppModule module;

  /**
   * This factory asks the provider again on every get(), so whether the helper and other users
   * share one editor depends on how the PreferenceEditor binding is scoped.
   */
  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public AppModule_WidgetHelperFactory(
      AppModule module, Provider<PreferenceEditor> preferenceEditorProvider) {
    assert module != null;
    this.module = module;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  @Override
  public DetailItemWidgetHelper get() {
    return Preconditions.checkNotNull(
        module.widgetHelper(preferenceEditorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailItemWidgetHelper> create(
      AppModule module, Provider<PreferenceEditor> preferenceEditorProvider) {
    return new AppModule_WidgetHelperFactory(module, preferenceEditorProvider);
  }
}
