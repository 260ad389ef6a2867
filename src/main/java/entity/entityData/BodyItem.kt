/*
 * Models one item of an entry body: either a group of media references stored as strings, or text
 * in one of three formats (plain, a Notus operation list or an SEDocument). The sealed hierarchy
 * lets asPlainText and isEmpty use exhaustive when expressions, so adding a subtype forces both to
 * handle it. The companion factories build empty items of each text kind, each with a fresh id
 * from IdGenerator.
 */
package entity.entityData

import component.textBody.notus.NotusInsertOperation
import component.textBody.notus.isNoAttributeLineBreak
import component.textBody.superEditor.SEDocument
import component.textBody.superEditor.isEmpty
import component.textBody.superEditor.toPlainText

import entity.HasId

import org.welvitra.diary.core.data.repository.IdGenerator

sealed class BodyItem(override val id: String) : HasId {

    fun asPlainText(): String {
        // A media group has no text of its own, so it renders as a placeholder carrying its id,
        // for example "photosGroup:abc".
        return when (this) {
            is Text.Plain -> text
            is Text.Notus -> document.toPlainText()
            is Medias -> "photosGroup:$id"
            is Text.SuperEditor -> document.toPlainText()
        }
    }
    fun isEmpty(): Boolean {
        return when (this) {
            is Text.Plain -> text.isBlank()
            is Text.Notus -> document.size == 1 && document.first().isNoAttributeLineBreak()
            is Medias -> medias.isEmpty()
            is Text.SuperEditor -> document.isEmpty
        }
    }

    companion object {
        fun emptyPlainText(): Text.Plain {
            return Text.Plain(IdGenerator.newId(), "")
        }

        fun emptyNotusText(): Text.Notus {
            return Text.Notus(IdGenerator.newId(), listOf(NotusInsertOperation.lineBreak()))
        }

        fun emptySuperEditorText(): Text.SuperEditor {
            return Text.SuperEditor(IdGenerator.newId(), SEDocument.empty())
        }
    }

    data class Medias(override val id: String,
                      val medias: List<String>) : BodyItem(id)

    sealed class Text(override val id: String) : BodyItem(id) {
        data class Plain(override val id: String,
                         val text: String) : Text(id)

        data class Notus(override val id: String,
                         val document: List<NotusInsertOperation>) : Text(id) {
            init {
                // An empty operation list throws IllegalArgumentException here, which keeps
                // document.first() in isEmpty from failing.
                require(document.isNotEmpty())
            }
        }

        data class SuperEditor(override val id: String,
                               val document: SEDocument) : Text(id)
    }
}
