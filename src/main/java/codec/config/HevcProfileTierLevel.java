/*
 * Holds HEVC general profile, tier and level values plus two per-sub-layer flag lists, with
 * field-by-field equality, a hash over the same fields and a string form that prints the numeric
 * fields unsigned.
 */
package codec.config;

import text.Strings;

import hashing.Hashes;

import java.util.ArrayList;

import unsigned.UnsignedByte;
import unsigned.UnsignedLong;

public final class HevcProfileTierLevel {
    public final byte generalProfileSpace;
    public final boolean generalTierFlag;
    public final byte generalProfileIdc;
    /**
     * 32 flag bits kept in an int; toString widens them so they print unsigned.
     */
    public final int generalProfileCompatFlags;
    /**
     * Flag bits kept in a long and printed through UnsignedLong.
     */
    public final long generalConstraintIndicatorFlags;
    public final byte generalLevelIdc;
    /**
     * This list and the next are compared and hashed as lists, so both element order and count
     * matter.
     */
    public final ArrayList subLayerProfilePresentFlags;
    public final ArrayList subLayerLevelPresentFlags;

    public HevcProfileTierLevel(byte generalProfileSpace, boolean generalTierFlag, byte generalProfileIdc, int generalProfileCompatFlags, long generalConstraintIndicatorFlags, byte generalLevelIdc, ArrayList subLayerProfilePresentFlags, ArrayList subLayerLevelPresentFlags) {
        this.generalProfileSpace = generalProfileSpace;
        this.generalTierFlag = generalTierFlag;
        this.generalProfileIdc = generalProfileIdc;
        this.generalProfileCompatFlags = generalProfileCompatFlags;
        this.generalConstraintIndicatorFlags = generalConstraintIndicatorFlags;
        this.generalLevelIdc = generalLevelIdc;
        this.subLayerProfilePresentFlags = subLayerProfilePresentFlags;
        this.subLayerLevelPresentFlags = subLayerLevelPresentFlags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HevcProfileTierLevel)) {
            return false;
        }
        HevcProfileTierLevel that = (HevcProfileTierLevel) other;
        // Compares all eight fields; the two lists must match element by element, in order.
        return this.generalProfileSpace == that.generalProfileSpace && this.generalTierFlag == that.generalTierFlag && this.generalProfileIdc == that.generalProfileIdc && this.generalProfileCompatFlags == that.generalProfileCompatFlags && this.generalConstraintIndicatorFlags == that.generalConstraintIndicatorFlags && this.generalLevelIdc == that.generalLevelIdc && this.subLayerProfilePresentFlags.equals(that.subLayerProfilePresentFlags) && this.subLayerLevelPresentFlags.equals(that.subLayerLevelPresentFlags);
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, so equal values hash alike; the fields are folded in
        // declaration order.
        return this.subLayerLevelPresentFlags.hashCode() + ((this.subLayerProfilePresentFlags.hashCode() + Hashes.combine(this.generalLevelIdc, (Long.hashCode(this.generalConstraintIndicatorFlags) + ((Integer.hashCode(this.generalProfileCompatFlags) + Hashes.combine(this.generalProfileIdc, (Boolean.hashCode(this.generalTierFlag) + (Byte.hashCode(this.generalProfileSpace) * 31)) * 31, 31)) * 31)) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        // The unsigned renderings are computed up front, then appended between the field labels.
        String profileSpace = UnsignedByte.toString(this.generalProfileSpace);
        String profileIdc = UnsignedByte.toString(this.generalProfileIdc);
        String constraintFlags = UnsignedLong.toString(this.generalConstraintIndicatorFlags);
        String levelIdc = UnsignedByte.toString(this.generalLevelIdc);
        StringBuilder sb = Strings.newBuilder("HevcProfileTierLevel(generalProfileSpace=", profileSpace, ", generalTierFlag=");
        sb.append(this.generalTierFlag);
        sb.append(", generalProfileIdc=");
        sb.append(profileIdc);
        sb.append(", generalProfileCompatFlags=");
        // Masking with 0xFFFFFFFF widens to long, so a set top bit prints as a positive number: -1
        // becomes 4294967295.
        sb.append(this.generalProfileCompatFlags & 4294967295L);
        sb.append(", generalConstraintIndicatorFlags=");
        sb.append(constraintFlags);
        sb.append(", generalLevelIdc=");
        sb.append(levelIdc);
        sb.append(", subLayerProfilePresentFlags=");
        sb.append(this.subLayerProfilePresentFlags);
        sb.append(", subLayerLevelPresentFlags=");
        sb.append(this.subLayerLevelPresentFlags);
        sb.append(")");
        return sb.toString();
    }
}
