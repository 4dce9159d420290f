package com.dralavia.spiderwords;

/**
 * Empty marker type. GameEventListener identifies registrants by these instances.
 */
public interface EventMarker {
}
