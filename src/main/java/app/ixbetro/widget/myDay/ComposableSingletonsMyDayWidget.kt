/*
 * Holds fixed Glance composable lambdas for the My Day widget as values, so each is built once and
 * then shared across renders. Most take a LazyItemScope receiver, so they can be passed straight
 * in as lazy-list items. Text comes from string resources through getGlanceString each time a
 * lambda runs. The divider lambda also serves as Box content for paddedDivider, and the preview
 * value renders MyDayContent from WidgetHelper's sample data.
 */
package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.layout.Box
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size

import app.ixbetro.widget.getGlanceString
import app.ixbetro.widget.base.item.WidgetCenteredText
import app.ixbetro.widget.base.item.WidgetDivider
import app.ixbetro.widget.base.item.WidgetFolder
import app.ixbetro.widget.base.item.WidgetInformationText
import app.ixbetro.widget.base.item.WidgetPremiumUpgradeView

import component.widget.AppWidgetContent
import component.widget.AppWidgetType
import component.widget.WidgetHelper
import component.widget.WidgetIdentifier

import org.welvitra.diary.screen.widgets.AppWidget
import org.torsavan.diary.R

import presentation.communication.renderData.RDUIFolder

internal object `ComposableSingletons$MyDayWidgetKt` {
    /**
     * Has no receiver, so it fits the Box content slot in paddedDivider and can also be used on
     * its own.
     */
    internal val divider: @Composable () -> Unit = {
        WidgetDivider()
    }

    /**
     * The padding arguments run start, top, end, bottom: 32dp on each side, 16dp above and a
     * deeper 24dp below.
     */
    internal val paddedDivider: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = GlanceModifier.padding(32.dp, 16.dp, 32.dp, 24.dp), content = divider)
    }

    internal val loadingText: @Composable LazyItemScope.() -> Unit = {
        WidgetCenteredText(text = getGlanceString(R.string.loading))
    }

    internal val allDoneText: @Composable LazyItemScope.() -> Unit = {
        WidgetCenteredText(text = getGlanceString(R.string.all_done))
    }

    /**
     * Sets height only and leaves the width to the surrounding layout.
     */
    internal val height8Spacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = GlanceModifier.height(8.dp))
    }

    internal val tooManyItemsNote: @Composable LazyItemScope.() -> Unit = {
        WidgetInformationText(
            text = getGlanceString(R.string.widget_too_many_items_note),
            modifier = GlanceModifier.padding(horizontal = 12.dp, vertical = 8.dp)
        )
    }

    /**
     * The three upgrade views differ only in the tab name passed as widgetTypeName.
     */
    internal val organizerUpgradeView: @Composable LazyItemScope.() -> Unit = {
        WidgetPremiumUpgradeView(widgetTypeName = getGlanceString(R.string.organizer_tab))
    }

    internal val dashboardUpgradeView: @Composable LazyItemScope.() -> Unit = {
        WidgetPremiumUpgradeView(widgetTypeName = getGlanceString(R.string.dashboard_tab))
    }

    internal val goalsUpgradeView: @Composable LazyItemScope.() -> Unit = {
        WidgetPremiumUpgradeView(widgetTypeName = getGlanceString(R.string.goals_tab))
    }

    // Grid cell showing a single folder
    internal val folderCell: @Composable RowScope.(RDUIFolder) -> Unit = {
        WidgetFolder(it)
    }

    internal val height24Spacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = GlanceModifier.height(24.dp))
    }

    /**
     * size sets width and height together, so this 4dp square adds a gap in a row or a column,
     * unlike the height-only spacers.
     */
    internal val size4Spacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = GlanceModifier.size(4.dp))
    }

    internal val size8Spacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = GlanceModifier.size(8.dp))
    }

    // Preview content built from the helper's sample data
    internal val preview: @Composable () -> Unit = {
        val widgetContent =
            WidgetHelper.getPreview(AppWidgetType.MyDay).let { it as AppWidgetContent.MyDay }
        MyDayWidget.MyDayContent(
            config = AppWidget.MyDay(
                widgetId = WidgetIdentifier.Android(id = 3), backgroundColor = null
            ), content = widgetContent
        )
    }
}
