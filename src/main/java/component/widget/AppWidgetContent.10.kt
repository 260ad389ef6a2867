package component.widget

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON_RD
import org.welvitra.diary.core.extensionFunction.loge
import presentation.communication.renderData.RDDateTimeWeek
import presentation.communication.renderData.RDDayPlan
import presentation.communication.renderData.RDUIAppWidget
import presentation.communication.renderData.RDWeekDay

@Serializable
sealed class AppWidgetContent {

    companion object {
        /** Create from an RD JSON string. Returns null if parsing fails. */
        fun fromJsonString(jsonString: String): AppWidgetContent? {
            return try {
                // serializer() is the sealed class's, so the JSON must name a subclass such as
                // ThisWeek via JSON_RD's class discriminator.
                JSON_RD.decodeFromString(serializer(), jsonString)
            } catch (e: Exception) {
                loge { "AppWidgetContent fromJsonString failed: ${e.message}" }
                null
            }
        }

    }

    /**
     * Defaulted properties may be missing from the JSON.
     */
    @Serializable
    data class ThisWeek(
        val config: RDUIAppWidget.ThisWeek,
        val weekStart: RDWeekDay,
        val viewingNextWeek: RDDateTimeWeek?,
        val days: List<RDDayPlan>,
        override val isLoadingTimerState: Boolean = false,
        override val iOSIsLargeSize: Boolean = false,
        override val iOSFocusedSectionIndex: Int = 0,
    ) : AppWidgetContent()
}
