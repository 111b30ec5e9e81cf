/*
 * Payload-free event posted on EventBus when a visit recap page's delete option is tapped.
 */
package com.teldatec.smh.ui.home.profile.adapter

class DeleteCurrentHairTrackRecordEvent {
}
