/*
 * Converts habit entities to UI habits concurrently in the caller's scope, one async task per
 * habit, using the gallery use case's repositories.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Habit
import entity.support.ui.UIHabit
import entity.support.ui.toUIHabit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class LoadGalleryHabits(habitEntities: List<Habit>, gallery: OrganizerUseCase.LoadGallery) {
    private val habitEntities = habitEntities
    private val gallery = gallery
    //****** load habits
    suspend operator fun invoke(scope: CoroutineScope): List<UIHabit> {
        // The returned list follows the input order, and an empty input returns an empty list.
        return habitEntities.map { scope.async {
            it.toUIHabit(gallery.repositories)
        } }.awaitAll()
    }
}
