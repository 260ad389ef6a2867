/*
 * Creates the descriptions that open note screens and turns such a description back into a
 * controller. Each factory wraps a NoteConfigs and passes it to noteScreenInfo, which stores the
 * configs as a string. newInstance parses that string, builds a NoteModule from the id and
 * configs, and resolves the controller from an injector extended with that module.
 */
package org.welvitra.diary.core.presentation.screen.note

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import presentation.screen.note.NoteConfigs
import serializable.NoteConfigsSerializable
import serializable.toSerializable
import utils.extend

/**
 * The view state and coordinator are both resolved from the injector passed in, so each controller
 * gets whatever instances that injector binds.
 */
class NoteViewController(
    override val id: ViewControllerId,
    children: Map<ViewControllerId, ViewController<*, *>>,
    injector: DirectDI,
) : BaseKodeinViewController<NoteViewState, NoteCoordinator, NoteEvent>(
    injector.instance<NoteViewState>(),
    injector.instance<NoteCoordinator>(),
    injector,
    children
    ) {
    companion object {
        private fun noteScreenInfo(configs: NoteConfigs): ViewControllerInfo {
            val configsSerializable = configs.toSerializable().stringify()
            // A new note gets a freshly generated id, while an existing note reuses its own id, so
            // opening note X yields a controller with id X.
            var newId: String = when (configs) {
                is NoteConfigs.New -> IdGenerator.newId()
                is NoteConfigs.View -> configs.id
            }
            return ViewControllerInfo("Note", configsSerializable, newId)
        }
        fun newListNote(newItemInfo: NewItemInfo): ViewControllerInfo {
            val configs: NoteConfigs = NoteConfigs.New(newItemInfo, NoteType.Collection)
            return noteScreenInfo(configs)
        }

        fun newTextNote(newItemInfo: NewItemInfo): ViewControllerInfo {
            val configs: NoteConfigs = NoteConfigs.New(newItemInfo, NoteType.Text)
            return noteScreenInfo(configs)
        }

        fun openNote(noteId: String, editMode: Boolean): ViewControllerInfo {
            val configs: NoteConfigs = NoteConfigs.View(noteId, editMode)
            return noteScreenInfo(configs)
        }


        fun newInstance(injector: DirectDI, info: ViewControllerInfo): NoteViewController {
            val id = info.id
            // This reverses noteScreenInfo: the configs string is parsed with the serializable
            // form and converted back to NoteConfigs.
            val configs = parse(NoteConfigsSerializable.serializer(), info.getConfigs()).toNoteConfigs()
            val module = NoteModule(id, configs).module
            return module.extend(injector).instance<NoteViewController>()
        }
    }
    /**
     * Rendering goes through RDNoteState, so the map carries the same fields as the render data.
     */
    override fun NoteViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}
