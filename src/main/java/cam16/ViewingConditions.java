/*
 * Derives the CAM16 viewing-condition constants once, in the constructor, from a white point in
 * XYZ, an adapting luminance, a background L*, a surround value and an illuminant-discount flag,
 * and exposes them as public final fields. The constructor turns the white point into cone
 * responses with CamUtils.XYZ_TO_CAM16RGB. From those and the surround it works out the degree of
 * adaptation, the per-channel factors rgbD, the luminance factor fl, the background terms and the
 * adapted white response aw. DEFAULT builds one shared instance at class load, and Cam16ColorTest
 * converts colours with it.
 */
package cam16;

/**
 * The CAM16 viewing conditions that Cam16Color reads, computed from the white point, the adapting
 * luminance, the background, the surround and whether the illuminant is discounted.
 */
public final class ViewingConditions {
    // D65 white, 200/π times the Y of L* 50 over 100, a background of L* 50, an average surround.
    public static final ViewingConditions DEFAULT = new ViewingConditions(new float[]{95.047F, 100.0F, 108.883F},
            (float) (200.0 / Math.PI * yFromLstar(50.0) / 100.0), 50.0F, 2.0F, false);

    public final float aw;
    public final float nbb;
    public final float ncb;
    public final float c;
    public final float nc;
    public final float n;
    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float z;

    /**
     * whitePoint must hold X, Y and Z in that order, and its Y is the divisor for the background
     * ratio. The surround runs from 0 to 2, which maps factor (nc) onto 0.8 to 1.0.
     */
    public ViewingConditions(float[] whitePoint, float adaptingLuminance, float backgroundLstar, float surround, boolean discountingIlluminant) {
        float[][] xyzToCone = CamUtils.XYZ_TO_CAM16RGB;
        float[] rgbW = new float[3];
        for (int n = 0; n < 3; n++) {
            rgbW[n] = xyzToCone[n][0] * whitePoint[0] + xyzToCone[n][1] * whitePoint[1] + xyzToCone[n][2] * whitePoint[2];
        }
        // Surround 2 gives a factor of 1.0, so exponent = lerp(0.59, 0.69, 1.0) = 0.69. Surround 1
        // gives 0.9 and 0.59, and surround 0 gives 0.8 and lerp(0.525, 0.59, 0) = 0.525. The two
        // lerp ranges meet at 0.59, so the exponent rises without a jump.
        float factor = 0.8F + surround / 10.0F;
        float exponent = factor >= 0.9F ? lerp(0.59F, 0.69F, (factor - 0.9F) * 10.0F) : lerp(0.525F, 0.59F, (factor - 0.8F) * 10.0F);
        // With DEFAULT's adapting luminance of about 11.73, exp((-11.73 - 42) / 92) ≈ 0.558, so
        // degree ≈ 1.0 × (1 - 0.558 / 3.6) ≈ 0.845. Discounting the illuminant forces full
        // adaptation, a degree of 1.
        float degree = discountingIlluminant ? 1.0F
                : factor * (1.0F - (1.0F / 3.6F) * (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F));
        // The clamp keeps degree within 0 to 1, whatever luminance or surround is passed in.
        degree = Math.max(0.0F, Math.min(1.0F, degree));
        float[] rgbD = new float[3];
        for (int n = 0; n < 3; n++) {
            rgbD[n] = degree * (100.0F / rgbW[n]) + 1.0F - degree;
        }
        // For DEFAULT, kFactor = 1 / (5 × 11.73 + 1) ≈ 0.0168, so k4 is near zero and fl ≈ 0.1 ×
        // cbrt(58.6) ≈ 0.39.
        float kFactor = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = kFactor * kFactor * kFactor * kFactor;
        float k4F = 1.0F - k4;
        float fl = k4 * adaptingLuminance + 0.1F * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        // For DEFAULT, Y of L* 50 is about 18.42, so backgroundRatio ≈ 0.184, nbb = 0.725 /
        // 0.184^0.2 ≈ 1.02 and z ≈ 1.48 + 0.43 = 1.91.
        float backgroundRatio = (float) yFromLstar(backgroundLstar) / whitePoint[1];
        float nbb = 0.725F / (float) Math.pow(backgroundRatio, 0.2);
        float[] rgbA = new float[3];
        for (int n = 0; n < 3; n++) {
            // rgbD is applied before the power compression, so the adapted white feeds aw just as
            // a colour would.
            float compressed = (float) Math.pow(fl * rgbD[n] * rgbW[n] / 100.0, 0.42);
            rgbA[n] = 400.0F * compressed / (compressed + 27.13F);
        }
        this.aw = (2.0F * rgbA[0] + rgbA[1] + 0.05F * rgbA[2]) * nbb;
        this.nbb = nbb;
        // ncb takes the same value as nbb.
        this.ncb = nbb;
        this.c = exponent;
        this.nc = factor;
        this.n = backgroundRatio;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = (float) Math.pow(fl, 0.25);
        this.z = 1.48F + (float) Math.sqrt(backgroundRatio);
    }

    private static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }

    // The relative luminance Y, 0 to 100, of a CIE L*.
    private static double yFromLstar(double lstar) {
        // Above the cube threshold 216/24389 (about 0.00886) the cubic branch is used. Below it, Y
        // is linear in L*, L* / 903.3; for L* 50, ft³ ≈ 0.184 and the method returns about 18.42.
        double ft = (lstar + 16.0) / 116.0;
        double ft3 = ft * ft * ft;
        return 100.0 * (ft3 > 216.0 / 24389.0 ? ft3 : lstar / (24389.0 / 27.0));
    }
}
