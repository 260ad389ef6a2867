package presentation.communication.renderData

// Top-level functions that convert render data objects into maps.

fun RDNoteType.Outline.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDNoteTypeOutline")

/**
 * A variant with no properties maps to its tag alone. The tag joins the nested type names, so
 * RDNoteType.Whiteboard becomes "RDNoteTypeWhiteboard".
 */
fun RDNoteType.Whiteboard.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDNoteTypeWhiteboard")

/**
 * Plain records carry no "class-name" key; only the variants picked by a when dispatch are tagged.
 */
fun RDNotesSummary.toMap(): Map<String, Any?> = mapOf(
  "total" to total,
  "text" to text,
  "collection" to collection,
  "outline" to outline,
  "whiteboard" to whiteboard,
  "privateNotes" to privateNotes,
)

/**
 * Each branch's this.toMap() binds to the subtype's own extension because the is check smart-casts
 * the receiver. Extensions resolve by static type, so without that cast this function would call
 * itself forever.
 */
fun RDNotusAttribute.toMap(): Map<String, Any?> = when (this) {
              is RDNotusAttribute.Bold -> this.toMap()

              is RDNotusAttribute.Italic -> this.toMap()

              is RDNotusAttribute.Link -> this.toMap()

              is RDNotusAttribute.Underline -> this.toMap()

              is RDNotusAttribute.Strikethrough -> this.toMap()

              is RDNotusAttribute.Heading.Heading1 ->
                      this.toMap()

              is RDNotusAttribute.Heading.Heading2 ->
                      this.toMap()

              is RDNotusAttribute.Heading.Heading3 ->
                      this.toMap()

              is RDNotusAttribute.Block.Number -> this.toMap()

              is RDNotusAttribute.Block.Bullet -> this.toMap()

              is RDNotusAttribute.Block.Code -> this.toMap()

              is RDNotusAttribute.Block.Quote -> this.toMap()
            }

/**
 * Unlike heading and block variants, inline styles carry a "value" entry next to their tag.
 */
fun RDNotusAttribute.Bold.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDNotusAttributeBold",
  "value" to value,
)

fun RDNotusAttribute.Italic.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDNotusAttributeItalic",
  "value" to value,
)

fun RDNotusAttribute.Link.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDNotusAttributeLink",
  "value" to value,
)

fun RDNotusAttribute.Underline.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDNotusAttributeUnderline",
  "value" to value,
)

fun RDNotusAttribute.Strikethrough.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDNotusAttributeStrikethrough",
  "value" to value,
)

fun RDNotusAttribute.Heading.Heading1.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDNotusAttributeHeadingHeading1")

fun RDNotusAttribute.Heading.Heading2.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDNotusAttributeHeadingHeading2")

fun RDNotusAttribute.Heading.Heading3.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDNotusAttributeHeadingHeading3")

fun RDNotusAttribute.Block.Number.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDNotusAttributeBlockNumber")

fun RDNotusAttribute.Block.Bullet.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDNotusAttributeBlockBullet")

fun RDNotusAttribute.Block.Code.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDNotusAttributeBlockCode")

fun RDNotusAttribute.Block.Quote.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDNotusAttributeBlockQuote")

/**
 * This when has no else branch, so the compiler requires every subtype to be listed. A new subtype
 * stops the build until it gets a branch here.
 */
fun RDNotusInsertOperation.toMap(): Map<String, Any?> = when (this) {
              is RDNotusInsertOperation.Text -> this.toMap()
              is RDNotusInsertOperation.Divider -> this.toMap()
            }

/**
 * Attributes convert one map each, in list order. An empty list yields an empty list under
 * "attributes", not a missing key.
 */
fun RDNotusInsertOperation.Text.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDNotusInsertOperationText",
  "text" to text,
  "attributes" to attributes.map { it.toMap() },
)

fun RDNotusInsertOperation.Divider.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDNotusInsertOperationDivider")

/**
 * The section path keeps its order after conversion.
 */
fun RDObjectiveNextSubtask.toMap(): Map<String, Any?> = mapOf(
  "subtask" to subtask.toMap(),
  "sectionPath" to sectionPath.map { it.toMap() },
)

fun RDObjectiveSnapshot.toMap(): Map<String, Any?> = mapOf(
  "objective" to objective.toMap(),
  "title" to title,
  "sessions" to sessions,
  "timeSpent" to timeSpent.toMap(),
)

fun RDObjectiveSort.toMap(): Map<String, Any?> = when (this) {
              is RDObjectiveSort.Default -> this.toMap()

              is RDObjectiveSort.ByDueDate -> this.toMap()
            }

fun RDObjectiveSort.Default.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDObjectiveSortDefault")

fun RDObjectiveSort.ByDueDate.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDObjectiveSortByDueDate")

fun RDObjectiveStatistics.toMap(): Map<String, Any?> = mapOf(
  "objective" to objective.toMap(),
  "timeSpent" to timeSpent.toMap(),
  "sessionsCount" to sessionsCount,
)

fun RDObjectiveType.toMap(): Map<String, Any?> = when (this) {
              is RDObjectiveType.Single -> this.toMap()

              is RDObjectiveType.Repeatable ->
                      this.toMap()
            }

fun RDObjectiveType.Single.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDObjectiveTypeSingle")

fun RDObjectiveType.Repeatable.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDObjectiveTypeRepeatable")

/**
 * All four calendar maps use the same three data keys, so only "class-name" tells a receiver which
 * source an entry came from. The Apple subtypes keep the "Apple" segment in their tags.
 */
fun RDOnExternalCalendarData.toMap(): Map<String, Any?> = when (this) {
              is RDOnExternalCalendarData.GoogleEvent -> this.toMap()

              is RDOnExternalCalendarData.Apple.Event ->
                      this.toMap()

              is RDOnExternalCalendarData.Apple.Reminder ->
                      this.toMap()

              is RDOnExternalCalendarData.OutlookEvent -> this.toMap()
            }

fun RDOnExternalCalendarData.GoogleEvent.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDOnExternalCalendarDataGoogleEvent",
  "calendarId" to calendarId, "itemId" to itemId, "url" to url,
)

fun RDOnExternalCalendarData.Apple.Event.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDOnExternalCalendarDataAppleEvent",
  "calendarId" to calendarId, "itemId" to itemId, "url" to url,
)

fun RDOnExternalCalendarData.Apple.Reminder.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDOnExternalCalendarDataAppleReminder",
  "calendarId" to calendarId, "itemId" to itemId, "url" to url,
)

fun RDOnExternalCalendarData.OutlookEvent.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDOnExternalCalendarDataOutlookEvent",
  "calendarId" to calendarId, "itemId" to itemId, "url" to url,
)

fun RDOneTimeTaskState.toMap(): Map<String, Any?> = when (this) {
              is RDOneTimeTaskState.OnDue -> this.toMap()

              is RDOneTimeTaskState.Ended -> this.toMap()

              is RDOneTimeTaskState.Backlog -> this.toMap()
            }

fun RDOneTimeTaskState.OnDue.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDOneTimeTaskStateOnDue")

fun RDOneTimeTaskState.Ended.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDOneTimeTaskStateEnded")

fun RDOneTimeTaskState.Backlog.toMap(): Map<String, Any?> =
        mapOf("class-name" to "RDOneTimeTaskStateBacklog")

/**
 * Every value here goes into the map unconverted, unlike the nested objects elsewhere.
 */
fun RDOrganizerContentInfo.toMap(): Map<String, Any?> = mapOf(
  "timelineRecords" to timelineRecords,
  "entries" to entries,
  "notes" to notes,
  "trackingRecords" to trackingRecords,
  "calendarSessions" to calendarSessions, "tasks" to tasks,
  "goals" to goals, "projects" to projects,
  "activities" to activities, "labels" to labels,
  "places" to places, "people" to people, "trackers" to trackers,
  "habits" to habits,
)

/**
 * The list fields become lists of maps, while "notes" and "others" are single nested maps.
 */
fun RDOrganizerContentSummary.toMap(): Map<String, Any?> = mapOf(
  "plannerItems" to plannerItems.map { it.toMap() },
  "activeTasks" to activeTasks.map { it.toMap() },
  "activeGoals" to activeGoals.map { it.toMap() },
  "activeHabits" to activeHabits.map { it.toMap() },
  "notes" to notes.toMap(), "others" to others.toMap(),
)

fun RDOrganizerFilter.toMap(): Map<String, Any?> = when (this) {
              is RDOrganizerFilter.And -> this.toMap()

              is RDOrganizerFilter.Or -> this.toMap()
            }

/**
 * Each organizer is converted in order; the tag is the only thing that marks these organizers as
 * combined by And.
 */
fun RDOrganizerFilter.And.toMap(): Map<String, Any?> = mapOf(
  "class-name" to "RDOrganizerFilterAnd",
  "organizers" to organizers.map { it.toMap() },
)
