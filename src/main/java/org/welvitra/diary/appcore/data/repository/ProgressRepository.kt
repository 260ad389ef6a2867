/*
 * Declares the repository for Progress entries, combining shared category, detail, cover,
 * description, people and tag contracts with default methods that change one field of a stored
 * progress record by id.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.data.objectBox.ProgressOB
import org.welvitra.diary.appcore.data.repository.base.CategoriesContainerRepository
import org.welvitra.diary.appcore.data.repository.base.EntryDetailItemRepository
import org.welvitra.diary.appcore.data.repository.base.HasCoverRepository
import org.welvitra.diary.appcore.data.repository.base.HasDescriptionRepository
import org.welvitra.diary.appcore.data.repository.base.PeopleContainerRepository
import org.welvitra.diary.appcore.data.repository.base.TagsContainerRepository
import org.welvitra.diary.appcore.entity.Progress

interface ProgressRepository :
        CategoriesContainerRepository<Progress>,
        EntryDetailItemRepository<Progress>,
        HasCoverRepository<Progress>,
        HasDescriptionRepository<Progress>,
        PeopleContainerRepository<Progress>,
        TagsContainerRepository<Progress> {

    /**
     * Each update passes the field name taken from the Progress property, the new value, and a
     * lambda that writes the same value onto the ProgressOB; the cast throws ClassCastException if
     * that lambda receives any other type.
     */
    fun markAsEnded(id: String) = helper.doUpdateSingleField(id.toItem(), Progress::isEnd.name, true) { (it as ProgressOB).isEnd = true }
    fun markAsNotEnd(id: String) = helper.doUpdateSingleField(id.toItem(), Progress::isEnd.name, false) { (it as ProgressOB).isEnd = false }

    /**
     * Dates go in as date.millis, so both the named value and the object field hold a millisecond
     * count, not the DateTimeDate itself.
     */
    fun setDateEnded(id: String, date: DateTimeDate) = helper.doUpdateSingleField(id.toItem(), Progress::dateEnded.name, date.millis) { (it as ProgressOB).dateEnded = date.millis }
    fun setDateStarted(id: String, date: DateTimeDate) = helper.doUpdateSingleField(id.toItem(), Progress::dateStarted.name, date.millis) { (it as ProgressOB).dateStarted = date.millis }
}
