package cam16;

/**
 * The colour helpers that the CAM16 classes share: sRGB linearisation and the CAM16 matrices.
 */
final class CamUtils {
    // XYZ to CAM16 cone responses.
    static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288F, 0.650173F, -0.051461F},
            {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};
    // CAM16 cone responses to XYZ, the inverse of XYZ_TO_CAM16RGB.
    static final float[][] CAM16RGB_TO_XYZ = {
            {1.8620678F, -1.0112547F, 0.14918678F},
            {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}};
    // Linear sRGB to XYZ.
    static final float[][] SRGB_TO_XYZ = {
            {0.41233894F, 0.35762063F, 0.18051042F},
            {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.9503448F}};

    // An sRGB channel, 0 to 255, to linear light, 0 to 100.
    static float linearized(int channel) {
        float normalized = channel / 255.0F;
        // Channels of 10 or less fall below 0.04045 and take the linear segment. Above it the
        // curve is a 2.4 power: 128 gives 0.502, then 0.2159, returned as 21.59.
        float linear = normalized <= 0.04045F ? normalized / 12.92F : (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4);
        // Scaled to 0 to 100 so that white matches the Y of 100 that the matrices and white points
        // use.
        return linear * 100.0F;
    }
}
