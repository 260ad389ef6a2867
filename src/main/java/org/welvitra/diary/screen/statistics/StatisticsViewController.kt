/*
 * Shows mood and activity statistics for a week, month or year range and lets the user open the
 * entries behind each figure. The activity reads its range and figures from viewState. It sends
 * user actions back only as events through fireEvent: interval type, previous, next and photo
 * download. Each new state arrives in render. setupViews wires the buttons, both charts and the
 * five adapters once, and render redraws them only when the state reports a new statistic result
 * or a photo reload. Taps on chart points, slices and list rows build a QueryBuilder query from
 * viewState.start and viewState.end and open it through Navigator.
 */
package org.welvitra.diary.screen.statistics

import business.useCase.StatisticsRangeType
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.activity_mood_tracker.*
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.business.useCase.StatisticResult
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.component.DateTimeMonth
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.habit.WeekDay
import org.welvitra.diary.appcore.entity.support.mood.Mood
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.extensionFunction.formatMonthOnly
import org.welvitra.diary.appcore.extensionFunction.formatSimpleDateWithYear
import org.welvitra.diary.appcore.extensionFunction.toDateTimeDate
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.adapter.photo.PhotoStatisticViewHolder
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.widget.StaggeredGridLayoutManagerNoScrollWrapper
import org.welvitra.diary.utils.ViewUtils
import org.welvitra.diary.utils.extensionFunction.BundleDelegate
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.makeIntent
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.setupForDragDismiss
import org.welvitra.diary.utils.extensionFunction.setupNoScroll
import org.welvitra.diary.utils.extensionFunction.text
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.visible
import org.welvitra.diary.utils.extensionFunction.asString

/**
 * Activity for the statistics screen; viewState and fireEvent come from BaseActivity and carry the
 * range and result shared by every handler below.
 */
class StatisticsViewController : BaseActivity<StatisticsViewState, StatisticsCoordinator, StatisticsEvent, StatisticsInjector, StatisticsInjectorHolder>() {

    override val layoutRes: Int = R.layout.activity_mood_tracker

    override val injectorHolderClass: Class<StatisticsInjectorHolder> = StatisticsInjectorHolder::class.java

    /**
     * Each list section owns one adapter that is created with the activity and refilled from
     * render whenever a new result arrives.
     */
    private val feelsAdapter = MyAdapter<StatisticResult.FeelDistribution>(viewHolderFactory = FeelViewFactory::createViewHolder)
    private val habitsAdapter = MyAdapter<StatisticResult.HabitStatistic>(viewHolderFactory = HabitViewFactory::createViewHolder)
    /**
     * The photo holder receives a function rather than a number, so the width, window width minus
     * 16dp, is read whenever the holder calls it instead of being fixed here.
     */
    private val photosAdapter = MyAdapter<Photo>(viewHolderFactory = { parent, _ -> PhotoStatisticViewHolder(inflateView(parent, R.layout.item_photo_no_card)) {
        window.decorView.width - Android.dpToPixel(16)
    } }, sameHeight = true)
    /**
     * Progresses and activities share one element type, which lets their click streams be merged
     * into a single handler in setupViews.
     */
    private val progressesAdapter = MyAdapter<StatisticResult.StatisticOfEntityWithCount<*>>(viewHolderFactory = ProgressViewFactory::createViewHolder)
    private val activitiesAdapter = MyAdapter<StatisticResult.StatisticOfEntityWithCount<*>>(viewHolderFactory = ActivityViewFactory::createViewHolder)



    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)

    }

    override fun setupViews() {
        // The light status bar is applied only when dark mode is off.
        val isLightAppearance = !PreferenceImpl.darkMode
        if (isLightAppearance) {
            ViewUtils.setLightStatusBar(toolbar)
        }
        dragDismissFrame.setupForDragDismiss(this)


        // Month starts highlighted because it is the default range; render replaces this through
        // updateRangeSelection once a result arrives, which covers a weekly start.
        byMonth.isSelected = true

        // The range buttons only send events; the highlight and label change later in render.
        byWeek.onClick { fireEvent(SetIntervalTypeEvent(StatisticsRangeType.Week)) }
        byMonth.onClick { fireEvent(SetIntervalTypeEvent(StatisticsRangeType.Month)) }
        byYear.onClick { fireEvent(SetIntervalTypeEvent(StatisticsRangeType.Year)) }

        feels.setupNoScroll(feelsAdapter)
        habits.setupNoScroll(habitsAdapter)
        progresses.setupNoScroll(progressesAdapter)
        activities.setupNoScroll(activitiesAdapter)

        photos.apply {
            // Photos are laid out in a four-column staggered grid instead of the linear setup used
            // by the other lists.
            layoutManager = StaggeredGridLayoutManagerNoScrollWrapper(4)
            adapter = photosAdapter
        }

        // Shows the label of the starting interval before any result has been rendered.
        updateIntervalLabel()

        previous.onClick { fireEvent(PreviousIntervalEvent) }
        next.onClick {
            // Forward navigation is ignored once the range end is in the current month or later,
            // so the screen never moves into future months.
            if (viewState.end.millis < DateTimeDate().withDayOfMonth(1).millis)
            {
                // For example, in March a range ending in February passes the check above, while a
                // range ending anywhere in March is ignored.
                fireEvent(NextIntervalEvent)
            }
        }
        back.onClick { finishAfterTransition() }

        // The photo list opens with a timeline query spanning exactly the displayed start and end.
        viewAllPhotos.onClick { Navigator.viewPhotosWithTimelineQuerySpec(this, QueryBuilder.timelineOfInterval(viewState.start, viewState.end))}

        // These four views all open the same list of every entry created in the interval.
        viewAllEntries.onClick { openAllEntries() }
        entries.onClick { openAllEntries() }
        notes.onClick { openAllEntries() }
        todos.onClick { openAllEntries() }

        //chart
        pieChart.apply {
            legend.isEnabled = false
            description.isEnabled = false
            // Slice values are shown as percentages of the total instead of raw values.
            setUsePercentValues(true)
            holeRadius = 30f
            transparentCircleRadius = 40f
            setNoDataText(getString(R.string.mood_tracker_no_data))
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onNothingSelected() {}

                override fun onValueSelected(e: Entry, h: Highlight) {
                    e as PieEntry
                    // The tapped slice is turned back into a Mood through its label, and the
                    // opened group is titled with the month of the range start.
                    Navigator.openEntriesGroup(this@StatisticsViewController, QueryBuilder.timelineForIntervalWithMood(viewState.start, viewState.end, moodOfEntry(e)), viewState.start.dateMidNight.formatMonthOnly())
                }

            })
        }

        lineChart.apply {
            setOnChartValueSelectedListener(object: OnChartValueSelectedListener {
                override fun onNothingSelected() {}

                override fun onValueSelected(e: Entry, h: Highlight) {
                    // Points are placed at 1-based day ordinals, so x = 1 opens the start day
                    // itself and x = 5 opens the day four days after start.
                    val date = viewState.start.plusDays(e.x.toInt() - 1)
                    Navigator.openEntriesGroup(this@StatisticsViewController, QueryBuilder.timelineForDate(date), date.formatSimpleDateWithYear(true))
                }

            })
            setNoDataText(getString(R.string.mood_tracker_no_data))
            axisRight.isEnabled = false
            legend.isEnabled = false
            description.isEnabled = false
            // This 15-unit window applies only until render sets data, which narrows it to 7.
            setVisibleXRangeMaximum(15f)
            isDoubleTapToZoomEnabled = false
            isScaleYEnabled = false

            // The left axis is fixed to 1..5 with one gridline per step, matching the mood levels
            // plotted in render and labelled by MoodAxisFormatter.
            axisLeft.apply {
                granularity = 1f
                axisMinimum = 1f
                axisMaximum = 5f
                spaceTop = Android.dpToPixel(16).toFloat()
                spaceBottom = Android.dpToPixel(16).toFloat()
                textSize = 12f
                textColor = Android.secondaryTextColor
                gridLineWidth = 1f
                setDrawAxisLine(false)
                valueFormatter = MoodAxisFormatter
            }

            // x axis
            xAxis.apply {
                setDrawGridLines(false)
                setDrawAxisLine(false)
                textSize = 12f
                textColor = Android.secondaryTextColor
                // These defaults fit a month of up to 31 days; render resets the maximum and the
                // label formatter for the actual range type.
                axisMinimum = 1f
                axisMaximum = 31f
                granularity = 1f
                position = XAxis.XAxisPosition.BOTTOM
                setLabelCount(31, false)
                // Labels day 12 of a start in March as "12/3"; render replaces this formatter when
                // data arrives.
                valueFormatter = object : IAxisValueFormatter {
                    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                        return "${value.toInt()}/${viewState.start.dateMidNight.monthOfYear}"
                    }

                }

            }
        }

        // Handlers for the four click streams are registered through addToAutoDispose together
        // with the other subscriptions.
        addToAutoDispose(
                feelsAdapter.onItemAction().subscribe {
                    if (it is ItemAction.Click) {
                        Navigator.openEntriesGroup(this, QueryBuilder.timelineEntriesWithFeelOfInterval(viewState.start, viewState.end, it.item.feel), viewState.start.dateMidNight.formatMonthOnly())
                    }
                },
                photosAdapter.onItemAction().subscribe {
                    // Photos only react to download requests; any other item action is ignored
                    // here.
                    when (it) {
                        is ItemAction.RequestPhotoDownload -> fireEvent(RequestPhotoDownloadEvent(it.photo))
                    }
                },
                progressesAdapter.onItemAction().mergeWith(activitiesAdapter.onItemAction()).subscribe {
                    if (it is ItemAction.Click) {
                        // The group title joins the entity title and the interval label, for
                        // example "title: " followed by the month name.
                        Navigator.openEntriesGroup(this, QueryBuilder.dateCreatedInterval(viewState.start, viewState.end, it.item.entity.toItem()), "${it.item.entity.title}: ${intervalTitle()}")
                    }
                },
                habitsAdapter.onItemAction().subscribe {
                    if (it is ItemAction.Click) {
                        // The habit screen opens on the month that contains the range start.
                        Navigator.habit(this, it.item.habit.id, DateTimeMonth(viewState.start))
                    }
                }
        )
    }

    private fun openAllEntries() {
        // The query has no entity filter, so it covers every entry created between start and end.
        Navigator.openEntriesGroup(this, QueryBuilder.dateCreatedInterval(viewState.start, viewState.end), intervalTitle())
    }

    private fun updateIntervalLabel() {
        interval.text = intervalTitle()
    }

    /**
     * A week shows both ends, a month shows its month name and a year shows only its number, all
     * taken from the current viewState.
     */
    private fun intervalTitle() = when (viewState.rangeType) {
        StatisticsRangeType.Week -> "${viewState.start.formatSimple(false)} - ${viewState.end.formatSimple(false)}"
        StatisticsRangeType.Month -> viewState.start.dateMidNight.formatMonthOnly()
        StatisticsRangeType.Year -> viewState.start.dateMidNight.year.toString()
    }

    @SuppressLint("SetTextI18n")
    override fun render(state: StatisticsViewState) {
        state.renderContent
        // Charts and lists are rebuilt only when the state reports a new statistic result; other
        // state changes reach only the photo reload branch below.
        if (state.statisticResultUpdated) {
            updateIntervalLabel()
            updateRangeSelection(state.rangeType)
            state.statisticResult?.let {result ->
                // line chart
                if (result.moodData.moodLevel.isNotEmpty()) {
                    // Each day with a recorded mood becomes one point, with x as its day ordinal
                    // and y as its mood level in the 1..5 range set on the left axis.
                    val entries = result.moodData.moodLevel.map { Entry(it.dayOrdinal.toFloat(), it.moodLevel.toFloat()) }
                    val lineDataSet = LineDataSet(entries, "moods").apply {
                        color = Android.getColor(R.color.colorAccent)
                        lineWidth = 3f
                        setCircleColors(listOf(Android.getColor(R.color.colorAccent)))
                        valueTextColor = Android.primaryTextColor
                        valueTextSize = 10f
                    }
                    val lineData = LineData(lineDataSet)
                    // The x range grows with the interval: 7 for a week, 31 for a month, 365 for a
                    // year.
                    lineChart.xAxis.mAxisMaximum = when (viewState.rangeType) {
                        StatisticsRangeType.Week -> 7f
                        StatisticsRangeType.Month -> 31f
                        StatisticsRangeType.Year -> 365f
                    }
                    // The range type also picks how x values are turned into labels: weekdays,
                    // day/month within a month, or day/month from a day of the year.
                    if (viewState.rangeType == StatisticsRangeType.Week) {
                        lineChart.xAxis.valueFormatter = WeekAxisFormatter(result, this@StatisticsViewController)
                    } else if (viewState.rangeType == StatisticsRangeType.Month) {
                        lineChart.xAxis.valueFormatter = MonthAxisFormatter(result, this@StatisticsViewController)
                    } else if (viewState.rangeType == StatisticsRangeType.Year) {
                        lineChart.xAxis.valueFormatter = YearAxisFormatter(result, this@StatisticsViewController)
                    }
                    lineChart.data = lineData
                    // The viewport shows at most 7 units and scrolls so the last point sits at its
                    // right edge; a last ordinal of 20 starts the view at 13, and one of 3 is
                    // clamped to 1.
                    lineChart.setVisibleXRangeMaximum(7f)
                    lineChart.moveViewToX(result.moodData.moodLevel.lastOrNull()?.let { maxOf(it.dayOrdinal - 7, 1).toFloat() } ?: 20f)
                    lineChart.invalidate()
                } else {
                    lineChart.clear()
                }

                // pie chart
                if (result.moodData.moodsDistribution.isNotEmpty()) {
                    // Slice labels are the mood texts, which moodOfEntry later compares against to
                    // recover the tapped mood.
                    val entries = result.moodData.moodsDistribution.map { PieEntry(it.percentage, it.mood.text()) }
                    val dataSet = PieDataSet(entries, "moods")
                    // Slices take these colours in the order of the distribution entries.
                    dataSet.setColors(-8333057, -8211969, -5011201, -2634552, -3155748)
                    val data = PieData(dataSet)
                    pieChart.data = data
                    pieChart.invalidate()
                } else {
                    pieChart.clear()
                }

                // feels, habits
                val feels = result.moodData.feelsDistribution.toAdapterItems()
                feelsAdapter.updateData(feels)
                feelsEmpty.visible(feels.isEmpty())

                val habits = result.habits.toAdapterItems()
                habitsAdapter.updateData(habits)
                habitsEmpty.visible(habits.isEmpty())

                // progresses, activities
                progressesAdapter.updateData(result.progresses.toAdapterItems())
                progressesEmpty.visible(result.progresses.isEmpty())

                activitiesAdapter.updateData(result.activities.toAdapterItems())
                activitiesEmpty.visible(result.activities.isEmpty())

                // photos
                photosAdapter.updateData(result.photos.take(DISPLAY_PHOTOS_COUNT).toAdapterItems())
                photosEmpty.visible(result.photos.isEmpty())
                photosTitle.text = getString(R.string.photos) + " (${result.photos.size})"

                // timeline section
                entriesCount.text = result.timeline.entriesCount.toString()
                notesCount.text = result.timeline.notesCount.toString()
                todosCount.text = result.timeline.todoSectionsCount.toString()


            }?: run {
                // Without a result only the charts and the feels list are cleared; the other lists
                // keep their previous items.
                lineChart.clear()
                pieChart.clear()
                feelsAdapter.updateData(listOf())
            }
        }

        // A photo reload rebuilds only the photo list from the current result, with the same
        // limit, so the rest of the screen is untouched.
        if (state.reloadPhotoFiles) {
            state.statisticResult?.let {
                photosAdapter.updateData(it.photos.take(DISPLAY_PHOTOS_COUNT).toAdapterItems())
            }
        }

    }

    override fun handleError(error: Throwable) {
        // Errors are only logged; nothing is shown to the user.
        Log.e("StatisticsView", "Statistics screen error", error)
    }

    /**
     * Exactly one of the three range buttons is left selected, matching the given range type.
     */
    private fun updateRangeSelection(viewType: StatisticsRangeType) {
        when (viewType) {
            is StatisticsRangeType.Week -> {
                byWeek.isSelected = true
                byMonth.isSelected = false
                byYear.isSelected = false
            }
            is StatisticsRangeType.Month -> {
                byWeek.isSelected = false
                byMonth.isSelected = true
                byYear.isSelected = false
            }
            is StatisticsRangeType.Year -> {
                byWeek.isSelected = false
                byMonth.isSelected = false
                byYear.isSelected = true
            }
        }
    }

    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): StatisticsInjector {
        // A missing or non-positive dateStart falls back to the first day of the current month.
        // The weekly flag picks Week, and any other value, including absent, picks Month.
        return DaggerStatisticsInjector.builder()
                .userScopeInjector(userScopeInjector)
                .statisticsModule(StatisticsModule(userScopeInjector, (bundle.dateStart?.takeIf { it > 0 })?.toDateTimeDate() ?: DateTimeDate().withDayOfMonth(1),
                        if (bundle.weekly == true) StatisticsRangeType.Week else StatisticsRangeType.Month))
                .build()
    }

    override fun inject(injector: StatisticsInjector) {
        // Hands this activity to the injector built in getInjector.
        injector.inject(this)
    }

    /**
     * The pie label is matched against each mood's text as built in render, and a label that
     * matches none falls back to Neutral.
     */
    private fun moodOfEntry(entry: PieEntry): Mood {
        return when (entry.label) {
            Mood.Wonderful.text() -> Mood.Wonderful
            Mood.Good.text() -> Mood.Good
            Mood.Neutral.text() -> Mood.Neutral
            Mood.Bad.text() -> Mood.Bad
            Mood.Terrible.text() -> Mood.Terrible
            else -> Mood.Neutral
        }
    }

    override val darkTheme: Int get() {
        // Uses the drag-dismiss variant of the dark theme.
        return R.style.DarkTheme_NoActionBar_DragDismiss
    }

    companion object {
        /**
         * Private bundle properties store the start date in milliseconds and the weekly flag under
         * fixed keys, read back in getInjector.
         */
        private var Bundle.dateStart: Long? by BundleDelegate.Long("dateStart")
        private var Bundle.weekly: Boolean? by BundleDelegate.Boolean("weekly")

        /**
         * Builds the launch intent; a weekly flag of false opens the month view.
         */
        fun getIntent(context: Context, dateStart: DateTimeDate, weekly: Boolean): Intent {
            return StatisticsViewController::class.java.makeIntent(context, Bundle().apply {
                this.dateStart = dateStart.millis
                this.weekly = weekly
            })
        }

        /**
         * Upper bound on the photo tiles shown at once, both in the full render and in the photo
         * reload branch.
         */
        const val DISPLAY_PHOTOS_COUNT: Int = 12
    }

    /**
     * All four factories inflate the same item layout and differ only in the holder class that
     * binds it.
     */
    private object FeelViewFactory {
        fun createViewHolder(parent: ViewGroup, viewType: Int) = FeelDistributionViewHolder(inflateView(parent, R.layout.item_feel_distribution))
    }

    private object HabitViewFactory {
        fun createViewHolder(parent: ViewGroup, viewType: Int) = HabitDistributionViewHolder(inflateView(parent, R.layout.item_feel_distribution))
    }

    private object ProgressViewFactory {
        fun createViewHolder(parent: ViewGroup, viewType: Int) = StatisticOfEntityViewHolder(inflateView(parent, R.layout.item_feel_distribution))
    }

    private object ActivityViewFactory {
        fun createViewHolder(parent: ViewGroup, viewType: Int) = StatisticOfEntityViewHolder(inflateView(parent, R.layout.item_feel_distribution))
    }

    /**
     * Maps the mood axis values 1..5 to mood names through Mood.fromIntValue, truncating
     * fractional values first.
     */
    private object MoodAxisFormatter : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            return Mood.fromIntValue(value.toInt()).text()
        }

    }

    /**
     * Turns week x positions 1..7 into weekday names, and any exception from the lookup becomes
     * the label "error".
     */
    private class WeekAxisFormatter(private val result: StatisticResult, private val controller: StatisticsViewController): IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            return try {
                // With a Sunday start, position 1 gives -1 and is labelled Sunday, while position
                // 2 gives index 0 for WeekDay.fromInt.
                if (DI.preference.weekStartSunday) {
                    // a negative index is the leading Sunday
                    (value.roundToInt() - 2).takeIf { it >= 0 }?.let { WeekDay.fromInt(it).asString() }
                            ?: controller.getString(R.string.sunday)
                } else {
                    // With a Monday start there is no offset for Sunday, so position 1 maps to
                    // index 0.
                    WeekDay.fromInt(value.roundToInt() - 1).asString()
                }
            } catch (e: Exception) {
                "error"
            }
        }

    }

    /**
     * Labels a month position as day/month, so position 7 in a March range reads "7/3".
     */
    private class MonthAxisFormatter(private val result: StatisticResult, private val controller: StatisticsViewController): IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            return "${value.toInt()}/${controller.viewState.start.dateMidNight.monthOfYear}"
        }

    }

    /**
     * Treats x as a day of the start's year, so 32 becomes the first of February and reads "1/2".
     */
    private class YearAxisFormatter(private val result: StatisticResult, private val controller: StatisticsViewController): IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            return controller.viewState.start.withDayOfYear(value.roundToInt()).let { "${it.dayOfMonth}/${it.monthOfYear}" }
        }

    }

}
