/*
 * Feel is an entity holding a title and a Neutrality value.
 */
package entity

import value.Neutrality

data class Feel(
    override val id: String = "empty",
    override val metaData: EntityMetaData,
    override val title: String = "",
    val neutrality: Neutrality
) : Entity, HasTitle
