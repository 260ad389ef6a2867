/*
 * Empty sealed, serializable base class deriving from RDUIOrganizer.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Subclasses serialize polymorphically.
 */
@Serializable
sealed class RDUIDescriptor : RDUIOrganizer() {
}
