// Stand-in for Play services' TaskCompletionSource (compiled name b2.i_2): completes its task a.
package b2;

public final class i_2 {
    public final o_2 a = new o_2();

    public void setResult(Object result) {
        a.complete(result, null);
    }

    public void setException(Exception exception) {
        a.complete(null, exception);
    }
}
