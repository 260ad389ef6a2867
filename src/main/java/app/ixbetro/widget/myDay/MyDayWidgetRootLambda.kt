/*
 * Wraps the widget's root content for one widget id as a callable composable and reads the context
 * from LocalContext at composition time.
 */
package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import androidx.glance.GlanceId
import androidx.glance.LocalContext

private class MyDayWidgetRootLambda(
    private val widget: MyDayWidget,
    private val id: GlanceId
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = widget.rootContent(id)
}

/**
 * The widget's content for [id] in the current context.
 */
@Composable
private fun MyDayWidget.rootContent(id: GlanceId) {
    WidgetContent(LocalContext.current, id)
}
