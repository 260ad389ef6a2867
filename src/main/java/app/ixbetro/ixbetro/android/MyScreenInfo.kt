/*
 * Turns a screen description into the view controller that runs it. Each nested subclass keeps the
 * raw params map and reads the keys its controller needs only when buildViewController is called,
 * along with the screen id and the Communication channel. Callers pick the subclass for a screen
 * type, then call buildViewController once they have an id. A missing or wrongly typed key
 * therefore surfaces only at that call, not at construction.
 */
package app.ixbetro.ixbetro.android

import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.communication.MapToObject
import app.ixbetro.ixbetro.communication.getBoolean
import app.ixbetro.ixbetro.communication.getEntity
import app.ixbetro.ixbetro.communication.getMap
import app.ixbetro.ixbetro.communication.getMapNullable
import app.ixbetro.ixbetro.communication.getString
import app.ixbetro.ixbetro.screen.base.BaseViewController
import app.ixbetro.ixbetro.screen.frontPage.FrontPageViewController
import app.ixbetro.ixbetro.screen.itemsPicker.ItemsPickerViewController
import app.ixbetro.ixbetro.screen.main.MainViewController
import app.ixbetro.ixbetro.screen.note.NoteViewController
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.extensionFunction.toItem

sealed class MyScreenInfo(
    open val params: Map<String, Any?>
) {
    /**
     * Main reads nothing from params and builds its controller from the id and channel alone.
     */
    class Main(params: Map<String, Any?>): MyScreenInfo(params) {
        override fun buildViewController(screenId: String, communication: Communication): ViewController<*, *, *> {
            return MainViewController(screenId, communication)
        }
    }

    class ItemsPicker(params: Map<String, Any?>): MyScreenInfo(params) {
        override fun buildViewController(screenId: String, communication: Communication): ViewController<*, *, *> {
            // The model map is rebuilt into an EntityModel and cast to one over DetailItem, so the
            // stored model must describe a DetailItem type.
            val type = MapToObject.toEntityModel(params.getMap("model")) as EntityModel<out DetailItem>
            // currentItems must be present as a List, because the non-null cast throws on a
            // missing key or a value of another type.
            val currentItems = params["currentItems"] as List<String>
            return ItemsPickerViewController(screenId, type, currentItems, communication)
        }
    }

    class FrontPage(params: Map<String, Any?>): MyScreenInfo(params) {
        /**
         * The return type narrows to BaseViewController, which still satisfies the abstract
         * ViewController signature.
         */
        override fun buildViewController(screenId: String, communication: Communication): BaseViewController<*, *, *, *> {
            val entity = params.getEntity("detailItem")
            // With no detailItem entity the controller gets null instead of an item.
            return FrontPageViewController(screenId, entity?.toItem(), communication)
        }
    }

    class Note(params: Map<String, Any?>): MyScreenInfo(params) {
        override fun buildViewController(screenId: String, communication: Communication): ViewController<*, *, *> {
            val noteId = params.getString("noteId")
            val isNewNoteTypeListNote = params.getBoolean("isNewNoteTypeListNote")
            val startWithEditMode = params.getBoolean("startWithEditMode")
            // newItemInfo is optional, so when its map is absent null is passed instead of
            // converted.
            val newItemInfo = params.getMapNullable("newItemInfo")?.let {
                MapToObject.toNewItemInfo(it)
            }
            return NoteViewController(screenId, noteId, isNewNoteTypeListNote, startWithEditMode, newItemInfo, communication)
        }
    }

    abstract fun buildViewController(screenId: String, communication: Communication): ViewController<*, *, *>
}
