/*
 * Mirrors a JSON payload of departments for Gson, each holding display settings and a list of
 * items, and converts it into domain DailyDose objects. toDailyDoses keeps each department's id,
 * name and HTML template and drops its height, image URL, items and location.
 */
package com.sylalix.mobile.home.dailydose.data

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.home.dailydose.domain.DailyDose

data class DailyDoseDto(
    @SerializedName("departments")
    val departments: List<Department>
) {
    /**
     * The output has one DailyDose per department, in the same order, and an empty departments
     * list yields an empty list.
     */
    fun toDailyDoses(): List<DailyDose> = departments.map {
        DailyDose(it.deptId, it.deptName, it.htmlTemplate)
    }

    data class Department(
        @SerializedName("deptId")
        val deptId: String,
        @SerializedName("deptName")
        val deptName: String,
        @SerializedName("height")
        val height: String,
        @SerializedName("htmlTemplate")
        val htmlTemplate: String,
        @SerializedName("imageUrl")
        val imageUrl: String,
        @SerializedName("items")
        val items: List<Item>,
        @SerializedName("locationId")
        val locationId: String
    ) {
        /**
         * Fields typed Any accept whatever JSON shape arrives, which Gson reads as a string,
         * number, boolean, list or map.
         */
        data class Item(
            @SerializedName("communityId")
            val communityId: Any,
            @SerializedName("communityTypeId")
            val communityTypeId: Any,
            @SerializedName("departmentId")
            val departmentId: String,
            @SerializedName("departmentName")
            val departmentName: String,
            @SerializedName("id")
            val id: Any,
            @SerializedName("imageUrl")
            val imageUrl: String,
            @SerializedName("itemId")
            val itemId: String,
            @SerializedName("itemName")
            val itemName: String,
            @SerializedName("languageId")
            val languageId: Int,
            @SerializedName("location")
            val location: Any,
            @SerializedName("name")
            val name: Any,
            @SerializedName("price")
            val price: String,
            @SerializedName("quantity")
            val quantity: String
        )
    }
}
