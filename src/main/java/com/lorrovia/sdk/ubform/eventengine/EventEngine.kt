package com.lorrovia.sdk.ubform.eventengine

import com.lorrovia.sdk.ubform.store.forms.FormDao
import com.lorrovia.sdk.ubform.logger.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EventEngine(private val campaignDao: FormDao) {

    /**
     * Sends an event to the event engine, triggered campaigns matching the event are emitted to the
     * [Flow] resulting from this call.
     */
    fun sendEvent(eventName: String, activeStatuses: Map<String, String?>): Flow<TriggerResult> {
        val event = Event(eventName).also {
            Logger.logInfo("Event \"$eventName\" sent!")
        }
        // Nothing is filtered until the returned flow is collected, while the log above runs on
        // the call itself.
        return TriggeredCampaignFlow(
            campaignDao.getForms(),
            event,
            activeStatuses
        )
    }

    // Maps every campaign list of the source flow to the campaigns matching the event and those triggered by it
    class TriggeredCampaignFlow(
        private val flow: Flow<List<Campaign>>,
        private val event: Event,
        private val activeStatuses: Map<String, String?>
    ) : Flow<TriggerResult> {

        override suspend fun collect(collector: FlowCollector<TriggerResult>) {
            flow.collect(object : FlowCollector<List<Campaign>> {
                override suspend fun emit(value: List<Campaign>) {
                    val campaigns = value
                    val eventCampaigns = campaigns.filter {
                        it.matchesEvent(event)
                    }
                    // Only campaigns that already match the event are checked for triggering, so
                    // the triggered list is always a subset of the event list.
                    val triggeredCampaigns = eventCampaigns.filter {
                        it.isTriggered(event, activeStatuses)
                    }.onEach {
                        Logger.logInfo("Campaign ${it.id} has been triggered!")
                    }
                    // One result is emitted for every list from the source, even when no campaign
                    // matches, so collectors get empty lists rather than no emission.
                    collector.emit(TriggerResult(eventCampaigns, triggeredCampaigns))
                }
            })
        }
    }
}
