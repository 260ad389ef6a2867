/*
 * Supplies the PDF export screen's view state and coordinator to its Dagger component. The
 * constructor values seed the view state and the PDF writer. Calls on UserScopeInjector are
 * forwarded to the passed injector through Kotlin delegation, and both providers are
 * screen-scoped.
 */
package app.ixbetro.ixbetro.screen.exportPDF

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.presentation.screen.exportPDF.ExportPDFCoordinator
import org.welvitra.diary.appcore.presentation.screen.exportPDF.ExportPDFResultComposer
import org.welvitra.diary.appcore.presentation.screen.exportPDF.ExportPDFViewState
import org.welvitra.diary.feature.exportPdf.ExportPDFEventComposer

@Module
class ExportPDFModule(val injector: UserScopeInjector,
                      val querySpec: QuerySpec,
                      val exportPDF: PDFWriterImpl,
                      val name: String): UserScopeInjector by injector {

    /**
     * Built once per component, so the coordinator and both composers below share this one
     * instance.
     */
    @ScreenScope
    @Provides
    fun viewState(): ExportPDFViewState {
        return ExportPDFViewState(name, querySpec)
    }

    @ScreenScope
    @Provides
    fun coordinator(viewState: ExportPDFViewState,
                    repositories: Repositories): ExportPDFCoordinator {
        // photoStorage() and connectivity() are not defined in this class; delegation routes them
        // to the injector given to the constructor.
        return ExportPDFCoordinator(repositories, viewState,
                ExportPDFEventComposer(viewState,
                        repositories,
                        photoStorage(),
                        connectivity(),
                        exportPDF),
                ExportPDFResultComposer(viewState))
    }
}
