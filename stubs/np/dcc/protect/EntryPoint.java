// Stand-in for the obfuscator runtime np.dcc.protect.EntryPoint (not served by any registry): loads nothing.
package np.dcc.protect;

public final class EntryPoint {

    private EntryPoint() {
    }

    /** The real hook loads a native library that holds protected method bodies; here there is none. */
    public static void stub(int index) {
    }
}
