package com.valvobex.ad.loader

/** The revenue of one ad impression, in millionths of [currencyCode]. */
class AdPaid(val currencyCode: String, val valueMicros: Long)
