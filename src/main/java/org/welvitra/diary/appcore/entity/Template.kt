/*
 * Template holds a reusable set of entry values: a title, an encryption flag, lists of progresses,
 * activities, tags, categories and people, an optional place, and entryTitle and entryText. It
 * implements the container interfaces, so code written against those shapes can read and change a
 * template.
 */
package org.welvitra.diary.appcore.entity

import org.welvitra.diary.core.entity.CategoriesContainer
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.PeopleContainer
import org.welvitra.diary.core.entity.TagsContainer
import org.joda.time.DateTime

/**
 * The defaults give a blank template: the id is "empty", both dates are the construction time,
 * strings are empty, and each instance gets its own new lists.
 */
data class Template(override var id: String = "empty",
                    override var dateCreated: DateTime = DateTime(),
                    override var dateLastChanged: DateTime = DateTime(),
                    override var title: String = "",
                    override var encryption: Boolean = false,
                    override var progresses: List<String> = ArrayList(),
                    override var activities: MutableList<String> = ArrayList(),
                    override var tags: MutableList<String> = ArrayList(),
                    override var categories: MutableList<String> = ArrayList(),
                    override var people: MutableList<String> = ArrayList(),
                    override var place: String? = null,
                    var entryTitle: String = "",
                    var entryText: String = ""): ProgressesContainer, TagsContainer, CategoriesContainer, ActivitiesContainer, PeopleContainer, PlaceContainer, Entity{
    /**
     * copy() is shallow, so the clone shares the same list objects as the original and changing a
     * list in one shows in both.
     */
    override fun clone(): Template {
        return copy()
    }
}
