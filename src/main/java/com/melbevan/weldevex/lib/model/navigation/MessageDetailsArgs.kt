/*
 * Wraps a MessageDetails so that it can travel as a Parcelable argument. Parceling is delegated
 * entirely to MessageDetails: writeToParcel writes only the inner object, and Creator reads it
 * back with MessageDetails.CREATOR.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails
import com.melbevan.weldevex.lib.model.evtaLia.MessagePayload
import com.melbevan.weldevex.lib.model.evtaLia.MessageType

data class MessageDetailsArgs(val messageDetail: MessageDetails) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MessageDetailsArgs> = Creator()

        /**
         * Builds a placeholder instance: empty strings, 0f, 1L and MessageType.NOT_PLUGGED_IN.
         */
        fun init(): MessageDetailsArgs = MessageDetailsArgs(
            MessageDetails(
                true,
                "",
                MessagePayload(
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    0f
                ),
                1L,
                "",
                "",
                "",
                "",
                "",
                "",
                MessageType.NOT_PLUGGED_IN,
                "",
                ""
            )
        )
    }

    class Creator : Parcelable.Creator<MessageDetailsArgs> {

        /**
         * Reads nothing beyond the inner object, which matches writeToParcel writing nothing else.
         */
        override fun createFromParcel(parcel: Parcel): MessageDetailsArgs =
            MessageDetailsArgs(messageDetail = MessageDetails.CREATOR.createFromParcel(parcel))


        override fun newArray(size: Int): Array<MessageDetailsArgs?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            messageDetail.writeToParcel(parcel, flags)
        }
    }
}
