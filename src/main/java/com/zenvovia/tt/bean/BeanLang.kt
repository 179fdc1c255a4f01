/*
 * Pairs a lang string with a disPlayName string as a value object. Instances are equal only when
 * both strings match, and hashCode is 31 times the lang hash plus the disPlayName hash, which
 * keeps it consistent with equals.
 */
package com.zenvovia.tt.bean

class BeanLang(val lang:String,val disPlayName:String){
    override fun toString(): String {
        return "BeanLang(lang=$lang, disPlayName=$disPlayName)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeanLang) return false

        if (lang != other.lang) return false
        if (disPlayName != other.disPlayName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lang.hashCode()
        result = 31 * result + disPlayName.hashCode()
        return result
    }


}
