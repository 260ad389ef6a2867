/*
 * Holds a fixed set of screen-name string constants in one object, so callers can refer to them by
 * property instead of by literal. Each value is the property name with its first letter
 * upper-cased, so accountSettings is "AccountSettings" and exportPDF is "ExportPDF"; nothing here
 * reads or changes them.
 */
package app.ixbetro.ixbetro.generated

/**
 * Every member is a const val, so each value is a compile-time constant that Kotlin inlines at use
 * sites. Changing a string here therefore takes effect only in callers that are recompiled. Being
 * constants, the values can also appear in annotations and as when-branch conditions.
 */
object Screens {
    /*generated start */

        const val about = "About"

        const val accountSettings = "AccountSettings"

        const val activityCards = "ActivityCards"

        const val addToTimeline = "AddToTimeline"

        const val allPhotos = "AllPhotos"

        const val allTemplates = "AllTemplates"

        const val calendar = "Calendar"

        const val colorPicker = "ColorPicker"

        const val commentsList = "CommentsList"

        const val detailItem = "DetailItem"

        const val detailItemEntries = "DetailItemEntries"

        const val detailItemPhotos = "DetailItemPhotos"

        const val detailItemsList = "DetailItemsList"

        /**
         * detailItemsListScreen and detailItemsList ("DetailItemsList") are different values, so
         * the two cannot be swapped for each other. notesList, onDueTodos, progressCards and
         * templatesList pair with their Screen-suffixed forms in the same way.
         */
        const val detailItemsListScreen = "DetailItemsListScreen"

        const val drawer = "Drawer"

        const val editHabit = "EditHabit"

        const val editLabels = "EditLabels"

        const val editPerson = "EditPerson"

        const val editProgress = "EditProgress"

        const val editTodo = "EditTodo"

        const val editingNoteItems = "EditingNoteItems"

        const val encryption = "Encryption"

        const val entitiesList = "EntitiesList"

        const val entriesGroup = "EntriesGroup"

        const val entry = "Entry"

        const val exportPDF = "ExportPDF"

        const val feedback = "Feedback"

        const val frontPage = "FrontPage"

        const val habit = "Habit"

        const val habitsList = "HabitsList"

        const val intro = "Intro"

        const val lockScreen = "LockScreen"

        /**
         * logIn is "LogIn", the same text that LogInViewController uses as its default mode. The
         * two are separate literals, so renaming one leaves the other unchanged.
         */
        const val logIn = "LogIn"

        const val main = "Main"

        const val newToWrite = "NewToWrite"

        const val note = "Note"

        const val noteItems = "NoteItems"

        const val notesList = "NotesList"

        const val notesListScreen = "NotesListScreen"

        const val onDueTodos = "OnDueTodos"

        const val onDueTodosScreen = "OnDueTodosScreen"

        const val photoPicker = "PhotoPicker"

        const val photos = "Photos"

        const val photosViewer = "PhotosViewer"

        const val pickTemplate = "PickTemplate"

        const val placePicker = "PlacePicker"

        const val planning = "Planning"

        const val planningCalendar = "PlanningCalendar"

        const val progressCards = "ProgressCards"

        const val progressCardsScreen = "ProgressCardsScreen"

        const val purchase = "Purchase"

        const val quickEntry = "QuickEntry"

        const val recentPhotosPicker = "RecentPhotosPicker"

        const val remindersList = "RemindersList"

        const val removeAdsChallenge = "RemoveAdsChallenge"

        const val reorder = "Reorder"

        const val search = "Search"

        const val selectNote = "SelectNote"

        const val setLockScreenPin = "SetLockScreenPin"

        const val setMood = "SetMood"

        const val settings = "Settings"

        const val statistics = "Statistics"

        const val template = "Template"

        const val templatesList = "TemplatesList"

        const val templatesListScreen = "TemplatesListScreen"

        const val timeline = "Timeline"

        const val todo = "Todo"

        const val todoSectionsTimeline = "TodoSectionsTimeline"

        const val todosOfRange = "TodosOfRange"

        const val todosOfTheDay = "TodosOfTheDay"
    /*generated end */
}
