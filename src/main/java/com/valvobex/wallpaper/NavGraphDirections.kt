/*
 * Builds the navigation requests that screens hand to a navigation controller: each companion
 * factory returns a NavDirections pairing an R.id action with a Bundle of arguments. Destinations
 * without arguments use a plain ActionOnlyNavDirections; the rest use private value classes, so
 * callers only see the NavDirections interface. Each private class copies its constructor values
 * into a fresh Bundle in getArguments under fixed string keys, which the receiving screen must
 * read with the same keys and types. equals and hashCode cover every constructor value, so two
 * requests built from equal arguments compare equal.
 */
package com.valvobex.wallpaper

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvobex.wallpaper.data.model.Wallpaper
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated and is used only through its
 * companion factories.
 */
class NavGraphDirections private constructor() {
  companion object {
    /**
     * Carries no arguments, so navigating with it passes an empty argument Bundle.
     */
    fun toWallpaperUpload(): NavDirections = ActionOnlyNavDirections(R.id.to_wallpaper_upload)

    fun toWallpaperDetail(source: String): NavDirections = ToWallpaperDetail(source)

    /**
     * extraBundle may be null; it is nested inside the argument Bundle instead of being merged, so
     * the receiver must unpack it under the key extraBundle.
     */
    fun toCoins(source: String, extraBundle: Bundle?): NavDirections = ToCoins(source,extraBundle)

    /**
     * All seven values are forwarded in order; message1, message2 and source must be non-null,
     * while extraBundle may be null.
     */
    fun toWatchMoreDialog(
      message1: String,
      message2: String,
      source: String,
      type: Int,
      count: Int,
      total: Int,
      extraBundle: Bundle?
    ): NavDirections = ToWatchMoreDialog(message1, message2, source, type, count, total,
        extraBundle)

    fun toNewUserRewardDialog(value: Int, source: String): NavDirections =
        ToNewUserRewardDialog(value, source)

    fun toRateUs(source: String): NavDirections = ToRateUs(source)

    /**
     * Omitting countdown sends 0 under the key countdown.
     */
    fun toCountdownDialog(countdown: Int = 0): NavDirections = ToCountdownDialog(countdown)

    /**
     * The Wallpaper is stored in the Bundle as one whole object, not field by field; see
     * ToWallpaperDialog.getArguments.
     */
    fun toWallpaperDialog(wallpaper: Wallpaper): NavDirections = ToWallpaperDialog(wallpaper)

    /**
     * content is the only nullable value; the two button texts end up under snake_case keys,
     * unlike the parameter names.
     */
    fun toInstruction(
      requestKey: String,
      title: String,
      content: String?,
      positiveText: String,
      negativeText: String
    ): NavDirections = ToInstruction(requestKey, title, content, positiveText, negativeText)

    fun toHistory(): NavDirections = ActionOnlyNavDirections(R.id.to_history)

    fun toPrivacyPolicy(): NavDirections = ActionOnlyNavDirections(R.id.to_privacy_policy)
  }

  /**
   * Request for R.id.to_wallpaper_detail carrying one String under the key source.
   */
  private class ToWallpaperDetail(
    public val source: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.to_wallpaper_detail

    /**
     * A new Bundle is built on each call, so changes to a returned Bundle do not affect later
     * calls.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("source", this.source)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Compares exact runtime classes instead of using is, so equality holds only between
      // instances of this same class.
      if (other == null || this::class != other::class) return false

      other as ToWallpaperDetail

      if (source != other.source) return false

      return true
    }

    /**
     * Equal to source's own hash, which matches equals comparing only source.
     */
    public override fun hashCode(): Int {
      var result = source.hashCode()
      return result
    }

    public override fun toString(): String = "ToWallpaperDetail(source=$source)"
  }

  /**
   * Request for R.id.to_coins carrying source and an optional nested Bundle.
   */
  private class ToCoins(
    public val source: String,
    public val extraBundle: Bundle?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.to_coins

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("source", this.source)
      // Bundle implements Parcelable, so this first branch stores extraBundle; a null extraBundle
      // is stored as a null Parcelable under the same key.
      if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putParcelable("extraBundle", this.extraBundle as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putSerializable("extraBundle", this.extraBundle as Serializable?)
      } else {
        throw UnsupportedOperationException(Bundle::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToCoins

      if (source != other.source) return false
      // Bundle does not override equals, so this compares object identity: two requests holding
      // different Bundles with the same contents are not equal.
      if (extraBundle != other.extraBundle) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = source.hashCode()
      // A null extraBundle contributes 0; for example, a source hash of 5 with a null bundle gives
      // 31*5+0 = 155.
      result = 31 * result + (extraBundle?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = "ToCoins(source=$source, extraBundle=$extraBundle)"
  }

  /**
   * Request for R.id.to_watch_more_dialog carrying two message strings, source, three Int values
   * and an optional nested Bundle.
   */
  private class ToWatchMoreDialog(
    public val message1: String,
    public val message2: String,
    public val source: String,
    public val type: Int,
    public val count: Int,
    public val total: Int,
    public val extraBundle: Bundle?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.to_watch_more_dialog

    /**
     * Each value is stored under a key equal to its property name, and the Int values use putInt,
     * so the receiver must read them as Int.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("message1", this.message1)
      result.putString("message2", this.message2)
      result.putString("source", this.source)
      result.putInt("type", this.type)
      result.putInt("count", this.count)
      result.putInt("total", this.total)
      // Bundle is Parcelable, so extraBundle, null or not, is stored here with putParcelable.
      if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putParcelable("extraBundle", this.extraBundle as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putSerializable("extraBundle", this.extraBundle as Serializable?)
      } else {
        throw UnsupportedOperationException(Bundle::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToWatchMoreDialog

      if (message1 != other.message1) return false
      if (message2 != other.message2) return false
      if (source != other.source) return false
      if (type != other.type) return false
      if (count != other.count) return false
      if (total != other.total) return false
      if (extraBundle != other.extraBundle) return false

      return true
    }

    /**
     * Folds the values in declaration order, multiplying the running result by 31 before adding
     * each next hash; Int values add themselves, and overflow simply wraps.
     */
    public override fun hashCode(): Int {
      var result = message1.hashCode()
      result = 31 * result + message2.hashCode()
      result = 31 * result + source.hashCode()
      result = 31 * result + type
      result = 31 * result + count
      result = 31 * result + total
      result = 31 * result + (extraBundle?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String = "ToWatchMoreDialog(message1=$message1, " +
        "message2=$message2, source=$source, type=$type, count=$count, total=$total, " +
        "extraBundle=$extraBundle)"
  }

  /**
   * Request for R.id.to_new_user_reward_dialog carrying an Int value and a source string.
   */
  private class ToNewUserRewardDialog(
    public val value: Int,
    public val source: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.to_new_user_reward_dialog

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("value", this.value)
      result.putString("source", this.source)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToNewUserRewardDialog

      if (value != other.value) return false
      if (source != other.source) return false

      return true
    }

    /**
     * Starts from value itself; for example, value 10 with a source hash of 3 gives 31*10+3 = 313.
     */
    public override fun hashCode(): Int {
      var result = value
      result = 31 * result + source.hashCode()
      return result
    }

    public override fun toString(): String = "ToNewUserRewardDialog(value=$value, source=$source)"
  }

  /**
   * Request for R.id.to_rate_us with the same argument layout as ToWallpaperDetail but a different
   * action id; the class check in equals keeps the two from ever being equal.
   */
  private class ToRateUs(
    public val source: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.to_rate_us

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("source", this.source)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToRateUs

      if (source != other.source) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = source.hashCode()
      return result
    }

    public override fun toString(): String = "ToRateUs(source=$source)"
  }

  /**
   * Request for R.id.to_countdown_dialog; the default of 0 matches the factory's default.
   */
  private class ToCountdownDialog(
    public val countdown: Int = 0
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.to_countdown_dialog

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("countdown", this.countdown)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToCountdownDialog

      if (countdown != other.countdown) return false

      return true
    }

    /**
     * The Int itself is the hash, so countdown 7 hashes to 7.
     */
    public override fun hashCode(): Int = countdown

    public override fun toString(): String = "ToCountdownDialog(countdown=$countdown)"
  }

  /**
   * Request for R.id.to_wallpaper_dialog carrying one non-null Wallpaper.
   */
  private class ToWallpaperDialog(
    public val wallpaper: Wallpaper
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.to_wallpaper_dialog

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Picks the storage by whether the Wallpaper class implements Parcelable, or else
      // Serializable, checked each time getArguments runs; Parcelable is used if it implements
      // both.
      if (Parcelable::class.java.isAssignableFrom(Wallpaper::class.java)) {
        result.putParcelable("wallpaper", this.wallpaper as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Wallpaper::class.java)) {
        result.putSerializable("wallpaper", this.wallpaper as Serializable)
      } else {
        // Reached only if Wallpaper implements neither interface, in which case asking for the
        // arguments throws instead of returning a Bundle.
        throw UnsupportedOperationException(Wallpaper::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToWallpaperDialog

      // Relies on Wallpaper's own equals.
      if (wallpaper != other.wallpaper) return false

      return true
    }

    /**
     * Delegates to Wallpaper.hashCode, which stays consistent with equals as long as Wallpaper's
     * equals and hashCode agree.
     */
    public override fun hashCode(): Int = wallpaper.hashCode()

    public override fun toString(): String = "ToWallpaperDialog(wallpaper=$wallpaper)"
  }

  /**
   * Request for R.id.to_instruction carrying requestKey, title, optional content and two text
   * labels.
   */
  private class ToInstruction(
    public val requestKey: String,
    public val title: String,
    public val content: String?,
    public val positiveText: String,
    public val negativeText: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.to_instruction

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("requestKey", this.requestKey)
      result.putString("title", this.title)
      // A null content is stored as a null String, so the content key is present either way.
      result.putString("content", this.content)
      // The keys here are positive_text and negative_text, not the property names, so readers must
      // use these exact strings.
      result.putString("positive_text", this.positiveText)
      result.putString("negative_text", this.negativeText)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToInstruction

      if (requestKey != other.requestKey) return false
      if (title != other.title) return false
      if (content != other.content) return false
      if (positiveText != other.positiveText) return false
      if (negativeText != other.negativeText) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = requestKey.hashCode()
      result = 31 * result + title.hashCode()
      // A null content contributes 0 at its place in the chain.
      result = 31 * result + (content?.hashCode() ?: 0)
      result = 31 * result + positiveText.hashCode()
      result = 31 * result + negativeText.hashCode()
      return result
    }

    public override fun toString(): String = "ToInstruction(requestKey=$requestKey, " +
        "title=$title, content=$content, positiveText=$positiveText, " +
        "negativeText=$negativeText)"
  }
}
