/*
 * Serializable user event that pairs a list of id strings with one shared completable state.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.CompletableItemStateSerializable

@Serializable
data class SetCollectionItemsCompletableStateEvent(
    val ids: List<String>,
    val state: CompletableItemStateSerializable,
): UserEvent()
