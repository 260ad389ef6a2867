/*
 * Serializable AppEvent that carries an input value, which may be null.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable

@Serializable
data class GetInputDoneEvent(
    val input: String?
) : AppEvent()
