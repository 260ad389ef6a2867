/*
 * An integration entity whose optional info defaults to null when omitted.
 */
package entity

import entity.support.integration.IntegrationInfo

data class Integration(
        override val id: String,
        override val metaData: EntityMetaData,
        val info: IntegrationInfo? = null
): Entity
