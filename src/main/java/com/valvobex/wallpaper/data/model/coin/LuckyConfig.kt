/*
 * Holds the draw configuration: whether the screen spins or counts down, the remaining draws, the
 * countdown start, the prize list, the drawn list, and the ad-free draw count and time. The Parcel
 * constructor and writeToParcel must list the fields in the same order. alreadyLotteryList is not
 * among them, so a copy read from a Parcel has it null.
 */
package com.valvobex.wallpaper.data.model.coin

import android.os.Parcel
import android.os.Parcelable

/**
 * 描述 : 幸运值配置
 */
class LuckyConfig() : Parcelable {

    /**
     * 幸运值配置状态
     */
    @LuckyConfigState
    var configState:Int = LuckyConfigState.CONFIG_SPIN

    /**
     * 可以抽取次数
     */
    var luckNumber: Int = 0

    /**
     * 倒计时起始时间
     */
    var startCountDownTime: Long = 0

    /**
     *   already lottery list
     *   已抽取列表
     */
    var alreadyLotteryList: MutableList<Int>? = null

    /**
     * lucky list
     * 幸运值抽取列表
     */
    var luckyList: MutableList<Lucky>? = null

    /**
     * 免广告抽取次数
     */
    var exemptAdNumber: Int = 0

    /**
     * 免广告倒计时时间
     */
    var exemptAdTime: Long = 0

    constructor(parcel: Parcel) : this() {
        configState = parcel.readInt()
        luckNumber = parcel.readInt()
        startCountDownTime = parcel.readLong()
        // createTypedArrayList returns null when writeTypedList was given null, so a null
        // luckyList stays null after the round trip.
        luckyList = parcel.createTypedArrayList(Lucky)
        exemptAdNumber = parcel.readInt()
        exemptAdTime = parcel.readLong()
    }

    /**
     * True if either list is null or empty; for example, three prizes with no drawn entries still
     * count as empty.
     */
    fun isEmpty(): Boolean = luckyList.isNullOrEmpty() || alreadyLotteryList.isNullOrEmpty()

    override fun toString(): String {
        return "LuckyConfig(configState=$configState, luckNumber=$luckNumber, startCountDownTime=$startCountDownTime, " +
                " alreadyLotteryList=$alreadyLotteryList, luckyList=$luckyList, exemptAdNumber=$exemptAdNumber, exemptAdTime=$exemptAdTime)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(configState)
        parcel.writeInt(luckNumber)
        parcel.writeLong(startCountDownTime)
        parcel.writeTypedList(luckyList)
        parcel.writeInt(exemptAdNumber)
        parcel.writeLong(exemptAdTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LuckyConfig> {
        override fun createFromParcel(parcel: Parcel): LuckyConfig {
            return LuckyConfig(parcel)
        }

        override fun newArray(size: Int): Array<LuckyConfig?> {
            return arrayOfNulls(size)
        }
    }

}
