/*
 * Serializable event that carries a view, search text and page limit for this screen's event
 * hierarchy.
 */
package org.welvitra.diary.core.presentation.screen.keyPlannerItemManager

import kotlinx.serialization.Serializable

import serializable.KeyPlannerItemManagerViewSerializable

@Serializable
data class LoadEvent(val view: KeyPlannerItemManagerViewSerializable, val textSearch: String, val limit: Long): KeyPlannerItemManagerEvent()
