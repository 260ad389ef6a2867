package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable

import app.ixbetro.widget.WidgetUtils

import org.torsavan.diary.R

/** Folder icon tinted with the primary text color. */
val folderIconLambda: @Composable () -> Unit = {
    WidgetIcon(
        resId = R.drawable.ic_folder,
        tint = WidgetUtils.primaryTextColor(),
        size = 22
    )
}
