/*
 * Produces an Importer by gathering six collaborators from their providers and passing them, in
 * parameter order, to ImportAndBackupModule.importer: repositories, photo storage, environment,
 * logger, swatch extractor and preference editor. Each get() queries every provider again and
 * invokes the module anew, so whether the Importer or its inputs are shared depends on how those
 * providers are scoped. A null Importer is rejected with a NullPointerException instead of being
 * returned. create() is a static shortcut for the constructor with the same argument order.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.architecture.Logger;
import org.welvitra.diary.appcore.component.Environment;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.SwatchExtractor;
import org.welvitra.diary.appcore.component.backupAndRestore.Importer;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.repository.Repositories;

public final class ImportAndBackupModule_ImporterFactory implements Factory<Importer> {
  private final ImportAndBackupModule module;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SwatchExtractor> swatchExtractorProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public ImportAndBackupModule_ImporterFactory(
      ImportAndBackupModule module,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<Environment> environmentProvider,
      Provider<Logger> loggerProvider,
      Provider<SwatchExtractor> swatchExtractorProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    // These asserts fire only when assertions are enabled; with them off, a null provider is
    // stored and triggers a NullPointerException only when get() calls it.
    assert module != null;
    this.module = module;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert swatchExtractorProvider != null;
    this.swatchExtractorProvider = swatchExtractorProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  @Override
  public Importer get() {
    // Arguments are evaluated left to right, so repositoriesProvider is called first and
    // preferenceEditorProvider last. A provider that throws stops the later ones from running and
    // keeps the module method from being called.
    return Preconditions.checkNotNull(
        module.importer(
            repositoriesProvider.get(),
            photoStorageProvider.get(),
            environmentProvider.get(),
            loggerProvider.get(),
            swatchExtractorProvider.get(),
            preferenceEditorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Importer> create(
      ImportAndBackupModule module,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<Environment> environmentProvider,
      Provider<Logger> loggerProvider,
      Provider<SwatchExtractor> swatchExtractorProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    return new ImportAndBackupModule_ImporterFactory(
        module,
        repositoriesProvider,
        photoStorageProvider,
        environmentProvider,
        loggerProvider,
        swatchExtractorProvider,
        preferenceEditorProvider);
  }
}
