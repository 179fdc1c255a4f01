/*
 * Carries a ShortPlay's id, title, categories, description and cover image, without episode total
 * or progress state; BeanShortPlayWrapper.updateFromShortPlay builds it. equals and hashCode cover
 * all five fields, and categories are compared with the list's own element-by-element equality.
 */
package com.zenvovia.tt.bean

import androidx.room.TypeConverters

import com.bytedance.sdk.shortplay.api.ShortPlay

import app.drama.CategoryJson

/**
 * Registers CategoryJson as a Room type converter for this class's fields, where the categories
 * list needs converting.
 */
@TypeConverters(CategoryJson::class)
class BeanShortPlayUpdate(val id:Long,
            val title:String, val categories:List<ShortPlay.ShortPlayCategory>,
            val desc:String, val coverImage:String,){
    /**
     * Folds the fields in declaration order, multiplying by 31 before each one, so the same values
     * in different fields give different hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + coverImage.hashCode()
        return result
    }

    override fun toString(): String {
        return "BeanShortPlayUpdate(id=$id, title=$title, categories=$categories, desc=$desc, coverImage=$coverImage)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeanShortPlayUpdate) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (categories != other.categories) return false
        if (desc != other.desc) return false
        if (coverImage != other.coverImage) return false

        return true
    }


}
