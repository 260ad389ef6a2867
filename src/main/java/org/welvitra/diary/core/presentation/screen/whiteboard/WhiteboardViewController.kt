/*
 * Builds the whiteboard screen's controller and the info that describes it. The companion turns a
 * WhiteboardConfigs into a ViewControllerInfo holding the configs as a string plus an id.
 * newInstance reverses this: it parses the string back into configs, builds a WhiteboardModule for
 * that id and configs, extends the injector with it and resolves the controller from the result.
 * The constructor then takes the view state and coordinator from that same extended injector.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import presentation.screen.whiteboard.WhiteboardConfigs
import serializable.WhiteboardConfigsSerializable
import serializable.toSerializable
import utils.extend

class WhiteboardViewController(
    override val id: ViewControllerId,
    children: Map<ViewControllerId, ViewController<*, *>>,
    injector: DirectDI
) : BaseKodeinViewController<WhiteboardViewState, WhiteboardCoordinator, WhiteboardEvent>(
    injector.instance<WhiteboardViewState>(),
    injector.instance<WhiteboardCoordinator>(),
    injector,
    children
) {

    companion object {
        private fun whiteboardScreenInfo(configs: WhiteboardConfigs): ViewControllerInfo {
            // For New configs a fresh id comes from IdGenerator, so each newWhiteboard call gets a
            // different id. For View configs the given id is reused, so opening the same
            // whiteboard twice yields the same id.
            val info = ViewControllerInfo("Whiteboard", configs.toSerializable().stringify(),
                when(configs) {
                    is WhiteboardConfigs.New -> IdGenerator.newId()
                    is WhiteboardConfigs.View -> configs.id
                })
            return info
        }

        fun newWhiteboard(newItemInfo: NewItemInfo): ViewControllerInfo = whiteboardScreenInfo(
            WhiteboardConfigs.New(newItemInfo))

        fun openWhiteboard(id: String): ViewControllerInfo = whiteboardScreenInfo(WhiteboardConfigs.View(id))

        fun newInstance(info: ViewControllerInfo, injector: DirectDI): WhiteboardViewController {
            val id = info.id
            // This must parse the exact string produced by stringify above, or the configs cannot
            // be rebuilt.
            val configs = WhiteboardConfigsSerializable.parse(info.getConfigs())
                .toWhiteboardConfigs()
            val module = WhiteboardModule(id, configs).module
            return module.extend(injector).instance()
        }
    }

    /**
     * The state is converted with toRD() first, and the map is built from that result.
     */
    override fun WhiteboardViewState.toMap(): Map<String, Any?> = toRD().toMap()
}
