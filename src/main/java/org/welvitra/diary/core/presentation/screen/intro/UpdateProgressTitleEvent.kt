/*
 * Intro event carrying a progress item's type, id and new title, marked serializable for encoding.
 */
package org.welvitra.diary.core.presentation.screen.intro

import kotlinx.serialization.Serializable
import serializable.ProgressTypeSerializable

@Serializable
data class UpdateProgressTitleEvent(
    val type: ProgressTypeSerializable,
    val id: String,
    val title: String
): IntroEvent()
