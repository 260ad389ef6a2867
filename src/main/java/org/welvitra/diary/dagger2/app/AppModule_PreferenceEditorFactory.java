/*
 * Builds a PreferenceEditor by fetching the Application from its provider and handing it to the
 * app module's preferenceEditor method each time get() runs.
 */
package org.welvitra.diary.dagger2.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.PreferenceEditor;

public final class AppModule_PreferenceEditorFactory implements Factory<PreferenceEditor> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_PreferenceEditorFactory(
      AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferenceEditor get() {
    // The Application is fetched first. A null editor from the module becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.preferenceEditor(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator mirroring the constructor's two arguments.
   */
  public static Factory<PreferenceEditor> create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_PreferenceEditorFactory(module, applicationProvider);
  }
}
