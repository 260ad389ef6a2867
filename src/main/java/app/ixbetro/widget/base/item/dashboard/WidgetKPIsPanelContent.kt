/*
 * Renders up to five KPI snapshots from a dashboard panel as tappable rows in a Glance widget.
 * Each snapshot is paired by position with the panel's KPI config, which can supply a standalone
 * range or an objective's item. The snapshot's info picks the tap action. Each row shows a title,
 * the formatted completion with any range and a percentage label, plus a progress bar when a
 * percentage exists.
 */
package app.ixbetro.widget.base.item.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.padding
import androidx.glance.layout.width

import app.ixbetro.widget.base.toGlanceAction
import app.ixbetro.widget.base.item.WidgetListTile
import app.ixbetro.widget.base.item.WidgetListTileTitle
import app.ixbetro.widget.base.item.WidgetProgressIndicator
import app.ixbetro.widget.base.item.WidgetRow
import app.ixbetro.widget.base.item.WidgetSubtitle
import app.ixbetro.widget.getGlanceString


import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.platform.format
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.NavigationCommand
import presentation.communication.renderData.RDUICompletableItemKPIInfo
import presentation.communication.renderData.RDUIDashboardKPI
import presentation.communication.renderData.RDUIKPICompletion
import presentation.communication.renderData.RDUIPanelConfigs
import presentation.communication.renderData.RDWidgetDashboardPanelContent
import presentation.communication.renderData.formatTitle
import presentation.communication.renderData.toCore

@Composable
internal fun WidgetKPIsPanelContent(content: RDWidgetDashboardPanelContent.KPIs, label: String? = null) {
    // Snapshot i is matched with config i, so configs and kpis must share an order. getOrNull
    // gives null when configs is shorter or is not the KPIs variant, and the row then has no range
    // and no item.
    content.kpis.take(5).forEachIndexed { index, snapshot ->
        val configsConfig = (content.configs as? RDUIPanelConfigs.KPIs)?.kpis?.getOrNull(index)
        val range = (configsConfig as? RDUIDashboardKPI.Standalone)?.range
        val objective = configsConfig as? RDUIDashboardKPI.FromObjective
        // The item is set only for configs of type FromObjective; a Standalone config contributes
        // only its range.
        val item = objective?.objective?.item?.let { it.toCore() }
        val completion = snapshot.completion
        val info = snapshot.info
        // Only KPI-type info opens the KPI editor, passing the KPI's JSON, the objective item
        // (possibly null), the label and the converted panel configs. Every other info kind opens
        // the timeline instead.
        val action = if (info is RDUICompletableItemKPIInfo.KPI) {
            RemoteAction.launchMainWithCommand(NavigationCommand.EditKPI(info.kpi.jsonString, item, label, content.configs.toCore())).toGlanceAction()
        } else {
            RemoteAction.launchMainWithCommand(NavigationCommand.ShowTimeline).toGlanceAction()
        }
        WidgetListTile(action = action, horizontalPadding = 12.dp, title = {
            Column {
                WidgetRow(true) {
                    Column(modifier = GlanceModifier.defaultWeight()) {
                        WidgetListTileTitle(snapshot.info.formatTitle(DI.strings), fontSize = 16)
                        WidgetSubtitle(buildString {
                            append("${snapshot.completion.format(snapshot.info)}")
                            // When a standalone range exists, its formatted text is appended
                            // lowercased and in parentheses after the completion text.
                            range?.let { append(" (${it.format().lowercase()})") }
                        })
                    }
                    // The label reads the error string for an Error completion. A Valid one with a
                    // percentage gives a whole number such as "75%", and a Valid one without a
                    // percentage gives "N/A".
                    WidgetSubtitle(
                        when (completion) {
                            is RDUIKPICompletion.Error -> getGlanceString(R.string.error)
                            is RDUIKPICompletion.Valid -> completion.percentage?.let { "${it.base100Int}%" } ?: "N/A"
                        }
                    )
                    // Keeps the percentage label 4 dp from the row's trailing edge.
                    Spacer(modifier = GlanceModifier.width(4.dp))
                }
                (completion as? RDUIKPICompletion.Valid)?.percentage?.let {
                    // The bar is drawn only for Valid completions that carry a percentage, so
                    // errored or percentage-less rows have no bar.
                    WidgetProgressIndicator(it.toCore(), modifier = GlanceModifier.padding(top = 4.dp, bottom = 4.dp))
                }
            }
        })
    }
}
