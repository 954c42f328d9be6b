package com.cmic.rzsdk.push_sdk;

import android.os.Parcel;
import android.os.Parcelable;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * The packaging of the {@code MqttMessage} implementing the
 * {@link Parcelable} interface.
 */
public class ParcelableMqttMessage extends MqttMessage implements
        Parcelable {

    /**
     * Only the Parcel constructor fills this. Building from an MqttMessage leaves it null.
     */
    String extraText = null;

    /**
     * Parcelable.Creator of the {@link ParcelableMqttMessage}.
     */
    public static final Creator<ParcelableMqttMessage> CREATOR = new Creator<ParcelableMqttMessage>() {

        @Override
        public ParcelableMqttMessage createFromParcel(Parcel source) {
            return createMessage(source);
        }

        @Override
        public ParcelableMqttMessage[] newArray(int size) {
            return createMessageArray(size);
        }

        /**
         * Create {@link ParcelableMqttMessage} from the parcel
         */
        public ParcelableMqttMessage createMessage(Parcel source) {
            return new ParcelableMqttMessage(source);
        }

        /**
         * Create the array of {@link ParcelableMqttMessage}
         */
        public ParcelableMqttMessage[] createMessageArray(int size) {
            return new ParcelableMqttMessage[size];
        }

    };

    /**
     * Create {@code ParcelableMqttMessage} instance from the parcel.
     *
     * @param source the parcel
     */
    ParcelableMqttMessage(Parcel source) {
        // Reads must follow the exact order writeToParcel uses: payload, qos, flag array, then
        // extraText. Changing either side alone shifts every later field.
        super(source.createByteArray());
        this.setQos(source.readInt());
        // Index 0 is retained and index 1 is duplicate, matching the array built in writeToParcel.
        boolean[] boolValues = source.createBooleanArray();
        this.setRetained(boolValues[0]);
        this.setDuplicate(boolValues[1]);
        extraText = source.readString();
    }

    /**
     * Create {@code ParcelableMqttMessage} from the {@code MqttMessage}
     *
     * @param original the message
     */
    ParcelableMqttMessage(MqttMessage original) {
        // Copies payload, qos and the two flags only. extraText stays null.
        super(original.getPayload());
        this.setQos(original.getQos());
        this.setRetained(original.isRetained());
        this.setDuplicate(original.isDuplicate());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(this.getPayload());
        dest.writeInt(this.getQos());
        // The two flags travel as one boolean array. Its order must match the reads at indices 0
        // and 1.
        dest.writeBooleanArray(new boolean[]{this.isRetained(),
                this.isDuplicate()});
        // A null extraText is written as a null string and reads back as null.
        dest.writeString(extraText);
    }

}
