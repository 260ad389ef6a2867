/*
 * Base type for journal section events; being sealed keeps the composers' when exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.journalSection

import org.welvitra.diary.core.component.architecture.Event

sealed class JournalSectionEvent : Event()
