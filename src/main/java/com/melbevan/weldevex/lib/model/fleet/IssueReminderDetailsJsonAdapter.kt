/*
 * Converts IssueReminderDetails to and from JSON objects using Moshi's streaming reader and
 * writer. The field adapters are obtained from the Moshi instance once, at construction, and both
 * directions reuse them. Reading matches each property name against a fixed option table by index
 * and collects the values in nullable locals. It then builds the object, failing if a required
 * property never appeared. Writing calls name and then the matching adapter for all nine
 * properties, in one fixed order.
 */
package com.melbevan.weldevex.lib.model.fleet

import com.squareup.moshi.Moshi as F_2
import com.squareup.moshi.Types as K_2
import com.squareup.moshi.JsonAdapter as k_2
import com.squareup.moshi.JsonReader.Options as n_2
import com.squareup.moshi.JsonReader as p_2
import com.squareup.moshi.JsonWriter as v_2
import com.squareup.moshi.internal.Util as f
import com.google.android.gms.internal.mlkit_vision_text_common.a_2

class IssueReminderDetailsJsonAdapter(moshi: F_2) : k_2<IssueReminderDetails>() {

    /**
     * The index of each name in this table is the number selectName returns in fromJson, so the
     * order here must match the when branches 0 to 8.
     */
    @JvmField
    val options: n_2 = n_2.of(
        "", "", "", "",
        "", "", "", "",
        ""
    )

    @JvmField
    val intAdapter: k_2<Int> = a_2.e(
        moshi,
        Int::class.java,
        "",
        ""
    )

    /**
     * Shared by issue, severityType and thresholdValueUnit, in both reading and writing.
     */
    @JvmField
    val stringAdapter: k_2<String> = a_2.e(moshi, String::class.java, "", "")

    @JvmField
    val conditionTypeNameAdapter: k_2<ConditionTypeName> = a_2.e(
        moshi,
        ConditionTypeName::class.java,
        "",
        ""
    )

    /**
     * The boxed Double type lets this adapter yield null; it serves both threshold fields, the
     * only properties that may be null or absent.
     */
    @JvmField
    val nullableDoubleAdapter: k_2<Double?> = a_2.e(
        moshi,
        Double::class.javaObjectType,
        "",
        ""
    )

    @JvmField
    val serviceRuleReferenceAdapter: k_2<ServiceRuleReference> = a_2.e(
        moshi,
        ServiceRuleReference::class.java,
        "",
        ""
    )

    /**
     * Built from a parameterized List<String> type, because a plain class literal would not carry
     * the element type.
     */
    @JvmField
    val listOfStringAdapter: k_2<List<String>> = a_2.d(
        moshi,
        K_2.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        "",
        ""
    )

    /**
     * Each local stays null until its property is read; if a property appears twice, the later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: p_2): IssueReminderDetails {
        var id: Int? = null
        var issue: String? = null
        var conditionTypeName: ConditionTypeName? = null
        var thresholdRemainder: Double? = null
        var severityType: String? = null
        var thresholdValue: Double? = null
        var thresholdValueUnit: String? = null
        var serviceRuleReference: ServiceRuleReference? = null
        var description: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required property that is present but null fails here at once, through
                // unexpectedNull, rather than later at construction.
                0 -> id = intAdapter.fromJson(reader) ?: throw f.unexpectedNull("", "", reader)
                1 -> issue = stringAdapter.fromJson(reader) ?: throw f.unexpectedNull("", "", reader)
                2 -> conditionTypeName = conditionTypeNameAdapter.fromJson(reader) ?: throw f.unexpectedNull("", "", reader)
                // There is no null check here, so a JSON null leaves the field null, the same as
                // when the property is absent.
                3 -> thresholdRemainder = nullableDoubleAdapter.fromJson(reader)
                4 -> severityType = stringAdapter.fromJson(reader) ?: throw f.unexpectedNull("", "", reader)
                5 -> thresholdValue = nullableDoubleAdapter.fromJson(reader)
                6 -> thresholdValueUnit = stringAdapter.fromJson(reader) ?: throw f.unexpectedNull("", "", reader)
                7 -> serviceRuleReference = serviceRuleReferenceAdapter.fromJson(reader) ?: throw f.unexpectedNull("", "", reader)
                8 -> description = listOfStringAdapter.fromJson(reader) ?: throw f.unexpectedNull("", "", reader)
                -1 -> {
                    // Unknown property: skip its name and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; it must come after the loop so the reader is left positioned
        // past this object for the caller.
        reader.endObject()

        // Required properties that never appeared throw missingProperty here, checked in argument
        // order; for example, input holding only id and issue fails at conditionTypeName.
        return IssueReminderDetails(
            id = id ?: throw f.missingProperty("", "", reader),
            issue = issue ?: throw f.missingProperty("", "", reader),
            conditionTypeName = conditionTypeName ?: throw f.missingProperty("", "", reader),
            thresholdRemainder = thresholdRemainder,
            severityType = severityType ?: throw f.missingProperty("", "", reader),
            thresholdValue = thresholdValue,
            thresholdValueUnit = thresholdValueUnit ?: throw f.missingProperty("", "", reader),
            serviceRuleReference = serviceRuleReference ?: throw f.missingProperty("", "", reader),
            description = description ?: throw f.missingProperty("", "", reader)
        )
    }

    /**
     * A null value is rejected outright rather than written as a JSON null.
     */
    override fun toJson(writer: v_2, value: IssueReminderDetails?) {
        if (value == null) throw NullPointerException("".toString())
        writer.beginObject()
        // Each name must be written immediately before its value, so these pairs stay in step with
        // the field order below.
        writer.name("")
        this.intAdapter.toJson(writer, value.id)
        writer.name("")
        this.stringAdapter.toJson(writer, value.issue)
        writer.name("")
        this.conditionTypeNameAdapter.toJson(writer, value.conditionTypeName)
        writer.name("")
        this.nullableDoubleAdapter.toJson(writer, value.thresholdRemainder)
        writer.name("")
        this.stringAdapter.toJson(writer, value.severityType)
        writer.name("")
        this.nullableDoubleAdapter.toJson(writer, value.thresholdValue)
        writer.name("")
        this.stringAdapter.toJson(writer, value.thresholdValueUnit)
        writer.name("")
        this.serviceRuleReferenceAdapter.toJson(writer, value.serviceRuleReference)
        writer.name("")
        this.listOfStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = a_2.n(42, "", "")
}
