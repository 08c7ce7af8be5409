// Stand-in for Play services' ResolvableApiException (compiled name e1.i_2).
package e1;

import com.google.android.gms.common.api.Status;

public final class i_2 extends d_2 {
    public i_2(Status status) {
        super(status);
    }
}
