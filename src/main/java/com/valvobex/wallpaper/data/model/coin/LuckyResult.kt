/*
 * Carries the outcome of a draw back to the screen: a reset flag, the spin or countdown state, the
 * countdown start and remaining time, the prize and drawn lists, the available draws, the ad-free
 * count and time, and a server time. It writes itself to a Parcel by hand, so the Parcel
 * constructor must read in the order writeToParcel writes. alreadyLotteryList is not written, so
 * it is null in a copy read from a Parcel.
 */
package com.valvobex.wallpaper.data.model.coin

import android.os.Parcel
import android.os.Parcelable

/**
 * 描述 : Lucky result
 */
class LuckyResult() : Parcelable {
    /**
     * 是否当前返回时幸运值重置
     */
    var isResetLucky: Boolean = false

    /**
     * 界面状态
     */
    @LuckyConfigState
    var configState = LuckyConfigState.CONFIG_SPIN

    /**
     * 倒计时开始时间
     */
    var startCountDownTime: Long = 0

    /**
     * 倒计时剩余时间
     */
    var residueCountTime: Long = 0

    /**
     * 已抽取的列表
     */
    var alreadyLotteryList: MutableList<Int>? = null

    /**
     * 幸运值列表
     */
    var luckyList: MutableList<Lucky>? = null

    /**
     * 可用幸运值
     */
    var luckNumber: Int = 0

    /**
     * 免广告抽取次数
     */
    var exemptAdNumber: Int = 0

    /**
     * 免广告倒计时时间
     */
    var exemptAdTime: Long = 0


    var serverTime: Long = 0

    constructor(parcel: Parcel) : this() {
        // The Boolean travels as a byte: 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isResetLucky = parcel.readByte() != 0.toByte()
        configState = parcel.readInt()
        startCountDownTime = parcel.readLong()
        residueCountTime = parcel.readLong()
        luckyList = parcel.createTypedArrayList(Lucky)
        // serverTime sits between luckyList and luckNumber in both methods; moving it on one side
        // alone would shift every later field.
        serverTime = parcel.readLong()
        luckNumber = parcel.readInt()
        exemptAdNumber = parcel.readInt()
        exemptAdTime = parcel.readLong()
    }

    override fun toString(): String {
        return "LuckyResult(isResetLucky=$isResetLucky, configState=$configState, startCountDownTime=$startCountDownTime, residueCountTime=$residueCountTime," +
                " alreadyLotteryList=$alreadyLotteryList, luckyList=$luckyList, serverTime=$serverTime, luckNumber=$luckNumber, exemptAdNumber=$exemptAdNumber, exemptAdTime=$exemptAdTime)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isResetLucky) 1 else 0)
        parcel.writeInt(configState)
        parcel.writeLong(startCountDownTime)
        parcel.writeLong(residueCountTime)
        parcel.writeTypedList(luckyList)
        parcel.writeLong(serverTime)
        parcel.writeInt(luckNumber)
        parcel.writeInt(exemptAdNumber)
        parcel.writeLong(exemptAdTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LuckyResult> {
        override fun createFromParcel(parcel: Parcel): LuckyResult {
            return LuckyResult(parcel)
        }

        override fun newArray(size: Int): Array<LuckyResult?> {
            return arrayOfNulls(size)
        }
    }
}
