/*
 * Prepares the install namespace by referring clojure.core into it and then requiring malli.core,
 * and returns require's result.
 */
package quareno.walter_ci;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

public final class install$loading__6737__auto____7947 extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final AFn coreNsSymbol = Symbol.intern(null, "clojure.core");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final AFn malliCoreSymbol = Symbol.intern(null, "malli.core");

    public Object invoke() {
        // Compiler.LOADER is bound to this class's own loader while refer and require run, so
        // malli.core loads through it; the finally pops the binding even when either call throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, this.getClass().getClassLoader()));
        try {
            ((IFn) referVar.getRawRoot()).invoke(coreNsSymbol);
            return ((IFn) requireVar.getRawRoot()).invoke(malliCoreSymbol);
        } finally {
            Var.popThreadBindings();
        }
    }
}
