// Stand-in for AndroidX's ColorUtils.XYZToColor (compiled name r.a_2): XYZ, 0 to 100, to opaque sRGB,
// through the inverse of c2.b.g.
package r;

public final class a_2 {
    public static int a(float x, float y, float z) {
        float red = (3.2413775F * x - 1.5376652F * y - 0.49885368F * z) / 100.0F;
        float green = (-0.96914524F * x + 1.8758854F * y + 0.041565856F * z) / 100.0F;
        float blue = (0.05562094F * x - 0.20395525F * y + 1.0571799F * z) / 100.0F;
        return 0xFF000000 | channel(red) << 16 | channel(green) << 8 | channel(blue);
    }

    private static int channel(float linear) {
        float encoded = linear <= 0.0031308F ? 12.92F * linear : 1.055F * (float) Math.pow(linear, 1 / 2.4) - 0.055F;
        return Math.max(0, Math.min(255, Math.round(encoded * 255.0F)));
    }
}
