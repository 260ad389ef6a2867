/*
 * Supplies a NativeDataImporter by calling the module's nativeDataImporter method on every get,
 * rejecting a null result with NullPointerException. It keeps no cache of its own.
 */
package org.welvitra.diary.screen.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.component.NativeDataImporter;

public final class SettingsModule_NativeDataImporterFactory implements Factory<NativeDataImporter> {
  private final SettingsModule module;

  public SettingsModule_NativeDataImporterFactory(SettingsModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public NativeDataImporter get() {
    return Preconditions.checkNotNull(
        module.nativeDataImporter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NativeDataImporter> create(SettingsModule module) {
    return new SettingsModule_NativeDataImporterFactory(module);
  }
}
