/*
 * Builds the main screen's controller and the ViewControllerInfo descriptors that launch it. The
 * companion helpers pack a NavigationCommand, an optional RemoteAction and a widget-refresh flag
 * into MainViewConfigs, serialised under the name "Main". newInstance reverses this: it reads the
 * configs back, builds a MainModule for that id and those configs on top of the given injector,
 * and resolves the controller from it. The constructor then takes its initial state and
 * coordinator from that injector.
 */
package org.welvitra.diary.core.presentation.screen.main

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.NavigationCommand
import presentation.communication.ViewControllerId
import presentation.screen.main.MainViewConfigs

import remoteAction.UnhandledRemoteAction

import serializable.MainViewConfigsSerializable
import serializable.toSerializable

import utils.extend

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
class MainViewController(
    override val id: ViewControllerId,
    children: Map<ViewControllerId, ViewController<*, *>>,
    injector: DirectDI
)
    : BaseKodeinViewController<MainViewState, MainCoordinator, MainEvent>(
        injector.instance<MainViewState>(),
        injector.instance<MainCoordinator>(),
        injector,
        children
) {

    companion object {
        fun configs(configs: MainViewConfigs) = ViewControllerInfo.configs(
                "Main",
                configs.toSerializable().stringify(),
                null
        )

        fun withCommand(command: NavigationCommand, alsoHandle: RemoteAction? = null, refreshWidgets: Boolean = false): ViewControllerInfo {
            // An action to handle together with the command is wrapped as UnhandledRemoteAction;
            // with no action the configs carry null.
            val unhandledAction = if (alsoHandle != null) UnhandledRemoteAction(action = alsoHandle) else null
            return configs(MainViewConfigs(command, refreshWidgets, unhandledAction))
        }

        fun justLaunch(with: ViewControllerInfo? = null): ViewControllerInfo {
            // With no target view the screen opens on default configs; otherwise the given view is
            // shown through a ShowView command.
            return if (with == null) configs(MainViewConfigs())
            else withCommand(NavigationCommand.ShowView(with))
        }

        fun myDay() = withCommand(NavigationCommand.ShowPlanner)

        fun notes() = withCommand(NavigationCommand.ShowNotes)

        fun timeline() = withCommand(NavigationCommand.ShowTimeline)

        fun newInstance(injector: DirectDI, info: ViewControllerInfo): MainViewController {
            val id = info.id
            // Only a NullPointerException while reading the configs falls back to defaults; any
            // other exception propagates to the caller.
            var configs: MainViewConfigs = try {
                info.getConfigs(MainViewConfigsSerializable.serializer()).toMainViewConfigs()
            } catch (e: NullPointerException) {
                MainViewConfigs()
            }
            // The module extends the caller's injector, so the controller resolved below gets
            // bindings for this id and these configs.
            val injectorProvider = MainModule(id, configs).module.extend(injector)
            val directDI = injectorProvider.directDI
            return directDI.instance<MainViewController>()
        }
    }

    /**
     * The state is first converted with toRD, and that result supplies the map.
     */
    override fun MainViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}
