/*
 * Supplies per-item composable slots for organizer tab lists: leading colour indicators for tasks,
 * goals and trackers, an icon for notes, and add buttons that fire remote actions for trackers and
 * templates.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable

import app.ixbetro.widget.icon

import org.welvitra.diary.core.remoteAction.RemoteAction

import presentation.communication.renderData.RDUIGoal
import presentation.communication.renderData.RDUINote
import presentation.communication.renderData.RDUITask
import presentation.communication.renderData.RDUITemplate
import presentation.communication.renderData.RDUITracker
import presentation.communication.renderData.id
import presentation.communication.renderData.toCore

object WidgetOrganizerTabContentLambdas {

    /**
     * A null swatch or colour passes null to the indicator; otherwise the UI colour is converted
     * with toCore.
     */
    internal val taskIndicator: @Composable (RDUITask) -> Unit = {
        WidgetListTileColorIndicatorLeading(it.swatch?.color?.toCore())
    }

    internal val goalIndicator: @Composable (RDUIGoal) -> Unit = {
        WidgetListTileColorIndicatorLeading(it.swatch?.color?.toCore())
    }

    internal val noteIcon: @Composable (RDUINote) -> Unit = { note ->
        WidgetIcon(note.icon, size = 16)
    }

    internal val trackerIndicator: @Composable (RDUITracker) -> Unit  ={
        WidgetListTileColorIndicatorLeading(it.swatch?.color?.toCore())
    }

    /**
     * The button carries the tracker's id, so the add-record action targets that tracker.
     */
    internal val trackerAddButton: @Composable (RDUITracker) -> Unit  = {
        WidgetAddButton(RemoteAction.addTrackingRecord(it.id))
    }

    /**
     * Passes the template id as the named template argument of a new-entry action.
     */
    internal val templateAddButton: @Composable (RDUITemplate) -> Unit  = { template ->
        WidgetAddButton(RemoteAction.newEntry(template = template.id))
    }
}
