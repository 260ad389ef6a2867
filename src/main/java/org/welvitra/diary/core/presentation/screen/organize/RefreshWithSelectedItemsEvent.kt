/*
 * An organize-screen event that is marked kotlinx Serializable and carries the selected organizers
 * as ItemSerializable values plus a refreshOrder flag.
 */
package org.welvitra.diary.core.presentation.screen.organize

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class RefreshWithSelectedItemsEvent(
    val selectedOrganizers: List<ItemSerializable>,
    val refreshOrder: Boolean
): OrganizeEvent()
