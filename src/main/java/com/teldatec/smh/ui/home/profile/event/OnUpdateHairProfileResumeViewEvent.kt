/*
 * Carries no fields; the resume presenter's sticky subscriber removes it and then redraws every
 * section.
 */
package com.teldatec.smh.ui.home.profile.event

class OnUpdateHairProfileResumeViewEvent
