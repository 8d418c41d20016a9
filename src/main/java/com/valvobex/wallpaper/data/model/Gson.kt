package com.valvobex.wallpaper.data.model

import com.google.gson.Gson

/** The plain Gson that the DIY wallpaper adapters hand the concrete type to. */
val gson = Gson()
