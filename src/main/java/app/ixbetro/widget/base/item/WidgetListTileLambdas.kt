package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.size
import androidx.glance.text.Text

// --- Define Reusable Lambda Composables ---

/** Example icon lambda. */
val infoIconLambda: @Composable () -> Unit = {
    Image(
        provider = ImageProvider(17301659),
        contentDescription = "Info",
        modifier = GlanceModifier.size(24.dp)
    )
}

/** Example main title lambda. */
val mainTitleLambda: @Composable () -> Unit = {
    Text("Main Title Text")
}

/** Example subtitle lambda. */
val subtitleLambda: @Composable () -> Unit = {
    Text("Subtitle text goes here")
}

// Example Lambda defining an icon for a trailing action
val playIconLambda: @Composable () -> Unit = {
    Image(
        provider = ImageProvider(android.R.drawable.ic_media_play),
        contentDescription = "Play",
        modifier = GlanceModifier.size(24.dp)
    )
}

// Example Lambda defining another leading icon
val alertIconLambda: @Composable () -> Unit = {
     Image(
        provider = ImageProvider(android.R.drawable.ic_dialog_alert),
        contentDescription = "Alert",
        modifier = GlanceModifier.size(24.dp)
    )
}

// Example Lambda defining another title
val anotherTitleLambda: @Composable () -> Unit = {
    Text(
        "Another Title",
        style = androidx.glance.text.TextStyle(
            fontWeight = androidx.glance.text.FontWeight.Bold
        )
    )
}

// Example Lambda for a title-only item
val titleOnlyLambda: @Composable () -> Unit = {
    Text("Title Only")
}

// --- Usage Example ---

val listTileColumnLambda: @Composable ColumnScope.() -> Unit = {
        // Item 1: Uses title and subtitle lambdas
        WidgetListTile(
            leading = infoIconLambda,
            title = mainTitleLambda,
            subtitle = subtitleLambda,
            trailing = playIconLambda
        )

        // Item 2: Different leading icon lambda
        WidgetListTile(
            leading = alertIconLambda,
            title = anotherTitleLambda,
            horizontalPadding = 16.dp,
            verticalPadding = 4.dp
        )

        // Item 3: Title only lambda
        WidgetListTile(
            title = titleOnlyLambda
        )
    
}
