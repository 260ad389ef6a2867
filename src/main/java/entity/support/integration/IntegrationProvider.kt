/*
 * Lists the two calendar providers as singletons and parses stored id strings back into them,
 * reusing IntegrationInfo's constants so both classes share one spelling.
 */
package entity.support.integration

sealed class IntegrationProvider {
    data object GoogleCalendar    : IntegrationProvider()
    data object MicrosoftCalendar : IntegrationProvider()

    companion object {
        val ID_GOOGLE_CALENDAR    = IntegrationInfo.GOOGLE_CALENDAR_ID
        val ID_MICROSOFT_CALENDAR = IntegrationInfo.MICROSOFT_CALENDAR_ID

        fun fromIdString(id: String): IntegrationProvider? = when (id) {
            ID_GOOGLE_CALENDAR    -> GoogleCalendar
            ID_MICROSOFT_CALENDAR -> MicrosoftCalendar
            else                  -> null
        }
    }
}
