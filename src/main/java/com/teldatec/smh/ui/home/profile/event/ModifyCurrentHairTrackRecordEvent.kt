/*
 * Carries no fields, so a receiver can react only to this type arriving.
 */
package com.teldatec.smh.ui.home.profile.event

class ModifyCurrentHairTrackRecordEvent
