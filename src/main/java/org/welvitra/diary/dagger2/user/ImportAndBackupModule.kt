package org.welvitra.diary.dagger2.user

import dagger.Module
import dagger.Provides

import java.io.File

import org.welvitra.diary.android.Android
import org.welvitra.diary.appcore.architecture.Logger
import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.component.backupAndRestore.Importer
import org.welvitra.diary.appcore.data.Exporter
import org.welvitra.diary.appcore.data.firebase.Firebase
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.dagger2.scope.UserScope
import org.welvitra.diary.data.repository.photo.AndroidExif
import org.welvitra.diary.utils.extensionFunction.schedulers

@Module
class ImportAndBackupModule {
    /**
     * The EXIF reader is passed as a factory, so each imported file is opened only when the
     * importer asks for it. anonymous is read once at provision time. A later preference
     * change is not seen by this user-scoped importer.
     */
    @Provides
    @UserScope
    fun importer(repositories: Repositories,
                 photoStorage: PhotoStorage,
                 environment: Environment,
                 logger: Logger,
                 swatchExtractor: SwatchExtractor,
                 preference: PreferenceEditor): Importer = Importer(
            repositories,
            photoStorage,
            { file: File -> AndroidExif.FromFile(file) },
            environment,
            logger,
            swatchExtractor,
            preference.anonymous)

    /**
     * The exporter receives only the photo repository, not the whole Repositories set. Its work is
     * scheduled on the sync scheduler shared with the repository helpers.
     */
    @Provides
    @UserScope
    fun exporter(photoStorage: PhotoStorage,
                 repositories: Repositories,
                 firebase: Firebase,
                 connectivity: Connectivity): Exporter = Exporter(
            photoStorage,
            repositories.photos,
            firebase,
            Android,
            connectivity,
            schedulers.sync
            )
}
