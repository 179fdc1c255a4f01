/*
 * Wraps one episode index as a value object: equality depends only on index, and hashCode returns
 * the index itself, so index 7 hashes to 7.
 */
package com.zenvovia.tt.bean

class BeanEpisodeIndex(val index:Int){
    override fun toString(): String {
        return "BeanEpisodeIndex(index=$index)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeanEpisodeIndex) return false

        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        return index
    }


}
