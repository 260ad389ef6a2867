/*
 * Defines the template entity: common metadata, the list and place fields its container interfaces
 * require, plus entryTitle and entryText.
 */
package org.welvitra.diary.core.entity

import org.joda.time.DateTime

/**
 * Every parameter has a default, so Template() works; id defaults to "empty".
 */
data class Template(
        override var id: String = "empty",
        override var dateCreated: DateTime = DateTime(),
        override var dateLastChanged: DateTime = DateTime(),
        override var title: String = "",
        override var encryption: Boolean = false,
        override var progresses: MutableList<String> = mutableListOf(),
        override var activities: MutableList<String> = mutableListOf(),
        override var tags: MutableList<String> = mutableListOf(),
        override var categories: MutableList<String> = mutableListOf(),
        override var people: MutableList<String> = mutableListOf(),
        override var place: String? = null,
        var entryTitle: String = "",
        var entryText: String = ""
) : Entity, ProgressesContainer, TagsContainer, CategoriesContainer, ActivitiesContainer, PeopleContainer, PlaceContainer {
    /**
     * copy() is shallow, so the clone shares its MutableList instances with the original.
     */
    override fun clone() = copy()
}
