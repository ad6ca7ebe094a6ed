/*
 * Converts UpdateInfo to and from JSON using fixed snake_case keys, handing each field to a
 * per-type adapter taken from the given Moshi instance. fromJson records which keys were seen in a
 * bit mask. If all six were seen, it calls the normal constructor. Otherwise it calls the Kotlin
 * defaults constructor through reflection and caches it. toJson always writes all six keys in the
 * same order.
 */
package com.prinodex.gateway.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class UpdateInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateInfo>() {
  /**
   * The index of each name here is the branch number in fromJson, so 0 is version_code and 5 is
   * force; reordering this list would put values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version_code", "version_name", "sha256",
      "size", "changelog", "force")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "versionCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "versionName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "size")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "changelog")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "force")

  /**
   * Holds the reflected defaults constructor after the first partial object is read, so later
   * reads skip the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateInfo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("UpdateInfo").append(')') }

  override fun fromJson(reader: JsonReader): UpdateInfo {
    var versionCode: Int? = 0
    var versionName: String? = null
    var sha256: String? = null
    var size: Long? = 0L
    var changelog: String? = null
    var force: Boolean? = false
    // Starts with all bits set; each key seen clears its own bit, bit 0 for version_code up to bit
    // 5 for force. Example: if only version_code and force appear, the mask becomes -1 and -2 and
    // -33, which is 0xFFFFFFDE.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options; both the name and its value are skipped,
      // so extra server fields are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null field throws; changelog is the only field that
          // accepts null.
          versionCode = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("versionCode", "version_code",
              reader)

          mask = mask and (-2)
        }
        1 -> {
          versionName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("versionName", "version_name",
              reader)

          mask = mask and (-3)
        }
        2 -> {
          sha256 = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sha256", "sha256", reader)

          mask = mask and (-5)
        }
        3 -> {
          size = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("size", "size", reader)

          mask = mask and (-9)
        }
        4 -> {
          changelog = nullableStringAdapter.fromJson(reader)
          mask = mask and (-17)
        }
        5 -> {
          force = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("force", "force", reader)

          mask = mask and (-33)
        }
      }
    }
    reader.endObject()
    // This value means the low six bits are all cleared, so every key appeared.
    if (mask == 0xffffffc0.toInt()) {
      // All parameters present 
      return UpdateInfo(
        versionCode = versionCode!!,
        versionName = versionName as String,
        sha256 = sha256 as String,
        size = size!!,
        changelog = changelog,
        force = force!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UpdateInfo> = this.constructorRef ?:
          UpdateInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each bit still set in mask makes the constructor use the declared default for that
      // parameter, so the placeholder 0, null or false passed for a missing key is ignored; the
      // final null fills the marker parameter.
      return localConstructor.newInstance(
          versionCode,
          versionName,
          sha256,
          size,
          changelog,
          force,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UpdateInfo?) {
    // A null value throws here; callers need nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version_code")
    intAdapter.toJson(writer, value.versionCode)
    writer.name("version_name")
    stringAdapter.toJson(writer, value.versionName)
    writer.name("sha256")
    stringAdapter.toJson(writer, value.sha256)
    writer.name("size")
    longAdapter.toJson(writer, value.size)
    writer.name("changelog")
    nullableStringAdapter.toJson(writer, value.changelog)
    writer.name("force")
    booleanAdapter.toJson(writer, value.force)
    writer.endObject()
  }
}
