package com.sylalix.mobile.ads.engine.repo.dto

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.sylalix.mobile.ads.engine.repo.dto.ad.ImageAdContentInfoDto
import java.lang.reflect.Type

/**
 * Custom Deserializer:
 * In case the JSON for Image object is found as filePath in the form of string, handle it accordingly.
 * For eg: imageAdObj : http://cdn.example/abc.jpg
 */
class ImageAdDeserializerAdapter : JsonDeserializer<ImageAdContentInfoDto?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ImageAdContentInfoDto? {
        return if(json==null) { null
        } else if(json.isJsonPrimitive) {
          // A bare string such as a URL is taken as the image's file path.
          ImageAdContentInfoDto(json.asString)
        } else {
            // A fresh Gson has no adapter registered, so this parse cannot call back into this
            // method.
            Gson().fromJson<ImageAdContentInfoDto>(json, ImageAdContentInfoDto::class.java)
        }
    }
}
