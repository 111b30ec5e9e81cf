/*
 * Event carrying a visit id; built without arguments, the id stays zero.
 */
package com.teldatec.smh.ui.home.event

/**
 * To open DeclareVisiteActivity
 */
class GoToDeclareVisiteActivityEvent {

    var declaVisiteId: Long = 0

    constructor(declaVisiteId: Long) {
        this.declaVisiteId = declaVisiteId
    }

    constructor()

}
