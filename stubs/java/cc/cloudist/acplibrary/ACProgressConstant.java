// Stand-in for ACProgressLite's ACProgressConstant (library not served here).
package cc.cloudist.acplibrary;

public final class ACProgressConstant {
    public static final int DIRECT_CLOCKWISE = 200;

    private ACProgressConstant() {
    }
}
