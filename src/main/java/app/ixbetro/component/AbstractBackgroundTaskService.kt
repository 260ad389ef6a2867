package app.ixbetro.component

import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import org.welvitra.diary.core.component.BackgroundTaskInfo
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException

/**
 * Abstract base class for background task services.
 * Handles foreground service notification logic.
 */
abstract class AbstractBackgroundTaskService : Service() {
    
    /**
     * The watchdog delays: 30 * 60 * 1000 = 1,800,000 ms, and 4 * 60 * 60 * 1000 = 14,400,000 ms.
     */
    companion object {
        // 30 minutes timeout for non-timer services
        private const val FOREGROUND_SERVICE_TIMEOUT_MS = 30 * 60 * 1000L // 30 minutes
        // 4 hours timeout for timer services
        private const val TIMER_SERVICE_TIMEOUT_MS = 4 * 60 * 60 * 1000L // 4 hours
    }
    
    // State management for notification optimization
    private var isForegroundStarted = false
    /**
     * Holds the notification id of the timer now shown in foreground. Repeat starts for the same
     * timer then only refresh the notification.
     */
    private var lastTimerNotificationId: Int? = null
    
    // Timeout watchdog
    private var timeoutHandler: Handler? = null
    private var timeoutRunnable: Runnable? = null
    
    /**
     * Parse BackgroundTaskInfo from string
     * Each subclass implements its own parser
     */
    protected abstract fun parseBackgroundTaskInfo(taskString: String): BackgroundTaskInfo?
    
    /**
     * Get the service name for logging purposes
     */
    protected abstract fun getServiceName(): String
    
    /**
     * Check if timer notification optimization is enabled
     * Implemented by subclasses for service-specific control
     */
    protected abstract fun shouldOptimizeTimerNotifications(): Boolean
    
    /**
     * Every path returns START_NOT_STICKY, so the system does not recreate the service after
     * killing it. Only a new start intent brings it back.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Extract task info from intent extras
        val taskInfo = intent?.getStringExtra("backgroundTaskInfo")
        
        if (taskInfo == null) {
            loge { "${getServiceName()}: No valid task info, stopping service" }
            // Passing startId stops only this start request, so a newer pending start keeps the
            // service alive.
            stopSelf(startId)
            return START_NOT_STICKY
        }
        
        // Parse task info using service-specific method
        val backgroundTaskInfo = parseBackgroundTaskInfo(taskInfo)
        if (backgroundTaskInfo == null) {
            loge { "${getServiceName()}: Failed to parse BackgroundTaskInfo, stopping service" }
            stopSelf(startId)
            return START_NOT_STICKY
        }
        
        val notification = backgroundTaskInfo.getNotification(this)
        
        // Create a stable notification id for actually posting/updating
        val notificationId = backgroundTaskInfo.id.toString().hashCode()
        
        try {
            // Logic to determine whether to start foreground service or just update notification
            val isTimerTask = backgroundTaskInfo is BackgroundTaskInfo.TimerRunning
            // Timer tasks take the refresh-only path only when the subclass enables it. Otherwise
            // they go through startForeground every time, still with the 4-hour watchdog.
            val shouldOptimizeTimer = isTimerTask && shouldOptimizeTimerNotifications()
            
            if (shouldOptimizeTimer) {
                // Optimized logic for timer tasks: only update notification when the same timer is already in foreground
                handleTimerNotification(notificationId, notification)
                // Start timeout watchdog for timer tasks (4 hours)
                startTimeoutWatchdog(TIMER_SERVICE_TIMEOUT_MS)
            } else {
                // Non-timer tasks: always start foreground
                startForeground(notificationId, notification)
                isForegroundStarted = true
                // Timer tasks get 4 hours, other tasks the default 30 minutes
                if (isTimerTask) {
                    startTimeoutWatchdog(TIMER_SERVICE_TIMEOUT_MS)
                } else {
                    startTimeoutWatchdog()
                }
            }
            
        } catch (e: Exception) {
            // A failed startForeground stops this start request instead of crashing the service.
            handleForegroundServiceError(e, startId)
        }
        return START_NOT_STICKY
    }
    
    /**
     * Both system timeout overloads run identical steps: cancel the watchdog, remove the
     * notification only if foreground was started, then stop.
     */
    override fun onTimeout(startId: Int) {
        loge { "${getServiceName()}: onTimeout(startId=$startId) — system signaled FGS timeout; stopping immediately" }
        cancelTimeoutWatchdog()
        
        // Stop foreground notification
        if (isForegroundStarted) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            isForegroundStarted = false
        }
        stopSelf(startId)
    }

    override fun onTimeout(startId: Int, fgsType: Int) {
        loge { "${getServiceName()}: onTimeout(startId=$startId, fgsType=$fgsType) — system signaled FGS timeout; stopping immediately" }
        cancelTimeoutWatchdog()
        
        // Stop foreground notification
        if (isForegroundStarted) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            isForegroundStarted = false
        }
        stopSelf(startId)
    }
    
    /**
     * Handle notification for timer tasks with optimization
     */
    private fun handleTimerNotification(notificationId: Int, notification: Notification) {
        // The notification is only refreshed when foreground is already running with the same
        // timer id. A different timer goes through startForeground and becomes the tracked id.
        if (isForegroundStarted && lastTimerNotificationId == notificationId) {
            // Already running timer task: just update notification to avoid service restart
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            if (notificationManager != null) {
                notificationManager.notify(notificationId, notification)
            } else {
                // Fallback to startForeground if NotificationManager is null
                loge { "${getServiceName()}: NotificationManager is null, falling back to startForeground" }
                startForeground(notificationId, notification)
            }
        } else {
            // New timer task: start foreground service (only once)
            startForeground(notificationId, notification)
            isForegroundStarted = true
            lastTimerNotificationId = notificationId
        }
    }
    
    /**
     * Common error handling for foreground service issues
     */
    private fun handleForegroundServiceError(e: Exception, startId: Int) {
        // ForegroundServiceStartNotAllowedException exists only from Android 12 (S), so the
        // version check must come before the type check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e is ForegroundServiceStartNotAllowedException) {
            loge { "${getServiceName()}: Can't start foreground service, stopping" }
        } else {
            logException(e)
            loge { "${getServiceName()}: Exception in startForeground, stopping service" }
        }
        stopSelf(startId)
    }
    
    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        loge { "${getServiceName()}: onBind" }
        return null
    }
    
    override fun onDestroy() {
        loge { "${getServiceName()}: onDestroy" }
        
        // Cancel timeout watchdog
        cancelTimeoutWatchdog()
        
        if (isForegroundStarted) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        }
        
        // Reset state
        isForegroundStarted = false
        lastTimerNotificationId = null
        
        super.onDestroy()
    }
    
    /**
     * Start timeout watchdog to prevent service from running indefinitely
     */
    private fun startTimeoutWatchdog(timeoutMs: Long = FOREGROUND_SERVICE_TIMEOUT_MS) {
        // Each start command replaces the pending watchdog, so the countdown restarts from the
        // latest command's timeout.
        cancelTimeoutWatchdog() // Cancel any existing watchdog
        
        timeoutHandler = Handler(Looper.getMainLooper())
        timeoutRunnable = Runnable {
            loge { "${getServiceName()}: timeout watchdog triggered - stopping service" }
            // stopSelf() without a startId stops the service even if later start requests are
            // still pending.
            stopSelf()
        }
        
        timeoutHandler?.postDelayed(timeoutRunnable!!, timeoutMs)
    }
    
    /**
     * Cancel timeout watchdog
     */
    private fun cancelTimeoutWatchdog() {
        timeoutRunnable?.let { runnable ->
            timeoutHandler?.removeCallbacks(runnable)
        }
        timeoutHandler = null
        timeoutRunnable = null
    }
}
