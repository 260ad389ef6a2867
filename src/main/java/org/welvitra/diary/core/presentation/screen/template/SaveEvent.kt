/*
 * Serializable template event carrying the edited title, entry title and body, plus whether
 * editing is finished.
 */
package org.welvitra.diary.core.presentation.screen.template

import kotlinx.serialization.Serializable
import serializable.BodyItemSerializable

@Serializable
data class SaveEvent(val title: String, val entryTitle: String, val entryBody: List<BodyItemSerializable>, val doneEditing: Boolean): TemplateEvent()
