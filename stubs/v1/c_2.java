// Stand-in for Play services' LocationSettingsRequest.Builder (compiled name v1.c_2): a lists the requests.
package v1;

import java.util.ArrayList;

public final class c_2 {
    public final ArrayList a = new ArrayList();
}
