/*
 * Pairs a day number with a coin count as a value object. Instances are equal when both match, and
 * the hash is 31 times day plus coinNum: day 2 with coinNum 10 gives 72.
 */
package com.zenvovia.tt.bean

class BeanSign(val day: Int, val coinNum: Int) {

    override fun toString(): String {
        return "BeanSign(day=$day, coinNum=$coinNum)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeanSign) return false

        if (day != other.day) return false
        if (coinNum != other.coinNum) return false

        return true
    }

    override fun hashCode(): Int {
        var result = day
        result = 31 * result + coinNum
        return result
    }


}
