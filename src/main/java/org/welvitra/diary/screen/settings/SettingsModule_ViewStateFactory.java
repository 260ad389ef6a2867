/*
 * Supplies a SettingsViewState by fetching a preference editor and passing it to the module's
 * viewState method. Each get fetches the editor again and builds a new view state; caching is left
 * to the injector's wrapper.
 */
package org.welvitra.diary.screen.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.presentation.screen.setting.SettingsViewState;

public final class SettingsModule_ViewStateFactory implements Factory<SettingsViewState> {
  private final SettingsModule module;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public SettingsModule_ViewStateFactory(
      SettingsModule module, Provider<PreferenceEditor> preferenceEditorProvider) {
    // Checked only when assertions are enabled; a null slips through to the first get otherwise.
    assert module != null;
    this.module = module;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  @Override
  public SettingsViewState get() {
    // The editor is fetched before the module call, so a failure in its provider surfaces before
    // any view state is made. A null view state throws NullPointerException.
    return Preconditions.checkNotNull(
        module.viewState(preferenceEditorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsViewState> create(
      SettingsModule module, Provider<PreferenceEditor> preferenceEditorProvider) {
    return new SettingsModule_ViewStateFactory(module, preferenceEditorProvider);
  }
}
