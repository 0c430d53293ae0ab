package com.valderix;

/**
 * Marker interface with no members.
 */
interface StickyHeaderInterface {

}
