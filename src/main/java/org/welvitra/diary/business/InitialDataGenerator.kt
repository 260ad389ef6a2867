/*
 * Seeds storage with a welcome entry, a linked starter progress, and a favorite category for each
 * default category string, all as one Completable. Every repository write shares one Realm that is
 * opened when the work starts and closed when the chain completes or errors.
 */
package org.welvitra.diary.business

import io.reactivex.Completable
import io.reactivex.Observable
import org.welvitra.diary.MyApplication
import org.welvitra.diary.R
import org.welvitra.diary.data.repository.EntryRepository
import org.welvitra.diary.data.repository.entriesContainer.category.CategoryRepository
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository
import org.welvitra.diary.models.Category
import org.welvitra.diary.models.Entry
import org.welvitra.diary.models.Progress
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import timber.log.Timber

class InitialDataGenerator(
    val entryRepository: EntryRepository,
    val progressRepository: ProgressRepository,
    val categoryRepository: CategoryRepository
)
{
    fun generate(): Completable {
        // Deferring means the Realm is opened and the strings are read only on subscription, once
        // per subscription, not when generate is called.
        return Completable.defer { createInitialData() }
    }

    private fun createInitialData(): Completable {
        val context = MyApplication.getContext()
        val realm = getNewRealm()
        val startTime = currentTime()

        val entry = Entry().createNewInstantWithTitle(context.getString(R.string.welcome)) as Entry
        entry.text = context.getString(R.string.welcome_entry_text)

        val progress = Progress().createNewInstantWithTitle(context.getString(R.string.explore_journal_it)) as Progress
        progress.description = context.getString(R.string.explore_journal_it_journey_description)
        // The progress counts as started at the moment it was created.
        progress.dateStarted = progress.dateCreated

        val categories = context.resources.getStringArray(R.array.default_categories)

        //first, add entry and progress
        return entryRepository.addNew(entry, realm).map { it.id }
                .flatMapCompletable { entryId -> progressRepository.addNew(progress, realm).flatMapCompletable {
                    entryRepository.addProgress(entryId, it.id, realm) } }
                .andThen(Observable.fromArray(*categories))
                .map { Category().createNewInstantWithTitle(it) as Category }
                .map {
                    it.favorite = true
                    it
                }
                .concatMap { categoryRepository.addNew(it, realm).toObservable() }
                .ignoreElements()
                .doOnComplete {
                    realm.close()
                    Timber.e("timInitialDataGenerate time taken = ${currentTime() - startTime}")
                }
                .doOnError { realm.close() }

    }
}
