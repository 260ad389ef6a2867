/*
 * Declares the Dagger component that builds a note screen's object graph from four modules plus
 * user-scope dependencies. It injects a NoteViewController and exposes a NoteCoordinator.
 */
package app.ixbetro.ixbetro.screen.note

import app.ixbetro.ixbetro.di.CommentsListModule
import app.ixbetro.ixbetro.di.EditingNoteItemsModule
import app.ixbetro.ixbetro.di.NoteItemsModule
import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.note.NoteCoordinator

/**
 * Screen scope gives each scoped binding one instance per built component.
 */
@ScreenScope
@Component(modules = [NoteModule::class, CommentsListModule::class, NoteItemsModule::class, EditingNoteItemsModule::class], dependencies = [UserScopeInjector::class])
interface NoteInjector : Injector<NoteViewController, NoteCoordinator>
