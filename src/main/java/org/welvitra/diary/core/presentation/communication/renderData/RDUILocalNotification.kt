/*
 * Wraps an RDItem as an RDUIEntity carrying the fixed label "LocalNotification".
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUILocalNotification(override val entity: RDItem) : RDUIEntity(entity, "LocalNotification")
