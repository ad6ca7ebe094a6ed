/*
 * Converts JobsResponse to and from JSON with Moshi. fromJson records in a bitmask which of the
 * five known keys appeared and skips any others. It then uses the plain constructor when all five
 * are present, or otherwise calls, through reflection, a constructor that takes the mask and
 * supplies Kotlin defaults for the missing ones.
 */
package com.prinodex.gateway.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JobsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JobsResponse>() {
  /**
   * The key order here fixes the indices 0 to 4 that selectName returns, and the when branches
   * below rely on them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "jobs",
      "max_per_minute", "latest_version_code", "notice_id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  private val listOfJobItemAdapter: JsonAdapter<List<JobItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JobItem::class.java), emptySet(),
      "jobs")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxPerMinute")

  /**
   * Shared by latest_version_code and notice_id, so a JSON null for either throws rather than
   * falling back to 0.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "latestVersionCode")

  @Volatile
  private var constructorRef: Constructor<JobsResponse>? = null

  public override fun fromJson(reader: JsonReader): JobsResponse {
    var success: Boolean? = false
    var jobs: List<JobItem>? = null
    var maxPerMinute: Int? = null
    var latestVersionCode: Int? = 0
    var noticeId: Int? = 0
    // Starts with every bit set, and each key read clears its own bit, from success at bit 0 up to
    // notice_id at bit 4; a bit still set later means the default is used. A repeated key
    // overwrites the value and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // success
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // jobs
          jobs = listOfJobItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobs", "jobs",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // max_per_minute
          maxPerMinute = nullableIntAdapter.fromJson(reader)
          // An explicit JSON null is accepted here and still clears bit 2.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // latest_version_code
          latestVersionCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "latestVersionCode", "latest_version_code", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // notice_id
          noticeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noticeId",
              "notice_id", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 are all cleared. For example, a reply with only success and
    // jobs leaves mask0 at 0xfffffffc, so the reflective path runs with bits 2 to 4 set and those
    // three fields take their defaults.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters present
      JobsResponse(
        success = success!!,
        jobs = jobs!!,
        maxPerMinute = maxPerMinute,
        latestVersionCode = latestVersionCode!!,
        noticeId = noticeId!!
      )
    } else {
      // The lookup is cached in the volatile field, and two threads racing here only repeat the
      // same lookup. The arguments are the five values, then the mask, then the marker.
      val localConstructor: Constructor<JobsResponse> = this.constructorRef ?:
          JobsResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          success,
          jobs,
          maxPerMinute,
          latestVersionCode,
          noticeId,
          mask0,
          null
      )
    }
  }

  /**
   * A null max_per_minute goes through the nullable adapter, so whether that key appears depends
   * on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: JobsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("jobs")
    listOfJobItemAdapter.toJson(writer, value_.jobs)
    writer.name("max_per_minute")
    nullableIntAdapter.toJson(writer, value_.maxPerMinute)
    writer.name("latest_version_code")
    intAdapter.toJson(writer, value_.latestVersionCode)
    writer.name("notice_id")
    intAdapter.toJson(writer, value_.noticeId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("JobsResponse").append(')') }
}
