package com.selviren.mobile.sdk.payload;

import java.util.Map;

/**
 * This is an interface which the Message Payloads used for communication messages will implement.
 * Message Payloads each contain the data fields that are relevant for each type of communication message.
 */
public interface Payload {

    /**
     * This method allows to access the name of the message referenced by the Payload.
     *
     * @return String: Name of the referenced Message.
     */
    String getName();

    /**
     * This method returns all the available object properties for the target object.
     *
     * @return Map<String, String>: The fields that contain data related to the associated action.
     */
    Map<String, String> getFields();

}
