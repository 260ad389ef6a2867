package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.editHabit.EditHabitParams

/**
 * Each field goes to the render-data field of the same name. Lists are converted item by item,
 * while progresses, activities, tags, categories, people and place are passed through without
 * conversion.
 */
fun EditHabitParams.toRD(): RDEditHabitParams {
  return RDEditHabitParams(
    title = this.title,
    dateStart = this.dateStart.toRD(),
    scheduleType = this.scheduleType.toRD(),
    everyNumberOfDays_NumberOfDays = this.everyNumberOfDays_NumberOfDays,
    numberOfDaysPerPeriod_NumberOfDays = this.numberOfDaysPerPeriod_NumberOfDays,
    numberOfDaysPerPeriod_PeriodType = this.numberOfDaysPerPeriod_PeriodType.toRD(),
    numberOfDaysPerPeriod_StartDateOffset = this.numberOfDaysPerPeriod_StartDateOffset,
    numberOfDaysPerPeriod_Interval = this.numberOfDaysPerPeriod_Interval,
    atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays = this.atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays,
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
