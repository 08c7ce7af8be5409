// Stand-in for Play services' ApiException (compiled name e1.d_2): i is the failure's status.
package e1;

import com.google.android.gms.common.api.Status;

public class d_2 extends Exception {
    public final Status i;

    public d_2(Status status) {
        super(String.valueOf(status.j));
        this.i = status;
    }
}
