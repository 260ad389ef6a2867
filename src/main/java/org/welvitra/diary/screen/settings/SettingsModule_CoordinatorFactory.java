/*
 * Supplies a SettingsCoordinator by pulling one value from each of eight providers and passing
 * them to the module's coordinator method. It holds no cache, so each get builds a fresh
 * coordinator. Reuse comes only from the DoubleCheck wrapper the injector places around this
 * factory. The module and the providers are fixed at construction and never reassigned.
 */
package org.welvitra.diary.screen.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.NativeDataImporter;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.ProcessKeeper;
import org.welvitra.diary.appcore.component.backupAndRestore.Importer;
import org.welvitra.diary.appcore.component.sync.Sync;
import org.welvitra.diary.appcore.data.Exporter;
import org.welvitra.diary.appcore.presentation.screen.setting.SettingsCoordinator;
import org.welvitra.diary.appcore.presentation.screen.setting.SettingsViewState;

public final class SettingsModule_CoordinatorFactory implements Factory<SettingsCoordinator> {
  /**
   * Its coordinator method does the real construction; this class only gathers the arguments.
   */
  private final SettingsModule module;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  private final Provider<SettingsViewState> viewStateProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<ProcessKeeper> processKeeperProvider;

  private final Provider<Importer> importerProvider;

  private final Provider<NativeDataImporter> nativeDataImporterProvider;

  private final Provider<Exporter> exporterProvider;

  private final Provider<Sync> syncProvider;

  public SettingsModule_CoordinatorFactory(
      SettingsModule module,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<SettingsViewState> viewStateProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<ProcessKeeper> processKeeperProvider,
      Provider<Importer> importerProvider,
      Provider<NativeDataImporter> nativeDataImporterProvider,
      Provider<Exporter> exporterProvider,
      Provider<Sync> syncProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null is stored and surfaces
    // as NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert permissionHelperProvider != null;
    this.permissionHelperProvider = permissionHelperProvider;
    assert processKeeperProvider != null;
    this.processKeeperProvider = processKeeperProvider;
    assert importerProvider != null;
    this.importerProvider = importerProvider;
    assert nativeDataImporterProvider != null;
    this.nativeDataImporterProvider = nativeDataImporterProvider;
    assert exporterProvider != null;
    this.exporterProvider = exporterProvider;
    assert syncProvider != null;
    this.syncProvider = syncProvider;
  }

  @Override
  public SettingsCoordinator get() {
    // Each provider is called exactly once per get, in parameter order from preference editor to
    // sync. Within one injector the view state provider is cached, so the coordinator shares the
    // controller's view state. A null result from the module throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.coordinator(
            preferenceEditorProvider.get(),
            viewStateProvider.get(),
            permissionHelperProvider.get(),
            processKeeperProvider.get(),
            importerProvider.get(),
            nativeDataImporterProvider.get(),
            exporterProvider.get(),
            syncProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsCoordinator> create(
      SettingsModule module,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<SettingsViewState> viewStateProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<ProcessKeeper> processKeeperProvider,
      Provider<Importer> importerProvider,
      Provider<NativeDataImporter> nativeDataImporterProvider,
      Provider<Exporter> exporterProvider,
      Provider<Sync> syncProvider) {
    // The static create is equivalent to the constructor; the injector uses it to build this
    // factory.
    return new SettingsModule_CoordinatorFactory(
        module,
        preferenceEditorProvider,
        viewStateProvider,
        permissionHelperProvider,
        processKeeperProvider,
        importerProvider,
        nativeDataImporterProvider,
        exporterProvider,
        syncProvider);
  }
}
