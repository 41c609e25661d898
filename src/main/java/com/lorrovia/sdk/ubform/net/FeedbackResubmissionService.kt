/*
 * Retries stored feedback submissions whenever the device reports network connectivity. On
 * creation the service registers a receiver for connectivity broadcasts. Each broadcast that finds
 * a connected or connecting network calls resubmitQueued. That method reads the retryable payloads
 * from FeedbackDatabase and sends each one through a FeedbackSubmitter built from the Injector's
 * configuration, network client and payload store. A successful response removes that payload from
 * the database, a failure is only logged, and the service then stops itself, after which onDestroy
 * unregisters the receiver.
 */
package com.lorrovia.sdk.ubform.net

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.IBinder
import com.lorrovia.sdk.ubform.db.FeedbackDatabase
import com.lorrovia.sdk.ubform.logging.Logger
import com.lorrovia.sdk.ubform.di.Injector
import com.lorrovia.sdk.ubform.response.Response
import com.lorrovia.sdk.ubform.sdk.feedback.FeedbackResult
import com.lorrovia.sdk.ubform.sdk.feedback.FeedbackSubmitter

class FeedbackResubmissionService : Service() {

    /**
     * Action string set on the intent that createServiceIntent builds.
     */
    private val submitAction = "com.lorrovia.sdk.ubform.net.action.SUBMIT"
    private lateinit var connectivityReceiver : BroadcastReceiver
    /**
     * Becomes true once either onCreate or onStartCommand has registered connectivityReceiver.
     */
    private var receiverRegistered = false

    /**
     * Sends an explicit intent through the given context; if the service is already running,
     * Android passes it to onStartCommand instead of creating a new instance.
     */
    fun startResubmission(context : Context) {
        context.startService(createServiceIntent(context))
    }

    private fun createServiceIntent(context : Context) : Intent {
        val intent = Intent(context, FeedbackResubmissionService::class.java)
        intent.action = submitAction
        return intent
    }

    override fun onCreate() {
        super.onCreate()
        connectivityReceiver = object: BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val activeNetwork = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                // A null active network means no connection at all; a network that is still
                // connecting already counts as online, so retries start before the link is fully
                // up.
                val isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting
                if (isConnected) {
                    resubmitQueued()
                    Logger.debug("online")
                } else {
                    Logger.debug("offline")
                }
            }
        }
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        receiverRegistered = true
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(connectivityReceiver)
    }

    /**
     * A start registers the receiver only if it is not already registered from onCreate.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!receiverRegistered) {
            registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            receiverRegistered = true
        }
        return super.onStartCommand(intent, flags, startId)
    }

    // Submits every stored retryable payload again, then stops the service
    private fun resubmitQueued() {
        val feedbackDb = FeedbackDatabase.getInstance(this)
        // Only payloads the database marks as retryable are sent; an empty list skips the loop and
        // goes straight to stopSelf.
        val retryablePayloads = feedbackDb.retryable
        Logger.debug("Handle submit retryable size: " + retryablePayloads.size)

        val configuration = Injector.getInstance().configuration
        val networkClient = Injector.getInstance().networkClient
        val payloadStore : IPayloadStore = Injector.getInstance().payloadStore
        // One submitter serves every payload in this pass.
        val submitter = FeedbackSubmitter(networkClient, payloadStore, configuration)

        for (payload in retryablePayloads) {
            Logger.debug("Handle submit retrying " + payload.id)
            submitter.submit(payload) { response: Response<FeedbackResult> ->
                when(response) {
                    is Response.Success -> {
                        val feedbackResult = response.value
                        Logger.debug("Submit feedback succeeded")
                        // Removing by id keeps later connectivity passes from sending this payload
                        // again.
                        removeFromQueue(payload.id)
                    }
                    is Response.Failure -> {
                        val error = response.value
                        // The payload stays stored, because only the success branch removes it.
                        Logger.error("Submit feedback encountered an error. " + error.message)
                    }
                }
            }
        }

        // Runs after the loop has handed every payload to submit; stopping the service leads to
        // onDestroy, which unregisters the receiver.
        stopSelf()
    }

    private fun removeFromQueue(id : String) {
        val feedbackDb = FeedbackDatabase.getInstance(this)
        feedbackDb.removePayload(id)
        Logger.debug("$id Removed from retry queue")
    }

    /**
     * Returning null means clients cannot bind, so the service can only be started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
