/*
 * Drives the PDF export screen from entry selection to printing. The companion factory builds the
 * state, coordinator and controller, then binds the controller. On binding, the state's source
 * decides whether to prepare photos for a given list or query, or first to ask the user for all
 * entries or a date interval. Rendering shows preparation progress; once the state is ready, it
 * prints the entries through the Android print framework and finishes.
 */
package org.welvitra.diary.feature.exportPdf

import android.content.Context
import android.print.PrintManager
import android.support.v4.app.FragmentActivity
import java.lang.ref.WeakReference

import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.pdf.MyPrintAdapter
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.android.viewController.BaseViewController
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.data.support.SortOption
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.utils.extensionFunction.getAppContext
import org.welvitra.diary.utils.extensionFunction.getContentView
import org.welvitra.diary.utils.extensionFunction.getInjector
import org.welvitra.diary.utils.extensionFunction.toast

class ExportPDFViewController(coordinator: ExportPDFCoordinator, viewState: ExportPDFViewState)
    : BaseViewController<ExportPDFViewState, ExportPDFCoordinator, ExportPDFEvent, ExportPDFViewsProvider>(coordinator, viewState) {


    override fun setupViews() {
    }

    /**
     * A weak reference, so the controller does not keep the activity alive; the call sites that
     * use !! assume the activity still exists.
     */
    lateinit var activity: WeakReference<FragmentActivity>

    override fun bindView(viewsProvider: ExportPDFViewsProvider) {
        // Assigned first, because the AllEntries branch below and render read this lateinit field,
        // which throws if read before it is assigned.
        activity = WeakReference(viewsProvider.activity)
        super.bindView(viewsProvider)
        when (viewState.source) {
            is ExportPDFViewState.Source.Entries -> fireEvent(PreparePhotosEvent(viewState.source.entries))
            is ExportPDFViewState.Source.Query -> fireEvent(GetEntriesAndPreparePhotos(viewState.source.querySpec))
            ExportPDFViewState.Source.AllEntries -> {
                // The user's choice arrives asynchronously. All entries and an interval both query
                // normal entries sorted by creation date ascending, while cancelling finishes the
                // controller without exporting.
                SelectEntriesForExporting()
                        .start(activity.get()!!)
                        .subscribe {
                            when (it) {
                                SelectEntriesForExporting.Result.AllEntries -> fireEvent(GetEntriesAndPreparePhotos(QueryBuilder.normalEntries(sortOption = SortOption.dateCreateAscending())))
                                is SelectEntriesForExporting.Result.Interval -> fireEvent(GetEntriesAndPreparePhotos(QueryBuilder.normalEntriesCreateDateInterval(it.from, it.to, SortOption.dateCreateAscending())))
                                is SelectEntriesForExporting.Result.Cancel -> finished()
                            }
                        }
            }
        }
    }

    override fun render(state: ExportPDFViewState) {
        // Dialog.progress is called for each state flagged as a progress update, with the text
        // formatted from the current progress value.
        if (state.updatePreparePhotosProgress) {
            Dialog.progress(activity.get()!!, null, Android.getString(R.string.preparing_photos, state.preparePhotosProgress))
        }
        // The progress dialog is closed before printing, and the controller finishes right after
        // the print request, whatever its outcome.
        if (state.ready) {
            Dialog.stopProgress()
            printEntries()
            finished()
        }
    }

    private fun printEntries() {
        // An empty list produces a toast instead of a print job; if the activity is already gone,
        // nothing is shown.
        if (viewState.entries.isEmpty()) {
            activity.get()?.let { toast(it, "Error") }
        } else {
            val view = views as ExportPDFViewsProvider
            val context = view.activity
            val printService = context.getSystemService(Context.PRINT_SERVICE) as PrintManager?
            // null when there is no print service or no print job was created
            val printResult = if (printService != null) {
                try {
                    // The print adapter gets photo storage from the application's user-scope
                    // injector, not the instance passed to the coordinator.
                    printService.print("Journal it! Document", MyPrintAdapter(context as FragmentActivity, viewState.entries, org.welvitra.diary.MyApplication.getContext().userScopeInjector.photoStorage()), null)
                } catch (e: IllegalStateException) {
                    toast(context, R.string.please_try_again)
                    // Yielding Unit makes printResult non-null, so the generic error dialog below
                    // is skipped after this toast.
                    Unit
                }
            } else null
            if (printResult == null) {
                Dialog.notifySimple(context, Android.getString(R.string.error), Android.getString(R.string.export_pdf_print_service_not_available))
            }
        }
    }

    override fun unbindView() {
        // Closes any open progress dialog so it does not outlast the unbound view.
        Dialog.stopProgress()
        super.unbindView()
    }

    companion object {
        fun start(querySpec: QuerySpec, activity: BaseActivity<*, *, *, *, *>): ExportPDFViewController =
                createController(ExportPDFViewState.Source.Query(querySpec), activity)

        fun start(entries: List<Entry>, activity: BaseActivity<*, *, *, *, *>): ExportPDFViewController =
                createController(ExportPDFViewState.Source.Entries(entries), activity)

        fun startForAllEntries(activity: BaseActivity<*, *, *, *, *>): ExportPDFViewController =
                createController(ExportPDFViewState.Source.AllEntries, activity)

        /**
         * Binding happens here, so the returned controller has already fired its first event or
         * opened the entry selection.
         */
        private fun createController(source: ExportPDFViewState.Source, activity: BaseActivity<*, *, *, *, *>): ExportPDFViewController {
            val injector = getInjector()
            val viewState = ExportPDFViewState(source)
            val coordinator = ExportPDFCoordinator(viewState, injector.repositoryProvider(), injector.photoStorage(), injector.connectivity())
            val controller = ExportPDFViewController(coordinator, viewState)
            val contentView = getContentView(activity)
            controller.bindView(ExportPDFViewsProvider(contentView, activity))
            return controller
        }

    }

    override fun handleError(error: Throwable) {
        // Errors reaching the controller are rethrown, not shown to the user.
        throw error
    }
}
