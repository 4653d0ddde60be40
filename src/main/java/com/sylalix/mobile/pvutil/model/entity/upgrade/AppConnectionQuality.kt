/*
 * Ranks connection quality from slow to veryfast. min compares two quality names by enum
 * declaration order, which matches level, and returns the lower one.
 */
package com.sylalix.mobile.pvutil.model.entity.upgrade

enum class AppConnectionQuality(val level: Int) {
    slow(0), average(1), good(2), fast(3), veryfast(4);
    companion object{
        fun min(l:String?, r: String?): String?{
            var minLevel: String? = null
            // The result is null if either name is null or is not an exact, case-sensitive enum
            // name. For example, min("good","slow") gives "slow", and min("avg","fast") gives
            // null.
            if(l==null || r==null) return minLevel
            val lAV = values().find { it.name==l }
            val rAV = values().find { it.name==r }
            if(lAV!=null && rAV!=null){
                minLevel = if(lAV<rAV) lAV.name else  rAV.name
            }
            return minLevel
        }
    }
}
