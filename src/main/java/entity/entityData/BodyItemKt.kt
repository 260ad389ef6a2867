/*
 * Extension helpers over body items: converting any text item to an SEDocument, flattening bodies
 * to plain text, collecting media references and mentioned entities, mapping to UI models and
 * merging neighbouring items. Merging goes through Text.append, which converts both sides via
 * seDocument, so any merged run of text becomes one SuperEditor item keeping the first item's id.
 */
package entity.entityData

import component.textBody.notus.NotusInsertOperation
import component.textBody.superEditor.SEDocument
import component.textBody.superEditor.mentionedEntities
import component.textBody.toSEDocument

import entity.Entity
import entity.support.Item
import entity.support.toItem
import entity.ui.UIBodyItem
import entity.ui.toUI

import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator

import utils.NotusUtils
import utils.mapToStringJoin

/**
 * Text items come back as unchanged copies; only a media group loses its list, keeping its id.
 */
fun BodyItem.removeMedias(): BodyItem {
    return when (this) {
        is BodyItem.Text.Notus -> copy()
        is BodyItem.Text.Plain -> copy()
        is BodyItem.Text.SuperEditor -> copy()
        is BodyItem.Medias -> copy(medias = emptyList())
    }
}

val BodyItem.Text.seDocument: SEDocument
    get() {
        return when (this) {
            is BodyItem.Text.Plain -> {
                // Plain text is parsed as Markdown into Notus operations, then converted to an
                // SEDocument keyed by this item's id.
                NotusUtils.documentFromMarkdown(text).toSEDocument(id)
            }
            is BodyItem.Text.Notus -> {
                document.toSEDocument(id)
            }
            is BodyItem.Text.SuperEditor -> document
        }
    }

fun List<NotusInsertOperation>.toPlainText(): String {
    return mapToStringJoin("") {
        when (it) {
            is NotusInsertOperation.Text -> it.text.replace("\n", "\n\n")
            NotusInsertOperation.Divider -> ""
        }
    }.removeSuffix("\n\n")
}

fun List<BodyItem>.asPlainText(): String {
    // Media groups are skipped, and the remaining texts are joined with single spaces.
    return mapNotNull { it as? BodyItem.Text }.joinToString(" ") { it.asPlainText() }
}

fun List<BodyItem>.allMedias(): List<String> {
    return map { (it as? BodyItem.Medias)?.medias ?: emptyList() }.flatten()
}

val List<BodyItem>.mentionedEntities: List<Item<Entity>>
    get() {
        // Only SuperEditor text yields mentions; Plain and Notus add none, and each media string
        // becomes an Item typed with JIFileModel.
        return map {
            when (it) {
                is BodyItem.Text.SuperEditor -> it.document.mentionedEntities
                is BodyItem.Medias -> it.medias.map { itemId -> itemId.toItem(JIFileModel) }
                else -> emptyList()
            }
        }.flatten()
    }

suspend fun List<BodyItem>.toUI(repositories: Repositories): List<UIBodyItem> {
    // An empty body still yields one blank plain-text UI item with a fresh id, so callers always
    // receive at least one item.
    return if (isEmpty()) listOf(BodyItem.Text.Plain(IdGenerator.newId(), "").toUI(repositories))
    else map { it.toUI(repositories) }
}

val BodyItem.medias: List<String>
    get() {
        return when (this) {
            is BodyItem.Text -> emptyList()
            is BodyItem.Medias -> medias
        }
    }

fun BodyItem.Text.append(other: BodyItem.Text): BodyItem.Text {
    // The result keeps this item's id and this document's other fields; only other's nodes are
    // appended after this one's.
    return BodyItem.Text.SuperEditor(this.id, this.seDocument.copy(nodes = this.seDocument.nodes + other.seDocument.nodes))
}

fun BodyItem.Medias.append(other: BodyItem.Medias): BodyItem.Medias {
    return BodyItem.Medias(this.id, medias + other.medias)
}

/**
 * For example [Plain A, Notus B, Medias C, Medias D, Plain E] becomes [SuperEditor A (A then B),
 * Medias C (C then D), Plain E]. A text item with no text neighbour keeps its original format.
 */
fun List<BodyItem>.mergeAdjacentItems(): List<BodyItem> {
    return this.fold(mutableListOf()) { acc, bodyItem ->
        if (acc.isNotEmpty() && acc.last() is BodyItem.Text && bodyItem is BodyItem.Text) {
            // The accumulator's last entry is replaced in place rather than appended, so a run of
            // any length collapses into one item.
            acc[acc.lastIndex] = (acc.last() as BodyItem.Text).append(bodyItem)
        } else if (acc.isNotEmpty() && acc.last() is BodyItem.Medias && bodyItem is BodyItem.Medias) {
            acc[acc.lastIndex] = (acc.last() as BodyItem.Medias).append(bodyItem)
        } else acc += bodyItem
        acc
    }
}
