/*
 * Pairs an entity with a title, which RDUIEntity receives as displayingTitle.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUIFeel(
        override val entity: RDItem,
        val title: String
) : RDUIEntity(entity, title)
