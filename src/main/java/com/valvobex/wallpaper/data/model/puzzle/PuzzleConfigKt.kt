/*
 * Factory helpers that return fresh, default-constructed config and store instances.
 */
@file:JvmName("PuzzleConfigKt")

package com.valvobex.wallpaper.data.model.puzzle

fun emptyPuzzleConfig() = PuzzleConfig()

fun emptyPuzzleStore() = PuzzleStore()
