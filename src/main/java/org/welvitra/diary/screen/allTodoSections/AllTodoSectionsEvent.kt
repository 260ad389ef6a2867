/*
 * Open base event type that this screen's coordinator and composers are parameterized by.
 */
package org.welvitra.diary.screen.allTodoSections

import org.welvitra.diary.appcore.architecture.Event

open class AllTodoSectionsEvent: Event()
