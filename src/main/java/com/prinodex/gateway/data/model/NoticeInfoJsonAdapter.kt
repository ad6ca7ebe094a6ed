/*
 * Converts NoticeInfo to and from JSON with Moshi by the same scheme. A bitmask over id, title and
 * message picks the plain constructor when all three appear, or else a reflective one that fills
 * in defaults.
 */
package com.prinodex.gateway.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NoticeInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NoticeInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  /**
   * Used for both title and message, so a JSON null for either throws instead of becoming the
   * empty default.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var constructorRef: Constructor<NoticeInfo>? = null

  public override fun fromJson(reader: JsonReader): NoticeInfo {
    var id: Int? = 0
    var title: String? = null
    var message: String? = null
    // Bits 0, 1 and 2 stand for id, title and message, and each read clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // title
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // message
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is the mask with bits 0 to 2 cleared. A notice with only an id gives 0xfffffffe,
    // so title and message take their empty-string defaults through the reflective constructor.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters present
      NoticeInfo(
        id = id!!,
        title = title!!,
        message = message!!
      )
    } else {
      // The parameter types mirror the three properties, followed by the int mask and the marker,
      // and the result is cached for later calls.
      val localConstructor: Constructor<NoticeInfo> = this.constructorRef ?:
          NoticeInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          id,
          title,
          message,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all three keys every time, even when they hold their defaults.
   */
  public override fun toJson(writer: JsonWriter, value_: NoticeInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("NoticeInfo").append(')') }
}
