/*
 * Converts colours to CAM16 and back with Cam16Color under ViewingConditions.DEFAULT. It checks
 * exact ARGB round trips, the hue, chroma and lightness computed for pure red, and whether a
 * colour rebuilt with fromJch from another colour's J, C and h matches it.
 */
package py.com.japporo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cam16.Cam16Color;
import cam16.ViewingConditions;

@RunWith(RobolectricTestRunner.class)
public class Cam16ColorTest {
    @Test
    public void coloursGoToCam16AndBack() {
        // The set covers black, white, the three primaries, mid grey and two mixed colours; the
        // hex string names the failing colour.
        for (int argb : new int[]{0xFF000000, 0xFFFFFFFF, 0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFF808080, 0xFFF34D71, 0xFF123456}) {
            assertEquals(Integer.toHexString(argb), argb, Cam16Color.fromArgb(argb).toArgb(ViewingConditions.DEFAULT));
        }
    }

    @Test
    public void redHasThePublishedCam16Values() {
        Cam16Color red = Cam16Color.fromArgb(0xFFFF0000);
        assertEquals(27.408, red.hue, 0.01);
        assertEquals(113.36, red.chroma, 0.01);
        assertEquals(46.445, red.lightness, 0.01);
    }

    @Test
    public void fromJchMatchesFromArgb() {
        Cam16Color colour = Cam16Color.fromArgb(0xFF3366CC);
        Cam16Color same = Cam16Color.fromJch(colour.lightness, colour.chroma, colour.hue);
        // a* and b* are compared within 0.001 because fromJch recomputes them from floats, while
        // the ARGB result must match exactly.
        assertEquals(colour.astar, same.astar, 0.001);
        assertEquals(colour.bstar, same.bstar, 0.001);
        assertEquals(colour.toArgb(ViewingConditions.DEFAULT), same.toArgb(ViewingConditions.DEFAULT));
    }
}
