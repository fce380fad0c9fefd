/*
 * Converts VehicleDetailsResponse objects to and from JSON through Moshi. The constructor computes
 * ten field names at runtime from key accessors and constants, collects them into a name table,
 * and asks Moshi for one delegate adapter per field type. fromJson walks one JSON object and maps
 * each name's position in that table to a field. Only vehicleId is required: a null or absent
 * value throws, and every other field may stay null. toJson writes the same ten fields in a fixed
 * order, each through its matching delegate.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import textcodec.AlphaKey
import textcodec.BetaKey
import textcodec.CharCodec
import textcodec.CodePointIterator
import textcodec.CodedStrings
import textcodec.DeltaKey
import textcodec.EpsilonKey
import textcodec.EtaKey
import textcodec.GammaKey
import textcodec.GuardedStrings
import textcodec.HiddenStrings
import textcodec.KeyTable
import textcodec.PackedStrings
import textcodec.ScrambledStrings
import textcodec.SealedStrings
import textcodec.ShroudedStrings
import textcodec.ShuffledStrings
import textcodec.ThetaKey
import textcodec.VeiledStrings
import textcodec.WrappedStrings
import textcodec.ZetaKey

/**
 * One instance builds its name table and delegates once in init and reuses them on every call, so
 * the cost of computing names and resolving adapters is paid per adapter, not per read or write.
 */
class VehicleDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleDetailsResponse>() {

    /**
     * The position of each name in this table is the index that selectName returns in fromJson,
     * and the when branches depend on it.
     */
    @JvmField
    val options: Options

    @JvmField
    val nullableStringAdapter: JsonAdapter<String?>

    /**
     * Although it is typed as nullable, this delegate reads the required vehicleId, so fromJson
     * checks its result for null itself.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String?>

    @JvmField
    val nullableBooleanAdapter: JsonAdapter<Boolean?>

    @JvmField
    val nullableIntAdapter: JsonAdapter<Int?>

    @JvmField
    val nullableVehicleImageResponseAdapter: JsonAdapter<VehicleImageResponse?>

    @JvmField
    val nullableListOfStringAdapter: JsonAdapter<List<String>?>

    init {
        // Each name is computed when the adapter is built by xoring a key from get() with a
        // constant and narrowing to Short, which keeps the low 16 bits. For example, 0x12345
        // narrows to 0x2345, which is 9029.
        val checklistOption = PackedStrings.decodePaired(
            "",
            (ZetaKey.get() xor 0x4c4c).toShort(),
            (ZetaKey.get() xor 0x7f39).toShort()
        )
        val issueCountKey = (BetaKey.get() xor 0x3f4).toShort().toInt()
        // The lambda receives each decoded code point and its position. Adding the index makes the
        // shift differ per position: value 100 at index 2 with key 5 gives 107.
        val issueCountOption = decodeString("") { value, index -> value + issueCountKey + index }
        val registrationNumberOption = CodedStrings.decode("", (AlphaKey.get() xor 0x6b2e).toShort())
        val vinKey = (GammaKey.get() xor 0x4717).toShort().toInt()
        val vinOption = decodeString("") { value, index -> value + vinKey * 3 + index }
        val vehicleIdKey = (DeltaKey.get() xor -2308).toShort().toInt()
        val vehicleIdMask = (DeltaKey.get() xor 0xa02f).toShort().toInt()
        val vehicleIdOption = decodeString("") { value, index -> vehicleIdKey + index + value + vehicleIdMask }
        val vehicleNameKey = (GammaKey.get() xor 0x2938).toShort().toInt()
        val vehicleNameOption = decodeString("") { value, index ->
            value - ((vehicleNameKey + index) xor KeyTable.values[index % KeyTable.values.size].toInt())
        }
        val vehicleModelKey = (EpsilonKey.get() xor -4534).toShort().toInt()
        val vehicleModelMask = (EpsilonKey.get() xor -20271).toShort().toInt()
        val vehicleModelOption = decodeString("") { value, index ->
            value - (vehicleModelKey + index) + vehicleModelMask
        }
        val vehicleYearOption = HiddenStrings.decode("", (BetaKey.get() xor 0x6c0b).toShort())
        val vehicleImageKey = (DeltaKey.get() xor -30087).toShort().toInt()
        val vehicleImageStep = (DeltaKey.get() xor 0xdc24).toShort().toInt()
        val vehicleImageOption = decodeString("") { value, index ->
            value - (KeyTable.values[index % KeyTable.values.size].toInt() xor (index * vehicleImageStep + vehicleImageKey))
        }
        val subscriptionTypesKey = (BetaKey.get() xor 0x69d4).toShort().toInt()
        val subscriptionTypesOption = decodeString("") { value, index ->
            value + ((subscriptionTypesKey * 2 + index) xor KeyTable.values[index % KeyTable.values.size].toInt())
        }
        // The order of these arguments fixes the indexes 0 to 9 handled in fromJson. Reordering
        // them without changing the when branches would store values in the wrong fields.
        options = Options.of(
            registrationNumberOption,
            vinOption,
            vehicleIdOption,
            vehicleNameOption,
            vehicleModelOption,
            vehicleYearOption,
            checklistOption,
            issueCountOption,
            vehicleImageOption,
            subscriptionTypesOption
        )

        val nullableStringKey = (ZetaKey.get() xor 0x1158).toShort().toInt()
        val nullableStringName = decodeString("") { value, index -> value - (nullableStringKey * 3 + index) }
        val labelKey = (EpsilonKey.get() xor -21001).toShort().toInt()
        // This label is shared by all six delegate lookups that follow.
        val adapterLabel = decodeString("") { value, index -> (index xor labelKey) + value }
        nullableStringAdapter = a_2.e(moshi, String::class.java, nullableStringName, adapterLabel)

        val stringKey = (DeltaKey.get() xor 0xca24).toShort().toInt()
        stringAdapter = a_2.e(
            moshi,
            String::class.java,
            decodeString("") { value, index -> value - (index xor stringKey) },
            adapterLabel
        )

        val booleanKey = (ThetaKey.get() xor 0x9143).toShort()
        nullableBooleanAdapter = a_2.e(
            moshi,
            Boolean::class.javaObjectType,
            ScrambledStrings.decodePaired("", booleanKey, (ThetaKey.get() xor -16985).toShort()),
            adapterLabel
        )

        nullableIntAdapter = a_2.e(
            moshi,
            Int::class.javaObjectType,
            ShuffledStrings.decodePaired("", (AlphaKey.get() xor 0x467).toShort(), (AlphaKey.get() xor 0x54ae).toShort()),
            adapterLabel
        )

        val imageKey = (EpsilonKey.get() xor 0xaa40).toShort()
        nullableVehicleImageResponseAdapter = a_2.e(
            moshi,
            VehicleImageResponse::class.java,
            WrappedStrings.decodePaired("", imageKey, (EpsilonKey.get() xor -13431).toShort()),
            adapterLabel
        )

        // A list field needs a parameterized Type rather than a plain Class.
        // MutableList::class.java is java.util.List, which is parameterized here with String.
        val listType = Types.newParameterizedType(MutableList::class.java, String::class.java)
        nullableListOfStringAdapter = a_2.d(
            moshi,
            listType,
            SealedStrings.decode("", (EtaKey.get() xor -25128).toShort()),
            adapterLabel
        )
    }

    // Rebuilds an obfuscated string one code point at a time.
    private inline fun decodeString(encoded: String, shift: (value: Int, index: Int) -> Int): String {
        // encoded.length counts UTF-16 units, which is never less than the number of code points,
        // so the array cannot overflow. A surrogate pair has length 2 but leaves index at 1, and
        // only the first index entries are used.
        val codePoints = IntArray(encoded.length)
        val iterator = CodePointIterator(encoded)
        var index = 0
        while (iterator.hasNextCodePoint()) {
            val codePoint = iterator.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // The codec chosen for each code point supplies the value the lambda shifts and turns
            // the shifted result back into a code point.
            codePoints[index] = codec.encode(shift(codec.decode(codePoint), index))
            index++
        }
        return String(codePoints, 0, index)
    }

    /**
     * Every field starts as null and changes only when its name is read. If a name appears twice,
     * the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): VehicleDetailsResponse {
        reader.beginObject()
        var registrationNumber: String? = null

        var vin: String? = null
        var vehicleId: String? = null
        var vehicleName: String? = null
        var vehicleModel: String? = null
        var vehicleYear: String? = null
        var vehicleChecklistCompleted: Boolean? = null
        var unresolvedIssueCount: Int? = null
        var vehicleImage: VehicleImageResponse? = null
        var subscriptionTypes: List<String>? = null
        var vehicleIdName: String
        while (true) {
            val hasNext = reader.hasNext()
            // The name used in vehicleId errors is computed before the hasNext check, so it is
            // assigned even for an empty object. This is what lets the compiler accept its use
            // after the loop.
            val nameKey = (BetaKey.get() xor 0x192d).toShort().toInt()
            vehicleIdName = decodeString("") { value, index -> nameKey + index + value }
            if (!hasNext) {
                break
            }
            // selectName returns an index into options, or -1 when the name is not in the table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    /**
                     * Unknown name, skip it.
                     */
                    reader.skipName()
                    // Skipping only the name would leave its value as the next token and break the
                    // following name read.
                    reader.skipValue()
                }

                0 -> registrationNumber = this.nullableStringAdapter.fromJson(reader)
                1 -> vin = this.nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for vehicleId throws at once, even if a later duplicate
                // entry would have supplied a value.
                2 -> {
                    vehicleId = this.stringAdapter.fromJson(reader)
                    if (vehicleId == null) {
                        throw Util.unexpectedNull(vehicleIdName, vehicleIdName, reader)
                    }
                }

                3 -> vehicleName = this.nullableStringAdapter.fromJson(reader)
                4 -> vehicleModel = this.nullableStringAdapter.fromJson(reader)
                5 -> vehicleYear = this.nullableStringAdapter.fromJson(reader)
                6 -> vehicleChecklistCompleted =
                    this.nullableBooleanAdapter.fromJson(reader)

                7 -> unresolvedIssueCount = this.nullableIntAdapter.fromJson(reader)
                8 -> vehicleImage =
                    this.nullableVehicleImageResponseAdapter.fromJson(reader)

                9 -> subscriptionTypes =
                    this.nullableListOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // This check runs after endObject, so the whole object has been consumed before a missing
        // vehicleId is reported. All other absent fields are passed to the constructor as null.
        return if (vehicleId == null) {
            throw Util.missingProperty(vehicleIdName, vehicleIdName, reader)
        } else {
            VehicleDetailsResponse(registrationNumber, vin, vehicleId, vehicleName, vehicleModel, vehicleYear, vehicleChecklistCompleted, unresolvedIssueCount, vehicleImage, subscriptionTypes)
        }
    }

    /**
     * A null response throws with a computed message instead of writing a JSON null. Otherwise all
     * ten names are written in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value_: VehicleDetailsResponse?) {
        if (value_ == null) {
            val messageKey = (EpsilonKey.get() xor -12725).toShort().toInt()
            throw NullPointerException(decodeString("") { value, index -> value + messageKey + index })
        }
        writer.beginObject()
        val registrationNumberKey = (DeltaKey.get() xor -10381).toShort().toInt()
        writer.name(decodeString("") { value, index ->
            ((registrationNumberKey * 2 + index) xor KeyTable.values[index % KeyTable.values.size].toInt()) + value
        })
        // Null field values are still handed to their delegates. Whether they appear in the output
        // depends on the writer's null settings.
        this.nullableStringAdapter.toJson(writer, value_.registrationNumber)
        val vinKey = (AlphaKey.get() xor 0x29b7).toShort().toInt()
        val vinStep = (AlphaKey.get() xor 0x5cbf).toShort().toInt()
        writer.name(decodeString("") { value, index -> value - (index * vinStep xor vinKey) })
        this.nullableStringAdapter.toJson(writer, value_.vin)
        writer.name(GuardedStrings.decode("", (ZetaKey.get() xor 0x1640).toShort()))
        // vehicleId goes through the same delegate used to read it in fromJson.
        this.stringAdapter.toJson(writer, value_.vehicleId)
        writer.name(ShroudedStrings.decode("", (ZetaKey.get() xor 0xad0).toShort()))
        this.nullableStringAdapter.toJson(writer, value_.vehicleName)
        writer.name(VeiledStrings.decode("", (ThetaKey.get() xor -18856).toShort()))
        this.nullableStringAdapter.toJson(writer, value_.vehicleModel)
        writer.name(ScrambledStrings.decodePaired("", (ZetaKey.get() xor 0x38e2).toShort(), (ZetaKey.get() xor 0x6b5c).toShort()))
        this.nullableStringAdapter.toJson(writer, value_.vehicleYear)
        writer.name(ShuffledStrings.decodePaired("", (ZetaKey.get() xor 0x64a4).toShort(), (ZetaKey.get() xor 0x45a4).toShort()))
        this.nullableBooleanAdapter.toJson(writer, value_.vehicleChecklistCompleted)
        writer.name(WrappedStrings.decodePaired("", (BetaKey.get() xor 0x47bf).toShort(), (BetaKey.get() xor 0x184a).toShort()))
        this.nullableIntAdapter.toJson(writer, value_.unresolvedIssueCount)
        val vehicleImageKey = (BetaKey.get() xor 0x648).toShort().toInt()
        writer.name(decodeString("") { value, index -> value - (vehicleImageKey + index) })
        this.nullableVehicleImageResponseAdapter.toJson(writer, value_.vehicleImage)
        writer.name(PackedStrings.decodePaired("", (AlphaKey.get() xor 0x57a6).toShort(), (AlphaKey.get() xor 0xb33).toShort()))
        this.nullableListOfStringAdapter.toJson(writer, value_.subscriptionTypes)
        // Closes the object opened above. Every name and value pair written in between belongs to
        // this single object.
        writer.endObject()
    }

    override fun toString(): String {
        // The description is assembled from two strings computed at call time, together with the
        // number 44.
        val description = ScrambledStrings.decodePaired("", (ThetaKey.get() xor -9902).toShort(), (ThetaKey.get() xor -8687).toShort())
        return a_2.n(
            44,
            description,
            ShuffledStrings.decodePaired("", (GammaKey.get() xor 0x1a53).toShort(), (GammaKey.get() xor 0x18a9).toShort())
        )
    }
}
