/*
 * Room entity keyed on the ShortPlay id that stores a play's display fields, episode total,
 * progress state and a ts timestamp. The companion turns a ShortPlay into either a full wrapper or
 * a BeanShortPlayUpdate holding only the fields the two classes share. equals and hashCode include
 * ts, so two wrappers of the same play made at different moments are not equal.
 */
package com.zenvovia.tt.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.bytedance.sdk.shortplay.api.ShortPlay

import app.drama.CategoryJson

/**
 * id is the primary key, so the table holds one row per play id, and categories go through
 * CategoryJson to be stored.
 */
@Entity()
@TypeConverters(CategoryJson::class)
class BeanShortPlayWrapper(
    @PrimaryKey
    val id: Long,
    val title: String,
    val categories: List<ShortPlay.ShortPlayCategory>,
    val total: Int,
    val progressState: Int,
    val desc: String,
    val coverImage: String,
    val ts:Long=System.currentTimeMillis()
) {

    companion object {
        /**
         * ts is left to its default, System.currentTimeMillis() at the time of the call.
         * Converting the same ShortPlay twice therefore gives wrappers that differ in ts and
         * compare unequal unless both calls fall in the same millisecond.
         */
        fun fromShortPlay(item: ShortPlay): BeanShortPlayWrapper {
            return BeanShortPlayWrapper(
                id = item.id,
                title = item.title,
                categories = item.categories,
                total = item.total,
                progressState = item.progressState,
                desc = item.desc,
                coverImage = item.coverImage
            )
        }

        /**
         * Copies only id, title, categories, desc and coverImage; total, progressState and any
         * timestamp are dropped from the result.
         */
        fun updateFromShortPlay(item: ShortPlay): BeanShortPlayUpdate {
            return BeanShortPlayUpdate(
                id = item.id,
                title = item.title,
                categories = item.categories,
                desc = item.desc,
                coverImage = item.coverImage
            )
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + total
        result = 31 * result + progressState
        result = 31 * result + desc.hashCode()
        result = 31 * result + coverImage.hashCode()
        // ts takes part in the hash, matching equals, so a stored wrapper and a fresh one for the
        // same play usually hash differently.
        result = 31 * result + ts.hashCode()
        return result
    }

    override fun toString(): String {
        return "BeanShortPlayWrapper(id=$id, title=$title, categories=$categories, total=$total, progressState=$progressState, desc=$desc, coverImage=$coverImage, ts=$ts)"
    }

    /**
     * Compares every field including ts. Use id alone to test whether two wrappers refer to the
     * same play.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeanShortPlayWrapper) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (categories != other.categories) return false
        if (total != other.total) return false
        if (progressState != other.progressState) return false
        if (desc != other.desc) return false
        if (coverImage != other.coverImage) return false
        if (ts != other.ts) return false

        return true
    }


}
