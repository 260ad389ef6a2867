/*
 * Builds an RDReorderState from a ReorderViewState by converting the model and each item, keeping
 * list order, and passing the flags through positionally; a null error stays null.
 */
@file:JvmName("RDReorderStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.support.UIOrderable
import org.welvitra.diary.appcore.presentation.screen.reorder.ReorderViewState

fun ReorderViewState.toRD(): RDReorderState = RDReorderState(
        model.toRD(),
        items.map { it.toRD() },
        renderContent,
        finished,
        progressIndicatorShown,
        progressIndicatorVisibilityChanged,
        error?.toRD()
)
