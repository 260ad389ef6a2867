package org.welvitra.diary.business.usecase

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.functions.Function

import org.welvitra.diary.business.placeFinder.PlaceInfo

/**
 * Wraps a non-null PlaceInfo as Some. This is the counterpart to EmptyOptionalMaybe's None, so
 * found and missing places both flow as Optional<PlaceInfo>.
 */
object PlaceInfoOptionalMapper: Function<PlaceInfo, Optional<PlaceInfo>> {
    override fun apply(t: PlaceInfo): Optional<PlaceInfo> {
        return toOptional(t)
    }

    fun toOptional(place: PlaceInfo): Optional<PlaceInfo> {
        return place.toOptional()
    }
}
