/*
 * Downloads guidance content for one version and language from the backend and installs it
 * locally: the note is saved, its embeddings are copied under fresh ids, a guidance-version aiding
 * is recorded and a timeline record is added. Every embedding id is mapped to a new id before any
 * embedding is rebuilt, because outline nodes point to parent nodes, inline notes point to outline
 * nodes, and rich-text mentions can point to either. The helper functions at the end walk rich
 * content down to attributed-text spans and rewrite only the entity mentions whose ids are in that
 * map.
 */
package operation.sync

import com.soywiz.klock.DateTime

import common.currentTime

import component.backend.Backend

import component.textBody.superEditor.Mention
import component.textBody.superEditor.SEAttribute
import component.textBody.superEditor.SEAttributedText
import component.textBody.superEditor.SEDocument
import component.textBody.superEditor.SENode
import component.textBody.superEditor.copyWithText

import data.storingEntity.toEntity

import entity.Embedding
import entity.Note
import entity.entityData.AidingData
import entity.entityData.BodyItem
import entity.entityData.toData
import entity.support.RichContent
import entity.support.aiding.AidingInfo
import entity.support.embedding.EmbeddingParent
import entity.toItem

import org.welvitra.diary.appcore.component.factory.TimelineRecordFactory
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.data.DecryptorNoEncryption
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.operation.Operation

class DownloadGuidanceNote(
    val version: String,
    val language: String,
    val shouldPin: Boolean,
    val noteCreationTime: DateTime,
    val repositories: Repositories,
    val backend: Backend
) : Operation {
    suspend fun run() {
        val response = backend.getGuidanceContent(version = version, language = language)
        // The response is decoded with DecryptorNoEncryption, so it is read as unencrypted storing
        // data.
        val note1 = response.note.toStoringData(DecryptorNoEncryption).toEntity(repositories.localDatabase, false)
        // The note is rebuilt with dateCreated set to noteCreationTime and stored under a fixed id
        // string, so its id does not come from the response.
        val note2 = note1.toData().copy(dateCreated = noteCreationTime).toEntity(
            "guidance_note_main_onboarding",
            repositories
        )
        // Only outline notes get pinned; any other note kind is saved as it was built.
        val note3 = if (shouldPin && note2 is Note.Outline) note2.copy(pinned = true) else note2
        repositories.notes.save(note3)

        val outlineNodeEmbeddings = response.embeddings.map { it.toStoringData(DecryptorNoEncryption).toEntity(repositories.localDatabase, false) }
        // The map is filled before any remapping, so references resolve whatever the list order.
        // For example, outline node A with inline note B under it gives {A→X, B→Y}, and B is then
        // saved as Y with parent X.
        val idMap = mutableMapOf<String, String>() // [old id: new id]
        for (embedding in outlineNodeEmbeddings) {
            idMap += embedding.id to IdGenerator.newId()
        }

        // Remap OutlineNodes
        val newOutlineNodeEmbeddings = outlineNodeEmbeddings.mapNotNull { it as? Embedding.OutlineNode }.map { embedding ->
            val data = embedding.toData()
            val updatedRichContent = data.richContent?.let { remapMentionsInRichContent(it, idMap) }
            val updatedRichContent2 = data.richContent2?.let { remapMentionsInRichContent(it, idMap) }
            // Outline nodes are re-parented to the saved note, and a parentNode id that is missing
            // from idMap becomes null.
            val updatedData = data.copy(
                parent = EmbeddingParent.Entity(note2.toItem()),
                richContent = updatedRichContent,
                richContent2 = updatedRichContent2,
                parentNode = embedding.parentNode?.let { idMap[it] }
            )
            // The !! holds because idMap has a key for every downloaded embedding.
            updatedData.toEntity(idMap[embedding.id]!!, repositories)
        }

        // Remap InlineNotes
        val inlineNoteEmbeddings = outlineNodeEmbeddings.mapNotNull { it as? Embedding.InlineNote }
        val newInlineNoteEmbeddings = inlineNoteEmbeddings.map { embedding ->
            val data = embedding.toData()
            val updatedRichContent = data.richContent?.let { remapMentionsInRichContent(it, idMap) }
            val parent = embedding.parent
            // An inline note whose parent is not among the downloaded embeddings makes run throw,
            // and by then the note has already been saved.
            val newOutlineNodetId = idMap[parent.entity.id] ?: throw IllegalStateException("Parent outline node ID not in idMap: ${parent.entity.id}")
            val updatedData = data.copy(
                parent = EmbeddingParent.Entity(parent.entity.copy(id = newOutlineNodetId)),
                richContent = updatedRichContent
            )
            updatedData.toEntity(idMap[embedding.id]!!, repositories)
        }
        // Embeddings that are neither outline nodes nor inline notes are dropped here.
        val newEmbeddings = newOutlineNodeEmbeddings + newInlineNoteEmbeddings
        repositories.embeddings.save(newEmbeddings)

        // Save aiding
        val aiding = AidingData
            .fromInfo(AidingInfo.GuidanceVersion(
                installedVersion = response.version,
                noteId = note2.id,
                language = response.language,
                lastChecked = currentTime()
            )).toEntity(null, repositories)
        // noteId comes from note2, which has the same id as the saved note3 because copy only
        // changes pinned.
        repositories.aidings.save(aiding)

        // Save timeline record
        val record = TimelineRecordFactory.timelineItem(
            note3,
            noteCreationTime,
            note3.organizers,
            note3.swatch,
            false
        )
        // The record uses note3, so its organizers and swatch match the note that was saved.
        repositories.timelineRecords.save(record)
    }
}

// Replaces mention ids in SuperEditor text items with their new ids from idMap
internal fun remapMentionsInRichContent(content: RichContent, idMap: Map<String, String>): RichContent {
    // Only SuperEditor text items are rewritten; every other body item passes through unchanged.
    val newBody = content.body.map { item ->
        if (item is BodyItem.Text.SuperEditor) {
            item.copy(document = remapMentionsInDocument(item.document, idMap))
        } else {
            item
        }
    }
    return content.copy(body = newBody)
}

/**
 * Only text nodes carry attributed text, so all other nodes are kept as they are.
 */
private fun remapMentionsInDocument(document: SEDocument, idMap: Map<String, String>): SEDocument {
    val newNodes = document.nodes.map { node ->
        if (node is SENode.Text) {
            node.copyWithText(remapMentionsInAttributedText(node.text, idMap))
        } else {
            node
        }
    }
    return SEDocument(newNodes)
}

private fun remapMentionsInAttributedText(text: SEAttributedText, idMap: Map<String, String>): SEAttributedText {
    val newAttributes = text.attributes.map { span ->
        val attribute = span.attribute
        if (attribute is SEAttribute.Mention) {
            val data = attribute.data
            if (data is Mention.Entity) {
                // Mentions of ids not in idMap, such as entities outside this download, keep their
                // original id.
                val newId = idMap[data.item.id]
                if (newId != null) {
                    return@map span.copy(attribute = SEAttribute.Mention(Mention.Entity(data.item.copy(id = newId))))
                }
            }
        }
        span
    }
    return text.copy(attributes = newAttributes)
}
