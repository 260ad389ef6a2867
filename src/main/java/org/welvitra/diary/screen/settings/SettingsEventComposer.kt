/*
 * Turns the settings screen's event stream into a list of action streams, one per event type. Each
 * stream filters the shared events by class and maps every matching event to a new SettingsUseCase
 * action, built from the event's data and the collaborators given to the constructor. Events of
 * any type not listed here produce no action. The three foreign imports share one action class and
 * differ only in the ForeignImportSource constant they pass.
 */
package org.welvitra.diary.screen.settings

import io.reactivex.Observable
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.appcore.component.ProcessKeeper
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.business.importAndBackup.export.Exporter
import org.welvitra.diary.business.importAndBackup.foreignImport.ForeignImportSource
import org.welvitra.diary.business.importAndBackup.foreignImport.Importer
import org.welvitra.diary.appcore.component.NativeDataImporter
import org.welvitra.diary.business.usecase.SettingsUseCase
import org.welvitra.diary.data.sync.Sync

class SettingsEventComposer(
        val viewState: SettingsViewState,
        val preference: PreferenceInterface,
        private val importer: Importer,
        val naviteDataImporter: NativeDataImporter,
        private val exporter: Exporter,
        val permissionHelper: PermissionHelper,
        val processKeeper: ProcessKeeper,
        val sync: Sync
): BaseEventComposer<SettingsEvent>() {

    /**
     * Every entry subscribes to the same events stream, and ofType lets an event through only to
     * the mapping for its own class, so one event yields one action.
     */
    override fun toActionObservable(events: Observable<SettingsEvent>): ArrayList<Observable<out Action>> {
        return arrayListOf(
                events.ofType(SetTimeoutEvent::class.java).map {
                    SettingsUseCase.SetLockTimeout(it.timeout, preference)
                },
                events.ofType(UseFingerPrintEvent::class.java).map {
                    SettingsUseCase.EnableLockByFingerPrint(preference)
                },
                events.ofType(DisableUsingFingerPrintToUnlockEvent::class.java).map {
                    SettingsUseCase.DisableUnlockByFingerPrint(preference)
                },
                events.ofType(ImportFromJourneyEvent::class.java).map {
                    // The source constant travels with the action; the foreign-import results read
                    // back as result.source pick the display label in the view state.
                    SettingsUseCase.ImportFromForeignSource(ForeignImportSource.Journey, importer, it.data, processKeeper)
                },
                events.ofType(ImportFromDayOneEvent::class.java).map {
                    SettingsUseCase.ImportFromForeignSource(ForeignImportSource.DayOne, importer, it.data, processKeeper)
                },
                events.ofType(ImportFromDiaroEvent::class.java).map {
                    SettingsUseCase.ImportFromForeignSource(ForeignImportSource.Diaro, importer, it.data, processKeeper)
                },
                events.ofType(ExportToLocalEvent::class.java).map {
                    // Export is the only action that gets permissionHelper, and it forwards the
                    // event's downloadMissingPhotos flag unchanged.
                    SettingsUseCase.ExportToLocalStorage(exporter, it.downloadMissingPhotos, processKeeper, permissionHelper)
                },
                events.ofType(ImportFromNativeDataEvent::class.java).map {
                    // Native import gets sync instead of the foreign importer, which matches the
                    // extra Syncing stage that only native imports report.
                    SettingsUseCase.ImportFromNativeData(naviteDataImporter, it.data, sync, processKeeper)
                }

        )
    }

}
