package app.ixbetro.ui.popup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import entity.support.CompletableItemState
import entity.support.ScheduledItemIdentifier

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

/**
 * Four full-width rows, each submitting one remote action for the item and then calling finish.
 */
@Composable
fun CheckOffPlannerItem(identifier: ScheduledItemIdentifier, finish: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp, horizontal = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Square corners and zero padding make each button a flush row. The Text also fills the
        // width with TextAlign.Start, because TextButton centres its content.
        TextButton(
            shape = RoundedCornerShape(0.dp),
            contentPadding = PaddingValues(0.dp),
            modifier = Modifier.fillMaxWidth(),
            onClick = PopupUtils.onClickSubmitRemoteActionAndFinish(
                RemoteAction.NoneUI.SetPlannerItemDoneUpToDate(identifier, DateTimeDate.today()),
                finish,
            ),
        ) {
            Text(stringResource(R.string.button_mark_done_up_to_date), textAlign = TextAlign.Start, modifier = Modifier.fillMaxWidth())
        }
        TextButton(
            shape = RoundedCornerShape(0.dp),
            contentPadding = PaddingValues(0.dp),
            modifier = Modifier.fillMaxWidth(),
            onClick = PopupUtils.onClickSubmitRemoteActionAndFinish(
                RemoteAction.NoneUI.SetCompletableScheduledItemEndState(identifier, CompletableItemState.Ended.Completed),
                finish,
            ),
        ) {
            Text(stringResource(R.string.completed), textAlign = TextAlign.Start, modifier = Modifier.fillMaxWidth())
        }
        TextButton(
            shape = RoundedCornerShape(0.dp),
            contentPadding = PaddingValues(0.dp),
            modifier = Modifier.fillMaxWidth(),
            onClick = PopupUtils.onClickSubmitRemoteActionAndFinish(
                RemoteAction.NoneUI.AddScheduledItemSkippingDate(identifier, DateTimeDate.today()),
                finish,
            ),
        ) {
            // The label joins two strings with a space between them.
            Text(stringResource(R.string.button_skip_date), textAlign = TextAlign.Start, modifier = Modifier.fillMaxWidth())
        }
        TextButton(
            shape = RoundedCornerShape(0.dp),
            contentPadding = PaddingValues(0.dp),
            modifier = Modifier.fillMaxWidth(),
            onClick = PopupUtils.onClickSubmitRemoteActionAndFinish(
                RemoteAction.NoneUI.SetCompletableScheduledItemEndState(identifier, CompletableItemState.Ended.Dismissed),
                finish,
            ),
        ) {
            Text(stringResource(R.string.dismissed), textAlign = TextAlign.Start, modifier = Modifier.fillMaxWidth())
        }
    }
}

@Preview
@Composable
fun CheckOffPlannerItemPreviewLight() {
    MaterialTheme(colorScheme = lightColorScheme()) {
            // The empty trailing lambda is finish, so it does nothing in the preview.
            CheckOffPlannerItem(identifier = ScheduledItemIdentifier.Custom("1")) {
        }
    }
}

@Preview
@Composable
fun CheckOffPlannerItemPreviewDark() {
    MaterialTheme(colorScheme = darkColorScheme()) {
            CheckOffPlannerItem(identifier = ScheduledItemIdentifier.Custom("1")) {
        }
    }
}
