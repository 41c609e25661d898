/*
 * Lists three kinds of item change: add, update and remove.
 */
package com.torvolio.android.base.utils;

public enum ItemChangeType {
   ADD,
   UPDATE,
   REMOVE
}
