/*
 * Parcelable pair of flags describing a topic's status: whether the config came from the remote
 * source, and whether the topic is present in it. The status crosses the provider boundary as two
 * ints, written and read in the same order.
 */
package i.a.d;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A topic's status: whether the account config came from the remote config, and whether the topic
 * is in it.
 */
public class l_2 implements Parcelable {

    public static final Creator<l_2> CREATOR = new Creator<l_2>() {
        @Override
        public l_2 createFromParcel(Parcel in) {
            // Reads remoteConfig, then gotVariation, matching writeToParcel; any nonzero int
            // counts as true.
            return new l_2(in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public l_2[] newArray(int size) {
            return new l_2[size];
        }
    };

    private final boolean remoteConfig;
    private final boolean gotVariation;

    public l_2(boolean remoteConfig, boolean gotVariation) {
        this.remoteConfig = remoteConfig;
        this.gotVariation = gotVariation;
    }

    public boolean isRemoteConfig() {
        return remoteConfig;
    }

    public boolean hasGotVariation() {
        return gotVariation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match createFromParcel, or the two flags swap.
        dest.writeInt(remoteConfig ? 1 : 0);
        dest.writeInt(gotVariation ? 1 : 0);
    }
}
