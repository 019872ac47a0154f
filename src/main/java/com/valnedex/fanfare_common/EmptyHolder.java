/*
 * Declares an empty final class that has no members and no behaviour.
 */
package com.valnedex.fanfare_common;

public final class EmptyHolder {
}
