// Stand-in for Play services' LocationSettingsRequest (compiled name v1.d_2).
package v1;

import java.util.List;

public final class d_2 {
    public final List a;
    public final boolean b;
    public final boolean c;

    public d_2(List list, boolean alwaysShow, boolean needBle) {
        this.a = list;
        this.b = alwaysShow;
        this.c = needBle;
    }
}
