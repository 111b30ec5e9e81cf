package com.teldatec.smh.ui.home.event

/**
 * Send event to let Activity know if the camera is granted
 */
class PermissionCameraGrantedEvent
/**
 * Constructor
 *
 * @param isGranted state of the permission camera
 */
(var isGranted: Boolean)
