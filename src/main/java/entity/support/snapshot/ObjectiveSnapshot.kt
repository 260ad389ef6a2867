/*
 * Immutable record of an objective reference with its title, an Int session count and a klock
 * TimeSpan.
 */
package entity.support.snapshot

import com.soywiz.klock.TimeSpan

import entity.Objective
import entity.support.Item

data class ObjectiveSnapshot(val objective: Item<Objective>, val title: String, val sessions: Int, val timeSpent: TimeSpan)
