package org.welvitra.diary.core.presentation.communication

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.screen.about.AboutViewController
import app.ixbetro.ixbetro.screen.accountSettings.AccountSettingsViewController
import app.ixbetro.ixbetro.screen.activityCards.ActivityCardsViewController
import app.ixbetro.ixbetro.screen.addToTimeline.AddToTimelineViewController
import app.ixbetro.ixbetro.screen.allPhotos.AllPhotosViewController
import app.ixbetro.ixbetro.screen.calendar.CalendarViewController
import app.ixbetro.ixbetro.screen.colorPicker.ColorPickerViewController
import app.ixbetro.ixbetro.screen.detailItem.DetailItemViewController
import app.ixbetro.ixbetro.screen.detailItemPhotos.DetailItemPhotosViewController
import app.ixbetro.ixbetro.screen.detailItemsListScreen.DetailItemsListScreenViewController
import app.ixbetro.ixbetro.screen.editHabit.EditHabitViewController
import app.ixbetro.ixbetro.screen.editLabels.EditLabelsViewController
import app.ixbetro.ixbetro.screen.editPerson.EditPersonViewController
import app.ixbetro.ixbetro.screen.editProgress.EditProgressViewController
import app.ixbetro.ixbetro.screen.editTodo.EditTodoViewController
import app.ixbetro.ixbetro.screen.encryption.EncryptionViewController
import app.ixbetro.ixbetro.screen.entriesGroup.EntriesGroupViewController
import app.ixbetro.ixbetro.screen.entry.EntryViewController
import app.ixbetro.ixbetro.screen.exportPDF.ExportPDFViewController
import app.ixbetro.ixbetro.screen.habit.HabitViewController
import app.ixbetro.ixbetro.screen.habitsList.HabitsListViewController
import app.ixbetro.ixbetro.screen.lockScreen.LockScreenViewController
import app.ixbetro.ixbetro.screen.main.MainViewController
import app.ixbetro.ixbetro.screen.newToWrite.NewToWriteViewController
import app.ixbetro.ixbetro.screen.note.NoteViewController
import app.ixbetro.ixbetro.screen.notesListScreen.NotesListScreenViewController
import app.ixbetro.ixbetro.screen.onDueTodosScreen.OnDueTodosScreenViewController
import app.ixbetro.ixbetro.screen.photoPicker.PhotoPickerViewController
import app.ixbetro.ixbetro.screen.photosViewer.PhotosViewerViewController
import app.ixbetro.ixbetro.screen.pickTemplate.PickTemplateViewController
import app.ixbetro.ixbetro.screen.placePicker.PlacePickerViewController
import app.ixbetro.ixbetro.screen.planning.PlanningViewController
import app.ixbetro.ixbetro.screen.progressCardsScreen.ProgressCardsScreenViewController
import app.ixbetro.ixbetro.screen.purchase.PurchaseViewController
import app.ixbetro.ixbetro.screen.remindersList.RemindersListViewController
import app.ixbetro.ixbetro.screen.reorder.ReorderViewController
import app.ixbetro.ixbetro.screen.search.SearchViewController
import app.ixbetro.ixbetro.screen.selectNote.SelectNoteViewController
import app.ixbetro.ixbetro.screen.setLockScreenPin.SetLockScreenPinViewController
import app.ixbetro.ixbetro.screen.setMood.SetMoodViewController
import app.ixbetro.ixbetro.screen.settings.SettingsViewController
import app.ixbetro.ixbetro.screen.statistics.StatisticsViewController
import app.ixbetro.ixbetro.screen.template.TemplateViewController
import app.ixbetro.ixbetro.screen.templatesListScreen.TemplatesListScreenViewController
import app.ixbetro.ixbetro.screen.todo.TodoViewController

import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.frontPage.FrontPageViewController
import org.kodein.di.DKodein

/**
 * Builds the view controller for this screen description, handing each factory the view-scope
 * container and this same info. Returns null when the screen type has no branch below. Throws
 * IllegalStateException when building a known screen fails.
 */
fun ViewControllerInfo.toViewController(viewsScopeKodein: DKodein): ViewController<*, *, *>? {
    // Inside this block, screenType and viewId are read from the receiver, and `this` is the info
    // object each factory receives.
    with(this) {
        // Only Exception is caught, so an Error thrown while building a controller passes through
        // unchanged.
        try {
            // Matching is on the exact, case-sensitive string, so "main" or "Main " finds no
            // branch and ends with null. A new screen needs its own branch here, or it is silently
            // unsupported. If two branches ever carry the same string, only the first one is used.
            // Every branch returns, so reaching the end of this block always means no match.
            when (screenType) {
                "ExportPDF" -> return ExportPDFViewController.newInstance(viewsScopeKodein, this)

                "Main" -> return MainViewController.newInstance(viewsScopeKodein, this)
                "AddToTimeline" -> return AddToTimelineViewController.newInstance(viewsScopeKodein, this)
                "Entry" -> return EntryViewController.newInstance(viewsScopeKodein, this)
                "Habit" -> return HabitViewController.newInstance(viewsScopeKodein, this)
                "Todo" -> return TodoViewController.newInstance(viewsScopeKodein, this)
                "Note" -> return NoteViewController.newInstance(viewsScopeKodein, this)
                "DetailItem" -> return DetailItemViewController.newInstance(viewsScopeKodein, this)
                "Template" -> return TemplateViewController.newInstance(viewsScopeKodein, this)
                "Reorder" -> return ReorderViewController.newInstance(viewsScopeKodein, this)

                "PickTemplate" -> return PickTemplateViewController.newInstance(viewsScopeKodein, this)
                "EditHabit" -> return EditHabitViewController.newInstance(viewsScopeKodein, this)
                "Settings" -> return SettingsViewController.newInstance(viewsScopeKodein, this)
                "AccountSettings" -> return AccountSettingsViewController.newInstance(viewsScopeKodein, this)
                "Encryption" -> return EncryptionViewController.newInstance(viewsScopeKodein, this)
                "About" -> return AboutViewController.newInstance(viewsScopeKodein, this)
                "Planning" -> return PlanningViewController.newInstance(viewsScopeKodein, this)
                "NewToWrite" -> return NewToWriteViewController.newInstance(viewsScopeKodein, this)
                "ColorPicker" -> return ColorPickerViewController.newInstance(viewsScopeKodein, this)
                "EditLabels" -> return EditLabelsViewController.newInstance(viewsScopeKodein, this)
                "EditPerson" -> return EditPersonViewController.newInstance(viewsScopeKodein, this)
                "RemindersList" -> return RemindersListViewController.newInstance(viewsScopeKodein, this)
                "OnDueTodosScreen" -> return OnDueTodosScreenViewController.newInstance(viewsScopeKodein, this)
                "NotesListScreen" -> return NotesListScreenViewController.newInstance(viewsScopeKodein, this)
                "HabitsList" -> return HabitsListViewController.newInstance(viewsScopeKodein, this)
                "EntriesGroup" -> return EntriesGroupViewController.newInstance(viewsScopeKodein, this)
                "Statistics" -> return StatisticsViewController.newInstance(viewsScopeKodein, this)
                "PhotosViewer" -> return PhotosViewerViewController.newInstance(viewsScopeKodein, this)
                "EditTodo" -> return EditTodoViewController.newInstance(viewsScopeKodein, this)
                "PlacePicker" -> return PlacePickerViewController.newInstance(viewsScopeKodein, this)
                "AllPhotos" -> return AllPhotosViewController.newInstance(viewsScopeKodein, this)
                "ActivityCards" -> return ActivityCardsViewController.newInstance(viewsScopeKodein, this)
                "TemplatesListScreen" -> return TemplatesListScreenViewController.newInstance(viewsScopeKodein, this)
                "Search" -> return SearchViewController.newInstance(viewsScopeKodein, this)
                "DetailItemsListScreen" -> return DetailItemsListScreenViewController.newInstance(viewsScopeKodein, this)
                "Calendar" -> return CalendarViewController.newInstance(viewsScopeKodein, this)
                "Purchase" -> return PurchaseViewController.newInstance(viewsScopeKodein, this)
                "ProgressCardsScreen" -> return ProgressCardsScreenViewController.newInstance(viewsScopeKodein, this)
                "DetailItemPhotos" -> return DetailItemPhotosViewController.newInstance(viewsScopeKodein, this)
                "EditProgress" -> return EditProgressViewController.newInstance(viewsScopeKodein, this)
                "SetLockScreenPin" -> return SetLockScreenPinViewController.newInstance(viewsScopeKodein, this)
                "PhotoPicker" -> return PhotoPickerViewController.newInstance(viewsScopeKodein, this)
                "LockScreen" -> return LockScreenViewController.newInstance(viewsScopeKodein, this)
                "SelectNote" -> return SelectNoteViewController.newInstance(viewsScopeKodein, this)
                "SetMood" -> return SetMoodViewController.newInstance(viewsScopeKodein, this)
                "FrontPage" -> return FrontPageViewController.newInstance(viewsScopeKodein, this)
            }
            // An unknown type is logged rather than thrown, so a caller can tell "no such screen"
            // (null) apart from "screen failed to build" (exception).
            loge { "createView no support for :$screenType" }
            // A null result is the only signal of an unsupported type. Callers must handle it,
            // because nothing else reports it to them.
            return null
        } catch (e: Exception) {
            // The log names the viewId, not the screen type, so the failing screen is identified
            // by its view. The caught exception's text is kept only here in the log.
            loge { " toViewController: for $viewId \n$e" }
            // The thrown exception has no message and no cause, so the original failure reaches
            // callers only through the log line above. Every failure inside the try ends here as
            // this one exception type, whether it came from a factory or from the logging call
            // above.
            throw IllegalStateException()
        }
    }
}
