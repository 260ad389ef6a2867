package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.filter

import org.welvitra.diary.core.component.PlaceInfo
import entity.Place
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.entity.LatLgn
import org.welvitra.diary.core.operation.Operation

class FindPlaceWithAddress(val address: String, val latLgn: LatLgn, val repository: Repository<Place>): Operation {

    fun run(): Single<PlaceInfo> {
        // Only the first place stored with exactly this address is used. With none, an unmanaged
        // place is built from the address (twice), the given coordinates, no place id and source
        // "None" (as CoordinateProviderImpl builds one), so the result is never empty.
        return singleFromCoroutine { repository.queryDeprecated(OldQuerySpec(equalsTo = hashMapOf("address" to address))) }
            .filter { it.isNotEmpty() }
            .map { it.first() }
            .map { PlaceInfo.Managed(it) as PlaceInfo }
            .switchIfEmpty(maybeOf(PlaceInfo.NotManaged(address, address, latLgn, null, "None")))
            .asSingleOrError()

    }
}
