/*
 * Converts VehicleHealthInfoResponse to and from JSON with Moshi, reading and writing one object
 * with seven named properties. The init block builds the JsonReader.Options name table and one
 * delegate adapter per property type. fromJson and toJson both follow those properties in one
 * fixed order, so the index that selectName returns lines up with the branch that fills each
 * field. Three properties (the tire pressure list, the MimeDex remaining value and the Int) are
 * required, and the other four may be absent or null. Names, labels and error-message keys are
 * built at run time by short loops over character codes.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.registry.___5
import app.registry.u13a5u459
import app.registry.u1d7
import app.registry.u40du459
import app.registry.u40f
import app.registry.u429
import app.registry.u42a
import app.registry.u42f
import app.registry.u43a
import app.registry.u43au459
import app.registry.u43du459
import app.registry.u45d
import app.registry.u4eb1
import app.registry.u5db
import app.registry.u5dcu459
import app.registry.u905u459
import app.registry.u908u459
import app.registry.u909u459

/**
 * Every field is assigned once in init and only read afterwards, so the per-call work in fromJson
 * and toJson uses only local variables.
 */
public final class VehicleHealthInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<VehicleHealthInfoResponse>() {
    /**
     * Holds seven names, and their positions are the contract: selectName returns 0 to 6 in this
     * order, and fromJson maps 0 to tirePressure through 6 to odometerReading, so reordering
     * entries here without reordering the when branches would fill the wrong fields.
     */
    @JvmField
    public val options: JsonReader.Options

    /**
     * A null result from this delegate is rejected in fromJson, because the list is a required
     * property.
     */
    @JvmField
    public val listOfTirePressureInfoResponseAdapter: JsonAdapter<List<TirePressureInfoResponse>>

    @JvmField
    public val mimeDexRemainingResponseAdapter: JsonAdapter<MimeDexRemainingResponse>

    /**
     * Its result is stored as returned, including null, because dieselExhaustFluid is optional.
     */
    @JvmField
    public val nullableJalrerelResponseAdapter: JsonAdapter<JalrerelResponse?>

    /**
     * Shared by two properties, batteryRemaining (index 3) and fuelRemaining (index 5), both when
     * reading and when writing.
     */
    @JvmField
    public val nullableBatteryFuelResponseAdapter: JsonAdapter<BatteryFuelResponse?>

    @JvmField
    public val nullableBatteryChargeStatusResponseAdapter: JsonAdapter<BatteryChargeStatusResponse?>

    /**
     * Reads the required Int property, and fromJson turns a null from it into an unexpected-null
     * error.
     */
    @JvmField
    public val intAdapter: JsonAdapter<Int>

    init {
        // Property names and adapter labels are decoded at runtime.
        options = JsonReader.Options.of(
            run {
                // The xor result is cut to its low 16 bits by toShort and sign-extended back by
                // toInt; for example 0x18000 becomes -32768.
                val key = (u40du459.љ() xor 0x29de).toShort().toInt()
                val codes = IntArray("".length)
                val chars = u42f("")
                var index = 0
                // Each pass reads one code with chars.п(), picks a codec for it, stores codec.ъ of
                // a shifted value at codes[index], and advances index, so index ends as the count
                // of filled slots.
                while (chars.`_҅`()) {
                    val code = chars.п()
                    val codec = u905u459.י(code)
                    // The shift is three times key plus the position, so it differs per slot; with
                    // key 2, slot 0 is shifted by 6 and slot 1 by 7.
                    codes[index] = codec.ъ(key + key + key + index + codec.Ѝ(code))
                    index++
                }
                // String(IntArray, offset, count) reads the entries as Unicode code points and
                // uses only the first index of them.
                String(codes, 0, index)
            },
            run {
                val key1 = (u909u459.љ() xor 0xffffd45c.toInt()).toShort().toInt()
                val key2 = (u909u459.љ() xor 0xffffa2a0.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val chars = u42f("")
                var index = 0
                while (chars.`_҅`()) {
                    val code = chars.п()
                    val codec = u905u459.י(code)
                    codes[index] = codec.ъ(key1 + index + codec.Ѝ(code) + key2)
                    index++
                }
                String(codes, 0, index)
            },
            ___5.`_҇`("", (u40du459.љ() xor 0x2654).toShort()),
            run {
                val key = (u1d7.љ() xor 0xffffc40d.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val chars = u42f("")
                var index = 0
                while (chars.`_҅`()) {
                    val code = chars.п()
                    val codec = u905u459.י(code)
                    codes[index] = codec.ъ(key + index + codec.Ѝ(code))
                    index++
                }
                String(codes, 0, index)
            },
            run {
                val key = (u908u459.љ() xor 0x2655).toShort().toInt()
                val codes = IntArray("".length)
                val chars = u42f("")
                var index = 0
                while (chars.`_҅`()) {
                    val code = chars.п()
                    val codec = u905u459.י(code)
                    // Adds twice the key plus the position.
                    codes[index] = codec.ъ(codec.Ѝ(code) + key + key + index)
                    index++
                }
                String(codes, 0, index)
            },
            u5db.к("", (u43au459.љ() xor -12397).toShort(), (u43au459.љ() xor -22763).toShort()),
            run {
                val key = (u909u459.љ() xor -3690).toShort().toInt()
                val codes = IntArray("".length)
                val chars = u42f("")
                var index = 0
                while (chars.`_҅`()) {
                    val code = chars.п()
                    val codec = u905u459.י(code)
                    // Subtracts the offset instead of adding it: the position term is negated
                    // along with twice the key.
                    codes[index] = codec.ъ(codec.Ѝ(code) - (key + key + index))
                    index++
                }
                String(codes, 0, index)
            })

        // Computed once and passed as the last argument to every delegate-adapter call below.
        val adapterLabel = run {
            val key1 = (u908u459.љ() xor 0x7e84).toShort().toInt()
            val key2 = (u908u459.љ() xor 0x2b0c).toShort().toInt()
            val codes = IntArray("".length)
            val chars = u42f("")
            var index = 0
            while (chars.`_҅`()) {
                val code = chars.п()
                val codec = u905u459.י(code)
                // The offset is (index * key2) xor key1; with key1 3 and key2 2, slots 0, 1 and 2
                // get 3, 1 and 7.
                codes[index] = codec.ъ(codec.Ѝ(code) - ((index * key2) xor key1))
                index++
            }
            String(codes, 0, index)
        }

        // Types.newParameterizedType builds the List<TirePressureInfoResponse> type, so the
        // element type survives generic erasure.
        listOfTirePressureInfoResponseAdapter = a_2.d(moshi,
            Types.newParameterizedType(List::class.java, TirePressureInfoResponse::class.java),
            u13a5u459.___21("", (u42a.љ() xor 0x4831).toShort()), adapterLabel)

        mimeDexRemainingResponseAdapter = a_2.e(moshi, MimeDexRemainingResponse::class.java,
            run {
                val key = (u40du459.љ() xor 0x621c).toShort().toInt()
                val codes = IntArray("".length)
                val chars = u42f("")
                var index = 0
                while (chars.`_҅`()) {
                    val code = chars.п()
                    val codec = u905u459.י(code)
                    codes[index] = codec.ъ(codec.Ѝ(code) - (key + key + key + index))
                    index++
                }
                String(codes, 0, index)
            }, adapterLabel)

        // The field is declared JsonAdapter<JalrerelResponse?>, so null values pass through
        // unchecked.
        nullableJalrerelResponseAdapter = a_2.e(moshi, JalrerelResponse::class.java,
            u43a.э("", (u40du459.љ() xor 0x2b15).toShort()), adapterLabel)

        nullableBatteryFuelResponseAdapter = a_2.e(moshi, BatteryFuelResponse::class.java,
            run {
                val key = (u40du459.љ() xor 0x61f8).toShort().toInt()
                val codes = IntArray("".length)
                val chars = u42f("")
                var index = 0
                while (chars.`_҅`()) {
                    val code = chars.п()
                    val codec = u905u459.י(code)
                    // The offset is key xor index; with key 5, slots 0, 1 and 2 get 5, 4 and 7.
                    codes[index] = codec.ъ(codec.Ѝ(code) - (key xor index))
                    index++
                }
                String(codes, 0, index)
            }, adapterLabel)

        nullableBatteryChargeStatusResponseAdapter = a_2.e(moshi, BatteryChargeStatusResponse::class.java,
            run {
                val key1 = (u1d7.љ() xor 0xffff98f6.toInt()).toShort().toInt()
                val key2 = (u1d7.љ() xor 0xffffdb6c.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val chars = u42f("")
                var index = 0
                while (chars.`_҅`()) {
                    val code = chars.п()
                    val codec = u905u459.י(code)
                    codes[index] = codec.ъ(key1 + index + codec.Ѝ(code) - key2)
                    index++
                }
                String(codes, 0, index)
            }, adapterLabel)

        // Int::class.java is the primitive int class.
        intAdapter = a_2.e(moshi, Int::class.java,
            run {
                val key1 = (u909u459.љ() xor -17144).toShort().toInt()
                val key2 = (u909u459.љ() xor 0xffff9aba.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val chars = u42f("")
                var index = 0
                while (chars.`_҅`()) {
                    val code = chars.п()
                    val codec = u905u459.י(code)
                    // index % size cycles through u40f.љ, so positions past the table's end reuse
                    // entries from the start; with size 4, index 5 uses entry 1.
                    val tableValue = u40f.љ[index % u40f.љ.size].toInt()
                    codes[index] = codec.ъ((tableValue xor (key1 + key1 + index * key2)) + codec.Ѝ(code))
                    index++
                }
                String(codes, 0, index)
            }, adapterLabel)
    }

    /**
     * Reads one JSON object and fails when the value is null or when a required property is
     * missing.
     */
    public override fun fromJson(reader: JsonReader): VehicleHealthInfoResponse {
        reader.beginObject()
        // Every local starts as null, so after the loop a null required local means that name
        // never appeared.
        var tirePressure: List<TirePressureInfoResponse>? = null
        var mimeDexRemaining: MimeDexRemainingResponse? = null
        var dieselExhaustFluid: JalrerelResponse? = null
        var batteryRemaining: BatteryFuelResponse? = null
        var batteryChargeStatus: BatteryChargeStatusResponse? = null
        var fuelRemaining: BatteryFuelResponse? = null
        var odometerReading: Int? = null
        // These three keys are rebuilt on every call, before any reading, and are used only in
        // error messages. unexpectedNull and missingProperty each take the same key twice.
        val listKey = run {
            val key = (u1d7.љ() xor -21697).toShort().toInt()
            val codes = IntArray("".length)
            val chars = u42f("")
            var index = 0
            while (chars.`_҅`()) {
                val code = chars.п()
                val codec = u905u459.י(code)
                codes[index] = codec.ъ(codec.Ѝ(code) - (key + index))
                index++
            }
            String(codes, 0, index)
        }
        val mimeDexKey = run {
            val key1 = (u4eb1.љ() xor 0x4df1).toShort().toInt()
            val key2 = (u4eb1.љ() xor 0x470b).toShort().toInt()
            val codes = IntArray("".length)
            val chars = u42f("")
            var index = 0
            while (chars.`_҅`()) {
                val code = chars.п()
                val codec = u905u459.י(code)
                codes[index] = codec.ъ(codec.Ѝ(code) - (key1 + index) - key2)
                index++
            }
            String(codes, 0, index)
        }
        val intKey = run {
            val key = (u43au459.љ() xor 0xffffdbfb.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val chars = u42f("")
            var index = 0
            while (chars.`_҅`()) {
                val code = chars.п()
                val codec = u905u459.י(code)
                codes[index] = codec.ъ(key + index + codec.Ѝ(code))
                index++
            }
            String(codes, 0, index)
        }
        // When a name appears more than once, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws, because the list is required.
                0 ->
                    tirePressure = listOfTirePressureInfoResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(listKey, listKey, reader)
                1 ->
                    mimeDexRemaining = mimeDexRemainingResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(mimeDexKey, mimeDexKey, reader)
                // No null check, so an explicit null and an absent property both leave this field
                // null.
                2 ->
                    dieselExhaustFluid = nullableJalrerelResponseAdapter.fromJson(reader)
                3 ->
                    batteryRemaining = nullableBatteryFuelResponseAdapter.fromJson(reader)
                4 ->
                    batteryChargeStatus = nullableBatteryChargeStatusResponseAdapter.fromJson(reader)
                // Uses the same delegate as branch 3.
                5 ->
                    fuelRemaining = nullableBatteryFuelResponseAdapter.fromJson(reader)
                6 ->
                    odometerReading = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(intKey, intKey, reader)
                -1 -> {
                    // Index -1 means the name is not among the seven. skipName followed by
                    // skipValue drops the name and its value, so the reader stays positioned on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The whole object is consumed before the required fields are checked, so a
        // missing-property error is raised only after endObject.
        reader.endObject()
        // The checks run in this order, so when several required properties are missing, the error
        // names the tire pressure key.
        val resultTirePressure = tirePressure
            ?: throw Util.missingProperty(listKey, listKey, reader)
        val resultMimeDexRemaining = mimeDexRemaining
            ?: throw Util.missingProperty(mimeDexKey, mimeDexKey, reader)
        val resultOdometerReading = odometerReading
            ?: throw Util.missingProperty(intKey, intKey, reader)
        // The arguments follow the constructor order, and the four optional values may be null.
        return VehicleHealthInfoResponse(resultTirePressure, resultMimeDexRemaining, dieselExhaustFluid, batteryRemaining, batteryChargeStatus, fuelRemaining, resultOdometerReading)
    }

    /**
     * Writes all seven properties in the same order as the options table.
     */
    public override fun toJson(writer: JsonWriter, value_: VehicleHealthInfoResponse?): Unit {
        // A null value throws with a computed message before anything is written.
        if (value_ == null) {
            throw NullPointerException(run {
                val key1 = (u1d7.љ() xor -13858).toShort().toInt()
                val key2 = (u1d7.љ() xor -20746).toShort().toInt()
                val codes = IntArray("".length)
                val chars = u42f("")
                var index = 0
                while (chars.`_҅`()) {
                    val code = chars.п()
                    val codec = u905u459.י(code)
                    codes[index] = codec.ъ(codec.Ѝ(code) - (key1 + index) - key2)
                    index++
                }
                String(codes, 0, index)
            })
        }
        writer.beginObject()
        // Each name string is rebuilt on every call and must be written before its value.
        writer.name(u5dcu459.Э("", (u40du459.љ() xor 0x794a).toShort()))
        listOfTirePressureInfoResponseAdapter.toJson(writer, value_.tirePressure)
        writer.name(u43a.э("", (u908u459.љ() xor 0x4751).toShort()))
        mimeDexRemainingResponseAdapter.toJson(writer, value_.mimeDexRemaining)
        writer.name(u429.ν("", (u40du459.љ() xor 0x2bab).toShort()))
        nullableJalrerelResponseAdapter.toJson(writer, value_.dieselExhaustFluid)
        writer.name(run {
            val key1 = (u1d7.љ() xor -6934).toShort().toInt()
            val key2 = (u1d7.љ() xor -18686).toShort().toInt()
            val codes = IntArray("".length)
            val chars = u42f("")
            var index = 0
            while (chars.`_҅`()) {
                val code = chars.п()
                val codec = u905u459.י(code)
                codes[index] = codec.ъ(key1 + index + codec.Ѝ(code) - key2)
                index++
            }
            String(codes, 0, index)
        })
        nullableBatteryFuelResponseAdapter.toJson(writer, value_.batteryRemaining)
        writer.name(u45d.आ("", (u1d7.љ() xor 0xffffd2b2.toInt()).toShort(), (u1d7.љ() xor -2615).toShort()))
        nullableBatteryChargeStatusResponseAdapter.toJson(writer, value_.batteryChargeStatus)
        writer.name(run {
            val key1 = (u40du459.љ() xor 0x275a).toShort().toInt()
            val key2 = (u40du459.љ() xor 0x1afb).toShort().toInt()
            val codes = IntArray("".length)
            val chars = u42f("")
            var index = 0
            while (chars.`_҅`()) {
                val code = chars.п()
                val codec = u905u459.י(code)
                codes[index] = codec.ъ((key1 xor (index * key2)) + codec.Ѝ(code))
                index++
            }
            String(codes, 0, index)
        })
        nullableBatteryFuelResponseAdapter.toJson(writer, value_.fuelRemaining)
        writer.name(run {
            val key = (u43au459.љ() xor 0xffff8bcf.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val chars = u42f("")
            var index = 0
            while (chars.`_҅`()) {
                val code = chars.п()
                val codec = u905u459.י(code)
                codes[index] = codec.ъ(codec.Ѝ(code) - (key + index))
                index++
            }
            String(codes, 0, index)
        })
        // odometerReading is non-null, so a value is always passed for the last property.
        intAdapter.toJson(writer, value_.odometerReading)
        writer.endObject()
    }

    /**
     * Returns whatever a_2.n gives for 47 and the two strings computed here.
     */
    public override fun toString(): String =
        a_2.n(47, u43du459.ל("", (u1d7.љ() xor -17378).toShort(), (u1d7.љ() xor 0xfffff05b.toInt()).toShort()),
            run {
                val key = (u1d7.љ() xor 0xffffe44f.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val chars = u42f("")
                var index = 0
                while (chars.`_҅`()) {
                    val code = chars.п()
                    val codec = u905u459.י(code)
                    codes[index] = codec.ъ(codec.Ѝ(code) - (key + key + key + index))
                    index++
                }
                String(codes, 0, index)
            })
}
