/*
 * Parcelable pair of an occasion id and an action id that names one action at one occasion. It is
 * parceled as two strings in a fixed order. AutopilotEvent builds an occasion event from it, with
 * the action id as the event name, and OccasionListener counts performances keyed by both ids.
 */
package net.appcloudbox.autopilot.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An action performed at an occasion.
 */
public class OccasionActionImpl implements Parcelable
{
    public static final Creator<OccasionActionImpl> CREATOR = new Creator<OccasionActionImpl>()
    {
        @Override
        public OccasionActionImpl createFromParcel(Parcel in)
        {
            // Reads occasionId first because writeToParcel writes it first.
            return new OccasionActionImpl(in.readString(), in.readString());
        }

        @Override
        public OccasionActionImpl[] newArray(int size)
        {
            return new OccasionActionImpl[size];
        }
    };

    private final String occasionId;
    private final String actionId;

    public OccasionActionImpl(String occasionId, String actionId)
    {
        this.occasionId = occasionId;
        this.actionId = actionId;
    }

    public String getOccasionId()
    {
        return occasionId;
    }

    public String getActionId()
    {
        return actionId;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This order must match createFromParcel.
        dest.writeString(occasionId);
        dest.writeString(actionId);
    }
}
