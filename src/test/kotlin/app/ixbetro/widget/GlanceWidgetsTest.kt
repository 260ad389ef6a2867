package app.ixbetro.widget

import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.startup.InitializationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.ixbetro.MyApplication
import app.ixbetro.component.FileHelperImpl
import app.ixbetro.widget.habits.HabitsWidgetReceiver
import app.ixbetro.widget.tasks.TasksWidgetReceiver
import component.widget.AppWidgetContent
import component.widget.WidgetHelper
import component.widget.WidgetIdentifier
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

/**
 * The home-screen widgets (Glance) update as a launcher asks them to: APPWIDGET_UPDATE for a widget
 * id reaches the receiver, Glance composes the widget in a WorkManager session and hands its
 * RemoteViews (the layouts and ids of Glance's own resources) to the AppWidgetManager. They are applied
 * in an AppWidgetHostView, as a launcher shows them: only there does a list get its rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class GlanceWidgetsTest {

    private fun View.texts(): List<String> =
        listOfNotNull((this as? TextView)?.text?.toString()) +
            ((this as? AdapterView<*>)?.adapter?.let { a -> (0 until a.count).flatMap { a.getView(it, null, this).texts() } } ?: emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList())

    private fun update(context: Context, receiver: AppWidgetProvider, widgetId: Int): View? {
        val manager = AppWidgetManager.getInstance(context)
        shadowOf(manager).addBoundWidget(widgetId, AppWidgetProviderInfo().apply { provider = ComponentName(context, receiver.javaClass) })
        context.registerReceiver(receiver, IntentFilter(AppWidgetManager.ACTION_APPWIDGET_UPDATE), Context.RECEIVER_NOT_EXPORTED)
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (shadowOf(manager).getViewFor(widgetId) != null) {
                context.unregisterReceiver(receiver)
                return shown(context, widgetId)
            }
            Thread.sleep(50)
        }
        return null
    }

    private fun shown(context: Context, widgetId: Int): View {
        val widget = ReflectionHelpers.getField<Map<Int, Any>>(shadowOf(AppWidgetManager.getInstance(context)), "widgetInfos")[widgetId]
        return ReflectionHelpers.getField<RemoteViews>(widget, "lastRemoteViews").apply(context, AppWidgetHostView(context))
    }

    @Test
    fun theTasksAndHabitsWidgetsDrawTheirContentForTheLaunchersWidgetIds() {
        val context = RuntimeEnvironment.getApplication()
        // As on a device: the app's process is its package's, and WorkManager starts with it.
        context.applicationInfo.processName = context.packageName
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")

        val tasks = update(context, TasksWidgetReceiver(), 7)!!.texts()
        assertTrue(tasks.toString(), "Tasks" in tasks)
        // The store stays closed here, so the habits widget's content is the one that RefreshWidgetRenderData stored
        // for its widget id on x86 after a user made the habit "Run" with a daily scheduler (User AddNewHabitEvent).
        val content = javaClass.getResource("habits-widget-content.json")!!.readText()
        WidgetHelper.saveContent(WidgetIdentifier.Android(8), AppWidgetContent.fromJsonString(content)!!, FileHelperImpl)
        val habits = update(context, HabitsWidgetReceiver(), 8)!!.texts()
        assertTrue(habits.toString(), "Run" in habits && habits.none { it.startsWith("Error") })
    }

    @Test
    fun aTimeChangeRedrawsEveryWidgetTypeNotOnlyTheFirst() {
        val context = RuntimeEnvironment.getApplication()
        context.applicationInfo.processName = context.packageName
        // WorkManager and Glance keep in statics what a case run before left (its application, its
        // widgets' sessions): this case takes a WorkManager and widget ids of its own.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().build()))
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
        val content = javaClass.getResource("habits-widget-content.json")!!.readText()
        WidgetHelper.saveContent(WidgetIdentifier.Android(18), AppWidgetContent.fromJsonString(content)!!, FileHelperImpl)
        // Glance records a widget type on an update, in a write that the update may cut short; on a
        // device the record stays from earlier updates, here the launcher updates until it is made.
        val glance = GlanceAppWidgetManager(context)
        for ((receiver, id) in listOf(TasksWidgetReceiver() to 17, HabitsWidgetReceiver() to 18)) repeat(20) {
            if (runBlocking { glance.getGlanceIds(receiver.glanceAppWidget.javaClass) }.none { glance.getAppWidgetId(it) == id }) update(context, receiver, id)!!
        }
        // Later, as on a device: the widgets' Glance sessions have ended (WorkManager runs its tasks
        // in order, so they are stopped once the prune is done) and the habit is now "Swim".
        WorkManager.getInstance(context).run { cancelAllWork().result.get(); pruneWork().result.get() }
        ShadowLooper.idleMainLooper()
        WidgetHelper.saveContent(WidgetIdentifier.Android(18), AppWidgetContent.fromJsonString(content.replace("\"Run\"", "\"Swim\""))!!, FileHelperImpl)
        // The clock is set: the time change reaches the tasks receiver, then the habits receiver.
        listOf(TasksWidgetReceiver(), HabitsWidgetReceiver()).forEach { context.registerReceiver(it, IntentFilter(Intent.ACTION_TIME_CHANGED), Context.RECEIVER_NOT_EXPORTED) }
        context.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED).setPackage(context.packageName))
        var habits = emptyList<String>()
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            habits = shown(context, 18).texts()
            if ("Swim" in habits) break
            Thread.sleep(50)
        }
        assertTrue(habits.toString(), "Swim" in habits)
    }
}
