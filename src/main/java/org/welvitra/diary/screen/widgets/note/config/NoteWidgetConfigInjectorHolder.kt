/*
 * Typed injector holder for the note widget config screen.
 */
package org.welvitra.diary.screen.widgets.note.config

import org.welvitra.diary.android.viewController.InjectorHolder

class NoteWidgetConfigInjectorHolder : InjectorHolder<NoteWidgetConfigCoordinator, NoteWidgetConfigInjector>()
