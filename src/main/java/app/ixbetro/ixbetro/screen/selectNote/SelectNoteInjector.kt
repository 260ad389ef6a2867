/*
 * Declares the Dagger component for the select-note screen, combining user-scope bindings with
 * SelectNoteModule and NotesListModule.
 */
package app.ixbetro.ixbetro.screen.selectNote

import app.ixbetro.ixbetro.di.NotesListModule
import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.selectNote.SelectNoteCoordinator

/**
 * Each instance of this component keeps its own set of ScreenScope objects.
 */
@ScreenScope
@Component(dependencies = [UserScopeInjector::class], modules = [SelectNoteModule::class, NotesListModule::class])
interface SelectNoteInjector : Injector<SelectNoteViewController, SelectNoteCoordinator> {
}
