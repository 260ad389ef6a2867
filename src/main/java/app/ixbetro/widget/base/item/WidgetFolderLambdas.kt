package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable

import app.ixbetro.widget.WidgetUtils

import org.torsavan.diary.R

/** Folder icon tinted with the primary text color. */
val folderIconLambda: @Composable () -> Unit = {
    WidgetIcon(
        drawableRes = R.drawable.ic_folder,
        colorOverride = WidgetUtils.primaryTextColor(),
        sizeDp = 22
    )
}
