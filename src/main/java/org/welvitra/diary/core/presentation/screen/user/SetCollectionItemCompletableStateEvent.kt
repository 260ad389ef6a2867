/*
 * Serializable user event that pairs one item string with a single completable state value.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.CompletableItemStateSerializable

@Serializable
data class SetCollectionItemCompletableStateEvent(
    val item: String,
    val state: CompletableItemStateSerializable,
): UserEvent()
