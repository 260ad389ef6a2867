/*
 * Turns a LoadRecentPhotos event into a GetRecentPhotos use case built on the event's provider;
 * unlike the sibling mappers, it yields a use case, not a ready result.
 */
package org.welvitra.diary.feature.recentPhotosPicker

import io.reactivex.functions.Function
import org.welvitra.diary.business.usecase.EnvironmentUseCase

internal object LoadRecentPhotosToUseCase : Function<LoadRecentPhotos, EnvironmentUseCase.GetRecentPhotos> {
    override fun apply(t: LoadRecentPhotos) = toUseCase(t)
    fun toUseCase(it: LoadRecentPhotos) = EnvironmentUseCase.GetRecentPhotos(it.provider)
}
