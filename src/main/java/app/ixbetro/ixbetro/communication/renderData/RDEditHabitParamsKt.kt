package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.editHabit.EditHabitParams

/**
 * Field names change here: each everyNumberOfDays_ and numberOfDaysPerPeriod_ value goes to a
 * differently named field, and StartDateOffset becomes ..._startDate. Lists are converted item by
 * item, while progresses, activities, tags, categories, people and place are passed through
 * without conversion.
 */
fun EditHabitParams.toRD(): RDEditHabitParams {
  return RDEditHabitParams(
    title = this.title,
    date = this.dateStart.toRD(),
    type = this.scheduleType.toRD(),
    everyNumberOfDays_numberOfTimes_numberOfDays = this.everyNumberOfDays_NumberOfDays,
    numberOfDaysPerPeriod_numberOfTimes_numberOfDays = this.numberOfDaysPerPeriod_NumberOfDays,
    numberOfDaysPerPeriod_numberOfTimes_periodType = this.numberOfDaysPerPeriod_PeriodType.toRD(),
    numberOfDaysPerPeriod_numberOfTimes_startDate = this.numberOfDaysPerPeriod_StartDateOffset,
    numberOfDaysPerPeriod_numberOfTimes_interval = this.numberOfDaysPerPeriod_Interval,
    atLeastAfterNumberOfDaysFromTheLastDay_numberOfDays = this.atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays,
    scheduleWeekDays = this.scheduleWeekDays.map {
      it.toRD()
    },
    slots = this.slots.map { it.toRD() },
    endPolicyType = this.endPolicyType.toRD(),
    endPolicyNumber = this.endPolicyNumber,
    endPolicyEndDate = this.endPolicyEndDate.toRD(),
    color = this.color.toRD(),
    progresses = this.progresses,
    activities = this.activities,
    tags = this.tags,
    categories = this.categories,
    people = this.people,
    place = this.place
  )
}
