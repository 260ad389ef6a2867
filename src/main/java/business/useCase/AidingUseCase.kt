/*
 * Groups the app's small use cases for aiding data: note filters, recently used places, last used
 * context, in-app guide progress, per-item view settings, measure units and cross-device
 * preferences. Each nested class is a UseCase whose executeAsFlow runs its work through
 * useCaseFlow, passing a factory that wraps a Throwable in its own Error type. A run ends in its
 * own Success, which is either an object or a class carrying loaded data. Use cases that write
 * aiding records follow the write with a database-change notification so observers of AidingModel
 * (or ScheduledItemModel) can reload. Each use case gets its Repositories through its constructor.
 */
package business.useCase

import component.UIPlaceInfo
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.Entity
import entity.Organizer
import entity.entityData.AidingData
import entity.support.Item
import entity.support.UIItem
import entity.support.aiding.AidingInfo
import entity.support.ui.UIPlace
import entity.support.ui.toUI
import entity.support.whiteboard.PenPreset
import entity.toItem
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import operation.UpdateEntityResult
import operation.aiding.GetCrossDevicesPreferences
import operation.aiding.GetInAppGuideCompletedSteps
import operation.aiding.GetRecentUsedOrganizersOperation
import operation.aiding.GetSingleAidingOfType
import operation.aiding.UpdateCrossDevicePreferences
import operation.aiding.UpdateInAppGuideCompletedSteps
import operation.aiding.UpdateLastUsedAiding
import operation.sync.SyncCrossDevicesPreferences
import org.welvitra.diary.appcore.entity.support.AidingModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.CrossDevicePreferencesUpdated
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getTimelineRecordCount
import org.welvitra.diary.core.data.getUnits
import value.InAppGuideStep
import value.MeasureUnit
import value.OutlineViewSettings

/**
 * Has no state of its own and serves only as a namespace, so callers refer to use cases as
 * AidingUseCase.X.
 */
class AidingUseCase {

    class GetNoteFilters(val repositories: Repositories) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // The cast below throws if the returned record's info is any kind other than
                // NoteFilters.
                val aiding = GetSingleAidingOfType(0, repositories).run()
                val aidingInfo = aiding.info as AidingInfo.NoteFilters
                // coroutineScope returns only after every coroutine started inside it has
                // finished, so filters is complete before Success is built; the use case itself is
                // passed along as context.
                val filters = coroutineScope {
                    getNoteFilterItems(aidingInfo, this@GetNoteFilters)
                }
                Success(filters)
            }
        }

        class Error(error: Throwable) : ErrorResult(error)

        class Success(val filters: List<UIItem<Organizer>>) : SuccessResult
    }

    /**
     * Its body is the execution extension, called with this use case as receiver.
     */
    class AddNoteFilter(val filter: Item<Organizer>, val repositories: Repositories) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) { execution() }
        }

        class Error(error: Throwable) : ErrorResult(error)

        object Success : SuccessResult
    }

    /**
     * Its body is the executeBody extension; the filter to remove arrives as an Item reference,
     * not a loaded organizer.
     */
    class RemoveFilter(val filter: Item<Organizer>, val repositories: Repositories) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) { executeBody() }
        }

        class Error(error: Throwable) : ErrorResult(error)

        object Success : SuccessResult
    }

    /**
     * The whole filters list is handed to executeBody in one call.
     */
    class SaveFilters(val filters: List<Item<Organizer>>, val repositories: Repositories) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) { executeBody() }
        }

        class Error(error: Throwable) : ErrorResult(error)

        object Success : SuccessResult
    }

    class GetRecentlyUsedPlaces(val limit: Int, val repositories: Repositories) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // runForModels returns a pair; only its first component, the organizer list, is
                // used here, and limit is widened to Long for it.
                val operation = GetRecentUsedOrganizersOperation(repositories)
                // The limit is applied before the place check below, so the result can hold fewer
                // than limit places.
                val organizers = operation.runForModels(listOf(PlaceModel), limit.toLong()).first
                val places = mutableListOf<UIPlaceInfo.Managed>()
                for (organizer in organizers) {
                    val uiOrganizer = organizer.toUI(repositories, true)
                    // Organizers that are not places are skipped
                    if (uiOrganizer is UIPlace) {
                        val itemOfOrganizer = organizer.toItem()
                        // Each kept place costs one extra count query, so the number of queries
                        // grows with the number of places.
                        val timelineCount = repositories.getTimelineRecordCount(itemOfOrganizer)
                        places.add(UIPlaceInfo.Managed(uiOrganizer, timelineCount.toInt()))
                    }
                }
                Success(places)
            }
        }

        class Error(error: Throwable) : ErrorResult(error)

        class Success(val places: List<UIPlaceInfo.Managed>) : SuccessResult
    }

    class UpdateLastUsedContext(val context: List<Item<Organizer>>, val repositories: Repositories) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // The whole context list is passed to UpdateLastUsedAiding in one call.
                UpdateLastUsedAiding(context, repositories).run()
                Success
            }
        }

        class Error(error: Throwable) : ErrorResult(error)

        object Success : SuccessResult
    }

    class LoadInAppGuideCompletedSteps(val repositories: Repositories) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val aiding = GetInAppGuideCompletedSteps(repositories).run()
                // Returns the stored list as it is, with no sorting or removal of duplicates.
                Success(aiding.completedSteps)
            }
        }

        class Error(error: Throwable) : ErrorResult(error)

        class Success(val completedSteps: List<InAppGuideStep>) : SuccessResult
    }

    class MarkInAppGuideStepsCompleted(val steps: List<InAppGuideStep>, val repositories: Repositories) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val aiding = GetInAppGuideCompletedSteps(repositories).run()
                // Merges through a set, so duplicates are dropped and order follows the set.
                // Example: stored [A, B] plus steps [B, C] gives [A, B, C]. Size 3 differs from 2,
                // so the update below is written.
                val reAssigned = aiding.copy(completedSteps = (aiding.completedSteps.toSet() + steps).toList())
                // Comparing sizes skips the write when every given step is already stored. A
                // stored list with duplicates, such as [A, A] with no new steps, shrinks to [A]
                // and is written as well.
                if (reAssigned.completedSteps.size != aiding.completedSteps.size) {
                    UpdateInAppGuideCompletedSteps(reAssigned, repositories).run()
                }
                // The notification fires whether or not anything was written.
                EventBus.notifyDatabaseChanged(AidingModel)
                Success
            }
        }

        class Error(error: Throwable) : ErrorResult(error)

        object Success : SuccessResult
    }

    class ResetInAppGuideCompletedSteps(val repositories: Repositories) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Writes an InAppGuide info with an empty step list, so every step counts as not
            // completed afterwards.
            UpdateInAppGuideCompletedSteps(AidingInfo.InAppGuide(listOf()), repositories).run()
            EventBus.notifyDatabaseChanged(AidingModel)
            Success
        }

        class Error(error: Throwable) : ErrorResult(error)

        object Success : SuccessResult
    }

    class SaveOutlineViewSettings(val outline: Item<Entity>, val settings: OutlineViewSettings, val repositories: Repositories) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Builds the aiding record from the outline reference and settings, then saves it. The
            // following notification names the outline item and AidingModel, so listeners for that
            // item can reload.
            repositories.aidings.save(AidingData.outlineViewSettings(outline, settings).toEntity(null, repositories))
            notifyDatabaseChanged(UpdateEntityResult(outline, listOf(AidingModel)))
            Success
        }

        class Error(error: Throwable) : ErrorResult(error)

        object Success : SuccessResult
    }

    class SaveSubtasksViewExpandedSections(val parent: Item<Entity>, val expandedSections: List<String>, val repositories: Repositories) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Section ids are stored as given; an empty list is saved like any other.
            repositories.aidings.save(AidingData.subtasksViewExpandedSections(parent, expandedSections).toEntity(null, repositories))
            notifyDatabaseChanged(UpdateEntityResult(parent, listOf(AidingModel)))
            Success
        }

        class Error(error: Throwable) : ErrorResult(error)

        object Success : SuccessResult
    }

    class LoadUnits(val repositories: Repositories) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // Units come from the repositories and are sorted below before being returned.
                val unsorted = repositories.getUnits()
                // Units are returned in LoadUnitsCountUnitFirstComparator order, not in stored order.
                Success(unsorted.sortedWith(LoadUnitsCountUnitFirstComparator()))
            }
        }

        class Error(error: Throwable) : ErrorResult(error)

        class Success(val units: List<MeasureUnit>) : SuccessResult
    }

    class SaveUnits(val newUnits: List<MeasureUnit>, val repositories: Repositories) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // The useCaseFlow body's receiver is passed to saveUnitsFlow, which does the work.
            saveUnitsFlow(this)
        }

        class Error(error: Throwable) : ErrorResult(error)

        object Success : SuccessResult
    }

    /**
     * The ids go to the execution extension; this class has no check of its own on empty or
     * unknown ids.
     */
    class DeleteUnits(val unitIds: List<String>, val repositories: Repositories) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            execution()
        }

        class Error(error: Throwable) : ErrorResult(error)

        object Success : SuccessResult
    }

    class SaveWhiteboardViewSettings(
        val whiteboard: Item<Entity>,
        val zoom: Double,
        val focusX: Double,
        val focusY: Double,
        val penPresets: List<PenPreset> = listOf(),
        val repositories: Repositories
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // Zoom, focus point and pen presets are stored together in one record, so each
                // save replaces all of them at once.
                repositories.aidings.save(AidingData.whiteboardViewSettings(whiteboard, zoom, focusX, focusY, penPresets).toEntity(null, repositories))
                notifyDatabaseChanged(UpdateEntityResult(whiteboard, listOf(AidingModel)))
                Success
            }

        }

        class Error(error: Throwable) : ErrorResult(error)

        object Success : SuccessResult
    }

    class EditCrossDevicesPreferences(
        val repositories: Repositories,
        val preferences: Preferences,
        val edit: (AidingInfo.Preferences) -> AidingInfo.Preferences
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val original = GetCrossDevicesPreferences(repositories).run()
                // If edit throws, nothing has been written yet, and the flow ends in Error.
                val new = edit(original)
                UpdateCrossDevicePreferences(new, repositories).run()
                // Sync runs only after the update is stored, so it sees the new values.
                SyncCrossDevicesPreferences(repositories, preferences).run()
                // Scheduled items are notified only when autoDoneSessionsToReview differs between
                // the original and the edited preferences. Example: false before and true after
                // triggers it, while an edit that touches only other fields does not.
                if (original.autoDoneSessionsToReview != new.autoDoneSessionsToReview) {
                    EventBus.notifyDatabaseChanged(ScheduledItemModel)
                }
                // CrossDevicePreferencesUpdated is fired on every successful run, even when edit
                // returned unchanged preferences.
                EventBus.fire(CrossDevicePreferencesUpdated)
                Success
            }
        }

        class Error(error: Throwable) : ErrorResult(error)

        object Success : SuccessResult
    }
}
