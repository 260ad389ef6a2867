/*
 * Serializable measure-unit data in two variants: Base adds a category name and Derivative adds a
 * factor, while the shared fields sit on the sealed parent.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDMeasureUnit {
    abstract val id: String
    abstract val name: String
    abstract val briefName: String
    abstract val archived: Boolean
    abstract val base: String
    /**
     * Because the parent is sealed and serializable, kotlinx.serialization encodes values
     * polymorphically, so the output records which subclass each value is.
     */
    @Serializable
    data class Base(
        override val id: String,
        override val name: String,
        override val briefName: String,
        override val archived: Boolean,
        val categoryName: String,
        override val base: String
    ): RDMeasureUnit()
    @Serializable
    data class Derivative(
        override val id: String,
        override val name: String,
        override val briefName: String,
        override val archived: Boolean,
        override val base: String,
        val factor: Double
    ): RDMeasureUnit()
}
