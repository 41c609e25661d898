package com.lorrovia.sdk.ubform.sdk.campaign

import com.lorrovia.sdk.ubform.AppInfo
import com.lorrovia.sdk.ubform.utils.Logger
import com.lorrovia.sdk.ubform.utils.PayloadGenerator
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Campaign submission manager.
 *
 * @property appInfo App information included in the submitted payload.
 * @property service Service that sends campaign submissions and patches.
 * @property payloadGenerator Campaign Payload generator.
 * @property scope Job scope to run the submission actions.
 */
class CampaignSubmissionManager(
    private val appInfo: AppInfo,
    private val service: CampaignService,
    private val payloadGenerator: PayloadGenerator,
    private val scope: CoroutineScope
) {

    var isEnabled = false
    /**
     * Set only from a successful post response; every patch is sent against it.
     */
    private var feedbackId = ""
    var campaignId = ""

    fun submitCampaignPost(formModel: FormModel) {
        // A null payload becomes an empty object, so a post is still sent.
        val payload = payloadGenerator.generatePayload(appInfo, formModel, false) ?: JSONObject()
        scope.launch {
            // A failed post is logged and ends the flow without emitting, so feedbackId keeps its
            // earlier value.
            service.post(campaignId, payload).catch { error ->
                Logger.log(error.localizedMessage)
            }.map { id ->
                feedbackId = id
                if (isEnabled) {
                    payloadGenerator.generatePatch(formModel, true)?.let { payload ->
                        submitCampaignPatch(payload).collect()
                    }
                } else {
                    flowOf(Unit)
                }
            }.collect()
        }
    }

    /**
     * Submits a patch with the updated analytics payload.
     */
    fun submitCampaignPatchUpdate(formModel: FormModel) {
        // Nothing is launched when no patch is generated.
        payloadGenerator.generatePatch(formModel, false)?.let {
            scope.launch {
                submitCampaignPatch(it).collect()
            }
        }
    }

    /**
     * Submits a patch with the final analytics payload.
     */
    fun submitCampaignPatchFinal(formModel: FormModel) {
        payloadGenerator.generatePatch(formModel, true)?.let {
            scope.launch {
                submitCampaignPatch(it).collect()
            }
        }
    }

    /**
     * Errors are logged and swallowed, so callers never see a failure. A patch sent before the
     * post has returned uses whatever feedbackId holds at that time.
     */
    private fun submitCampaignPatch(payload: JSONObject): Flow<Unit> {
        return service.patch(feedbackId, campaignId, payload).catch { throwable ->
            Logger.log(
                throwable.localizedMessage
                    ?: "Failure submitting a campaign patch for feedbackId $feedbackId"
            )
        }
    }
}
