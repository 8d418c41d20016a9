package com.valvobex.wallpaper.data.apimodel

/** Marks the payloads that the API returns. */
interface ApiObject
