/*
 * Wraps the widget's content for one widget id and size index as a callable composable, using the
 * context captured when it is built.
 */
package app.ixbetro.widget.myDay

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceId

private class MyDayWidgetSizedLambda(
    private val widget: MyDayWidget,
    private val context: Context,
    private val id: GlanceId,
    private val index: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = widget.SizedContent(context, id, index)
}

/**
 * The widget's content for [id]; the same for every size [index].
 */
@Composable
private fun MyDayWidget.SizedContent(context: Context, id: GlanceId, index: Int) {
    WidgetContent(context, id)
}
