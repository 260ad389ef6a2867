/*
 * Base event type handled by the edit-progress coordinator and event composer.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

import org.welvitra.diary.appcore.architecture.Event

open class EditProgressEvent : Event()
