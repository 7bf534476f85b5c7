/*
 * Filled by NalUnits.parseHevcSps: width and height are luma sample counts with any conformance
 * window already subtracted.
 */
package codec.config;

/** The parts of an HEVC SPS that are read: profile, tier and level, and the cropped picture size. */
public final class HevcSequenceParameterSet {
    public final HevcProfileTierLevel profileTierLevel;
    public final int width;
    public final int height;

    public HevcSequenceParameterSet(HevcProfileTierLevel profileTierLevel, int width, int height) {
        this.profileTierLevel = profileTierLevel;
        this.width = width;
        this.height = height;
    }
}
