/*
 * Declares the diary entry repository as a union of generic repository capabilities over Entry,
 * and adds one default operation that reassigns an entry's place by loading the entry through the
 * shared helper, changing it and saving it back as one Completable.
 */
package org.welvitra.diary.appcore.data.repository

import io.reactivex.Completable
import org.welvitra.diary.appcore.data.repository.base.CategoriesContainerRepository
import org.welvitra.diary.appcore.data.repository.base.HasActivityRepository
import org.welvitra.diary.appcore.data.repository.base.HasLatLgnRepository
import org.welvitra.diary.appcore.data.repository.base.HasPhotoRepository
import org.welvitra.diary.appcore.data.repository.base.HasProgressRepository
import org.welvitra.diary.appcore.data.repository.base.HasSwatchesRepository
import org.welvitra.diary.appcore.data.repository.base.HasTemplateRepository
import org.welvitra.diary.appcore.data.repository.base.NewRepository
import org.welvitra.diary.appcore.data.repository.base.PeopleContainerRepository
import org.welvitra.diary.appcore.data.repository.base.TagsContainerRepository
import org.welvitra.diary.appcore.entity.Entry

interface EntryRepository: NewRepository<Entry>, CategoriesContainerRepository<Entry>, PeopleContainerRepository<Entry>,
    TagsContainerRepository<Entry>, HasPhotoRepository<Entry>, HasProgressRepository<Entry>
        , HasActivityRepository<Entry>, HasTemplateRepository<Entry>
        , HasLatLgnRepository<Entry>, HasSwatchesRepository<Entry>
{
    /**
     * The place is changed and saved inside flatMapCompletable, so the save starts only after the
     * load emits an entry.
     */
    fun setPlace(entryId: String, placeId: String): Completable {
        return helper.getItem(entryId.toItem())
            .flatMapCompletable { entry ->
                entry.place = placeId
                // Saving the same instance that was changed is what persists placeId; the
                // assignment alone touches only the loaded object.
                helper.saveChanges(entry)
            }
    }
}
