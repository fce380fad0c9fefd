/*
 * Converts IssuesItem objects to and from JSON with Moshi. The options list gives the JSON
 * property names in a fixed order, and fromJson maps the position of each name it reads to one of
 * 24 properties, reading the value through one of six delegate adapters set up in init. A bitmask
 * records which properties appeared. The object is then built either with the primary constructor
 * or, when any property was absent, with a default-arguments constructor found by reflection and
 * cached in constructorRef. toJson writes the same 24 properties in that order, and every property
 * name and lookup message is rebuilt at run time by decodeCodePoints or one of the textcodec
 * decoders, using keys derived from seed values.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import textcodec.AlphaDecoder
import textcodec.AlphaSeed
import textcodec.BetaDecoder
import textcodec.BetaSeed
import textcodec.CharMapper
import textcodec.CodePointIterator
import textcodec.DeltaDecoder
import textcodec.DeltaSeed
import textcodec.EpsilonDecoder
import textcodec.EpsilonSeed
import textcodec.EtaDecoder
import textcodec.EtaSeed
import textcodec.GammaDecoder
import textcodec.GammaSeed
import textcodec.IotaDecoder
import textcodec.KappaDecoder
import textcodec.KeyTable
import textcodec.MuDecoder
import textcodec.NuDecoder
import textcodec.ThetaDecoder
import textcodec.ThetaSeed
import textcodec.XiDecoder
import textcodec.ZetaDecoder
import textcodec.ZetaSeed
import java.lang.reflect.Constructor

/**
 * Holds adapters obtained once from the given Moshi instance during construction; the only state
 * that changes after that is the cached constructor.
 */
class IssuesItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IssuesItem>() {

    @Volatile
    @JvmField
    var constructorRef: Constructor<IssuesItem>? = null

    /**
     * The names selectName matches in fromJson: a name's position here is its branch number in the
     * when and the mask bit that branch clears, so inserting or reordering an entry shifts every
     * later branch. toJson decodes its own names and does not read this list.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        run {
            // Each key is a seed xored with a constant, cut to 16 bits by toShort and
            // sign-extended by toInt; for example, an xor result of 0x18000 keeps 0x8000 and
            // becomes -32768.
            val key = (GammaSeed.seed() xor 64).toShort().toInt()
            val offset = (GammaSeed.seed() xor 0x5930).toShort().toInt()
            // The mapped value v at position i becomes v - (key + i) + offset; with key 3, offset
            // 10, v 100 and i 2, that gives 105.
            decodeCodePoints("") { value, index -> value - (key + index) + offset }
        },
        GammaDecoder.decode("", (BetaSeed.seed() xor 1992).toShort()),
        run {
            val key = (DeltaSeed.seed() xor -9725).toShort().toInt()
            val step = (DeltaSeed.seed() xor -29192).toShort().toInt()
            // tableKey brings the shared key table into the shift, so one key gives a different
            // adjustment at each position, and the step scales the index before the key is added.
            decodeCodePoints("") { value, index -> value - (tableKey(index) xor (index * step + key)) }
        },
        DeltaDecoder.decode("", (EpsilonSeed.seed() xor 0x5c9d).toShort()),
        EpsilonDecoder.decodePair(
            "",
            (GammaSeed.seed() xor 0x43ad).toShort(),
            (GammaSeed.seed() xor 2320).toShort()
        ),
        ZetaDecoder.decode("", (GammaSeed.seed() xor 0x8fd).toShort()),
        run {
            val key = (GammaSeed.seed() xor 4013).toShort().toInt()
            // The adjustment is index xor key, not a sum; with key 6 and index 3, the value rises
            // by 5.
            decodeCodePoints("") { value, index -> (index xor key) + value }
        },
        run {
            val key = (ZetaSeed.seed() xor 0x61df).toShort().toInt()
            decodeCodePoints("") { value, index -> value - (key xor index) }
        },
        EtaDecoder.decodePair(
            "",
            (EpsilonSeed.seed() xor 16919).toShort(),
            (EpsilonSeed.seed() xor 23109).toShort()
        ),
        run {
            val key = (EtaSeed.seed() xor 0xffff8f41.toInt()).toShort().toInt()
            val step = (EtaSeed.seed() xor -9372).toShort().toInt()
            // Here the key counts twice and the step scales the index; with key 2, step 3 and
            // index 4, the xor operand is 2 + 2 + 12 = 16.
            decodeCodePoints("") { value, index -> (tableKey(index) xor (key + key + index * step)) + value }
        },
        ThetaDecoder.decodePair(
            "",
            (ZetaSeed.seed() xor 0x55e9).toShort(),
            (ZetaSeed.seed() xor 17417).toShort()
        ),
        run {
            val key = (BetaSeed.seed() xor 0x1983).toShort().toInt()
            decodeCodePoints("") { value, index -> value - (key + index) }
        },
        run {
            val key = (DeltaSeed.seed() xor 0xffffb8f4.toInt()).toShort().toInt()
            val offset = (DeltaSeed.seed() xor -8948).toShort().toInt()
            decodeCodePoints("") { value, index -> value - (key + index) - offset }
        },
        run {
            val key = (ThetaSeed.seed() xor -15212).toShort().toInt()
            decodeCodePoints("") { value, index -> key + index + value }
        },
        run {
            val key = (EtaSeed.seed() xor -22171).toShort().toInt()
            decodeCodePoints("") { value, index -> key + key + index + value }
        },
        run {
            val key = (DeltaSeed.seed() xor 0xffffb713.toInt()).toShort().toInt()
            // The key counts three times; with key 5 and index 1, the value grows by 16.
            decodeCodePoints("") { value, index -> key + key + key + index + value }
        },
        IotaDecoder.decodePair(
            "",
            (ZetaSeed.seed() xor 27991).toShort(),
            (ZetaSeed.seed() xor 0x473e).toShort()
        ),
        run {
            val key = (ZetaSeed.seed() xor 0x677).toShort().toInt()
            decodeCodePoints("") { value, index -> value - (tableKey(index) xor (key + index)) }
        },
        run {
            val key = (BetaSeed.seed() xor 31245).toShort().toInt()
            val offset = (BetaSeed.seed() xor 0x3165).toShort().toInt()
            decodeCodePoints("") { value, index -> value - (key + index) + offset }
        },
        GammaDecoder.decode("", (ZetaSeed.seed() xor 0x312).toShort()),
        run {
            val key = (BetaSeed.seed() xor 7112).toShort().toInt()
            val offset = (BetaSeed.seed() xor 17209).toShort().toInt()
            decodeCodePoints("") { value, index -> key + index + value + offset }
        },
        BetaDecoder.decode("", (AlphaSeed.seed() xor 0xffff9264.toInt()).toShort()),
        BetaDecoder.decodePair(
            "",
            (ThetaSeed.seed() xor -12149).toShort(),
            (ThetaSeed.seed() xor -13527).toShort()
        ),
        run {
            val key = (EtaSeed.seed() xor 0xffffb72e.toInt()).toShort().toInt()
            decodeCodePoints("") { value, index -> (tableKey(index) xor (key + key + index)) + value }
        }
    )

    /**
     * Shared by every String property. The Int, list, Boolean and Any adapters below are each
     * shared by two or more properties, while the ServiceRuleReference adapter serves one.
     */
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?>

    @JvmField
    val nullableIntAdapter: JsonAdapter<Int?>

    @JvmField
    val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any?>?>

    @JvmField
    val nullableBooleanAdapter: JsonAdapter<Boolean?>

    @JvmField
    val nullableAnyAdapter: JsonAdapter<Any?>

    @JvmField
    val nullableServiceRuleReferenceAdapter: JsonAdapter<ServiceRuleReference?>

    /**
     * The six adapter fields are vals without initializers, so each must be assigned here exactly
     * once; all lookups go through a_2 with the same decoded message text.
     */
    init {
        val stringAdapterName = ZetaDecoder.decode("", (ZetaSeed.seed() xor 6054).toShort())
        val adapterMessage = KappaDecoder.decode("", (ThetaSeed.seed() xor -26037).toShort())
        nullableStringAdapter = a_2.e(moshi, String::class.java, stringAdapterName, adapterMessage)
        nullableIntAdapter = a_2.e(
            moshi,
            Int::class.javaObjectType,
            IotaDecoder.decode("", (AlphaSeed.seed() xor -10320).toShort()),
            adapterMessage
        )
        // A parameterized List type carries its element type to the lookup, which List::class.java
        // alone would not.
        val listType = Types.newParameterizedType(List::class.java, Any::class.java)
        nullableListOfNullableAnyAdapter = a_2.d(
            moshi,
            listType,
            EtaDecoder.decodePair(
                "",
                (DeltaSeed.seed() xor -27688).toShort(),
                (DeltaSeed.seed() xor 0xffffd780.toInt()).toShort()
            ),
            adapterMessage
        )
        val booleanKey = (GammaSeed.seed() xor 18315).toShort().toInt()
        val booleanStep = (GammaSeed.seed() xor 0x677f).toShort().toInt()
        nullableBooleanAdapter = a_2.e(
            moshi,
            Boolean::class.javaObjectType,
            decodeCodePoints("") { value, index ->
                (tableKey(index) xor (booleanKey + booleanKey + index * booleanStep)) + value
            },
            adapterMessage
        )
        // The step multiplies the index before the xor with the key, so the adjustment is not a
        // plain running sum.
        val anyKey = (DeltaSeed.seed() xor -27526).toShort().toInt()
        val anyStep = (DeltaSeed.seed() xor 0xffff993b.toInt()).toShort().toInt()
        nullableAnyAdapter = a_2.e(
            moshi,
            Any::class.java,
            decodeCodePoints("") { value, index -> ((index * anyStep) xor anyKey) + value },
            adapterMessage
        )
        val referenceKey = (EtaSeed.seed() xor 0xffff9b9d.toInt()).toShort().toInt()
        nullableServiceRuleReferenceAdapter = a_2.e(
            moshi,
            ServiceRuleReference::class.java,
            decodeCodePoints("") { value, index -> value - (referenceKey + index) },
            adapterMessage
        )
    }

    /**
     * Every local starts as null, so a property absent from the JSON stays null here and keeps its
     * mask bit set; the constructor call at the end decides whether that property gets its
     * default.
     */
    override fun fromJson(reader: JsonReader): IssuesItem {
        var severity: String? = null
        // All 32 bits start set and branch n clears bit n. After all 24 properties are read, the
        // value is 0xff000000; if only vin (branch 17) is missing, bit 17 stays set and mask0 is
        // 0xff020000.
        var mask0 = -1
        var sourceId: String? = null
        var issueId: Int? = null
        var images: List<Any?>? = null
        var acknowledged: Boolean? = null
        var warningCode: Any? = null
        var symptomKey: Any? = null
        var description: String? = null
        var active: Boolean? = null
        var source: String? = null
        var diagnosticTroubleCode: Any? = null
        var recommendedAction: String? = null
        var lastUpdatedDate: String? = null
        var serviceRuleReference: ServiceRuleReference? = null
        var createdDate: String? = null
        var name: String? = null
        var missing: Boolean? = null
        var vin: String? = null
        var fixed: Boolean? = null
        var customerActionKey: Any? = null
        var id: Int? = null
        var key: String? = null
        var vehicleUuid: String? = null
        var tires: List<Any?>? = null
        // Fails before any local is filled if the next token does not begin an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the name's position in options, or -1 for an unlisted name. A repeated name
            // runs its branch again, so the last value wins and the already-cleared bit is cleared
            // again.
            when (reader.selectName(options)) {
                0 -> {
                    severity = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the adapter returns null, so an explicit JSON
                    // value, null included, reaches the constructor instead of the property's
                    // default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    sourceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    issueId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    images = nullableListOfNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    acknowledged = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    warningCode = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    symptomKey = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    diagnosticTroubleCode = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    recommendedAction = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    lastUpdatedDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    serviceRuleReference = nullableServiceRuleReferenceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    createdDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    missing = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    vin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    fixed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    customerActionKey = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    vehicleUuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    tires = nullableListOfNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                -1 -> {
                    // On -1 the name has not been consumed, so skipName must run before skipValue
                    // discards the value; unknown properties are dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so an enclosing adapter resumes right after this object.
        reader.endObject()
        // Every property was present: the primary constructor can be used directly.
        if (mask0 == 0xff000000.toInt()) {
            // Arguments are passed in branch order 0 to 23, the same order the options list uses.
            return IssuesItem(
                severity, sourceId, issueId, images, acknowledged, warningCode, symptomKey, description,
                active, source, diagnosticTroubleCode, recommendedAction, lastUpdatedDate, serviceRuleReference,
                createdDate, name, missing, vin, fixed, customerActionKey, id, key, vehicleUuid, tires
            )
        }
        // Missing properties fall back to their defaults through the synthetic constructor.
        val localConstructor: Constructor<IssuesItem> = this.constructorRef
            ?: IssuesItem::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaObjectType, List::class.java,
                Boolean::class.javaObjectType, Any::class.java, Any::class.java, String::class.java,
                Boolean::class.javaObjectType, String::class.java, Any::class.java, String::class.java,
                String::class.java, ServiceRuleReference::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, Any::class.java,
                Int::class.javaObjectType, String::class.java, String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The synthetic constructor takes the 24 values, then the mask, where a set bit makes that
        // property use its default, then a marker slot passed as null. The parameter types looked
        // up above must match these arguments one for one, or the lookup fails at run time.
        return localConstructor.newInstance(
            severity, sourceId, issueId, images, acknowledged, warningCode, symptomKey, description,
            active, source, diagnosticTroubleCode, recommendedAction, lastUpdatedDate, serviceRuleReference,
            createdDate, name, missing, vin, fixed, customerActionKey, id, key, vehicleUuid, tires,
            mask0, null
        )
    }

    /**
     * Each property is written as a name followed by its value through the same adapter that reads
     * it, so null properties are handed to the delegate adapters rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: IssuesItem?) {
        // A null IssuesItem is rejected with a NullPointerException carrying a decoded message
        // instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                EpsilonDecoder.decodePair(
                    "",
                    (DeltaSeed.seed() xor -2450).toShort(),
                    (DeltaSeed.seed() xor -27324).toShort()
                )
            )
        }
        // Every name below is decoded again on each call; none is cached between writes.
        writer.beginObject()
        writer.name(
            IotaDecoder.decodePair(
                "",
                (AlphaSeed.seed() xor -26641).toShort(),
                (AlphaSeed.seed() xor 0xffffa732.toInt()).toShort()
            )
        )
        nullableStringAdapter.toJson(writer, value_.severity)
        writer.name(BetaDecoder.decode("", (AlphaSeed.seed() xor 0xffffb40a.toInt()).toShort()))
        nullableStringAdapter.toJson(writer, value_.sourceId)
        writer.name(run {
            val key = (GammaSeed.seed() xor 0x4c28).toShort().toInt()
            val offset = (GammaSeed.seed() xor 987).toShort().toInt()
            decodeCodePoints("") { value, index -> value - (key + index) + offset }
        })
        nullableIntAdapter.toJson(writer, value_.issueId)
        writer.name(GammaDecoder.decode("", (EpsilonSeed.seed() xor 20943).toShort()))
        nullableListOfNullableAnyAdapter.toJson(writer, value_.images)
        writer.name(
            BetaDecoder.decodePair(
                "",
                (GammaSeed.seed() xor 28250).toShort(),
                (GammaSeed.seed() xor 0x1f62).toShort()
            )
        )
        nullableBooleanAdapter.toJson(writer, value_.acknowledged)
        writer.name(run {
            val key = (EtaSeed.seed() xor -11386).toShort().toInt()
            decodeCodePoints("") { value, index -> (tableKey(index) xor (key + key + index)) + value }
        })
        nullableAnyAdapter.toJson(writer, value_.warningCode)
        writer.name(
            EpsilonDecoder.decodePair(
                "",
                (AlphaSeed.seed() xor -2966).toShort(),
                (AlphaSeed.seed() xor -30448).toShort()
            )
        )
        nullableAnyAdapter.toJson(writer, value_.symptomKey)
        writer.name(run {
            val key = (DeltaSeed.seed() xor 0xffff8911.toInt()).toShort().toInt()
            // Subtracts three keys plus the index; with key 4 and index 2, the value drops by 14.
            decodeCodePoints("") { value, index -> value - (key + key + key + index) }
        })
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name(run {
            val key = (ThetaSeed.seed() xor 0xffffff07.toInt()).toShort().toInt()
            decodeCodePoints("") { value, index -> (index xor key) + value }
        })
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name(run {
            val key = (AlphaSeed.seed() xor -22988).toShort().toInt()
            decodeCodePoints("") { value, index -> value - (index xor key) }
        })
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name(run {
            val key = (ThetaSeed.seed() xor -13690).toShort().toInt()
            val offset = (ThetaSeed.seed() xor -16429).toShort().toInt()
            // The offset is subtracted after the key and index are added; with key 7, offset 3 and
            // index 1, the value rises by 5.
            decodeCodePoints("") { value, index -> key + index + value - offset }
        })
        nullableAnyAdapter.toJson(writer, value_.diagnosticTroubleCode)
        writer.name(run {
            val key = (EpsilonSeed.seed() xor 0x5b51).toShort().toInt()
            val step = (EpsilonSeed.seed() xor 0x2c2d).toShort().toInt()
            decodeCodePoints("") { value, index -> (tableKey(index) xor (key + key + index * step)) + value }
        })
        nullableStringAdapter.toJson(writer, value_.recommendedAction)
        writer.name(run {
            val key = (BetaSeed.seed() xor 16043).toShort().toInt()
            val step = (BetaSeed.seed() xor 29883).toShort().toInt()
            // The key is xored with index times step and then added; with key 1, step 2 and index
            // 1, the value rises by 3.
            decodeCodePoints("") { value, index -> (key xor (index * step)) + value }
        })
        nullableStringAdapter.toJson(writer, value_.lastUpdatedDate)
        writer.name(MuDecoder.decode("", (EtaSeed.seed() xor -5768).toShort()))
        // The only property written through the ServiceRuleReference adapter.
        nullableServiceRuleReferenceAdapter.toJson(writer, value_.serviceRuleReference)
        writer.name(run {
            val key = (DeltaSeed.seed() xor -26721).toShort().toInt()
            val offset = (DeltaSeed.seed() xor -22060).toShort().toInt()
            decodeCodePoints("") { value, index -> value - (key + index) - offset }
        })
        nullableStringAdapter.toJson(writer, value_.createdDate)
        writer.name(NuDecoder.decode("", (ThetaSeed.seed() xor 0xffff9bec.toInt()).toShort()))
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name(XiDecoder.decode("", (ThetaSeed.seed() xor -30064).toShort()))
        nullableBooleanAdapter.toJson(writer, value_.missing)
        writer.name(AlphaDecoder.decode("", (AlphaSeed.seed() xor 0xffff8ca1.toInt()).toShort()))
        nullableStringAdapter.toJson(writer, value_.vin)
        writer.name(
            IotaDecoder.decodePair(
                "",
                (BetaSeed.seed() xor 28314).toShort(),
                (BetaSeed.seed() xor 0x6616).toShort()
            )
        )
        nullableBooleanAdapter.toJson(writer, value_.fixed)
        writer.name(run {
            val key = (ZetaSeed.seed() xor 6176).toShort().toInt()
            decodeCodePoints("") { value, index -> value - (tableKey(index) xor (key + index)) }
        })
        nullableAnyAdapter.toJson(writer, value_.customerActionKey)
        writer.name(run {
            val key = (BetaSeed.seed() xor 27517).toShort().toInt()
            val offset = (BetaSeed.seed() xor 8878).toShort().toInt()
            decodeCodePoints("") { value, index -> value - (key + index) + offset }
        })
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name(GammaDecoder.decode("", (ZetaSeed.seed() xor 15016).toShort()))
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name(run {
            val key = (EtaSeed.seed() xor -2858).toShort().toInt()
            val step = (EtaSeed.seed() xor 0xffffe468.toInt()).toShort().toInt()
            decodeCodePoints("") { value, index -> value - (tableKey(index) xor (index * step + key)) }
        })
        nullableStringAdapter.toJson(writer, value_.vehicleUuid)
        writer.name(DeltaDecoder.decode("", (ZetaSeed.seed() xor 0x1125).toShort()))
        nullableListOfNullableAnyAdapter.toJson(writer, value_.tires)
        // Closes the object opened at the top; beginObject and endObject must stay paired for the
        // writer to finish this object.
        writer.endObject()
    }

    /**
     * Joins two decoded pieces with the number 32 through a_2.n and reads no adapter state.
     */
    override fun toString(): String {
        val prefixKey = (ThetaSeed.seed() xor 0xffffa665.toInt()).toShort().toInt()
        val prefix = decodeCodePoints("") { value, index -> prefixKey + index + value }
        val nameKey = (ThetaSeed.seed() xor 0xffffde69.toInt()).toShort().toInt()
        val typeName = decodeCodePoints("") { value, index -> nameKey + nameKey + index + value }
        return a_2.n(32, prefix, typeName)
    }
}

// Rebuilds a string code point by code point, shifting each mapped value by a key that depends on its position.
private inline fun decodeCodePoints(encoded: String, shift: (value: Int, index: Int) -> Int): String {
    // Sized by UTF-16 length, which is never less than the count of code points. A surrogate pair
    // fills one slot and leaves a spare one, so a single supplementary character gives an array of
    // length 2 with only index 0 filled.
    val codePoints = IntArray(encoded.length)
    val iterator = CodePointIterator(encoded)
    var index = 0
    while (iterator.hasNext()) {
        val codePoint = iterator.nextCodePoint()
        // The mapper is chosen for each code point, so each character is shifted in its mapper's
        // value space and turned back by the same mapper.
        val mapper = CharMapper.forCodePoint(codePoint)
        // The shift receives the mapper's value and the running code point index, not the UTF-16
        // offset; fromValue turns the shifted value back into a code point.
        codePoints[index] = mapper.fromValue(shift(mapper.toValue(codePoint), index))
        index++
    }
    // Only the first index slots are used, dropping any spare slots left by surrogate pairs.
    return String(codePoints, 0, index)
}

// Entry of the shared key table for the given position, repeating the table as needed.
private fun tableKey(index: Int): Int = KeyTable.values[index % KeyTable.values.size].toInt()
