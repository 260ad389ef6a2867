/*
 * Render data for measure units: a Base unit with a category name, or a Derivative linked to its
 * base by a factor.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The fields are open so each data-class variant overrides them in its constructor and includes
 * them in equality.
 */
sealed class RDMeasureUnit constructor(
    open val id: String,
    open val name: String,
    open val briefName: String,
    open val archived: Boolean,
    open val base: String
) {
    data class Derivative constructor(override val id: String, override val name: String, override val briefName: String, override val archived: Boolean, override val base: String, val factor: Double):
        RDMeasureUnit(id, name, briefName, archived, base)

    /**
     * Base puts categoryName before base in its constructor, unlike Derivative, so positional
     * calls must follow this order.
     */
    data class Base constructor(override val id: String, override val name: String, override val briefName: String, override val archived: Boolean, val categoryName: String, override val base: String):
        RDMeasureUnit(id, name, briefName, archived, base)
}
