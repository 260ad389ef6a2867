/*
 * Base type for every event the templates list screen emits.
 */
package org.welvitra.diary.feature.templatesList

import org.welvitra.diary.base.architecture.Event

open class TemplatesListEvent : Event()
