package com.draratix.android.sdk.bus;

import kotlin.jvm.internal.Intrinsics;

/**
 *  A BusEvent represents something that has occurred within the SDK that may be of interest to
 *  other systems. If additional data beyond the identifier is required, create a nested subclass
 *  of this class and add any required properties.
 *
 * @property identifier represents a unique identifier for what this event is for
 */
public class BusEvent {
    public final String identifier;

    public BusEvent(String identifier) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        this.identifier = identifier;
    }

    /**
     * Indicates that the message did not properly conform to the schema, so it cannot be
     * properly created
     *
     * @property id the id of the invalid message
     * @property error a description of the error that occurred
     */
    public static final class InvalidEvent extends BusEvent {
        public final String id;
        public final String error;

        public InvalidEvent(String id, String error) {
            // The id is passed up as the identifier too, so for an InvalidEvent identifier and id
            // always hold the same string.
            super(id);
            Intrinsics.checkNotNullParameter(error, "error");
            this.id = id;
            this.error = error;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Equality is by id and error only; an InvalidEvent never equals a plain BusEvent with
            // the same identifier.
            if (!(o instanceof BusEvent.InvalidEvent)) {
                return false;
            }
            BusEvent.InvalidEvent other = (BusEvent.InvalidEvent) o;
            if (!Intrinsics.areEqual(id, other.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(error, other.error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two fields used by equals, so equal events always share a hash code.
            return id.hashCode() * 31 + error.hashCode();
        }

        @Override
        public String toString() {
            return "InvalidEvent(id=" + id + ", error=" + error + ")";
        }
    }
}
