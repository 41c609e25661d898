/*
 * Three attribute levels with no fields or methods of their own.
 */
package com.torvolio.android.pcf.core.models;

public enum AttributeNodeLevel { COLOR, SIZE, WEIGHT }
