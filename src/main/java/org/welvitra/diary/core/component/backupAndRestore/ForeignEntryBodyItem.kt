/*
 * A foreign entry's body is an ordered mix of Notus text runs and groups of media.
 */
package org.welvitra.diary.core.component.backupAndRestore

import component.textBody.notus.NotusInsertOperation

sealed class ForeignEntryBodyItem {
    data class Text(val text: List<NotusInsertOperation.Text>) : ForeignEntryBodyItem()

    data class Medias(val medias: List<ForeignEntryMedia>) : ForeignEntryBodyItem()
}
