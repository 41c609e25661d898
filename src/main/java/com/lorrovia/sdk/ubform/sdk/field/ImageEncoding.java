/*
 * Lists the two forms an image can be supplied in: URI or BASE64.
 */
package com.lorrovia.sdk.ubform.sdk.field;

public enum ImageEncoding {
    URI,
    BASE64
}
