/*
 * Declares a class with only a private constructor, so nothing outside it can create instances.
 */
package ui.widget

class UtilityHolder private constructor()
