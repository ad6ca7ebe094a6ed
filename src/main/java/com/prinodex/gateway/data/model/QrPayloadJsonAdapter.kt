/*
 * Converts QrPayload to and from JSON with Moshi, reading only the token key and skipping any
 * other.
 */
package com.prinodex.gateway.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class QrPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QrPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  @Volatile
  private var constructorRef: Constructor<QrPayload>? = null

  public override fun fromJson(reader: JsonReader): QrPayload {
    var token: String? = null
    // Stays -1 when no token key appears, and bit 0 set marks the token as missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // token
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
          // With only one field, setting the mask outright gives the same value as clearing bit 0.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing token leaves mask0 at -1, so the reflective constructor runs with the token bit
    // set and the token becomes the empty-string default. A JSON null token throws above instead.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters present
      QrPayload(
        token = token!!
      )
    } else {
      // Cached after the first lookup, so later payloads without a token skip the reflection
      // search.
      val localConstructor: Constructor<QrPayload> = this.constructorRef ?:
          QrPayload::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          token,
          mask0,
          null
      )
    }
  }

  /**
   * Always emits the token key, even when it holds the empty default.
   */
  public override fun toJson(writer: JsonWriter, value_: QrPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("QrPayload").append(')') }
}
