/*
 * Converts organizers to UI organizers concurrently: it starts one async child per organizer in
 * the receiver scope, then awaits them all.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Organizer
import entity.support.ui.toUIOrganizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.welvitra.diary.appcore.entity.support.PlaceModel

/**
 * Results keep the input order, and the place flag is true only when query.model is PlaceModel.
 */
suspend fun CoroutineScope.queryResults(descriptors: List<Organizer>, query: OrganizerUseCase.Query<*>) = descriptors.map { organizer ->
    async { organizer.toUIOrganizer(query.repositories, query.model == PlaceModel) }
}.awaitAll()
