package app.retrofit.converter

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Returns `String` response bodies as raw text and hands every other
 * response type to the next converter registered after [skipPast].
 */
internal class StringOrBodyConverter(
    retrofit: Retrofit,
    skipPast: StringOrBodyConverterFactory,
    private val responseType: Type,
    annotations: Array<Annotation>,
) : Converter<ResponseBody, Any?> {

    /**
     * Resolved once in the constructor, so if no later converter fits, creation fails, even for
     * String responses.
     */
    private val delegate: Converter<ResponseBody, Any?> =
        retrofit.nextResponseBodyConverter(skipPast, responseType, annotations)

    /**
     * @param value the raw HTTP body.
     * @return the body text if the response type is `String`, otherwise
     *         the delegate's parsed value.
     */
    override fun convert(value: ResponseBody): Any? =
        if (responseType == String::class.java) {
            // string() reads the whole body into memory and closes it.
            value.string()
        } else {
            delegate.convert(value)
        }
}
