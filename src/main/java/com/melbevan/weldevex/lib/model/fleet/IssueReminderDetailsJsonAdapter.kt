package com.melbevan.weldevex.lib.model.fleet

import Da.F_2
import Da.K_2
import Da.k_2
import Da.n_2
import Da.p_2
import Da.v_2
import Ea.f
import com.google.android.gms.internal.mlkit_vision_text_common.a_2

class IssueReminderDetailsJsonAdapter(moshi: F_2) : k_2<IssueReminderDetails>() {

    @JvmField
    val options: n_2 = n_2.a(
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

    @JvmField
    val stringAdapter: k_2<String> = a_2.e(moshi, String::class.java, "", "")

    @JvmField
    val conditionTypeNameAdapter: k_2<ConditionTypeName> = a_2.e(
        moshi,
        ConditionTypeName::class.java,
        "",
        ""
    )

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

    @JvmField
    val listOfStringAdapter: k_2<List<String>> = a_2.d(
        moshi,
        K_2.f(
            List::class.java,
            String::class.java
        ),
        "",
        ""
    )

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

        reader.j()
        while (reader.P()) {
            when (reader.Z(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw f.l("", "", reader)
                1 -> issue = stringAdapter.fromJson(reader) ?: throw f.l("", "", reader)
                2 -> conditionTypeName = conditionTypeNameAdapter.fromJson(reader) ?: throw f.l("", "", reader)
                3 -> thresholdRemainder = nullableDoubleAdapter.fromJson(reader)
                4 -> severityType = stringAdapter.fromJson(reader) ?: throw f.l("", "", reader)
                5 -> thresholdValue = nullableDoubleAdapter.fromJson(reader)
                6 -> thresholdValueUnit = stringAdapter.fromJson(reader) ?: throw f.l("", "", reader)
                7 -> serviceRuleReference = serviceRuleReferenceAdapter.fromJson(reader) ?: throw f.l("", "", reader)
                8 -> description = listOfStringAdapter.fromJson(reader) ?: throw f.l("", "", reader)
                -1 -> {
                    // Unknown property: skip its name and its value
                    reader.b0()
                    reader.c0()
                }
            }
        }
        reader.O()

        return IssueReminderDetails(
            id = id ?: throw f.g("", "", reader),
            issue = issue ?: throw f.g("", "", reader),
            conditionTypeName = conditionTypeName ?: throw f.g("", "", reader),
            thresholdRemainder = thresholdRemainder,
            severityType = severityType ?: throw f.g("", "", reader),
            thresholdValue = thresholdValue,
            thresholdValueUnit = thresholdValueUnit ?: throw f.g("", "", reader),
            serviceRuleReference = serviceRuleReference ?: throw f.g("", "", reader),
            description = description ?: throw f.g("", "", reader)
        )
    }

    override fun toJson(writer: v_2, value: IssueReminderDetails?) {
        if (value == null) throw NullPointerException("".toString())
        writer.j()
        writer.Q("")
        this.intAdapter.toJson(writer, value.id)
        writer.Q("")
        this.stringAdapter.toJson(writer, value.issue)
        writer.Q("")
        this.conditionTypeNameAdapter.toJson(writer, value.conditionTypeName)
        writer.Q("")
        this.nullableDoubleAdapter.toJson(writer, value.thresholdRemainder)
        writer.Q("")
        this.stringAdapter.toJson(writer, value.severityType)
        writer.Q("")
        this.nullableDoubleAdapter.toJson(writer, value.thresholdValue)
        writer.Q("")
        this.stringAdapter.toJson(writer, value.thresholdValueUnit)
        writer.Q("")
        this.serviceRuleReferenceAdapter.toJson(writer, value.serviceRuleReference)
        writer.Q("")
        this.listOfStringAdapter.toJson(writer, value.description)
        writer.P()
    }

    override fun toString(): String = a_2.n(42, "", "")
}
