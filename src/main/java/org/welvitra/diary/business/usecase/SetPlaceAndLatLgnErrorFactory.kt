/*
 * Wraps a Throwable as a SetPlaceAndLatLgnFromPlaceInfo error result. The object implements the
 * Kotlin function type, so invoking it is the same as calling toError.
 */
package org.welvitra.diary.business.usecase

object SetPlaceAndLatLgnErrorFactory: (Throwable) -> EntryUseCase.SetPlaceAndLatLgnFromPlaceInfo.Error {
    override fun invoke(throwable: Throwable): EntryUseCase.SetPlaceAndLatLgnFromPlaceInfo.Error = toError(throwable)

    fun toError(throwable: Throwable): EntryUseCase.SetPlaceAndLatLgnFromPlaceInfo.Error {
        return EntryUseCase.SetPlaceAndLatLgnFromPlaceInfo.Error(throwable)
    }
}
