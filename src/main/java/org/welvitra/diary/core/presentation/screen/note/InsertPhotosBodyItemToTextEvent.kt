/*
 * Serializable note event that carries a text body item string and two lists of insert operations,
 * one for the top document and one for the bottom.
 */
package org.welvitra.diary.core.presentation.screen.note

import kotlinx.serialization.Serializable
import serializable.NotusInsertOperationSerializable

@Serializable
data class InsertPhotosBodyItemToTextEvent(
    val textBodyItem: String,
    val topDocument: List<NotusInsertOperationSerializable>,
    val bottomDocument: List<NotusInsertOperationSerializable>
) : NoteEvent()
