/*
 * Converts a DetailItemViewState into RDDetailItemState by passing flags through and converting
 * nested values with their own toRD helpers, so nullable sources stay null.
 */
@file:JvmName("RDDetailItemStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.presentation.screen.detailItem.DetailItemViewState

fun DetailItemViewState.toRD(): RDDetailItemState {
   // Arguments are positional, so their order must match the constructor. isFavorite falls back to
   // false while item is unset. canHaveJourneys is false for a ProgressModel, ActivityModel or
   // PlaceModel and true for any other model.
   return RDDetailItemState(
           swatch?.toRD(),
           // item is a lateinit that may not be set yet
           try{item.toRDUIDetailItem()}catch (e: UninitializedPropertyAccessException) {null},
           hasCover,
           hasAvatar,
           cover?.toRD(),
           try{item.favorite}catch (e: UninitializedPropertyAccessException) {false},
           timelineIsEmpty,
           writeLaterCount,
           itemData.model !is ProgressModel && itemData.model !is ActivityModel && itemData.model !is PlaceModel,
           sortDateCreatedDescending,
           renderContent,
           finished,
           progressIndicatorShown,
           progressIndicatorVisibilityChanged,
           error?.toRD()

   )
}
