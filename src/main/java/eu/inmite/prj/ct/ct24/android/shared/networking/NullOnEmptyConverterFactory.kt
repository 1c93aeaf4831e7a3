package eu.inmite.prj.ct.ct24.android.shared.networking

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

// Converts empty response bodies to null instead of passing them to the next converter
class NullOnEmptyConverterFactory : Converter.Factory() {

  override
  fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
      Converter<ResponseBody, Any> { body ->
        if (body.contentLength() != 0L) {
            // Passing this factory skips it, so delegation cannot loop back here.
            retrofit.nextResponseBodyConverter<Any>(this, type, annotations).convert(body)
        } else {
            null
        }
      }
}
