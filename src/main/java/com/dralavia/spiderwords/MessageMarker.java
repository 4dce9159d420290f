/*
 * Empty marker interface; it declares no methods.
 */
package com.dralavia.spiderwords;

public interface MessageMarker {
}
