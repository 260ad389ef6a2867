/*
 * Supplies the settings screen's activity-scoped graph: a view state seeded from the stored user
 * email, a native data importer built from the module's constructor arguments, and a coordinator
 * that wires both composers to that view state. Because the module takes constructor arguments,
 * Dagger cannot create it alone, so the caller must hand an instance to the component builder.
 */
package org.welvitra.diary.screen.settings

import dagger.Module
import dagger.Provides
import io.reactivex.Maybe
import org.welvitra.diary.android.Android
import org.welvitra.diary.appcore.component.NativeDataImporter
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.component.ProcessKeeper
import org.welvitra.diary.appcore.component.backupAndRestore.Importer
import org.welvitra.diary.appcore.component.sync.Sync
import org.welvitra.diary.appcore.data.Exporter
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.userInfo.UserInfoFB
import org.welvitra.diary.appcore.presentation.screen.setting.SettingsCoordinator
import org.welvitra.diary.appcore.presentation.screen.setting.SettingsEventComposer
import org.welvitra.diary.appcore.presentation.screen.setting.SettingsResultComposer
import org.welvitra.diary.appcore.presentation.screen.setting.SettingsViewState
import org.welvitra.diary.business.importAndBackup.nativeImport.NativeDataImporterImpl
import org.welvitra.diary.dagger2.scope.ActivityScope

@Module
class SettingsModule(val repositories: Repositories, val getPassphrase: (UserInfoFB) -> Maybe<String>) {

    @ActivityScope
    @Provides
    fun coordinator(
            preference: PreferenceEditor,
            viewState: SettingsViewState,
            permissionHelper: PermissionHelper,
            processKeeper: ProcessKeeper,
            importer: Importer,
            nativeDataImporter: NativeDataImporter,
            exporter: Exporter,
            sync: Sync
    ): SettingsCoordinator {
        // The event composer, result composer and coordinator all receive the same viewState;
        // @ActivityScope makes Dagger return one SettingsViewState per component, so all three
        // share one state.
        val eventComposer = SettingsEventComposer(viewState, preference, importer, exporter, permissionHelper, processKeeper,sync, Android, nativeDataImporter)
        val resultComposer = SettingsResultComposer(viewState)
        return SettingsCoordinator(preference, viewState, eventComposer, resultComposer)
    }

    @ActivityScope
    @Provides
    fun viewState(preference: PreferenceEditor): SettingsViewState {
        // A blank or whitespace-only stored email is turned into null, so the view state holds
        // either a non-blank address or null; for example "  " becomes null.
        return SettingsViewState(preference.userEmail?.takeIf { it.isNotBlank() })
    }

    /**
     * Forwards the constructor-supplied repositories and passphrase function; the importer is
     * created once per component.
     */
    @ActivityScope
    @Provides
    fun nativeDataImporter(): NativeDataImporter = NativeDataImporterImpl(repositories, getPassphrase)
}
