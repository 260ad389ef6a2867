/*
 * Event carrying the detail item picked on the configuration screen; the item may be null.
 */
package org.welvitra.diary.core.presentation.screen.configDetailItemWidget

import kotlinx.serialization.Serializable

import serializable.ItemSerializable

@Serializable
data class DetailItemSelectedEvent(val item: ItemSerializable?): ConfigDetailItemWidgetEvent()
