package org.welvitra.diary.core.presentation.communication.renderData

data class RDUITodoSection(
        override val entity: RDItem,
        override val displayingTitle: String,
        val todo: RDItem,
        val organizers: List<RDUIItem.Valid>
) : RDUIEntity(entity, displayingTitle)
