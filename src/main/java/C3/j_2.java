package C3;

import coil.decode.ExifOrientationPolicy;

/** coil.decode.ExifOrientationPolicy (an enum, so its constants are held here). */
public final class j_2 {
    public static final j_2 RESPECT_PERFORMANCE = new j_2(ExifOrientationPolicy.RESPECT_PERFORMANCE);

    public final ExifOrientationPolicy policy;

    public j_2(ExifOrientationPolicy policy) {
        this.policy = policy;
    }
}
