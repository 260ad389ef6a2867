/*
 * Turns the settings screen's event stream into use-case streams. Each supported event type is
 * filtered out of the shared events observable and mapped to a new use case built from the event's
 * payload and the injected collaborators. The five resulting observables are returned to
 * BaseEventComposer as a list, and events of any other type produce no use case here.
 */
package org.welvitra.diary.appcore.presentation.screen.setting

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.SettingsUseCase.ExportToLocalStorage
import org.welvitra.diary.appcore.business.useCase.SettingsUseCase.ImportFromForeignSource
import org.welvitra.diary.appcore.business.useCase.SettingsUseCase.ImportFromNativeData
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.component.NativeDataImporter
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.component.ProcessKeeper
import org.welvitra.diary.appcore.component.backupAndRestore.Importer
import org.welvitra.diary.appcore.component.backupAndRestore.foreignImport.DayOne
import org.welvitra.diary.appcore.component.backupAndRestore.foreignImport.Diaro
import org.welvitra.diary.appcore.component.backupAndRestore.foreignImport.Journey
import org.welvitra.diary.appcore.component.sync.Sync
import org.welvitra.diary.appcore.data.Exporter

/**
 * Collaborators are taken once at construction and shared by every use case this composer builds.
 */
class SettingsEventComposer(val viewState: SettingsViewState,
                            val preference: PreferenceEditor,
                            private val importer: Importer,
                            val exporter: Exporter,
                            val permissionHelper: PermissionHelper,
                            val processKeeper: ProcessKeeper,
                            val sync: Sync,
                            val environment: Environment,
                            val nativeDataImporter: NativeDataImporter) : BaseEventComposer<SettingsEvent>() {

    /**
     * Each returned observable filters the same events source, so one event reaches every ofType
     * filter but passes only the one that matches its class.
     */
    override fun toActionObservable(events: Observable<SettingsEvent>): ArrayList<Observable<out UseCase>> {
        // The three foreign imports differ only in the source object passed first. All of them use
        // the event's data and the sync scheduler from DI.
        val importFromJourney = events.ofType(ImportFromJourneyEvent::class.java)
                .map { ImportFromForeignSource(Journey, importer, it.data, processKeeper, DI.schedulers.sync, environment) }
        val importFromDayOne = events.ofType(ImportFromDayOneEvent::class.java)
                .map { ImportFromForeignSource(DayOne, importer, it.data, processKeeper, DI.schedulers.sync, environment) }
        val importFromDiaro = events.ofType(ImportFromDiaroEvent::class.java)
                .map { ImportFromForeignSource(Diaro, importer, it.data, processKeeper, DI.schedulers.sync, environment) }

        // The event's downloadMissingPhotos flag is passed through unchanged to the export use
        // case.
        val exportToLocal = events.ofType(ExportToLocalEvent::class.java)
                .map { ExportToLocalStorage(exporter, it.downloadMissingPhotos, processKeeper, permissionHelper) }

        // Native import reads the event's input stream directly. Unlike the foreign imports, it
        // also receives sync and no scheduler.
        val importFromNative = events.ofType(ImportFromNativeEvent::class.java).map {
            ImportFromNativeData(nativeDataImporter, it.inputStream, sync, processKeeper)
        }

        // A new event type needs its own stream in this list, or its events never become a use
        // case.
        return arrayListOf(importFromJourney, importFromDayOne, importFromDiaro, exportToLocal, importFromNative)
    }

}
