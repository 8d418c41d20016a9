/*
 * Builds the NavDirections objects for the navigation actions reachable from the wallpaper detail
 * screen. Most companion functions forward to NavGraphDirections, so they reuse its graph-wide
 * action ids and argument layout. Three actions are backed by private classes here: setting a
 * wallpaper, the coin checkout dialog and the not-enough-coins dialog. Each of those classes pairs
 * a fixed R.id action with a Bundle that getArguments builds on demand. The string keys it uses
 * must match what the destination reads back.
 */
package com.valvobex.wallpaper.ui.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valvobex.wallpaper.NavGraphDirections
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.data.model.Wallpaper
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, so callers reach every action
 * through the companion functions.
 */
class WallpaperDetailFragmentDirections private constructor() {
  public companion object {
    /**
     * Unlike the forwarded actions, this one carries the Wallpaper object itself. It is packed
     * into the Bundle only when getArguments runs, not when this function is called.
     */
    public fun toWallpaperSetas(source: String, wallpaper: Wallpaper): NavDirections =
        ToWallpaperSetas(source, wallpaper)

    /**
     * Here extraBundle may be null, whereas both coin dialog actions below require a non-null
     * Bundle.
     */
    public fun toCoins(source: String, extraBundle: Bundle?): NavDirections = NavGraphDirections.toCoins(source, extraBundle)

    public fun toWallpaperUpload(): NavDirections = NavGraphDirections.toWallpaperUpload()

    public fun toWallpaperDialog(wallpaper: Wallpaper): NavDirections = NavGraphDirections.toWallpaperDialog(wallpaper)

    public fun toWallpaperDetail(source: String): NavDirections = NavGraphDirections.toWallpaperDetail(source)

    public fun toWatchMoreDialog(
      message1: String,
      message2: String,
      source: String,
      type: Int,
      count: Int,
      total: Int,
      extraBundle: Bundle?,
    ): NavDirections = NavGraphDirections.toWatchMoreDialog(message1, message2, source, type,
        count, total, extraBundle)

    public fun toCoinsCheckoutDialog(
      balance: Int,
      amount: Int,
      extraBundle: Bundle,
    ): NavDirections = ToCoinsCheckoutDialog(balance, amount, extraBundle)

    public fun toCoinsNotEnoughDialog(
      balance: Int,
      amount: Int,
      extraBundle: Bundle,
    ): NavDirections = ToCoinsNotEnoughDialog(balance, amount, extraBundle)

    public fun toPrivacyPolicy(): NavDirections = NavGraphDirections.toPrivacyPolicy()

    public fun toHistory(): NavDirections = NavGraphDirections.toHistory()

    public fun toInstruction(
      requestKey: String,
      title: String,
      content: String?,
      positiveText: String,
      negativeText: String,
    ): NavDirections = NavGraphDirections.toInstruction(requestKey, title, content, positiveText,
        negativeText)

    /**
     * When countdown is omitted it defaults to 0 and is forwarded unchanged to the graph-level
     * action.
     */
    public fun toCountdownDialog(countdown: Int = 0): NavDirections = NavGraphDirections.toCountdownDialog(countdown)

    public fun toNewUserRewardDialog(value: Int, source: String): NavDirections = NavGraphDirections.toNewUserRewardDialog(value, source)

    public fun toRateUs(source: String): NavDirections = NavGraphDirections.toRateUs(source)
  }

  /**
   * Keeps the set-as arguments as public vals until the navigation controller asks for the action
   * id and the Bundle.
   */
  private class ToWallpaperSetas(
    public val source: String,
    public val wallpaper: Wallpaper,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.to_wallpaper_setas

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("source", this.source)
        // The branch is chosen from Wallpaper's declared class, not from the passed instance. If
        // Wallpaper implemented neither interface, every call would throw
        // UnsupportedOperationException and the navigation would fail.
        if (Parcelable::class.java.isAssignableFrom(Wallpaper::class.java)) {
          result.putParcelable("wallpaper", this.wallpaper as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Wallpaper::class.java)) {
          result.putSerializable("wallpaper", this.wallpaper as Serializable)
        } else {
          throw UnsupportedOperationException(Wallpaper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Two instances are equal only if they have the same runtime class and equal source and
     * wallpaper. Wallpaper's own equals decides the second test.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToWallpaperSetas

      if (source != other.source) return false
      if (wallpaper != other.wallpaper) return false

      return true
    }

    /**
     * This combines the same two fields that equals compares, so equal directions always hash
     * alike.
     */
    public override fun hashCode(): Int {
      var result = source.hashCode()
      result = 31 * result + wallpaper.hashCode()
      return result
    }

    public override fun toString(): String =
        "ToWallpaperSetas(source=$source, wallpaper=$wallpaper)"
  }

  /**
   * Sends balance and amount as ints together with a caller-supplied Bundle that is nested inside
   * the argument Bundle.
   */
  private class ToCoinsCheckoutDialog(
    public val balance: Int,
    public val amount: Int,
    public val extraBundle: Bundle,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.to_coins_checkout_dialog

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("balance", this.balance)
        result.putInt("amount", this.amount)
        // Bundle implements Parcelable, so this first branch is always taken and the nested Bundle
        // is stored as a Parcelable under "extraBundle".
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putParcelable("extraBundle", this.extraBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putSerializable("extraBundle", this.extraBundle as Serializable)
        } else {
          throw UnsupportedOperationException(Bundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToCoinsCheckoutDialog

      if (balance != other.balance) return false
      if (amount != other.amount) return false
      // Bundle does not override equals, so this compares references. Two directions built from
      // different Bundle instances with identical contents are therefore unequal.
      if (extraBundle != other.extraBundle) return false

      return true
    }

    public override fun hashCode(): Int {
      // Example: with balance 10 and amount 5, the running value becomes 31*10+5 = 315, then
      // 31*315 + extraBundle.hashCode() = 9765 plus the Bundle's identity-based hash.
      var result = balance
      result = 31 * result + amount
      result = 31 * result + extraBundle.hashCode()
      return result
    }

    public override fun toString(): String =
        "ToCoinsCheckoutDialog(balance=$balance, amount=$amount, extraBundle=$extraBundle)"
  }

  /**
   * Uses the same keys and field layout as ToCoinsCheckoutDialog but a different action id, so the
   * same triple of values opens another destination. The class check in equals keeps instances of
   * the two classes from ever comparing equal.
   */
  private class ToCoinsNotEnoughDialog(
    public val balance: Int,
    public val amount: Int,
    public val extraBundle: Bundle,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.to_coins_not_enough_dialog

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("balance", this.balance)
        result.putInt("amount", this.amount)
        // As in the checkout dialog, this Parcelable branch is the one that runs for Bundle.
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putParcelable("extraBundle", this.extraBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          result.putSerializable("extraBundle", this.extraBundle as Serializable)
        } else {
          throw UnsupportedOperationException(Bundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToCoinsNotEnoughDialog

      if (balance != other.balance) return false
      if (amount != other.amount) return false
      if (extraBundle != other.extraBundle) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = balance
      result = 31 * result + amount
      result = 31 * result + extraBundle.hashCode()
      return result
    }

    /**
     * The Bundle part of this string comes from Bundle's own toString.
     */
    public override fun toString(): String =
        "ToCoinsNotEnoughDialog(balance=$balance, amount=$amount, extraBundle=$extraBundle)"
  }
}
