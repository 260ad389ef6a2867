/*
 * Defines a serializable UserEvent that carries a document id and a text string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class InsertToDocsEvent(val docId: String, val text: String) : UserEvent()
