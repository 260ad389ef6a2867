/*
 * Maps DetailItemPhotosViewState into RDDetailItemPhotosState, converting nested values through
 * their own converters and copying counts and flags unchanged.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.presentation.feature.detailItemPhotos.DetailItemPhotosViewState

fun DetailItemPhotosViewState.toRD() = RDDetailItemPhotosState(
        progressesViewState = progressesViewState.toRD(),
        swatchUpdated = swatchUpdated,
        swatch = swatch?.toRD(),
        photosCount = photosCount,
        photosCountUpdated = photosCountUpdated,
        habits = habits.map { it.toRDUIHabit() },
        templates = templates.map { it.toRDUITemplate() },
        item = try { (item as Entity).toRD() } catch (t: Throwable) {null},
        canHaveJourneys = model !is ProgressModel && model !is ActivityModel && model !is PlaceModel,
        renderContent = renderContent,
        finished = finished,
        progressIndicatorShown = progressIndicatorShown,
        progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
        error = error?.toRD()
)
