package app.retrofit.converter

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Registered before the JSON converter: each response body goes through a [StringOrBodyConverter],
 * which returns `String` bodies as text and hands every other type to the converters after this one.
 */
class StringOrBodyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> = StringOrBodyConverter(retrofit, this, type, annotations)
}
