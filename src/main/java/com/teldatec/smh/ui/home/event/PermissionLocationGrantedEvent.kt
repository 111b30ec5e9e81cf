package com.teldatec.smh.ui.home.event

/**
 * Send event to let Activity know if the location is granted
 */
class PermissionLocationGrantedEvent
/**
 * Constructor
 *
 * @param isGranted state of the permission location
 */
(var isGranted: Boolean)
