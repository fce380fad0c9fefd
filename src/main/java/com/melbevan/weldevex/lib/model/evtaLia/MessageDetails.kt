/*
 * Carries one message's read flag, identifiers, payload, display texts, dates and type, and passes
 * them between Android components as a Parcelable. writeToParcel and the Parcel constructor share
 * one fixed field order, and the nested payload and type are written and read inline through their
 * own parcel methods. The metadata factory builds an instance that carries only an id and a type.
 */
package com.melbevan.weldevex.lib.model.evtaLia

import android.os.Parcel
import android.os.Parcelable

data class MessageDetails(
    val read: Boolean,
    val uuid: String,
    val messagePayload: MessagePayload,
    val id: Long,
    val messageDateTime: String,
    val displayTitle: String,
    val displayDescription: String,
    val cardItemDate: String,
    val messageDetailsDescriptionDate: String,
    val messageDetailsFooterDate: String,
    val displayType: MessageType,
    val displayName: String,
    val displayVin: String
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing one sequence
     * without the other shifts every later read. The !! calls throw if a string slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        MessagePayload.CREATOR.createFromParcel(parcel),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        MessageType.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is sent as an int, 1 or 0 here, and turned back into a boolean by the != 0
        // test in the constructor.
        parcel.writeInt(if (read) 1 else 0)
        parcel.writeString(uuid)
        messagePayload.writeToParcel(parcel, flags)
        parcel.writeLong(id)
        parcel.writeString(messageDateTime)
        parcel.writeString(displayTitle)
        parcel.writeString(displayDescription)
        parcel.writeString(cardItemDate)
        parcel.writeString(messageDetailsDescriptionDate)
        parcel.writeString(messageDetailsFooterDate)
        displayType.writeToParcel(parcel, flags)
        parcel.writeString(displayName)
        parcel.writeString(displayVin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageDetails> {
            override fun createFromParcel(parcel: Parcel): MessageDetails {
                return MessageDetails(parcel)
            }

            override fun newArray(size: Int): Array<MessageDetails?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Parses notificationId with toLong, so "42" gives id 42, while a non-numeric id throws
         * NumberFormatException. Every other field gets false, an empty string or 0f.
         */
        fun metadata(
            notificationId: String,
            messageType: MessageType
        ): MessageDetails {
            return MessageDetails(
                read = false,
                uuid = "",
                messagePayload = MessagePayload("",
                    "", "",
                    "", "", "",
                    "", 0f),
                id = notificationId.toLong(),
                messageDateTime = "",
                displayTitle = "",
                displayDescription = "",
                cardItemDate = "",
                messageDetailsDescriptionDate = "",
                messageDetailsFooterDate = "",
                displayType = messageType,
                displayName = "",
                displayVin = ""
            )
        }
    }
}
