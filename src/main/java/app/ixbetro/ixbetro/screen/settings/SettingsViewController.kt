/*
 * Connects the settings screen to platform file picking and forwards everything else to the shared
 * view-controller base. During construction it subscribes to platform actions for its viewId and
 * turns each supported pick action into a platform request. It also subscribes to the matching
 * pick results and turns each picked file's input stream into an import event that fireEvent sends
 * to the coordinator. All subscriptions are registered with addToAutoDispose. UI events are
 * translated by SettingsStringsHelper, and the view state is turned into a map for rendering.
 */
package app.ixbetro.ixbetro.screen.settings

import app.ixbetro.ixbetro.architecture.PlatformAction
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.presentation.screen.settings.ImportFromDayOneEvent
import org.welvitra.diary.appcore.presentation.screen.settings.ImportFromJourneyEvent
import org.welvitra.diary.appcore.presentation.screen.settings.ImportFromNativeEvent
import org.welvitra.diary.appcore.presentation.screen.settings.SettingsCoordinator
import org.welvitra.diary.appcore.presentation.screen.settings.SettingsEvent
import org.welvitra.diary.appcore.presentation.screen.settings.SettingsStringsHelper
import org.welvitra.diary.appcore.presentation.screen.settings.SettingsViewState
import org.welvitra.diary.core.component.platform.PlatformRequest
import org.welvitra.diary.core.component.platform.PlatformRequestHandler
import org.welvitra.diary.core.component.platform.PlatformRequestResult
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.welvitra.diary.core.getInputStream
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class SettingsViewController(override val viewId: String, injector: DirectDI): BaseKodeinViewController<SettingsViewState, SettingsCoordinator, SettingsEvent>(injector.instance<SettingsViewState>(), injector.instance<SettingsCoordinator>(), injector) {

    companion object {
        /**
         * Each call builds a new provider and container, so every controller gets its own state
         * and coordinator singletons.
         */
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): SettingsViewController = SettingsKodeinProvider(info.viewId, viewsScopeInjector).kodein.instance<SettingsViewController>()
    }

    init {
        addToAutoDispose(
                communication.platformActionOf(viewId).subscribeThreadLocal {
                    // Any other action throws IllegalArgumentException inside the subscriber
                    // callback.
                    when (it) {
                        is PlatformAction.PickBackupFile -> platformRequestHandler.request(PlatformRequest.PickNativeBackupFile)
                        is PlatformAction.PickJourneyFile -> platformRequestHandler.request(PlatformRequest.PickJourneyFile)
                        is PlatformAction.PickDayOneFile -> platformRequestHandler.request(PlatformRequest.PickDayoneFile)
                        else -> throw IllegalArgumentException("Do not support platformAction of $viewId for $it")
                    }
                },

                platformRequestHandler.resultOf(PlatformRequestResult.PickNativeBackupFile::class).subscribeThreadLocal {
                    // If the result carries no file, or the stream is null, s is null and the !!
                    // below throws NullPointerException, so no import event is fired. The two
                    // handlers below follow the same pattern for Journey and Day One files.
                    val s = it.fileProvider.file?.getInputStream()
                    fireEvent(ImportFromNativeEvent(s!!))
                },

                platformRequestHandler.resultOf(PlatformRequestResult.PickJourneyFile::class).subscribeThreadLocal {
                    val s = it.fileProvider.file?.getInputStream()
                    fireEvent(ImportFromJourneyEvent(s!!))
                },

                platformRequestHandler.resultOf(PlatformRequestResult.PickDayoneFile::class).subscribeThreadLocal {
                    val s = it.fileProvider.file?.getInputStream()
                    fireEvent(ImportFromDayOneEvent(s!!))
                }
        )
    }

    /**
     * Mapping from UI events to settings events is left entirely to SettingsStringsHelper.
     */
    override fun convertToEvent(uiEvent: UIEvent): SettingsEvent {
        return SettingsStringsHelper.toEvent(uiEvent)
    }

    /**
     * This property has no backing field, so the init block above can use it even though it is
     * declared later. Each access resolves the handler from the injector again.
     */
    private val platformRequestHandler: PlatformRequestHandler
        get() = injector.instance()

    /**
     * The state goes through its render-data form first and then becomes a map.
     */
    override fun SettingsViewState.toMap(): Map<String, Any?> = toRD().toMap()

}
