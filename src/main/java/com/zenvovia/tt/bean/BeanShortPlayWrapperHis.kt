/*
 * Room entity keyed on the play id that holds the same play fields as BeanShortPlayWrapper plus
 * lastPlaySerial. Its ts has no default, so every caller must supply the timestamp itself. equals,
 * hashCode and toString all cover the full field set, including lastPlaySerial and ts.
 */
package com.zenvovia.tt.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.bytedance.sdk.shortplay.api.ShortPlay

import app.drama.CategoryJson

/**
 * id is the primary key, so the table keeps at most one row per play id; categories are stored
 * through CategoryJson.
 */
@Entity()
@TypeConverters(CategoryJson::class)
class BeanShortPlayWrapperHis(
    @PrimaryKey
    val id: Long,
    val title: String,
    val categories: List<ShortPlay.ShortPlayCategory>,
    val total: Int,
    val progressState: Int,
    val desc: String,
    val coverImage: String,
    val lastPlaySerial: Int,
    val ts:Long,
) {

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + total
        result = 31 * result + progressState
        result = 31 * result + desc.hashCode()
        result = 31 * result + coverImage.hashCode()
        // lastPlaySerial is part of both hash and equality, so two records of the same play that
        // differ only in this value are distinct.
        result = 31 * result + lastPlaySerial
        result = 31 * result + ts.hashCode()
        return result
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch; ts is compared
     * too, so records saved at different times never match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeanShortPlayWrapperHis) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (categories != other.categories) return false
        if (total != other.total) return false
        if (progressState != other.progressState) return false
        if (desc != other.desc) return false
        if (coverImage != other.coverImage) return false
        if (lastPlaySerial != other.lastPlaySerial) return false
        if (ts != other.ts) return false

        return true
    }

    override fun toString(): String {
        return "BeanShortPlayWrapperHis(id=$id, title=$title, categories=$categories, total=$total, progressState=$progressState, desc=$desc, coverImage=$coverImage, lastPlaySerial=$lastPlaySerial, ts=$ts)"
    }

    /**
     * Declares a companion with no members, reachable as BeanShortPlayWrapperHis.Companion.
     */
    companion object
}
