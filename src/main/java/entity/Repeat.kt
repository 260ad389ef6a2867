package entity

/**
 * The older generation imports the repeat rule as entity.Repeat; it is the same sealed class as
 * component.schedule.Repeat (ExactDays, DaysOfTheme, DaysWithBlock, ...).
 */
typealias Repeat = component.schedule.Repeat
