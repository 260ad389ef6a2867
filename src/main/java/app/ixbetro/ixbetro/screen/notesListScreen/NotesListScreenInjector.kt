/*
 * Declares the Dagger component for the notes screen, combining the screen and notes-list feature
 * modules and taking user-scope bindings from UserScopeInjector.
 */
package app.ixbetro.ixbetro.screen.notesListScreen

import app.ixbetro.ixbetro.di.NotesListModule
import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.notesListScreen.NotesListScreenCoordinator

/**
 * Notes page
 */
@ScreenScope
@Component(modules = [(NotesListScreenModule::class), (NotesListModule::class)],
        dependencies = [(UserScopeInjector::class)])
interface NotesListScreenInjector : Injector<NotesListScreenViewController, NotesListScreenCoordinator>
