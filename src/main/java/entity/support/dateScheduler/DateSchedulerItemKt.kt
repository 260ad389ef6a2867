package entity.support.dateScheduler

import entity.DateScheduler
import entity.Entity
import entity.support.Item

/**
 * As for the scheduler's item info of this generation: only a reminder scheduler carries an item;
 * calendar session and day theme schedulers give null.
 */
val DateScheduler.itemOrNull: Item<Entity>? get() = (this as? DateScheduler.Reminder)?.item
