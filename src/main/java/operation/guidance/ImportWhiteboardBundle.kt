package operation.guidance

import component.textBody.superEditor.Mention
import component.textBody.superEditor.SEAttribute
import component.textBody.superEditor.SEAttributedSpan
import component.textBody.superEditor.SEAttributedText
import component.textBody.superEditor.SEDocument
import component.textBody.superEditor.SENode
import component.textBody.superEditor.copyWithText
import entity.entityData.BodyItem
import entity.support.Item
import entity.support.RichContent

const val GUIDANCE_VIEW_ZOOM = 0.4

const val WHITEBOARD_GUIDANCE_URL_PREFIX =
    "https://storage.googleapis.com/sample-bucket.example/whiteboard-guidance/"

/**
 * Only URLs under the guidance prefix pass, and any literal or percent-encoded ".." is refused, so
 * a path cannot leave that prefix.
 */
internal fun isValidManifestUrl(url: String): Boolean =
    url.startsWith(WHITEBOARD_GUIDANCE_URL_PREFIX) &&
    !url.contains("..") && !url.contains("%2e%2e", ignoreCase = true)

/**
 * Replace mention IDs using [idMap] in all superEditor text items.
 * Mention attributes store item IDs in `item.id`.
 */
internal fun RichContent.remapMentionsInRichContent(idMap: Map<String, String>): RichContent =
    copy(body = body.map { item ->
        when (item) {
            is BodyItem.Text.SuperEditor -> item.copy(
                document = item.document.remapMentionsInDocument(idMap),
            )
            else -> item
        }
    })

/**
 * Only text nodes carry attributed text with mentions; other nodes pass through unchanged.
 */
private fun SEDocument.remapMentionsInDocument(idMap: Map<String, String>): SEDocument =
    SEDocument(nodes.map { node ->
        when (node) {
            is SENode.Text -> node.copyWithText(node.text.remapMentionsInAttributedText(idMap))
            else -> node
        }
    })

private fun SEAttributedText.remapMentionsInAttributedText(idMap: Map<String, String>): SEAttributedText =
    copy(attributes = attributes.map { span ->
        when (val attr = span.attribute) {
            is SEAttribute.Mention -> when (val data = attr.data) {
                is Mention.Entity -> {
                    // Mentions whose id is absent from idMap keep their original span.
                    val newId = idMap[data.item.id]
                    if (newId != null) {
                        // Only the attribute is replaced, so the span's other fields stay as they
                        // were.
                        span.copy(
                            attribute = SEAttribute.Mention(
                                data = Mention.Entity(
                                    item = data.item.copy(id = newId),
                                ),
                            ),
                        )
                    } else span
                }
                else -> span
            }
            else -> span
        }
    })
