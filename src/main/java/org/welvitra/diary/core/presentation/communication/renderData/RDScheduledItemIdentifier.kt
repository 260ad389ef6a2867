@file:JvmName("RDScheduledItemIdentifierTypeAlias")

package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The same render data as the program's presentation.communication.renderData.RDScheduledItemIdentifier.
 */
typealias RDScheduledItemIdentifier = presentation.communication.renderData.RDScheduledItemIdentifier
