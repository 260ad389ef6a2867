/*
 * Holds the use cases that seed, add and delete feels and that set the mood on an item. Each one
 * is a data class whose executeAsFlow runs its work inside useCaseFlow, and any exception thrown
 * there becomes that class's own Error result. The feel writes go through repositories.feels and
 * then broadcast a FeelModel database change. SetMood saves the mood on the item and copies it to
 * the linked timeline record when the item is a TimelineItem. It then notifies listeners.
 */
package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow

import entity.Feel
import entity.HasMood
import entity.MoodAndFeels
import entity.TimelineItem
import entity.TimelineRecord
import entity.entityData.FeelData
import entity.support.HasMoodEntityData
import entity.support.Item
import entity.toItem

import kotlinx.coroutines.flow.Flow

import operation.NotifyItemChanged

import org.welvitra.diary.appcore.business.operation.GetTimelineRecordOfTimelineItem
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.appcore.entity.support.getFactory
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.model
import org.welvitra.diary.core.extensionFunction.toUI
import org.welvitra.diary.core.operation.SaveEntityBasic

class MoodUseCase {

    data class CheckAndGenerateDefaultFeels(val alsoLoad: MoodAndFeels?, val defaultFeels: List<FeelData>,
                                            val repositories: Repositories) : UseCase() {


        class Success(val loadResult: UIMoodAndFeels?) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({Error(it)}) {
                var feels: UIMoodAndFeels? = null
                // Defaults are saved only when this query returns an empty list, so feels that
                // already exist are never replaced or added to by this step.
                val list = repositories.feels.queryDeprecated(OldQuerySpec())
                if (list.isEmpty()) {
                    repositories.feels.save(defaultFeels.map {it.toEntity(null, repositories)})
                    EventBus.notifyDatabaseChanged(FeelModel)
                }
                // Loading does not depend on seeding, so a null alsoLoad gives Success(null) even
                // when defaults were just written.
                if (alsoLoad != null) {
                    feels = alsoLoad.toUI(repositories)
                }
                Success(feels)
            }
        }
    }

    data class NewFeel(val data: FeelData, val repositories: Repositories) : UseCase() {
        class Success(val feel: Feel) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({Error(it)}) {
                // The new feel is built from the data with null as its first argument and then
                // saved, and that same entity is returned in Success.
                val feel = data.toEntity(null, repositories)
                repositories.feels.save(feel)
                EventBus.notifyDatabaseChanged(FeelModel)
                Success(feel)
            }
        }
    }

    data class DeleteFeel(val feel: String, val repositories: Repositories) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({Error(it)}) {
                // The feel is given as a String key, and listeners are told about the change even
                // though no result of the delete is checked.
                repositories.feels.delete(feel)
                EventBus.notifyDatabaseChanged(FeelModel)
                Success
            }
        }
    }

    data class SetMood(val moodAndFeels: MoodAndFeels?, val hasMood: Item<HasMood>, val repositories: Repositories) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {


            return useCaseFlow({Error(it)}) {
                // When the item can't be loaded, the block ends with null instead of Success, and
                // nothing is saved or notified.
                val entity = repositories.getItem(hasMood)?:return@useCaseFlow null
                getFactory(entity.model())
                // The cast assumes the item's entity data implements HasMoodEntityData; if it
                // doesn't, the ClassCastException is turned into Error.
                SaveEntityBasic(entity.update<HasMood>(repositories.shouldEncrypt) {
                    (it as HasMoodEntityData<HasMood>).moodAndFeels = moodAndFeels
                }, repositories).run()
                // The timeline record is updated after the item is saved and before the
                // item-changed notice goes out.
                setMoodForTimelineEntryAndNotifyEntryChanged()
                NotifyItemChanged(entity, repositories).run()
                Success
            }
        }

        /**
         * Loads the item again and returns quietly if it is not a TimelineItem or has no timeline
         * record.
         */
        private suspend fun setMoodForTimelineEntryAndNotifyEntryChanged() {

            val timelineItem = repositories.getItem(hasMood) as? TimelineItem ?: return
            val timelineEntry = GetTimelineRecordOfTimelineItem(timelineItem.toItem(), repositories).run()?:return
            SaveEntityBasic(timelineEntry.update(repositories) {
                // The label this@SetMood is needed because the receiver's own moodAndFeels would
                // otherwise shadow the use case's property.
                this.moodAndFeels = this@SetMood.moodAndFeels
            }, repositories).run()
            EventBus.notifyItemsChanged(timelineEntry.toItem())
        }
    }
}
