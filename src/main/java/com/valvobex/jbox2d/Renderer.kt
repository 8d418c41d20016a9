package com.valvobex.jbox2d

/**
 * What a PhysicsView draws each frame; BoxRenderer is the one kind.
 */
interface Renderer
