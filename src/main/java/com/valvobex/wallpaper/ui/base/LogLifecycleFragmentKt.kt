package com.valvobex.wallpaper.ui.base
