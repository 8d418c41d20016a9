package geometry

/**
 * Where an element quad is drawn: its centre in -1..1 of the room it can move in, and its angle.
 */
data class Transform2(val x: Float, val y: Float, val degrees: Float)
