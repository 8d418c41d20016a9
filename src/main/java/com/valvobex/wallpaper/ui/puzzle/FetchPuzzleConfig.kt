package com.valvobex.wallpaper.ui.puzzle

// Loads the puzzle configuration from the repository and publishes it.
internal suspend fun PuzzleViewModel2.fetchPuzzleConfig() {
    val config = wallpapersRepository.getPuzzleConfig()
    // Replaces any earlier config; observers see only the latest value.
    configState.value = config
}
