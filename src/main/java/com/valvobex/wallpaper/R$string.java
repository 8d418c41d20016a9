/*
 * Declares the empty final class R$string, with no declared members.
 */
package com.valvobex.wallpaper;

public final class R$string {}
