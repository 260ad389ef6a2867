/*
 * Names four interval kinds as singleton objects, one instance per kind.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDIntervalType {
    object Days : RDIntervalType()
    object Weeks : RDIntervalType()
    object Months : RDIntervalType()
    object NoSpecify : RDIntervalType()
}
