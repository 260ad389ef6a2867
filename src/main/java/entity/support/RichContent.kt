package entity.support

import entity.entityData.BodyItem

import kotlin.collections.emptyList
import kotlin.collections.listOf

import org.welvitra.diary.core.data.repository.IdGenerator

import utils.StringUtils

import value.Attachment

data class RichContent(
        val topMedias: List<String>,
        val body: List<BodyItem>,
        val attachments: List<Attachment>
) {

    companion object{
        /**
         * The body holds one empty text item rather than no items.
         */
        fun empty() = RichContent(
                emptyList(),
                listOf(BodyItem.emptyNotusText()),
                emptyList()
        )

        fun fromPlainText(text: String): RichContent {
            return RichContent(
                    emptyList(),
                    listOf(BodyItem.Text.Plain(IdGenerator.newId(), text)),
                    emptyList()
            )
        }

        /**
         * For an external calendar event's note,
         * which can be either plain text or HTML. Use this method to handle both cases
         */
        fun fromExternalCalendarNote(raw: String, isHtml: Boolean): RichContent {
            // The body always stores plain text, so HTML notes are converted first.
            val rawText = if (isHtml) StringUtils.convertHTMLToPlainText(raw, true) else raw
            // Plain notes pass no HTML to link extraction, only the text.
            val rawHtml = if (isHtml) raw else ""
            return RichContent(
                    emptyList(),
                    listOf(BodyItem.Text.Plain(IdGenerator.newId(), rawText)),
                    StringUtils.extractLinks(rawHtml, rawText).map { Attachment.URL(IdGenerator.newId(), null, it.url, it.title) }
            )
        }
    }
}
