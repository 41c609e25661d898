package com.torvolio.android.navigation.trendingchart

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.torvolio.android.navigation.NavigationActivity_
import com.torvolio.android.navigation.R
import com.prolificinteractive.a.c
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Every view change is applied as a partial RemoteViews update to all instances of this provider.
 */
class TrendingChartWidgetProvider : AppWidgetProvider() {

    @Inject
    lateinit var trendingChartPreference: c

    private val widgetUpdateAction =
        "action.Widget_Update"

    //  3 hours
    private val updateIntervalMillis = 3 * 60 * 60 * 1000

    /**
     * Rebuilds each given widget from scratch, always with the "for-you" title, then makes sure
     * the periodic refresh alarm exists.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {

        for (i in appWidgetIds.indices) {

            // Set up the intent that starts the TrendingChartWidgetService, which will provide the views for this collection.
            val intent = Intent(context, TrendingChartWidgetService::class.java).apply {
                // Add the app widget ID to the intent extras.
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIds[i])
            }

            // Instantiate the RemoteViews object for the app widget layout.
            val rv = RemoteViews(context.packageName, R.layout.trending_chart_widget).apply {
                // Set up the RemoteViews object to use a RemoteViews adapter.
                // This adapter connects to a RemoteViewsService  through the specified intent.
                // This is how you populate the data.
                setRemoteAdapter(R.id.list_trending, intent)

                // Creating an intent to open the app and wrap this intent to
                // start the activity
                val appIntent =  Intent(context, NavigationActivity_::class.java)
                val appPendingIntent = PendingIntent.getActivity(
                    context, 0, appIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT)

                // Clicks on list rows open the app through this template; each row's fill-in
                // intent is merged into it.
                setPendingIntentTemplate(R.id.list_trending, appPendingIntent)

                // Action buttons
                bindActionButton(context = context, appWidgetId = appWidgetIds[i], action = "for-you", viewId = R.id.for_you, widget = this)
                bindActionButton(context = context, appWidgetId = appWidgetIds[i], action = "sneakers", viewId = R.id.sneakers, widget = this)
                bindActionButton(context = context, appWidgetId = appWidgetIds[i], action = "men-clothing", viewId = R.id.men_clothing, widget = this)
                bindActionButton(context = context, appWidgetId = appWidgetIds[i], action = "womens-clothing", viewId = R.id.women_clothing, widget = this)

                bindActionButton(context = context, appWidgetId = appWidgetIds[i], action = "action_more_options", viewId = R.id.btn_more, widget = this)
                bindActionButton(context = context, appWidgetId = appWidgetIds[i], action = "action_dismiss_option", viewId = R.id.options_container, widget = this)
                bindActionButton(context = context, appWidgetId = appWidgetIds[i], action = "action_refresh_widget", viewId = R.id.btn_refresh, widget = this)

                setTextViewText(R.id.chart_title, context.getString(R.string.for_you))
                trendingChartPreference.a("for-you")
            }

            appWidgetManager.updateAppWidget(appWidgetIds[i], rv)

        }
        scheduleUpdates(context)
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Each button broadcasts back to this provider, carrying the widget id as an extra; onReceive
     * branches on the action string. PendingIntents differ by action, and the widget id as request
     * code keeps each widget's buttons apart.
     */
    private fun bindActionButton(context: Context?, appWidgetId: Int, action: String, viewId: Int, widget: RemoteViews) {
        val intent = Intent(context, TrendingChartWidgetProvider::class.java).apply {
            this.action = action
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }
        widget.setOnClickPendingIntent(
            viewId,
            PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    /**
     * Injection must come first: trendingChartPreference is lateinit, and super.onReceive may call
     * onUpdate, which uses it.
     */
    override fun onReceive(context: Context, intent: Intent) {

        // Dependency Injection
        AndroidInjection.inject(this, context)

        if (intent.action == "for-you" || intent.action == "sneakers"
            || intent.action == "men-clothing" || intent.action == "womens-clothing") {

            // The condition above only matches non-null actions, so !! cannot throw here.
            trendingChartPreference.a(intent.action!!)
            val widget = RemoteViews(context.packageName, R.layout.trending_chart_widget)
            val thisWidget = ComponentName(context, TrendingChartWidgetProvider::class.java)
            // Falls back to 0 if the extra is missing.
            val id = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)

            // Only this widget's list is told to reload. The layout update below applies to every
            // instance of the provider.
            AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(id, R.id.list_trending)
            AppWidgetManager.getInstance(context).let { it.partiallyUpdateAppWidget(it.getAppWidgetIds(thisWidget), widget) }

        } else if(intent.action == "action_more_options") {
            val widget = RemoteViews(context.packageName, R.layout.trending_chart_widget)
            val thisWidget = ComponentName(context, TrendingChartWidgetProvider::class.java)

            // Both views are shown together, and the dismiss action hides both again.
            widget.setViewVisibility(R.id.more_options, View.VISIBLE)
            widget.setViewVisibility(R.id.options_container, View.VISIBLE)

            AppWidgetManager.getInstance(context).let { it.partiallyUpdateAppWidget(it.getAppWidgetIds(thisWidget), widget) }
        } else if(intent.action == "action_dismiss_option") {
            val widget = RemoteViews(context.packageName, R.layout.trending_chart_widget)
            val thisWidget = ComponentName(context, TrendingChartWidgetProvider::class.java)

            widget.setViewVisibility(R.id.more_options, View.GONE)
            widget.setViewVisibility(R.id.options_container, View.GONE)

            AppWidgetManager.getInstance(context).let { it.partiallyUpdateAppWidget(it.getAppWidgetIds(thisWidget), widget) }
        } else if (intent.action == widgetUpdateAction || intent.action == "action_refresh_widget") {

            val widget = RemoteViews(context.packageName, R.layout.trending_chart_widget)
            val manager : AppWidgetManager = AppWidgetManager.getInstance(context)
            // Refresh and the alarm both reload the list in every placed instance, not only the
            // tapped one.
            val ids = manager.getAppWidgetIds(ComponentName(context, TrendingChartWidgetProvider::class.java))
            manager.partiallyUpdateAppWidget(ids, widget)
            trendingChartPreference.a("for-you")
            manager.notifyAppWidgetViewDataChanged(ids, R.id.list_trending)
        }

        super.onReceive(context, intent)

    }


    /**
     * FLAG_NO_CREATE returns null only when no matching broadcast PendingIntent exists. The
     * repeating alarm is therefore set once, and later onUpdate calls leave it alone.
     */
    private fun scheduleUpdates(context: Context) {
        val intent = Intent(context, TrendingChartWidgetProvider::class.java).apply {
            action = widgetUpdateAction
        }

        //Check if the AlarmManager is already scheduled
        if (PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE) == null) {
            //Set the alarm here.
            val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val pending = PendingIntent.getBroadcast(context, 0, intent, 0)

            // Trigger every n hours to update the app widget.
            val firstMillis = System.currentTimeMillis()

            // The first run fires immediately, then every 10,800,000 ms (3 h), waking the device.
            // The Int product fits under Int.MAX_VALUE before toLong.
            manager.setRepeating(
                AlarmManager.RTC_WAKEUP, firstMillis,
                updateIntervalMillis.toLong(), pending
            )

        }
    }

    /**
     * The intent must match scheduleUpdates exactly (component, action, request code 0) to reach
     * the same alarm.
     */
    private fun cancelUpdates(context: Context?) {
        // Cancel the job for widget when the widget has been deleted
        val intent = Intent(context, TrendingChartWidgetProvider::class.java).apply {
            action = widgetUpdateAction
        }
        val pending = PendingIntent.getBroadcast(context, 0, intent, 0)
        val manager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        manager.cancel(pending)
        // Cancelling the PendingIntent itself makes the FLAG_NO_CREATE check return null again, so
        // a widget added later reschedules the alarm.
        pending.cancel()
    }

    /**
     * Runs when the last instance is removed, so the alarm stops.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        context?.let { cancelUpdates(it) }
    }

    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        val orientation = context?.resources?.configuration?.orientation
        // Orientation is null when context is null, so passing this check means context!! cannot
        // throw. Size changes in landscape keep the current views.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            onUpdate(context!!, appWidgetManager!!, intArrayOf(appWidgetId))
        }
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }
}
