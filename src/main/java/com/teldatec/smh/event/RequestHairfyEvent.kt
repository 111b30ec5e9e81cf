/*
 * Event payload holding one HairfySide, which stays reassignable.
 */
package com.teldatec.smh.event

import com.teldatec.smh.domain.HairfySide

class RequestHairfyEvent(var side: HairfySide)
