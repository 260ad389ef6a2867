/*
 * A drawer event whose only payload is an entity model.
 */
package org.welvitra.diary.core.presentation.screen.drawer

import kotlinx.serialization.Serializable
import serializable.EntityModelSerializable

/**
 * kotlinx.serialization needs the EntityModelSerializable field to be serializable too.
 */
@Serializable
data class ViewContentEvent(val model: EntityModelSerializable): DrawerEvent()
