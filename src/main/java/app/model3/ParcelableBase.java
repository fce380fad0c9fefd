/*
 * Empty abstract base for Android Parcelable types. Subclasses supply describeContents and
 * writeToParcel.
 */
package app.model3;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
}
