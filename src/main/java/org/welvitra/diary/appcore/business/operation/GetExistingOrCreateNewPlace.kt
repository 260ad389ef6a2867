/*
 * Resolves a PlaceInfo to a Place: a managed info already holds its Place, while an unmanaged one
 * is built by PlaceFactory, saved with SaveNewPlace and then returned.
 */
package org.welvitra.diary.appcore.business.operation

import entity.Place

import operation.place.SaveNewPlace

import org.welvitra.diary.appcore.component.factory.PlaceFactory
import org.welvitra.diary.core.component.PlaceInfo
import org.welvitra.diary.core.component.displayingTitle
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

/**
 *Create if not managed, return the managed if managed
 */

class GetExistingOrCreateNewPlace(val placeInfo: PlaceInfo,
                                  val repositories: Repositories
                                  ): Operation {

    suspend fun run(): Place {
        // The cast assumes isManaged is true only for a PlaceInfo.Managed; any other subtype would
        // throw ClassCastException here.
        if (placeInfo.isManaged) return (placeInfo as PlaceInfo.Managed).place
        else {
            // This bare cast smart-casts placeInfo to NotManaged so the lines below can read its
            // fields.
            placeInfo as PlaceInfo.NotManaged
            // Encryption follows repositories.shouldEncrypt at creation time.
            val place = PlaceFactory.newPlace(
                    placeInfo.displayingTitle,
                    placeInfo.latLgn,
                    placeInfo.address,
                    placeInfo.placeId,
                    placeInfo.source,
                    encryption = repositories.shouldEncrypt
            )
            // Each call with unmanaged input saves a new place; nothing here looks for an existing
            // match.
            SaveNewPlace(place, repositories).run()
            return place
        }
    }

}
