/*
 * Immutable event record with a name and an optional topic id, occasion id and value. It is made
 * through its Builder and sent to the provider as a parcelable. The client's loggers set the topic
 * id for topic events and nothing extra for app events, while newOccasionEventBuilder fills in
 * both name and occasion id from an occasion action. EventLogger later writes only the fields that
 * are not null.
 */
package net.appcloudbox.autopilot.core.serviceManager.service.isolated.eventLog;

import android.os.Parcel;
import android.os.Parcelable;

import net.appcloudbox.autopilot.core.OccasionActionImpl;

/**
 * An event to log: an app event, a topic event (with its topic id) or an occasion event (with its
 * occasion id). The value may be absent.
 */
public class AutopilotEvent implements Parcelable
{
    public static final Creator<AutopilotEvent> CREATOR = new Creator<AutopilotEvent>()
    {
        @Override
        public AutopilotEvent createFromParcel(Parcel in)
        {
            // Fields are read in writeToParcel's order (name, topic id, occasion id, then value),
            // and readValue lets a null value survive the round trip.
            return new Builder(in.readString()).setTopicId(in.readString()).setOccasionId(in.readString())
                    .setValue((Double) in.readValue(Double.class.getClassLoader())).build();
        }

        @Override
        public AutopilotEvent[] newArray(int size)
        {
            return new AutopilotEvent[size];
        }
    };

    private final String name;
    private final String topicId;
    private final String occasionId;
    private final Double value;

    private AutopilotEvent(Builder builder)
    {
        name = builder.name;
        topicId = builder.topicId;
        occasionId = builder.occasionId;
        value = builder.value;
    }

    /**
     * The action id becomes the event name. For example, occasion "o1" with action "a2" gives an
     * event named "a2" with occasion id "o1".
     */
    public static Builder newOccasionEventBuilder(OccasionActionImpl action)
    {
        return new Builder(action.getActionId()).setOccasionId(action.getOccasionId());
    }

    public String getName()
    {
        return name;
    }

    public String getTopicId()
    {
        return topicId;
    }

    public String getOccasionId()
    {
        return occasionId;
    }

    public Double getValue()
    {
        return value;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(name);
        dest.writeString(topicId);
        dest.writeString(occasionId);
        // writeValue keeps null distinct from a number, which writeDouble could not.
        dest.writeValue(value);
    }

    public static class Builder
    {
        private final String name;
        private String topicId;
        private String occasionId;
        private Double value;

        public Builder(String name)
        {
            this.name = name;
        }

        public Builder setTopicId(String topicId)
        {
            this.topicId = topicId;
            return this;
        }

        public Builder setOccasionId(String occasionId)
        {
            this.occasionId = occasionId;
            return this;
        }

        /**
         * A null value leaves the event without one; c_2 passes a primitive double that is boxed
         * here.
         */
        public Builder setValue(Double value)
        {
            this.value = value;
            return this;
        }

        public AutopilotEvent build()
        {
            return new AutopilotEvent(this);
        }
    }
}
