/*
 * Describes the entry screen's controller and how it is rebuilt. The two companion factories
 * encode either a new item or an existing entry id as serialized EntryConfigs inside a
 * ViewControllerInfo of type "Entry". newInstance reverses this: it parses those configs, builds
 * an EntryModule for this controller id, and resolves the controller from an injector extended
 * with that module. The constructor takes two dependencies from that injector by type, and keeps a
 * mutable copy of the children map.
 */
package org.welvitra.diary.core.presentation.screen.entry

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import presentation.screen.entry.EntryConfigs
import serializable.EntryConfigsSerializable
import serializable.toSerializable
import utils.extend

class EntryViewController(
    override val id: ViewControllerId,
    children: Map<ViewControllerId, ViewController<*, *>>,
    injector: DirectDI,
) : BaseKodeinViewController<EntryViewState, EntryCoordinator, EntryEvent>(
    injector.instance(),
    injector.instance(),
    injector = injector,
    children = children.toMutableMap()
) {

    companion object {
        /**
         * A freshly generated differentiator gives each call a distinct descriptor, even for
         * identical NewItemInfo.
         */
        fun newEntry(newItemInfo: NewItemInfo): ViewControllerInfo {
            return ViewControllerInfo(
                type = "Entry",
                configs = EntryConfigs.New(newItemInfo).toSerializable().stringify(),
                differentiator = IdGenerator.newId()
            )
        }

        /**
         * The differentiator is the entry id, so viewing the same entry twice yields descriptors
         * with the same configs and differentiator.
         */
        fun viewEntry(id: String): ViewControllerInfo {
            return ViewControllerInfo(
                type = "Entry",
                configs = EntryConfigs.Existing(id, false).toSerializable().stringify(),
                differentiator = id
            )
        }

        fun newInstance(injector: DirectDI, info: ViewControllerInfo): EntryViewController {
            val id = info.id
            // The serializer must match the one stringify used in the factories above.
            val configs = JSON.parse(EntryConfigsSerializable.serializer(), info.getConfigs()).toEntryConfigs()
            val entryModule = EntryModule(id, configs).module
            // Resolving from the extended injector, not the base one, lets the constructor see
            // EntryModule's bindings for this id and configs.
            val extendedInjector = entryModule.extend(injector)
            return extendedInjector.instance()
        }
    }

    override fun EntryViewState.toMap(): Map<String, Any?> = toRD().toMap()
}
