/*
 * Returns a new result with 0 rows and 0 cols, which fails isVerifyOk.
 */
@file:JvmName("PuzzleResultKt")

package com.valvobex.wallpaper.data.model.puzzle

fun emptyPuzzleResult() = PuzzleResult()
