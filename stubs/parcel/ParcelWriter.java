// Stand-in for Play services' SafeParcelWriter (field headers: size << 16 | id, or 0xFFFF | id
// followed by the size), which also carries the Pigeon wrapError helper.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;

public final class ParcelWriter {
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    // Writes a long header with a size to fill in later; returns where the field data starts.
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        // A null value always writes nothing here; SafeParcelWriter takes a writeNull argument
        // and, when it is set, writes a header with size 0.
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    // Pigeon error reply: [class name, message, details].
    public static ArrayList wrapError(Throwable error) {
        // Pigeon's helper first checks for FlutterError and then sends its code, message and
        // details.
        ArrayList list = new ArrayList(3);
        list.add(error.getClass().getSimpleName());
        list.add(error.toString());
        list.add("Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
        return list;
    }
}
