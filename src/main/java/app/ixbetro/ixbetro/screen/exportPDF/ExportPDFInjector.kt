/*
 * Declares the screen-scoped Dagger component for the PDF export screen. It draws user-level
 * bindings from UserScopeInjector and screen bindings from ExportPDFModule, and is typed to
 * ExportPDFViewController and ExportPDFCoordinator.
 */
package app.ixbetro.ixbetro.screen.exportPDF

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.exportPDF.ExportPDFCoordinator

@ScreenScope
@Component(dependencies = [(UserScopeInjector::class)], modules = [ExportPDFModule::class])
interface ExportPDFInjector : Injector<ExportPDFViewController, ExportPDFCoordinator>
