/*
 * Open base type that each event shown here extends.
 */
package org.welvitra.diary.feature.todosOfTheDay

import org.welvitra.diary.base.architecture.Event

open class TodosOfTheDayEvent : Event()
