/*
 * Drives a home-screen widget whose collection view is filled by TrendingChartWidgetService
 * through a remote adapter. onUpdate builds each instance's RemoteViews, wires every button as a
 * broadcast back to this same provider, and starts a repeating alarm. onReceive handles those
 * broadcasts: it shows or hides the options views, or asks the collection to reload, and applies
 * partial updates to all placed instances. Injection happens at the top of onReceive, before
 * super.onReceive dispatches to onUpdate, onDisabled and onAppWidgetOptionsChanged, so the
 * injected preference is set whenever those run. The alarm is created once and cancelled in
 * onDisabled.
 */
package com.torvolio.android.widget.trendingchart

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.torvolio.android.navigation.NavigationActivity_
import com.prolificinteractive.prefs.TrendingChartPreference
import dagger.android.AndroidInjection
import javax.inject.Inject

@SuppressLint("UnspecifiedImmutableFlag")
class TrendingChartWidgetProvider : AppWidgetProvider() {
    /**
     * Custom alarm action; scheduleUpdates and cancelUpdates must build an identical intent (this
     * component, this action, request code 0) so the cancel matches the scheduled PendingIntent.
     */
    private val updateAction = "action.Widget_Update"
    /**
     * 3 * 60 * 60 * 1000 = 10,800,000 ms, which is three hours between alarm broadcasts.
     */
    private val updateInterval: Long = 3 * 60 * 60 * 1000

    /**
     * lateinit and set only by AndroidInjection.inject in onReceive; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var trendingChartPreference: TrendingChartPreference

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        for (widgetId in appWidgetIds) {
            val intent = Intent(context, TrendingChartWidgetService::class.java)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            val widget = RemoteViews(context.packageName, R.layout.trending_widget)
            widget.setRemoteAdapter(R.id.lvStackView, intent)
            val appIntent = Intent(context, NavigationActivity_::class.java)
            // One activity PendingIntent serves as the template for every row; the rows' fill-in
            // intents are merged into it, which requires it to be mutable on Android 12 and above.
            val appPendingIntent = PendingIntent.getActivity(context, 0, appIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT.withMutableFlag())
            widget.setPendingIntentTemplate(R.id.lvStackView, appPendingIntent)
            // Each button sends its own action string back to onReceive. The first three choose a
            // category; the rest open or close the options views or reload the list.
            bindClickAction(context, widgetId, "sneakers", R.id.sneakers, widget)
            bindClickAction(context, widgetId, "men-clothing", R.id.menClothing, widget)
            bindClickAction(context, widgetId, "womens-clothing", R.id.womenClothing, widget)
            bindClickAction(context, widgetId, "action_more_options", R.id.imgBtnOverflow, widget)
            bindClickAction(context, widgetId, "action_dismiss_option", R.id.btnDismissOptionMenu,
                    widget)
            bindClickAction(context, widgetId, "action_refresh_widget", R.id.reloadIcon, widget)
            widget.setTextViewText(R.id.lblTrending, context.getString(R.string.trending))
            // Passes "sneakers" to the preference's a on every full update, the same value the
            // refresh branch in onReceive passes.
            trendingChartPreference.a("sneakers")
            appWidgetManager.updateAppWidget(widgetId, widget)
        }
        // Runs once per onUpdate, after the loop; scheduleUpdates returns without change if the
        // alarm already exists.
        scheduleUpdates(context)
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    private fun bindClickAction(context: Context, widgetId: Int, action: String, id: Int,
        widget: RemoteViews) {
        val intent = Intent(context, TrendingChartWidgetProvider::class.java)
        intent.action = action
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        // The action string keeps each button's broadcast separate, and the widget id as request
        // code keeps each widget's own id extra.
        val pendingIntent = PendingIntent.getBroadcast(context, widgetId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT.withMutableFlag())
        widget.setOnClickPendingIntent(id, pendingIntent)
    }

    /**
     * Injection must come first, since both the branches below and the callbacks reached through
     * super.onReceive read trendingChartPreference. Custom actions are handled before the intent
     * is passed on.
     */
    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        val action = intent.action
        // A category tap passes its action to the preference, then invalidates the collection of
        // the tapped widget only; if the extra is missing, INVALID_APPWIDGET_ID is passed.
        if (action == "for-you" || action == "sneakers" || action == "men-clothing" || action ==
                "womens-clothing") {
            trendingChartPreference.a(action)
            val views = RemoteViews(context.packageName, R.layout.trending_widget)
            val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID)
            AppWidgetManager.getInstance(context)
                    .notifyAppWidgetViewDataChanged(widgetId, R.id.lvStackView)
            // These views are applied, as a partial update, to every instance of this provider,
            // not only widgetId.
            partiallyUpdateAll(context, views)
        } else if (action == "action_more_options") {
            val views = RemoteViews(context.packageName, R.layout.trending_widget)
            // A partial update changes only the views set here, so the adapter and click bindings
            // made in onUpdate stay in place.
            views.setViewVisibility(R.id.tvReload, View.VISIBLE)
            views.setViewVisibility(R.id.btnDismissOptionMenu, View.VISIBLE)
            partiallyUpdateAll(context, views)
        } else if (action == "action_dismiss_option") {
            val views = RemoteViews(context.packageName, R.layout.trending_widget)
            views.setViewVisibility(R.id.tvReload, View.GONE)
            views.setViewVisibility(R.id.btnDismissOptionMenu, View.GONE)
            partiallyUpdateAll(context, views)
        } else if (action == updateAction || action == "action_refresh_widget") {
            val views = RemoteViews(context.packageName, R.layout.trending_widget)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context,
                    TrendingChartWidgetProvider::class.java))
            appWidgetManager.partiallyUpdateAppWidget(ids, views)
            trendingChartPreference.a("sneakers")
            appWidgetManager.notifyAppWidgetViewDataChanged(ids, R.id.lvStackView)
        }
        super.onReceive(context, intent)
    }

    /** Applies views, as a partial update, to every placed instance of this provider. */
    private fun partiallyUpdateAll(context: Context, views: RemoteViews) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(
                ComponentName(context, TrendingChartWidgetProvider::class.java)), views)
    }

    /**
     * FLAG_NO_CREATE returns null when no matching PendingIntent exists, so the alarm is set only
     * the first time. Later onUpdate calls find it and leave the schedule alone. The first
     * broadcast fires at the current time, then every updateInterval, and it wakes the device.
     */
    private fun scheduleUpdates(context: Context) {
        val updateIntent = Intent(context, TrendingChartWidgetProvider::class.java)
        updateIntent.action = updateAction
        val pendingNoCreate =
            PendingIntent.getBroadcast(context, 0, updateIntent,
                    PendingIntent.FLAG_NO_CREATE.withMutableFlag())
        if (pendingNoCreate == null) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val pending = PendingIntent.getBroadcast(context, 0, updateIntent,
                    0.withMutableFlag())
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                    updateInterval, pending)
        }
    }

    /**
     * Rebuilds a PendingIntent equal to the scheduled one so AlarmManager.cancel matches it.
     * Cancelling the PendingIntent too makes a later FLAG_NO_CREATE lookup return null, so the
     * next scheduleUpdates sets a fresh alarm.
     */
    private fun cancelUpdates(context: Context) {
        val intent = Intent(context, TrendingChartWidgetProvider::class.java)
        intent.action = updateAction
        val pending = PendingIntent.getBroadcast(context, 0, intent,
                0.withMutableFlag())
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pending)
        pending.cancel()
    }

    /**
     * Runs when the last instance of this widget is removed; a null context skips the cancel.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        context?.let {
            cancelUpdates(it)
        }
    }

    override fun onAppWidgetOptionsChanged(context: Context?, manager: AppWidgetManager?,
        widgetId: Int, bundle: Bundle?) {
        // Rebuilds the changed widget only when the orientation is not portrait. A null context
        // makes the first check true, but then context != null fails, so null context or manager
        // skip the rebuild.
        if (context?.resources?.configuration?.orientation != Configuration.ORIENTATION_PORTRAIT
                && context != null && manager != null) {
            onUpdate(context, manager, intArrayOf(widgetId))
        }
        super.onAppWidgetOptionsChanged(context, manager, widgetId, bundle)
    }

    // Adds FLAG_MUTABLE on Android 12 and above.
    private fun Int.withMutableFlag(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) this or PendingIntent.FLAG_MUTABLE else this
    }
}
