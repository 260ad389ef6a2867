/*
 * Drives the app's Google Calendar and Outlook clients, and the older Reaktive-based Google
 * client, over the app's real networking against local calendar servers. The tests cover listing,
 * paging, export, edit, delete, token refresh and the handling of an edit result. Tokens hands out
 * access tokens in order and records each forced refresh, so a test can have the first token
 * refused and count the refreshes. The account a call sees is named by the middle part of its
 * token, as the refresh test's cid calendar shows. The last test builds a scheduled item over
 * Repositories proxies and records its saves in a list.
 */
package component.externalCalendar

import app.ixbetro.MyApplication
import com.badoo.reaktive.single.blockingGet
import com.badoo.reaktive.single.singleOf
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeRange
import component.ApiResult
import component.auth.SignInProvider
import component.googleCalendar.GoogleCalendarApi as OlderGoogleCalendarApi
import entity.KeyPlannerItem
import entity.ScheduledItem
import entity.entityData.ScheduledItemData
import entity.support.CompletableItemState
import entity.support.Priority
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import operation.externalCalendar.HandleEditExternalCalendarItemResult
import operation.scheduler.toOutlookCalendarEventUpdateModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.drive.GoogleDriveAccessTokenProvider
import org.welvitra.diary.core.component.drive.OAuthAccessTokenProvider
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import servers.googlecalendar.GoogleCalendarServer
import servers.outlookcalendar.OutlookCalendarServer
import utils.toSchedulingDate
import value.ScheduledItemType
import value.SchedulingSpan
import java.lang.reflect.Proxy

/** The calendar calls of the external-calendar jobs, through the program's clients and networking. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ExternalCalendarApisTest {
    /**
     * Taken once per test instance; every client here uses this networking, the older client
     * through a redirecting proxy.
     */
    private val networking = AppCoordinator.getAppScopeKodein().instance<Networking>()

    /** The integration's access tokens: the first is handed out, a forced refresh moves to the next. */
    private class Tokens(vararg tokens: String) : OAuthAccessTokenProvider {
        // Copied into a mutable list so a forced refresh can drop the refused token from the
        // front.
        val tokens = tokens.toMutableList()
        // The previous token passed to each forced refresh, in order; its size is the number of
        // refreshes.
        val refreshedAfter = mutableListOf<String?>()
        // Provider and integration id are ignored; the front token is returned until a refresh
        // removes it.
        override suspend fun getAccessToken(provider: SignInProvider, integrationId: String?) = tokens.first()
        // Drops the front token and returns the next; with only one token left, first() throws
        // NoSuchElementException.
        override suspend fun forceRefreshAccessToken(provider: SignInProvider, integrationId: String?, previousAccessToken: String?): String {
            refreshedAfter += previousAccessToken
            tokens.removeAt(0)
            return tokens.first()
        }
    }

    /**
     * Unwraps a success; an error result fails the test with ClassCastException.
     */
    private fun <T : Any> ApiResult<T>.value(): T = (this as ApiResult.Success<T>).result
    /**
     * A calendar API time object: the dateTime text with a UTC time zone.
     */
    private fun time(text: String) = JsonObject(mapOf("dateTime" to JsonPrimitive(text), "timeZone" to JsonPrimitive("UTC")))
    private val march5 = DateTimeDate(5, 3, 2030)
    /**
     * An all-day event on March 5 whose end is March 6.
     */
    private val oneDay = ExternalCalendarEventTime.AllDay(march5, march5.plusDays(1))

    @Test
    fun googleCalendarListsCalendarsAndEventsAndTakesTheExportedEvent() = runBlocking {
        GoogleCalendarServer.start()
        val api = GoogleCalendarApi(Tokens("google-calendar.ann.t1"), networking)
        val work = GoogleCalendarServer.addCalendar("ann", "Work")
        GoogleCalendarServer.putEvent("ann", work.id, JsonObject(mapOf("summary" to JsonPrimitive("Dentist"), "start" to time("2030-03-05T09:00:00Z"), "end" to time("2030-03-05T10:00:00Z"))))
        // This event is on March 9, outside the queried range, so getEvents must filter by date.
        GoogleCalendarServer.putEvent("ann", work.id, JsonObject(mapOf("summary" to JsonPrimitive("Later"), "start" to time("2030-03-09T09:00:00Z"), "end" to time("2030-03-09T10:00:00Z"))))

        val calendars = api.getCalendars().value()
        // The primary calendar is titled after the account, "ann"; calendars added later are not
        // primary.
        assertEquals(listOf("ann" to true, "Work" to false), calendars.map { it.title to it.primary })
        // March 4 to March 6, which holds only the Dentist event.
        val events = api.getEvents(work.id, DateRange(march5.plusDays(-1), march5.plusDays(1))).value()
        assertEquals(listOf("Dentist"), events.map { it.title })
        // Times given in UTC come back as 9:00 to 10:00 on March 5.
        assertEquals(DateTimeRange(DateTime(2030, 3, 5, 9), DateTime(2030, 3, 5, 10)), (events.single().time as ExternalCalendarEventTime.ByDateTimeRange).dateTimeRange)

        // Calendar id "ann" is the account's first calendar, the primary one, which is where the
        // check below finds the event.
        val exported = api.insertEvent("ann", GoogleCalendarEventInsertModel("ann", "Plan trip", null, oneDay)).value()
        assertEquals(listOf("Plan trip"), GoogleCalendarServer.calendars("ann").first().events.values.map { (it["summary"] as JsonPrimitive).content })
        // Null fields leave the rest unchanged: the edited event keeps its all-day time.
        api.editEvent("ann", exported.id, GoogleCalendarEventUpdateModel("Plan the trip", null, null, null)).value()
        val edited = api.getEvent(exported.id, "ann").value()
        assertEquals("Plan the trip" to oneDay, edited.title to edited.time)
        assertTrue(api.deleteEvent("ann", exported.id).value())
        // A deleted event stays in the listing as GoogleCalendarEvent.Deleted; the range March 5
        // to March 5 still covers the all-day event.
        assertTrue(api.getEvents("ann", DateRange(march5, march5)).value().single() is GoogleCalendarEvent.Deleted)
    }

    @Test
    fun googleCalendarTakesEveryPageOfADaysEvents() = runBlocking {
        GoogleCalendarServer.start()
        val busy = GoogleCalendarServer.addCalendar("fay", "Busy")
        // One more than the 2500 of the client's page.
        repeat(2501) { GoogleCalendarServer.putEvent("fay", busy.id, JsonObject(mapOf("summary" to JsonPrimitive("Call $it"), "start" to time("2030-03-05T09:00:00Z"), "end" to time("2030-03-05T09:30:00Z")))) }
        // 2501 events need a second page, and the count shows both pages were joined.
        assertEquals(2501, GoogleCalendarApi(Tokens("google-calendar.fay.t1"), networking).getEvents(busy.id, DateRange(march5, march5)).value().size)
    }

    @Test
    fun theOlderGoogleClientTakesEveryPageOfADaysEvents() {
        // start returns the server's base address, which replaces the public API base in the
        // redirect below.
        val server = GoogleCalendarServer.start()
        // That client calls the service's own address; its requests go to the stand-in instead.
        val toServer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Networking::class.java)) { _, m, args ->
            m.invoke(networking, *args.also { it[0] = (it[0] as String).replace("https://www.googleapis.com/calendar/v3", server) })
        } as Networking
        // The older client takes its token as a Reaktive Single; the middle part names the account
        // eve.
        val tokens = object : GoogleDriveAccessTokenProvider { override fun getAccessToken() = singleOf("google-calendar.eve.t1") }
        val busy = GoogleCalendarServer.addCalendar("eve", "Busy")
        // One more than the 250 of a page.
        repeat(251) { GoogleCalendarServer.putEvent("eve", busy.id, JsonObject(mapOf("summary" to JsonPrimitive("Call $it"), "start" to time("2030-03-05T09:00:00Z"), "end" to time("2030-03-05T09:30:00Z")))) }

        // The older client returns a Single, so blockingGet waits on this thread and the test
        // needs no runBlocking.
        val events = OlderGoogleCalendarApi(tokens, toServer).getEvents(busy.id, DateRange(march5, march5)).blockingGet().value()
        assertEquals(251, events.size)
    }

    @Test
    fun outlookListsCalendarsAndEventsAndTakesTheExportedEvent() = runBlocking {
        OutlookCalendarServer.start()
        val api = OutlookCalendarApi(Tokens("microsoft-calendar.ben.t1"), networking)
        val home = OutlookCalendarServer.addCalendar("ben", "Home")
        // These times carry no Z; the UTC time-zone field alone places them.
        OutlookCalendarServer.putEvent("ben", home.id, JsonObject(mapOf("subject" to JsonPrimitive("Dentist"), "start" to time("2030-03-05T09:00:00"), "end" to time("2030-03-05T10:00:00"))))

        val calendars = api.getCalendars().value()
        // The account comes with a default calendar named Calendar, listed before the added Home.
        assertEquals(listOf("Calendar" to true, "Home" to false), calendars.map { it.title to it.isDefaultCalendar })
        val event = api.getEvents(home.id, DateRange(march5, march5)).value().single()
        assertEquals("Dentist" to DateTimeRange(DateTime(2030, 3, 5, 9), DateTime(2030, 3, 5, 10)), event.title to (event.time as ExternalCalendarEventTime.ByDateTimeRange).dateTimeRange)

        val default = calendars.first().id
        // Unlike the Google insert, this model takes a description and an explicit isAllDay flag.
        val exported = api.insertEvent(default, OutlookEventInsertModel(default, "Plan trip", "bring maps", oneDay, isAllDay = true)).value()
        api.editEvent(default, exported.id, OutlookEventUpdateModel("Plan the trip", null, null, null, null)).value()
        val edited = api.getEvents(default, DateRange(march5, march5)).value().single()
        // The title-only update must keep the description and the all-day time.
        assertEquals(Triple("Plan the trip", "bring maps", oneDay), Triple(edited.title, edited.description, edited.time))
        assertTrue(api.deleteEvent(default, exported.id).value())
        // Unlike Google, a deleted Outlook event is gone from the listing.
        assertEquals(emptyList<OutlookCalendarEvent>(), api.getEvents(default, DateRange(march5, march5)).value())
    }

    @Test
    fun outlookTakesEveryPageOfADaysEvents() = runBlocking {
        OutlookCalendarServer.start()
        val busy = OutlookCalendarServer.addCalendar("gus", "Busy")
        // One more than the 500 of the client's page.
        repeat(501) { OutlookCalendarServer.putEvent("gus", busy.id, JsonObject(mapOf("subject" to JsonPrimitive("Call $it"), "start" to time("2030-03-05T09:00:00"), "end" to time("2030-03-05T09:30:00")))) }
        // 501 events need a second page, and the count shows both pages were joined.
        assertEquals(501, OutlookCalendarApi(Tokens("microsoft-calendar.gus.t1"), networking).getEvents(busy.id, DateRange(march5, march5)).value().size)
    }

    @Test
    fun aRefusedTokenIsRefreshedOnceAndTheCallRepeated() = runBlocking {
        GoogleCalendarServer.start()
        OutlookCalendarServer.start()
        val googleTokens = Tokens("expired", "google-calendar.cid.t2")
        assertEquals("cid", GoogleCalendarApi(googleTokens, networking).getCalendars().value().single().title)
        // One recorded entry means exactly one refresh and retry.
        assertEquals(listOf<String?>("expired"), googleTokens.refreshedAfter)

        // Three tokens are offered, but the third is never reached because the call is retried
        // once only.
        val outlookTokens = Tokens("expired", "also-refused", "microsoft-calendar.cid.t3")
        val refused = OutlookCalendarApi(outlookTokens, networking).getCalendars()
        assertEquals(401, (refused as ApiResult.Error.Internal).statusCode)
        assertEquals(listOf<String?>("expired"), outlookTokens.refreshedAfter)
    }

    @Test
    fun aDoneOutlookEditClearsTheItemsPendingFlagAndAThrottledOneLeavesItPending() = runBlocking {
        OutlookCalendarServer.start()
        val api = OutlookCalendarApi(Tokens("microsoft-calendar.dee.t1"), networking)
        val calendar = api.getCalendars().value().first().id
        val exported = api.insertEvent(calendar, OutlookEventInsertModel(calendar, "Plan trip", null, oneDay, isAllDay = true)).value()
        // The store stays closed: the item's saves are kept here.
        val saved = mutableListOf<ScheduledItem>()
        // Only save is answered; any other repository call fails the test with
        // UnsupportedOperationException.
        val scheduledItems = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Repository::class.java)) { _, m, args ->
            if (m.name == "save") saved += args[0] as ScheduledItem else throw UnsupportedOperationException(m.name)
        }
        // Only the scheduled-items repository and shouldEncrypt (false) are answered, so toEntity
        // and the handler must need nothing else.
        val repositories = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Repositories::class.java)) { _, m, _ ->
            when (m.name) { "getScheduledItems" -> scheduledItems; "getShouldEncrypt" -> false; else -> throw UnsupportedOperationException(m.name) }
        } as Repositories
        // A planner calendar session on March 5 that already carries the exported event's calendar
        // data and is flagged as needing an update.
        val local = ScheduledItemData(DateTime.now(), 0.0, ScheduledItemType.Planner.CalendarSession, march5, march5.toSchedulingDate(), span = SchedulingSpan.oneDay(),
            priority = Priority.MEDIUM, customTitle = "Plan the trip", completableState = CompletableItemState.OnDue, subtaskSnapshots = emptyList(),
            onExternalCalendarData = exported.toOnExternalCalendarData(calendar), needUpdateToExternalCalendar = true).toEntity("trip", repositories) as KeyPlannerItem

        // As the sync pushes a pending local edit: the update model, the edit, then its result.
        val update = local.toOutlookCalendarEventUpdateModel(repositories)
        // A successful edit must make the handler save the item once with the pending flag
        // cleared.
        HandleEditExternalCalendarItemResult(local, calendar, repositories).runForOutlookEvent(api.editEvent(calendar, exported.id, update), update)
        assertEquals(listOf(false), saved.map { (it as KeyPlannerItem).needUpdateToExternalCalendar })
        // A 429 throttling error must save nothing, leaving the item pending; the list still holds
        // only the first save.
        HandleEditExternalCalendarItemResult(local, calendar, repositories).runForOutlookEvent(ApiResult.Error.Internal(OutlookCalendarApi.API_NAME, 429, "{\"error\":{\"code\":\"ApplicationThrottled\"}}"), update)
        assertEquals(1, saved.size)
    }
}
