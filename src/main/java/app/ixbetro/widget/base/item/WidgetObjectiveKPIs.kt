/*
 * Renders an objective's KPI snapshots as a Glance home-screen widget card whose background comes
 * from the optional color. Tapping the card launches the main app to view the objective. A header
 * tile summarises the list, and each snapshot then gets a tappable row showing its formatted title
 * and completion text. A progress bar sits under a row only when that snapshot's completion yields
 * a percentage.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.getGlanceString
import app.ixbetro.widget.base.toGlanceAction

import entity.Objective
import entity.support.Item

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.NavigationCommand
import presentation.communication.renderData.RDUICompletableItemKPIInfo
import presentation.communication.renderData.RDUICompletableItemKPISnapshot
import presentation.communication.renderData.RDUIKPICompletion
import presentation.communication.renderData.formatTitle
import presentation.communication.renderData.progress
import presentation.communication.renderData.toCore

@Composable
fun WidgetObjectiveKPIs(
    kpis: List<RDUICompletableItemKPISnapshot>,
    objective: Item<Objective>,
    color: Color? = null
) {
    // The card-level action applies to taps that land outside a KPI row, and opens the objective
    // itself.
    WidgetCard(
        action = RemoteAction.launchMainWithCommand(
            NavigationCommand.ViewEntity(
                objective
            )
        ).toGlanceAction(),
        provider = WidgetUtils.blendedCardColor(color),
        cornerRadius = 16.dp
    ) {
        Column {
            // The header title is empty, so the trailing text is its only content. With two or
            // more KPIs but a null aggregate progress, it shows nothing at all. An empty list
            // shows "0", and a single KPI shows "1" rather than a percentage.
            WidgetListTile(
                title = { },
                trailing = {
                    // Overall progress when there are several KPIs, otherwise just the KPI count
                    if (kpis.size > 1)
                        kpis.progress?.let { progress ->
                            Text(
                                progress.base100Int.toString() + "%",
                                style = TextStyle(
                                    color = WidgetUtils.secondaryTextColor(),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = FontFamily.SansSerif
                                )
                            )
                        }
                    else Text(
                        kpis.size.toString(),
                        style = TextStyle(
                            color = WidgetUtils.secondaryTextColor(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily.SansSerif
                        )
                    )
                          },
                horizontalPadding = 6.dp,
                verticalPadding = 0.dp
            )
            for (kpi in kpis) {
                // Each KPI gets its own Column so that its optional progress bar stacks directly
                // beneath its tile. A bar is drawn only for a Valid completion with a non-null
                // percentage, so "N/A" and error rows have none.
                Column {
                    // Only the KPI info variant opens the KPI editor, passing its JSON string and
                    // the objective plus two nulls. Every other info variant falls back to viewing
                    // the objective.
                    WidgetListTile(
                        action = when (val info = kpi.info) {
                            is RDUICompletableItemKPIInfo.KPI -> RemoteAction.launchMainWithCommand(
                                NavigationCommand.EditKPI(info.kpi.jsonString, objective, null, null)
                            ).toGlanceAction()
                            else -> WidgetUtils.viewEntityAction(objective)
                        },
                        title = { WidgetListTileTitle(kpi.info.formatTitle(DI.strings), fontSize = 16) },
                        trailing = {
                            WidgetRow {
                                // A Valid completion with base100Int 42 reads "42%", and one with
                                // a null percentage reads "N/A". An Error completion shows the
                                // localized error string. This when is used as a value without an
                                // else branch, so a new completion subtype must get its own branch
                                // here.
                                WidgetSubtitle(
                                    when (val completion = kpi.completion) {
                                        is RDUIKPICompletion.Valid -> completion.percentage?.run { "$base100Int%" } ?: "N/A"
                                        is RDUIKPICompletion.Error -> getGlanceString(R.string.error)
                                    }
                                )
                                // Leaves a 4dp gap after the subtitle at the row's trailing edge.
                                Spacer(GlanceModifier.width(4.dp))
                            }
                        },
                        horizontalPadding = 6.dp
                    )
                    (kpi.completion as? RDUIKPICompletion.Valid)?.percentage?.let { percentage ->
                            WidgetProgressIndicator(
                                percentage.toCore(),
                                GlanceModifier.padding(horizontal = 4.dp)
                                    .padding(bottom = 4.dp)
                            )
                    }
                }
            }
        }
    }
}
