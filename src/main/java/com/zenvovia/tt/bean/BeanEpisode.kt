/*
 * Holds one episode's total, title, description and id, and passes it between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must use the same field order: id,
 * total, title, desc. equals and hashCode both use all four fields, so two instances with the same
 * values behave as one key in sets and maps.
 */
package com.zenvovia.tt.bean

import android.os.Parcel
import android.os.Parcelable

class BeanEpisode(
    val total: Int, val title: String, val desc: String, val id: Long
): Parcelable{

    override fun toString(): String {
        return "BeanEpisode(id=$id, total=$total, title=$title, desc=$desc)"
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + total
        result = 31 * result + title.hashCode()
        result = 31 * result + desc.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeanEpisode) return false

        if (id != other.id) return false
        if (total != other.total) return false
        if (title != other.title) return false
        if (desc != other.desc) return false

        return true
    }

    /**
     * Writes id first, which is not the constructor order (total first). Any change to this order
     * must be made in createFromParcel too, or fields will be read into the wrong slots.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(total)
        dest.writeString(title)
        dest.writeString(desc)
    }

    /**
     * Returns 0 because the written fields are plain values with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeanEpisode> {
        override fun createFromParcel(parcel: Parcel): BeanEpisode {
            // Read in the same order as writeToParcel
            val id = parcel.readLong()
            val total = parcel.readInt()
            // title and desc are non-null Strings, so writeToParcel never writes null here; a
            // parcel from elsewhere holding null would throw at the !!.
            val title = parcel.readString()!!
            val desc = parcel.readString()!!
            // Arguments follow the constructor order, not the read order.
            return BeanEpisode(total, title, desc, id)
        }

        override fun newArray(size: Int): Array<BeanEpisode?> {
            return arrayOfNulls(size)
        }
    }


}
