/*
 * Converts colors between packed sRGB ARGB integers and CAM16 appearance coordinates: hue in
 * degrees, chroma, lightness J, and the uniform-space J*, a* and b*. fromArgb runs the forward
 * model step by step. It linearizes the channels, maps them to XYZ and then to cone space, scales
 * by rgbD, compresses nonlinearly, forms opponent signals and derives hue, J and chroma from them.
 * fromJch skips the model and only derives the uniform coordinates from a given J, chroma and hue.
 * toArgb runs the same steps in reverse under the viewing conditions passed in, while both
 * factories always use ViewingConditions.DEFAULT, so a round trip matches only when DEFAULT is
 * passed back.
 */
package cam16;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

public final class Cam16Color {
    /**
     * Degrees in [0, 360) when built by fromArgb; fromJch and the constructor store whatever hue
     * they are given, without wrapping.
     */
    public final float hue;
    public final float chroma;
    /**
     * J as computed by the model; every chroma formula here uses it as J/100, and jstar is derived
     * from it.
     */
    public final float lightness;
    public final float jstar;
    public final float astar;
    public final float bstar;

    public static Cam16Color fromArgb(int argb) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        // Only the red, green and blue bytes are read, so the alpha byte of argb is dropped and
        // toArgb always returns an opaque color.
        float red = CamUtils.linearized(Color.red(argb));
        float green = CamUtils.linearized(Color.green(argb));
        float blue = CamUtils.linearized(Color.blue(argb));

        // Linear RGB to XYZ
        float[][] rgbToXyz = CamUtils.SRGB_TO_XYZ;
        float[] xRow = rgbToXyz[0];
        float x = xRow[0] * red + xRow[1] * green + xRow[2] * blue;
        float[] yRow = rgbToXyz[1];
        float y = yRow[0] * red + yRow[1] * green + yRow[2] * blue;
        float[] zRow = rgbToXyz[2];
        float z = red * zRow[0] + green * zRow[1] + blue * zRow[2];

        // XYZ to cone responses
        float[][] xyzToCone = CamUtils.XYZ_TO_CAM16RGB;
        float[] rRow = xyzToCone[0];
        float rC = rRow[0] * x + rRow[1] * y + rRow[2] * z;
        float[] gRow = xyzToCone[1];
        float gC = gRow[0] * x + gRow[1] * y + gRow[2] * z;
        float[] bRow = xyzToCone[2];
        float bC = x * bRow[0] + y * bRow[1] + z * bRow[2];

        // Discount the illuminant
        float[] rgbD = viewingConditions.rgbD;
        float rD = rgbD[0] * rC;
        float gD = rgbD[1] * gC;
        float bD = rgbD[2] * bC;

        // Post-adaptation nonlinear compression
        float fl = viewingConditions.fl;
        // The absolute value is taken because Math.pow of a negative base with exponent 0.42
        // returns NaN; the next three lines restore the sign with Math.signum.
        float rAF = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        // Maps each compressed value to ±400·x/(x+27.13), which approaches 400 as x grows; toArgb
        // inverts exactly this expression.
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);

        // Opponent color components
        float redGreen = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0F;
        float yellowBlue = (float) ((rA + gA) - bA * 2.0) / 9.0F;
        float gA20 = gA * 20.0F;
        float chromaDenominator = (21.0F * bA + (rA * 20.0F + gA20)) / 20.0F;
        float achromaticSum = (rA * 40.0F + gA20 + bA) / 20.0F;

        // atan2 returns −π..π, so negative angles are wrapped. For example, yellowBlue −1 and
        // redGreen 0 give −90°, which becomes 270.
        float hue = (float) Math.atan2(yellowBlue, redGreen) * 180.0F / (float) Math.PI;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = (float) Math.PI * hue / 180.0F;

        float ac = achromaticSum * viewingConditions.nbb;
        float aw = viewingConditions.aw;
        float zFactor = viewingConditions.z;
        float surround = viewingConditions.c;
        // The ratio ac/aw is raised to the power z·c and scaled by 100; toArgb undoes this with
        // the exponent 1/c/z.
        float lightness = (float) Math.pow(ac / aw, zFactor * surround) * 100.0F;

        double huePrime = hue < 20.14 ? 360.0F + hue : hue;
        float tFactor = (float) (Math.cos(huePrime * Math.PI / 180.0 + 2.0) + 3.8) * 0.25F * 3846.1538F
                * viewingConditions.nc * viewingConditions.ncb
                * (float) Math.sqrt(yellowBlue * yellowBlue + redGreen * redGreen) / (chromaDenominator + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73) * (float) Math.pow(tFactor, 0.9);
        // Chroma is alpha scaled by sqrt(J/100), so J = 0 always yields chroma 0.
        float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
        float colorfulness = viewingConditions.flRoot * chroma;

        // CAM16-UCS coordinates
        float mstar = (float) Math.log(colorfulness * 0.0228F + 1.0F) * 43.85965F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        // J* = 1.7·J/(1 + 0.007·J). For example, J = 50 gives 85/1.35 ≈ 62.96.
        return new Cam16Color(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), astar, bstar);
    }

    public static Cam16Color fromJch(float lightness, float chroma, float hue) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        // Uses the same colorfulness and M* formulas as fromArgb, so both factories give equal a*,
        // b* and J* for equal J, chroma and hue.
        float colorfulness = viewingConditions.flRoot * chroma;
        float mstar = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = (float) Math.PI * hue / 180.0F;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), astar, bstar);
    }

    public final int toArgb(ViewingConditions viewingConditions) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        // The guard keeps J = 0 from dividing by sqrt(0). Chroma 0 also short-circuits to alpha 0,
        // which makes tFactor, and then gamma, zero.
        float alpha = (chroma == 0.0f || lightness == 0.0f) ? 0.0f : chroma / (float) Math.sqrt(lightness / 100.0);
        double pow = Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73);
        // The exponent 1.1111… is 1/0.9 and undoes the 0.9 power applied to tFactor in fromArgb.
        float tFactor = (float) Math.pow(alpha / pow, 1.1111111111111112);

        double hueRadians = hue * (float) Math.PI / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // J/100 raised to 1/c/z reverses the z·c power in fromArgb; multiplying by aw below
        // recovers the achromatic signal.
        float root = (float) Math.pow(lightness / 100.0, 1.0 / viewingConditions.c / viewingConditions.z);
        float ac = viewingConditions.aw * root;
        float p1 = eHue * 3846.1538F * viewingConditions.nc * viewingConditions.ncb;
        float p2 = ac / viewingConditions.nbb;
        float hueSin = (float) Math.sin(hueRadians);
        float hueCos = (float) Math.cos(hueRadians);
        // Solves the opponent magnitude from tFactor, hue and p2. With tFactor 0, gamma is 0, so
        // redGreen and yellowBlue are 0 and all three cone responses equal p2Scaled/1403, which
        // gives a neutral grey.
        float gamma = (0.305F + p2) * 23.0F * tFactor / (tFactor * 108.0F * hueSin + (11.0F * tFactor * hueCos + p1 * 23.0F));
        float redGreen = hueCos * gamma;
        float yellowBlue = gamma * hueSin;

        // Opponent components back to adapted cone responses
        float p2Scaled = p2 * 460.0F;
        // These three lines solve the opponent and achromatic sums back into the three adapted
        // cone responses.
        float rA = (288.0F * yellowBlue + (451.0F * redGreen + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * redGreen - 261.0F * yellowBlue) / 1403.0F;
        float bA = (p2Scaled - redGreen * 220.0F - yellowBlue * 6300.0F) / 1403.0F;

        // Undo the nonlinear compression
        double rAAbs = Math.abs(rA);
        // Inverts 400·x/(x+27.13) as x = 27.13·|a|/(400−|a|). When |a| exceeds 400, the quotient
        // turns negative and max clamps it to 0.
        float rCBase = (float) Math.max(0.0, rAAbs * 27.13 / (400.0 - rAAbs));
        float rSign = Math.signum(rA);
        float scale = 100.0F / viewingConditions.fl;
        // The exponent 2.3809… is 1/0.42 and undoes the 0.42 power, while scale = 100/fl undoes
        // the fl/100 factor from fromArgb.
        float rC = rSign * scale * (float) Math.pow(rCBase, 2.380952380952381);
        double gAAbs = Math.abs(gA);
        float gCBase = (float) Math.max(0.0, gAAbs * 27.13 / (400.0 - gAAbs));
        float gC = Math.signum(gA) * scale * (float) Math.pow(gCBase, 2.380952380952381);
        double bAAbs = Math.abs(bA);
        float bCBase = (float) Math.max(0.0, bAAbs * 27.13 / (400.0 - bAAbs));
        float bC = Math.signum(bA) * scale * (float) Math.pow(bCBase, 2.380952380952381);

        // Undo the illuminant discount
        float[] rgbD = viewingConditions.rgbD;
        // Dividing by rgbD reverses the per-channel illuminant scaling from fromArgb, using the
        // conditions passed in.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];

        // Cone responses to XYZ
        float[][] coneToXyz = CamUtils.CAM16RGB_TO_XYZ;
        float[] xRow = coneToXyz[0];
        float x = xRow[0] * rF + xRow[1] * gF + xRow[2] * bF;
        float[] yRow = coneToXyz[1];
        float y = yRow[0] * rF + yRow[1] * gF + yRow[2] * bF;
        float[] zRow = coneToXyz[2];
        // ColorUtils.XYZToColor converts the XYZ triple to an opaque sRGB color.
        return ColorUtils.XYZToColor(x, y, rF * zRow[0] + gF * zRow[1] + bF * zRow[2]);
    }

    /**
     * Stores the six values as given, with no checks and no recomputation, so callers must pass
     * jstar, astar and bstar consistent with the other three.
     */
    public Cam16Color(float hue, float chroma, float lightness, float jstar, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }
}
