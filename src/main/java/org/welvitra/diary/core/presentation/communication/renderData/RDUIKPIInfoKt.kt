/*
 * Converts UI-layer KPI descriptions into their render-data forms, with one `when` branch for each
 * supported kind: habit, collection, tracker, day-check and entry counts; elapsing days; tracking
 * values; and time spent. Each branch builds the matching RD subtype with named arguments. Plain
 * values such as id, target, flags, titles and jsonString are copied as they are. Nested objects
 * go through their own toRD extensions. Any kind without a branch reaches `else` and throws
 * IllegalArgumentException. The JvmName annotation fixes the JVM facade class name as
 * RDUIKPIInfoKt rather than the default derived from the file name.
 */
@file:JvmName("RDUIKPIInfoKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIKPIInfo

/**
 * Optional nested values use safe calls, so a null stays null: every tracker `field`, the entry
 * `organizer`, the custom quantity `unit` and the time-spent `target`. List values are mapped one
 * element at a time, so an empty list gives an empty list and a list of two blocks gives two
 * converted blocks. Custom.Checkbox and all three TimeSpent branches always pass isAscending =
 * true instead of reading it from the source. Custom.Checkbox and Custom.Checklist pass no target
 * at all. For an unhandled kind, the exception message embeds the object's toString.
 */
fun UIKPIInfo.toRD(): RDUIKPIInfo =
        when (this) {
            is UIKPIInfo.Count.Habit.Streak -> RDUIKPIInfo.Count.Habit.Streak(
                    id = this.id,
                    target = this.target,
                    habit = this.habit.toRD(),
                    jsonString = this.jsonString
            )

            is UIKPIInfo.Count.Habit.SuccessRecord -> RDUIKPIInfo.Count.Habit.SuccessRecord(
                    id = this.id,
                    target = this.target,
                    habit = this.habit.toRD(),
                    jsonString = this.jsonString
            )

            is UIKPIInfo.Count.Habit.CompletionCount -> RDUIKPIInfo.Count.Habit.CompletionCount(
                    id = this.id,
                    target = this.target,
                    habit = this.habit.toRD(),
                    jsonString = this.jsonString
            )

            is UIKPIInfo.Count.Collection.Added -> RDUIKPIInfo.Count.Collection.Added(
                    id = this.id,
                    collection = this.collection.toRD(),

                    archiveFilter = this.archiveFilter.toRD(),
                    target = this.target,
                    jsonString = this.jsonString
            )

            is UIKPIInfo.Count.Collection.Completed -> RDUIKPIInfo.Count.Collection.Completed(
                    id = this.id,

                    collection = this.collection.toRD(),
                    archiveFilter = this.archiveFilter.toRD(),
                    target = this.target,
                    jsonString = this.jsonString
            )


            is UIKPIInfo.Count.Tracker.Checkbox -> RDUIKPIInfo.Count.Tracker.Checkbox(
                    id = this.id,

                    tracker = this.tracker.toRD(), //state
                    field = this.field?.toRD(),  //state
                    target = this.target, //state
                    jsonString = this.jsonString
            )



            is UIKPIInfo.Count.Tracker.ChecklistOption -> RDUIKPIInfo.Count.Tracker.ChecklistOption(
                    id = this.id,
                    tracker = this.tracker.toRD(),                      //state

                    field = this.field?.toRD(),                      //state
                    target = this.target,                     //state
                    targetOption = this.targetOption,                     //state
                    isNegation = this.isNegation,              //state
                    jsonString = this.jsonString
            )

            is UIKPIInfo.Count.Tracker.Quantity -> RDUIKPIInfo.Count.Tracker.Quantity(
                    id = this.id,
                    tracker = this.tracker.toRD(),                      //state
                    field = this.field?.toRD(),                      //state
                    target = this.target,                     //state
                    baselineValue = this.baselineValue,      //state
                    isAscending = this.isAscending,            //state
                    jsonString = this.jsonString
            )

            is UIKPIInfo.Count.Tracker.Selection -> RDUIKPIInfo.Count.Tracker.Selection(
                    id = this.id,
                    tracker = this.tracker.toRD(), // state
                    target = this.target,
                    field = this.field?.toRD(),                     // state
                    baselineValue = this.baselineValue,     //state
                    isAscending = this.isAscending,           //state
                    jsonString = this.jsonString
            )


            is UIKPIInfo.ElapsingDays.Simple -> RDUIKPIInfo.ElapsingDays.Simple(
                    id = this.id,
                    target = this.target,
                    jsonString = this.jsonString
            )

            is UIKPIInfo.ElapsingDays.Tracker.Selection -> RDUIKPIInfo.ElapsingDays.Tracker.Selection(
                    id = this.id,
                    tracker = this.tracker.toRD(), //state
                    field = this.field?.toRD(), //state
                    isAscending = this.isAscending,  //state
                    startingValue = this.startingValue,
                    target = this.target, //state
                    jsonString = this.jsonString
            )

            is UIKPIInfo.ElapsingDays.Tracker.Quantity -> RDUIKPIInfo.ElapsingDays.Tracker.Quantity(       //state
                    id = this.id,
                    tracker = this.tracker.toRD(),           //state
                    field = this.field?.toRD(),               //state

                    isAscending = this.isAscending,     //state
                    startingValue = this.startingValue,
                    target = this.target,                  //state
                    jsonString = this.jsonString
            )

            is UIKPIInfo.ElapsingDays.Tracker.Checkbox -> RDUIKPIInfo.ElapsingDays.Tracker.Checkbox(       //state
                    id = this.id,
                    tracker = this.tracker.toRD(),           //state
                    field = this.field?.toRD(),              //state
                    startingValue = this.startingValue,
                    target = this.target,                   //state
                    jsonString = this.jsonString
            )

            is UIKPIInfo.ElapsingDays.Tracker.ChecklistOption -> RDUIKPIInfo.ElapsingDays.Tracker.ChecklistOption(       //state
                    id = this.id,
                    tracker = this.tracker.toRD(),           //state
                    field = this.field?.toRD(),              //state
                    option = this.option,
                    startingValue = this.startingValue,
                    target = this.target,                  //state
                    jsonString = this.jsonString
            )

            is UIKPIInfo.TrackingValue.Tracker.Selection -> RDUIKPIInfo.TrackingValue.Tracker.Selection(
                    id = this.id,
                    tracker = this.tracker.toRD(), // state
                    field = this.field?.toRD(),                     //state
                    isAscending = this.isAscending,
                    target = this.target,
                    startingValue = this.startingValue,
                    jsonString = this.jsonString
            )

            is UIKPIInfo.TrackingValue.Tracker.Quantity -> RDUIKPIInfo.TrackingValue.Tracker.Quantity(       //state
                    id = this.id,
                    tracker = this.tracker.toRD(),           //state
                    field = this.field?.toRD(),               //state
                    isAscending = this.isAscending,     //state
                    target = this.target,                  //state
                    startingValue = this.startingValue,
                    jsonString = this.jsonString
            )

            is UIKPIInfo.TrackingValue.Tracker.SumOfQuantities -> RDUIKPIInfo.TrackingValue.Tracker.SumOfQuantities(
                    id = this.id,
                    tracker = this.tracker.toRD(),                      //state
                    isAscending = this.isAscending,            //state
                    target = this.target,
                    startingValue = this.startingValue,
                    latestValuesOnly = this.latestValuesOnly,
                    elements = this.elements.map { it.toRD() },
                    title = this.title,
                    unit = this.unit,
                    jsonString = this.jsonString
            )

            is UIKPIInfo.TrackingValue.Custom.Selection -> RDUIKPIInfo.TrackingValue.Custom.Selection(
                    id = this.id,
                    target = this.target,
                    currentValue = this.currentValue,
                    startingValue = this.startingValue,
                    title = this.title,
                    isAscending = this.isAscending,
                    options = this.options.map { it.toRD() },
                    jsonString = this.jsonString
            )

            is UIKPIInfo.TrackingValue.Custom.Quantity -> RDUIKPIInfo.TrackingValue.Custom.Quantity(       //state
                    id = this.id,
                    target = this.target,                 //state
                    currentValue = this.currentValue,
                    startingValue = this.startingValue,
                    title = this.title,
                    isAscending = this.isAscending,     //state
                    unit = this.unit?.toRD(),
                    jsonString = this.jsonString
            )

            is UIKPIInfo.Count.DayCheck -> RDUIKPIInfo.Count.DayCheck(
                    id = this.id,
                    target = this.target,         // state
                    jsonString = this.jsonString,
                    currentValue = this.currentValue.map { it.toRD() },           // state
                    title = this.title
            )

            is UIKPIInfo.Count.Entry.Streak -> RDUIKPIInfo.Count.Entry.Streak(
                    id = this.id,
                    target = this.target,
                    organizer = this.organizer?.toRD(),         //state
                    jsonString = this.jsonString
            )

            is UIKPIInfo.Count.Entry.Count -> RDUIKPIInfo.Count.Entry.Count(
                    id = this.id,
                    target = this.target,
                    organizer = this.organizer?.toRD(),         //state
                    jsonString = this.jsonString
            )

            is UIKPIInfo.TrackingValue.Custom.Checkbox -> RDUIKPIInfo.TrackingValue.Custom.Checkbox(
                    id = this.id,
                    isAscending = true,      //state
                    currentValue = this.currentValue, //state
                    title = this.title,
                    jsonString = this.jsonString

            )

            is UIKPIInfo.TrackingValue.Custom.Checklist -> RDUIKPIInfo.TrackingValue.Custom.Checklist(
                    id = this.id,
                    currentValue = this.currentValue,
                    title = this.title,
                    options = this.options.map { it.toRD() },
                    isAscending = this.isAscending,
                    jsonString = this.jsonString
            )
            is UIKPIInfo.TrackingValue.TimeSpent.ThisOrganizer -> RDUIKPIInfo.TrackingValue.TimeSpent.ThisOrganizer(
                    id = this.id,
                    target = this.target?.toRD(),                    //state
                    isAscending = true,
                    jsonString = this.jsonString
            )

            is UIKPIInfo.TrackingValue.TimeSpent.OnBlocks -> RDUIKPIInfo.TrackingValue.TimeSpent.OnBlocks(
                    id = this.id,
                    target = this.target?.toRD(),                    //state
                    blocks = this.blocks.map { it.toRD() },                //state
                    isAscending = true,
                    jsonString = this.jsonString
            )

            is UIKPIInfo.TrackingValue.TimeSpent.OnOrganizers -> RDUIKPIInfo.TrackingValue.TimeSpent.OnOrganizers(
                    id = this.id,
                    target = this.target?.toRD(),                    //state
                    filter = this.filter.toRD(),                    //state
                    isAscending = true,
                    jsonString = this.jsonString
            )
            // Collection property values and sums and tracker averages have no render form here.
            else -> throw IllegalArgumentException("UIKPIInfo.toRD not supported for $this")
        }
