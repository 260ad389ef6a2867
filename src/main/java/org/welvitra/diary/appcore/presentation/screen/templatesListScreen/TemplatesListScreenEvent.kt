/*
 * Sealed root for this screen's events, so the when blocks on it can be checked for
 * exhaustiveness.
 */
package org.welvitra.diary.appcore.presentation.screen.templatesListScreen

import org.welvitra.diary.appcore.architecture.Event

sealed class TemplatesListScreenEvent: Event()
