/*
 * Groups the display parts of rich content: top media, body items and attachments.
 */
package entity.support.ui

import entity.ui.UIBodyItem
import ui.UIAttachment

data class UIRichContent(
        val topMedias: List<UIJIFile>,
        val body: List<UIBodyItem>,
        val attachments: List<UIAttachment>
)
