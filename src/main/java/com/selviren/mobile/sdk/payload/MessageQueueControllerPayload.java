package com.selviren.mobile.sdk.payload;

import java.util.Map;

import com.selviren.mobile.sdk.core.communication.Message;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class that contains the Payload related to a Message - MessageQueueController object. It contains the relevant
 * fields related to the associated action.
 *
 * @param queueReceiverName Name of the queue receiver.
 * @param queueIsReady Whether the queue is ready.
 * @param missingQueueName Name of the missing queue.
 *
 * @see Payload
 */

public final class MessageQueueControllerPayload implements Payload {

    public static final Companion Companion = new Companion();

    /**
     * Set only from the constructor; the companion factory leaves this null.
     */
    private final String queueReceiverName;

    private final Boolean queueIsReady;

    private final String missingQueueName;

    private final String name;

    @Override
    public String getName() {
        return name;
    }

    /**
     * The message name is fixed to "messageQueueController". It is left out of equals, hashCode
     * and toString because it never differs between instances.
     */
    public MessageQueueControllerPayload(String queueReceiverName, Boolean queueIsReady, String missingQueueName) {
        this.queueReceiverName = queueReceiverName;
        this.queueIsReady = queueIsReady;
        this.missingQueueName = missingQueueName;
        this.name = "messageQueueController";
    }

    /**
     * All three keys are always present. Null fields become null values, and a set queueIsReady
     * becomes "true" or "false".
     */
    @Override
    public Map<String, String> getFields() {
        return MapsKt.mapOf(
            TuplesKt.to("queueReceiverName", queueReceiverName),
            TuplesKt.to("queueIsReady", queueIsReady == null ? null : String.valueOf(queueIsReady.booleanValue())),
            TuplesKt.to("missingQueueName", missingQueueName)
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageQueueControllerPayload)) {
            return false;
        }
        MessageQueueControllerPayload that = (MessageQueueControllerPayload) other;
        return (
            Intrinsics.areEqual(queueReceiverName, that.queueReceiverName)
            && Intrinsics.areEqual(queueIsReady, that.queueIsReady)
            && Intrinsics.areEqual(missingQueueName, that.missingQueueName)
        );
    }

    /**
     * Uses the same fields and order as equals, so equal payloads hash alike; a null field adds 0.
     */
    @Override
    public int hashCode() {
        int result = (queueReceiverName == null ? 0 : queueReceiverName.hashCode());
        result = 31 * result + (queueIsReady == null ? 0 : queueIsReady.hashCode());
        result = 31 * result + (missingQueueName == null ? 0 : missingQueueName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MessageQueueControllerPayload(" +
            "queueReceiverName=" + queueReceiverName + ", " +
            "queueIsReady=" + queueIsReady + ", " +
            "missingQueueName=" + missingQueueName + ")";
    }

    public static final class Companion {

        /**
         * This method create a new Payload related to a communication message.
         *
         * @param message Parameter that holds the communication message sent.
         *
         * @return MessageQueueControllerPayload: A MessageQueueControllerPayload object built from the message.
         */
        public final MessageQueueControllerPayload create(Message message) {
            // This factory never knows a missing queue, so the field is always null on this path.
            String missingQueueName = null;
            // A null message gives a payload whose three fields are all null rather than throwing.
            return new MessageQueueControllerPayload(
                message != null ? message.getReceiverName() : null,
                message != null ? Boolean.valueOf(message.isReady()) : null,
                missingQueueName
            );
        }

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
